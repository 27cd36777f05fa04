/*
 * Sets up the CommonItemView of an empty-remark cell: a minimum height, title and arrow visibility
 * from detailListData, and accessory visibility from the phone list, remark name and skip-refresh
 * flag. The title width is applied once directly, then again each time the detail's loading or
 * saving LiveData emits, through two observers bound to the view model's lifecycle owner. Every
 * call registers fresh observer instances on those LiveData.
 */
package com.tencent.wework.contact.controller.contactDetail.cellBuilder

import android.text.TextUtils
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import com.tencent.wework.common.list.datalist.CommonDataListViewModel
import com.tencent.wework.common.list.datalist.MultiListViewModel
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.CommonItemView
import java.lang.ref.WeakReference
import unnamed.ContactDetailHost

class RemarkEmptyItemViewConfigurer(val parent: RemarkEmptyCellConfigurer) : Function1<CommonItemView, Unit> {
    override fun invoke(view: CommonItemView) {
        view.setMinimumHeight(WwUtil.dipToPx(45.0f))
        if (parent.detailListData.hideTitle) {
            view.setTitleVisible(false)
        }
        val detailValues: ArrayList<String>? = parent.detailListData.phoneList
        // The accessory is hidden only in one case: there are no phones, the remark name is
        // empty or null, and the detail is not skipping refresh. Every other case shows it.
        if (detailValues == null || detailValues.size <= 0) {
            val detailInfo: ContactDetailHost? = parent.base.detailInfo
            // Example: no phones, an empty remarkName and a null detailInfo give false; the same
            // case with isSkipRefresh true, or with a non-empty remarkName, takes the else branch
            // and shows it.
            if ((detailInfo == null || !detailInfo.isSkipRefresh) && TextUtils.isEmpty(parent.detailListData.remarkName)) {
                view.setAccessoryVisible(false, true)
            } else {
                view.setAccessoryVisible(true, false)
            }
        } else {
            view.setAccessoryVisible(true, false)
        }
        view.setArrowVisible(parent.detailListData.showArrow)
        val base = parent.base
        val titleView = view.titleView
        val configData = parent.configData
        base.applyTitleWidth(titleView, configData.dataListData)
        // Re-apply the title width whenever the detail's state changes
        val viewModelRef: WeakReference<MultiListViewModel>? = parent.base.viewModelRef
        // Observers are attached only if the weak reference is set, its view model is still alive
        // and that model exposes a lifecycle owner; otherwise the width set above is never
        // refreshed.
        if (viewModelRef != null) {
            val commonDataListViewModel: CommonDataListViewModel? = viewModelRef.get()
            if (commonDataListViewModel != null) {
                val owner: LifecycleOwner? = commonDataListViewModel.viewLifecycleOwner
                if (owner != null) {
                    val loadingLiveData: LiveData<Boolean>? = parent.base.detailInfo?.loadingLiveData
                    if (loadingLiveData != null) {
                        loadingLiveData.observe(owner, ContactDetailRemarkEmptyObserverA(this, view))
                    }
                    val savingLiveData: LiveData<Boolean>? = parent.base.detailInfo?.savingLiveData
                    if (savingLiveData != null) {
                        savingLiveData.observe(owner, ContactDetailRemarkEmptyObserverB(this, view))
                    }
                }
            }
        }
        // Runs after the observers are attached; they keep writing the width to the same title
        // view later.
        if (parent.detailListData.titleGone) {
            view.setTitleGone()
        }
    }
}
