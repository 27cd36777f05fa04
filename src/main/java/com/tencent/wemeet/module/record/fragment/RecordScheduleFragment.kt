/*
 * A record detail bottom sheet, shown and dismissed through companion helpers that all use the
 * fragment tag "dialog_record_detail". showRecordDetail blocks a second visible copy, hides the
 * newest existing bottom sheet and adds a new sheet. dismissRecordDetail, notifyHost and the
 * sheet's close button all close it.
 */
package com.tencent.wemeet.module.record.fragment

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import com.tencent.wemeet.ktextensions.setOnThrottleClickListener
import com.tencent.wemeet.sdk.base.BaseBottomSheetFragment
import com.tencent.wemeet.sdk.base.widget.bottomsheet.BottomSheetFragment
import com.tencent.wemeet.sdk.giftcard.BuesinessBottomSheetFragment
import unnamed.LayoutIds4
import unnamed.ViewIds6

class RecordScheduleFragment : BuesinessBottomSheetFragment() {

    override val layoutId: Int
        get() = LayoutIds4.wm_record_detail_dialog

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<ImageView>(ViewIds6.close).setOnThrottleClickListener {
            dismiss()
        }
    }

    companion object {
        fun dismissRecordDetail(host: Host) {
            BaseBottomSheetFragment.dismiss("dialog_record_detail", host)
        }

        /**
         * Tells the host that a record type was chosen in the sheet (RecordScheduleFragmentView): the
         * choice is made, so the sheet closes and leaves the host's page.
         */
        fun notifyHost(host: Host) {
            dismissRecordDetail(host)
        }

        /**
         * Returns false if a sheet with this tag is already showing. Otherwise it dismisses any
         * leftover non-showing dialog under the tag, then queues a new sheet and returns true.
         */
        fun showRecordDetail(host: Host): Boolean {
            val fm = host.castActivity().supportFragmentManager
            // 已经show过了，不能二次show
            val dialog = fm.findFragmentByTag("dialog_record_detail") as? BaseBottomSheetFragment
            if (dialog?.dialog?.isShowing == true) {
                return false
            } else {
                // 还没show又调用，不应该
                dialog?.dialog?.dismiss()
            }
            // 获取已经有的那个
            val last = fm.fragments.lastOrNull { it is BaseBottomSheetFragment } as? BottomSheetFragment
            val lastDialog = last?.dialog
            // The previous sheet is hidden, not dismissed, so its fragment stays in the manager.
            lastDialog?.hide()
            // 显示新的
            val fragment = RecordScheduleFragment()
            val transaction = fm.beginTransaction()
            transaction.add(fragment, "dialog_record_detail")
            // This commit still goes through after state is saved. The add runs asynchronously, so
            // the sheet appears later.
            transaction.commitAllowingStateLoss()

            return true
        }
    }
}
