/*
 * No-argument factory function that creates a new ErrorPadFragment on every call.
 */
package com.baijiayun.liveuibase.base

import com.baijiayun.liveuibase.error.ErrorPadFragment

internal object ErrorPadFragmentProvider : Function0<ErrorPadFragment> {
    override fun invoke(): ErrorPadFragment {
        return ErrorPadFragment()
    }
}
