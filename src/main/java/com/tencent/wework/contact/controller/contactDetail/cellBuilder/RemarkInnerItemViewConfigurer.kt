/*
 * Sets up the CommonItemView of an inner remark cell from configData.dataListData: full-width,
 * wrap-height layout and a minimum height always, then title visibility, accessory state from
 * enabled, skip-refresh and cellType, the title width, and observers that re-apply that width on
 * loading and saving emissions. When dataListData is null, only the layout params and minimum
 * height are set.
 */
package com.tencent.wework.contact.controller.contactDetail.cellBuilder

import android.widget.LinearLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import com.tencent.wework.common.list.datalist.CommonDataListViewModel
import com.tencent.wework.common.list.datalist.MultiListViewModel
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.CommonItemView
import java.lang.ref.WeakReference
import unnamed.ContactDetailHost
import unnamed.DetailListData

class RemarkInnerItemViewConfigurer(val parent: RemarkInnerCellConfigurer) : Function1<CommonItemView, Unit> {
    override fun invoke(view: CommonItemView) {
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT.
        view.setLayoutParams(LinearLayout.LayoutParams(-1, -2))
        view.setMinimumHeight(WwUtil.dipToPx(45.0f))
        val dataListData: DetailListData? = parent.configData.dataListData
        if (dataListData != null) {
            val dataListData2: DetailListData? = parent.configData.dataListData
            if (dataListData2 != null && dataListData2.hideTitle) {
                view.setTitleVisible(false)
            }
            val detailInfo: ContactDetailHost? = parent.base.detailInfo
            if (detailInfo != null && detailInfo.isSkipRefresh) {
                // Example: enabled true and isSkipRefresh true give setAccessoryVisible(true,
                // false); with detailInfo null or not skipping, the second argument is true.
                view.setAccessoryVisible(dataListData.enabled, false)
            } else {
                view.setAccessoryVisible(dataListData.enabled, true)
            }
            val dataListData3: DetailListData? = parent.configData.dataListData
            // Runs after the skip-refresh branch, so for cellType 118 the second argument ends up
            // true even when refresh is skipped.
            if (dataListData3 != null && dataListData3.cellType == 118) {
                view.setAccessoryVisible(dataListData.enabled, true)
            }
            val base = parent.base
            val titleView = view.titleView
            base.applyTitleWidth(titleView, parent.configData.dataListData)
            // Re-apply the title width whenever the detail's state changes
            val viewModelRef: WeakReference<MultiListViewModel>? = parent.base.viewModelRef
            // Same attach conditions as the remark-empty cell: a live view model and a non-null
            // lifecycle owner.
            if (viewModelRef != null) {
                val commonDataListViewModel: CommonDataListViewModel? = viewModelRef.get()
                if (commonDataListViewModel != null) {
                    val owner: LifecycleOwner? = commonDataListViewModel.viewLifecycleOwner
                    if (owner != null) {
                        val loadingLiveData: LiveData<Boolean>? = parent.base.detailInfo?.loadingLiveData
                        if (loadingLiveData != null) {
                            loadingLiveData.observe(owner, ContactDetailRemarkInnerObserverA(this, view))
                        }
                        val savingLiveData: LiveData<Boolean>? = parent.base.detailInfo?.savingLiveData
                        if (savingLiveData != null) {
                            savingLiveData.observe(owner, ContactDetailRemarkInnerObserverB(this, view))
                        }
                    }
                }
            }
            // Uses the dataListData read at the top of the block, not a fresh read.
            if (dataListData.titleGone) {
                view.setTitleGone()
            }
        }
    }
}
