/*
 * Passes FinishActivityAction to the style's configure extension, wiring that action into the
 * given style.
 */
package com.tencent.wework.contact.controller.contactDetail.viewModel

import unnamed.RecyclerViewStyle
import unnamed.configure

object ConfigureRecyclerViewAction:(RecyclerViewStyle)->Unit
{
    override fun invoke(style: RecyclerViewStyle)
    {
        style.configure(FinishActivityAction)
    }

}
