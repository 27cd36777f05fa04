/*
 * Hosts the member selection panel as a bottom sheet tagged "dialog_select_member". show adds at
 * most one visible instance and hides the topmost other sheet. Once the view exists, the fragment
 * hands its callback to the SelectMemberFragmentView root and sets up an outside-touch rule that
 * closes the keyboard. It passes the activity to the root view after onActivityCreated and clears
 * it in onDestroyView.
 */
package com.tencent.wemeet.module.chat.view

import android.app.Activity
import android.os.Bundle
import android.view.View
import com.tencent.wemeet.sdk.base.BaseBottomSheetFragment
import com.tencent.wemeet.sdk.base.widget.ResetableEditText
import com.tencent.wemeet.sdk.base.widget.bottomsheet.BottomSheetDialog
import com.tencent.wemeet.sdk.base.widget.bottomsheet.BottomSheetFragment
import com.tencent.wemeet.sdk.meeting.inmeeting.DialogStatView
import com.tencent.wemeet.sdk.meeting.inmeeting.StatBottomSheetFragment
import unnamed.KeyboardUtil
import unnamed.ChatLayoutIds
import unnamed.ChatViewIds

class SelectMemberFragment(private val callback: SelectMemberFragmentView.Callback) : StatBottomSheetFragment() {

    companion object {
        /**
         * Returns false without changes if a sheet with this tag is already showing. Otherwise it
         * dismisses any hidden leftover, hides the topmost sheet, adds a new instance and returns
         * true.
         */
        fun show(host: BaseBottomSheetFragment.Host, callback: SelectMemberFragmentView.Callback): Boolean {
            val fragmentManager = host.castActivity().supportFragmentManager
            val existingFragment = fragmentManager.findFragmentByTag("dialog_select_member") as? BaseBottomSheetFragment
            val existingDialog = existingFragment?.dialog
            if (existingDialog != null) {
                if (existingDialog.isShowing) {
                    return false
                }
                // A sheet with this tag that exists but is not showing is dismissed before a new
                // one is added, which leaves only one live instance per tag.
                existingDialog.dismiss()
            }
            // hide the topmost bottom sheet while this one is shown
            val topSheet = host.castActivity().supportFragmentManager.fragments
                .lastOrNull { it is BaseBottomSheetFragment }
            (topSheet as? BottomSheetFragment)?.dialog?.hide()
            val transaction = fragmentManager.beginTransaction()
            transaction.add(SelectMemberFragment(callback), "dialog_select_member")
            // Commits now, so the fragment is already attached when show returns. Allowing state
            // loss lets this run even after the activity state has been saved.
            transaction.commitNowAllowingStateLoss()
            return true
        }

        /**
         * Removes the sheet by the same tag that show uses.
         */
        fun dismiss(host: BaseBottomSheetFragment.Host) = BaseBottomSheetFragment.dismiss("dialog_select_member", host)
    }

    private val layoutId = ChatLayoutIds.chat_select_member

    private fun setupTouchOutsideListener() {
        setTouchOutsizeInterceptListener(object : BottomSheetDialog.TouchOutsizeInterceptListener {
            // An outside touch is intercepted only while the soft keyboard is visible. The
            // callback then hides the keyboard and clears focus from the search field, instead of
            // closing the sheet.
            override fun shouldTouchOutsizeIntercept(): Boolean =
                KeyboardUtil.isSoftInputVisible(activity as Activity)

            override fun onTouchOutsizeInterceptCallback() {
                view?.findViewById<ResetableEditText>(ChatViewIds.selectMember_view_edittext)?.run {
                    KeyboardUtil.hideSoftInput(this)
                    clearFocus()
                }
            }
        })
    }

    /**
     * Runs from onViewCreated, because the root view is only found once the fragment's view
     * exists.
     */
    private fun bindCallback() {
        view
            ?.findViewById<SelectMemberFragmentView>(ChatViewIds.root_view)
            ?.setCallback(callback)
    }

    override fun getLayoutId(): Int = layoutId

    override fun getDismissEventId(): Int = 1

    override fun isTopBarIndicatorVisible(): Boolean {
        return false
    }

    override fun getDialogStatView(): DialogStatView? {
        return view?.findViewById(ChatViewIds.dialog_stat_view)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // The activity is passed to the view here so that it can check whether the keyboard is
        // visible when the user taps outside the input.
        view
            ?.findViewById<SelectMemberFragmentView>(ChatViewIds.root_view)
            ?.setActivity(activity)
    }

    override fun onDestroyView() {
        // The activity is cleared before super.onDestroyView, while view still points at the
        // layout.
        view
            ?.findViewById<SelectMemberFragmentView>(ChatViewIds.root_view)
            ?.setActivity(null)

        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupTouchOutsideListener()
        bindCallback()
    }
}
