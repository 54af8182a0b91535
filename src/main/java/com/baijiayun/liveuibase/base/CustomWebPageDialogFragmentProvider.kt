/*
 * Supplies a new CustomWebPageDialogFragment each time it is invoked, as a no-argument factory
 * function.
 */
package com.baijiayun.liveuibase.base

import com.baijiayun.liveuibase.toolbox.custom_webpage.CustomWebPageDialogFragment

internal object CustomWebPageDialogFragmentProvider : Function0<CustomWebPageDialogFragment> {
    override fun invoke(): CustomWebPageDialogFragment {
        return CustomWebPageDialogFragment()
    }
}
