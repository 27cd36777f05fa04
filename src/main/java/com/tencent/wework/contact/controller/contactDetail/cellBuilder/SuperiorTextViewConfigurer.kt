/*
 * Applies the title width to a superior cell's TextView from the parent's detailListData, then
 * keeps it current by attaching loading and saving observers to the view model's lifecycle owner.
 * Unlike the remark cells, it sets no visibility or height, and each call attaches new observer
 * instances.
 */
package com.tencent.wework.contact.controller.contactDetail.cellBuilder

import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import com.tencent.wework.common.list.datalist.CommonDataListViewModel
import com.tencent.wework.common.list.datalist.MultiListViewModel
import java.lang.ref.WeakReference

class SuperiorTextViewConfigurer(val parent: SuperiorViewConfigurer) : Function1<TextView, Unit> {
    override fun invoke(view: TextView) {
        parent.base.applyTitleWidth(view, parent.detailListData)
        // Re-apply the title width whenever the detail's state changes
        val viewModelRef: WeakReference<MultiListViewModel>? = parent.base.viewModelRef
        // If the weak reference is unset, its view model was cleared, or no owner exists, the
        // width is applied only once.
        if (viewModelRef != null) {
            val commonDataListViewModel: CommonDataListViewModel? = viewModelRef.get()
            if (commonDataListViewModel != null) {
                val owner: LifecycleOwner? = commonDataListViewModel.viewLifecycleOwner
                if (owner != null) {
                    val loadingLiveData: LiveData<Boolean>? = parent.base.detailInfo?.loadingLiveData
                    if (loadingLiveData != null) {
                        loadingLiveData.observe(owner, ContactDetailSuperiorObserverA(this, view))
                    }
                    val savingLiveData: LiveData<Boolean>? = parent.base.detailInfo?.savingLiveData
                    if (savingLiveData != null) {
                        savingLiveData.observe(owner, ContactDetailSuperiorObserverB(this, view))
                    }
                }
            }
        }
    }
}
