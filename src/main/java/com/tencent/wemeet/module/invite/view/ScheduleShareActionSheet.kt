/*
 * Shows a share sheet for one meeting and finishes the host activity after the user picks an item
 * or dismisses the sheet. On construction it attaches a MeetingSharingViewModel and binds property
 * 60400. Each change of that property picks a channel (calendar 24, email 25, message 26), fills
 * the sheet with apps of that kind and shows it. A click stores the chosen item on the view model
 * and calls the shareType method for that channel with the meeting item.
 */
package com.tencent.wemeet.module.invite.view

import android.content.Context
import android.view.View
import android.widget.AdapterView

import com.tencent.wemeet.module.invite.viewmodel.MeetingSharingViewModel
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.getActivity
import com.tencent.wemeet.sdk.base.BaseActivity
import com.tencent.wemeet.sdk.base.mvvm.getBaseActivity
import com.tencent.wemeet.sdk.base.widget.actionsheet.ShareActionSheet
import com.tencent.wemeet.sdk.getAppSettings
import com.tencent.wemeet.sdk.util.CalendarUtil
import com.tencent.wemeet.sdk.util.CommonUtil
import com.tencent.wemeet.sdk.util.EmailUtil
import com.tencent.wemeet.sdk.util.MsgUtil

import unnamed.InviteStringRes

/**
 * receivers is passed to the view model unchanged, and from is sent as a string through
 * notifyFrom.
 */
class ScheduleShareActionSheet(
    view: MVVMView<*>, meetingItem: Variant.Map, receivers: Array<String>?, from: Int
) : ShareActionSheet(view, false, false) {
    companion object {

        /**
         * Returns early when the clicked view, its tag or the parent is null.
         */
        private fun handleItemClick(
            sheet: ScheduleShareActionSheet,
            meetingItem: Variant.Map,
            activity: BaseActivity,
            parent: AdapterView<*>?,
            v: View?,
            position: Int,
            id: Long
        ) {
            val tag = v?.tag ?: return
            parent ?: return
            if (sheet.isShowing) {
                sheet.dismiss()
            }

            // The tag must be an ActionSheetItemViewHolder with a non-null sheetItem; otherwise
            // the cast or the !! assertion throws.
            val item = (tag as ShareActionSheet.ActionSheetItemViewHolder).sheetItem!!
            // 24: calendar, 25: email, 26: message
            when (item.action) {
                24 -> {
                    sheet.viewModel.shareItem = item
                    sheet.viewModel.shareType6(meetingItem, "1")
                }

                25 -> {
                    sheet.viewModel.shareItem = item
                    sheet.viewModel.shareType5(meetingItem, "1")
                }

                26 -> {
                    sheet.viewModel.shareItem = item
                    sheet.viewModel.shareType4(meetingItem, "1")
                }
            }
            // Runs for every action, including values other than 24 to 26, which share nothing.
            if (!activity.isFinishing) {
                activity.finish()
            }
        }

    }

    private val viewModel: MeetingSharingViewModel = MeetingSharingViewModel(view.getActivity(), 0)

    /**
     * Holds the channel from the last property change, starting at calendar.
     */
    private var currentAction = 24

    init {

        // The cast throws if the view's activity is not a BaseActivity.
        val activity: BaseActivity = view.getActivity() as BaseActivity
        BaseActivity.initViewModel(activity, viewModel)
        viewModel.receivers = receivers

        setItemClickListener { parent, v, position, id -> handleItemClick(this, meetingItem, activity, parent, v, position, id) }

        // Detaches and destroys the view model and closes the activity whenever the sheet is
        // dismissed.
        setOnDialogDismissListener {
            viewModel.thisMethodIsOnlyForLegacyCodeDetachedAndDestroy()
            if (!activity.isFinishing) {
                activity.finish()
            }
        }


        // The handler is registered before the view model is attached and notified. The boolean
        // value selects whether the calendar is tried first.
        viewModel.bindProp(60400, object : StatefulViewModel.PrimitivePropChangedHandler {
            override fun handlePropChanged(newValue: Variant.Primitive, oldValue: Variant.Primitive) {

                currentAction = computeShareAction(activity, newValue.asBoolean())

                // A result of 0 falls into the else branch. For example, if no email or message
                // app is available, the result is 0 and the sheet still lists MsgUtil apps with
                // action 26.
                val items = when (currentAction) {
                    24 -> {
                        setActionSheetTitle(activity.getString(InviteStringRes.calendarShareTitle))
                        val calendarApps = CalendarUtil.getAllCalendars(activity)
                        CommonUtil.transformToItemArray(activity, calendarApps, 24)
                    }

                    25 -> {
                        setActionSheetTitle(activity.getString(InviteStringRes.emailShareTitle))
                        val emailApps = EmailUtil.getAllEmails(activity)
                        CommonUtil.transformToItemArray(activity, emailApps, 25)
                    }

                    else -> {
                        setActionSheetTitle(activity.getString(InviteStringRes.msgShareTitle))
                        val msgApps = MsgUtil.getAllMsgApp(activity)
                        CommonUtil.transformToItemArray(activity, msgApps, 26)
                    }
                }

                setActionSheetItems(items)

                // Shows the sheet again on each property change, with new items.
                show()
            }
        })
        viewModel.thisMethodIsOnlyForLegacyCodeAttached(view.getBaseActivity().navigatorContext)

        viewModel.notifyFrom(from.toString())
    }

    /**
     * Tries calendar, then email, then message when calendarFirst is set, and email, then message
     * otherwise. It saves "sp_need_calendar" as true only for the calendar and as false for email
     * or message, and leaves it unchanged when it returns 0. For example, with calendarFirst set,
     * no calendar and a working email app, the result is 25 and the flag becomes false.
     */
    private fun computeShareAction(context: Context, calendarFirst: Boolean): Int {
        var result: Int
        if (calendarFirst) {
            if (CalendarUtil.canAddEvent(context)) {
                result = 24
                context.getAppSettings().edit().putBoolean("sp_need_calendar", true).apply()
            } else {
                if (EmailUtil.canSendingEmail(context)) {
                    result = 25
                    context.getAppSettings().edit().putBoolean("sp_need_calendar", false).apply()
                } else {
                    if (MsgUtil.canSendMsg(context)) {
                        result = 26
                        context.getAppSettings().edit().putBoolean("sp_need_calendar", false).apply()
                    } else {
                        result = 0
                    }
                }
            }
        } else {
            if (EmailUtil.canSendingEmail(context)) {
                result = 25
                context.getAppSettings().edit().putBoolean("sp_need_calendar", false).apply()
            } else {
                if (MsgUtil.canSendMsg(context)) {
                    result = 26
                    context.getAppSettings().edit().putBoolean("sp_need_calendar", false).apply()
                } else {
                    result = 0
                }
            }
        }
        return result
    }

}
