/*
 * Routes the delete-mode top bar of a BaseCustomerGroupListFragment: id 1 leaves for display mode,
 * 128 toggles select-all, and any other id is ignored.
 */
package com.tencent.wework.customerservice.spam.group.base

import android.view.View
import com.tencent.wework.common.views.TopBarView

class TopBarClickListener(private val fragment: BaseCustomerGroupListFragment) :
    TopBarView.OnButtonClickListener {

    override fun onTopBarViewButtonClicked(view: View?, buttonId: Int) {
        return when (buttonId) {
            1 -> {
                fragment.toggleDisplayMode()
            }
            128 -> {
                fragment.onSelectionBtnClicked()
            }
            else -> {
            }
        }
    }
}
