/*
 * No-argument factory function that returns a new RouterViewModel on every invocation.
 */
package com.baijiayun.liveuibase.base

import com.baijiayun.liveuibase.viewmodel.RouterViewModel

internal object EnterRoomRouterViewModelProvider : Function0<RouterViewModel> {
    override fun invoke(): RouterViewModel {
        return RouterViewModel()
    }
}
