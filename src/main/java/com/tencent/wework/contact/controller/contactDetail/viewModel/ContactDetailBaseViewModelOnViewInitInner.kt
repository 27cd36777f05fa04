/*
 * Supplies the RecyclerView step that ContactDetailBaseViewModelOnViewInit passes to configure. It
 * gives the list the mask that WaterMaskUtil.getWaterMask() returns when the step runs.
 */
package com.tencent.wework.contact.controller.contactDetail.viewModel

import androidx.recyclerview.widget.RecyclerView
import com.tencent.wework.common.views.SuperRecyclerView
import unnamed.WaterMaskUtil

object ContactDetailBaseViewModelOnViewInitInner : Function1<RecyclerView, Unit> {
    override fun invoke(it: RecyclerView) {
        // Only a SuperRecyclerView carries a water mask
        (it as? SuperRecyclerView)?.setWaterMask(WaterMaskUtil.getWaterMask())
    }
}
