/*
 * Configures a contact detail cell: it sizes the title text through the builder's applyTitleWidth
 * and redoes that sizing whenever the builder's loading or saving LiveData emits. It then hides
 * the arrow icon when the row data turns showArrow off.
 */
package com.tencent.wework.contact.controller.contactDetail.cellBuilder

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.tencent.wework.common.views.BaseLinearLayout
import unnamed.DetailListData
import unnamed.R
import unnamed.ViewConfigData
import unnamed.configure

class CustomerTagCellConfigurer(
    private val detailListData: DetailListData,
    private val builder: ContactDetailCellBuilderBase
) : (ViewConfigData<View>) -> Unit {
    override fun invoke(p1: ViewConfigData<View>) {
        p1.configure {
            // The safe cast yields null for any view that isn't a BaseLinearLayout, and that skips
            // both the title sizing and the arrow step.
            val contactDetailCellView = this as? BaseLinearLayout

            contactDetailCellView?.findViewById<TextView>(R.id.title_text)?.also { textView ->
                builder.applyTitleWidth(textView, detailListData)

                val notifyListView = builder.viewModelRef?.get()
                val owner = notifyListView?.viewLifecycleOwner
                // With no lifecycle owner, the title width is set once and never refreshed.
                if (owner != null) {
                    builder.detailInfo?.loadingLiveData?.observe(owner) {
                        builder.applyTitleWidth(textView, detailListData)
                    }
                    builder.detailInfo?.savingLiveData?.observe(owner) {
                        builder.applyTitleWidth(textView, detailListData)
                    }
                }
            }

            if (contactDetailCellView != null && !detailListData.showArrow) {
                contactDetailCellView.findViewById<ImageView>(R.id.arrrow_icon).visibility = View.GONE
            }
        }
    }
}
