/*
 * Shows the post-scheduling action sheet when the view model pushes its UI data, and passes the
 * user's choices back as view-model events. The sheet is created in initUiData and held in
 * actionSheet, so onShareToWeChat does nothing until that property has arrived. Adding to the
 * system calendar first checks calendar permission. If permission is missing, it asks for it with
 * a rationale before reporting the outcome.
 */
package com.tencent.wemeet.module.invite.activity

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.getActivity
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel
import com.tencent.wemeet.sdk.meeting.settings.calendar.CalendarManager
import com.tencent.wemeet.sdk.util.PackageUtil
import unnamed.InviteStringRes

@WemeetModule(name = "invite")
class AfterScheduleShareView(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs), MVVMView<StatefulViewModel> {

    /**
     * Null until initUiData runs; each later initUiData call replaces it with a fresh sheet.
     */
    private var actionSheet: AfterScheduleActionSheet? = null

    @VMProperty(name = 60700)
    fun initUiData(uiData: Variant.Map) {
        actionSheet = AfterScheduleActionSheet(getActivity(), this)

        actionSheet?.setData(getActivity(), uiData,
                onItemClick = {
                    val params = Variant.newMap().apply {
                        set("row_index", it)
                    }
                    getViewModel().handle(179762693, params)
                },
                onCloseClick = {
                    val params = Variant.newMap().apply { }
                    getViewModel().handle(311190546, params)
                }
        )

        // Dismissing the sheet ends the host activity; the isFinishing check avoids a second
        // finish when the activity is already going away.
        actionSheet?.setDismissListener {
            if (!getActivity().isFinishing) {
                getActivity().finish()
            }
        }

        actionSheet?.show()
    }

    @VMProperty(name = 60701)
    fun onShareToWeChat(shareWeChatData: Variant.Map) {
        actionSheet?.shareToWeChat(shareWeChatData.copy())
    }

    @VMProperty(name = 60702)
    fun onAddToSysCalendar(data: Variant.Map) {
        val meetingData = data.copy()
        // Both branches send the same event with the copied meeting data plus a "granted" flag, so
        // the view model gets one answer shape whether or not a permission prompt was shown.
        val uiEvent = Variant.ofMap().apply {
            this.set("meeting", meetingData)
        }

        when {
            CalendarManager.checkHasCalendarPermission() -> {
                uiEvent.set("granted", true)
                getViewModel().handle(295562905, uiEvent)
            }
            else -> {
                val activity = this.getActivity() as AfterScheduleShareActivity
                val appName = PackageUtil.getAppName(activity)
                val rationale = activity.getString(InviteStringRes.calendarPermissionRationale, appName)
                val btnTxt = activity.getString(InviteStringRes.calendarPermissionSetting)
                CalendarManager.requestCalendarPermission(activity, rationale, btnTxt) { granted ->
                    uiEvent.set("granted", granted)
                    getViewModel().handle(295562905, uiEvent)
                }
            }
        }
    }

    override val viewModelType: Int get() = 383957620
}
