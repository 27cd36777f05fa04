/*
 * Hands the inner RecyclerView setup step to a RecyclerViewStyle through its configure extension.
 */
package com.tencent.wework.contact.controller.contactDetail.viewModel

import unnamed.RecyclerViewStyle
import unnamed.configure

object ContactDetailBaseViewModelOnViewInit : (RecyclerViewStyle) -> Unit {
    override fun invoke(config: RecyclerViewStyle) {
        config.configure(ContactDetailBaseViewModelOnViewInitInner)
    }
}
