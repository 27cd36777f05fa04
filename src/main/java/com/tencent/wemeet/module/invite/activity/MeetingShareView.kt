/*
 * Opens one of several sharing sheets, chosen from the host activity's intent extras, as soon as
 * the view model is attached. The integer "share_from" extra picks the sheet, and each show helper
 * builds a MeetingSharingActionSheet or a related sheet from fields of the same extras map. When
 * no integer "share_from" is present, only a live-stream sheet can be shown; if that fails too,
 * the activity finishes. The JS share path hands the extras to JsShareTool and reports its outcome
 * back through JsShareCallback, which then finishes the activity.
 */
package com.tencent.wemeet.module.invite.activity

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import com.tencent.wemeet.module.invite.factory.JsShareTool
import com.tencent.wemeet.module.invite.view.MeetingSharingActionSheet
import com.tencent.wemeet.module.invite.view.MeetingSummarySharingActionSheet
import com.tencent.wemeet.module.invite.view.ScheduleShareActionSheet
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.getActivity
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel
import com.tencent.wemeet.sdk.appcommon.toMap
import com.tencent.wemeet.sdk.appcommon.toVariant
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import org.json.JSONObject
import unnamed.InviteStringRes
import unnamed.JsCallbackBuilder

@WemeetModule(name = "invite")
class MeetingShareView(context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs), MVVMView<StatefulViewModel> {
    companion object {
        // Used when the intent extras carry no integer "share_from"
        const val SHARE_FROM_NONE = -1
    }

    /**
     * Turns JsShareTool's completion or error into a JavaScript callback script, hands it to the
     * view model, then closes the activity.
     */
    class JsShareCallback(
        private val callId: String,
        private val callback: String,
        private val activity: AppCompatActivity,
        private val view: MeetingShareView
    ) : JsShareTool.ShareCallback {
        /**
         * The callId and callback parameters shadow the constructor fields, and both callers pass
         * those fields. Success sends bizCode 0 with an empty message, while errors pass the
         * tool's code and message into the JSON payload.
         */
        fun sendResult(callId: String, callback: String, success: Boolean, bizCode: Int, bizMessage: String) {
            val data = JSONObject()
            data.put("bizCode", bizCode)
            data.put("bizMessage", bizMessage)

            val params = Variant.ofMap(
                "js" to JsCallbackBuilder.buildCallbackScript(callId, callback, success, data),
                "callId" to callId,
                "shareFrom" to 4 // JS_SHARE
            )
            view.getViewModel().handle(444254214, params)
        }

        override fun onComplete() {
            sendResult(callId, callback, true, 0, "")
            // Finish after sendResult so the result event is dispatched before the activity goes
            // away.
            activity.finish()
        }

        override fun onError(code: Int, msg: String) {
            sendResult(callId, callback, false, code, msg)
            activity.finish()
        }
    }

    override fun onViewModelAttached(vm: StatefulViewModel) {
        super.onViewModelAttached(vm)
        // If the activity started without extras, nothing is shown and the activity stays open.
        getActivity().intent.extras?.toVariant()?.let { params ->
            val shareFrom = if (params["share_from"].type() == 4) {
                params["share_from"].asInteger().toInt()
            } else {
                SHARE_FROM_NONE
            }
            LoggerHolder.log(6, LogTag.DEFAULT.name, "share from is $shareFrom", null, "unknown_file", "unknown_method", 0)
            if (shareFrom != SHARE_FROM_NONE) {
                // Values 1 and 18 both open the plain meeting sheet. Values 12 and 13 differ only
                // in title text and pass 2 as the source. Value 20 opens the meeting sheet with
                // source 4 rather than its own value.
                when (shareFrom) {
                    0 -> {
                        showShareBoard(params)
                    }
                    1 -> {
                        showMeetingShareSheet(params["meeting_item"].asMap(), shareFrom)
                    }
                    4 -> {
                        shareViaJs(params)
                    }
                    7 -> {
                        showMeetingSummaryShareSheet(params)
                    }
                    20 -> {
                        showMeetingShareSheetWithSource(params["meeting_item"].asMap(), 4)
                    }
                    12 -> {
                        showTitledShareSheet(resources.getString(InviteStringRes.inviteMemberShareTo), 2)
                    }
                    13 -> {
                        showTitledShareSheet(resources.getString(InviteStringRes.inviteMemberShareToSelect), 2)
                    }
                    14 -> {
                        showExpandedShareSheet(params, shareFrom)
                    }
                    15 -> {
                        showCompactShareSheet(params, shareFrom)
                    }
                    16 -> {
                        showMeetingSchduleSheet(params, shareFrom)
                    }
                    17 -> {
                        showMeetingItemShareSheet(params["meeting_item"].asMap(), shareFrom)
                    }
                    18 -> {
                        showMeetingShareSheet(params["meeting_item"].asMap(), shareFrom)
                    }
                    else -> {
                        // Unknown values log and close the activity rather than leave it open with
                        // no sheet.
                        LoggerHolder.log(1, LogTag.DEFAULT.name, "invalid open share board type", null, "unknown_file", "unknown_method", 0)
                        getActivity().finish()
                    }
                }
            } else {
                // Without a share_from, a live sheet is the only remaining option; if its
                // conditions fail, the activity is closed.
                if (!showLiveSheet(params)) {
                    LoggerHolder.log(6, LogTag.DEFAULT.name, "ignore this case", null, "unknown_file", "unknown_method", 0)
                    getActivity().finish()
                }
            }
        }
    }

    fun shareViaJs(params: Variant.Map) {
        // A host that is not an AppCompatActivity makes this return without sharing or finishing.
        val activity = getActivity() as? AppCompatActivity
        if (activity == null) {
            return
        }

        // Missing callId or callback entries default to empty strings before being handed to the
        // callback.
        val bundle = params.toBundle().toMap()
        val callId = if (bundle.containsKey("callId")) bundle.get("callId") as String else ""
        val callback = if (bundle.containsKey("callback")) bundle.get("callback") as String else ""
        val jsShareCallback = JsShareCallback(callId, callback, activity, this)

        val jsShareTool = JsShareTool(
            activity
        )
        jsShareTool.setCallback(jsShareCallback)
        // The callback is set before share so that both completion and error reach
        // JsShareCallback.
        jsShareTool.share(bundle)
    }

    fun showMeetingShareSheetWithSource(data: Variant.Map, shareFrom: Int) {
        val sheet = MeetingSharingActionSheet(this, data, shareFrom)
        sheet.setActionSheetTitle(context.getString(InviteStringRes.meetingShareTitle))
        sheet.setup(getActivity())
        sheet.show()
    }

    fun showTitledShareSheet(title: String, shareFrom: Int) {
        // The sheet gets no meeting data; the mirror flag is true when the current orientation is
        // landscape (Configuration value 2).
        val sheet = MeetingSharingActionSheet(
            this,
            null,
            false,
            context.resources.configuration.orientation == 2,
            shareFrom
        )
        sheet.setup(context)
        sheet.setActionSheetTitle(title)
        sheet.show()
    }

    fun showMeetingShareSheet(data: Variant.Map, shareFrom: Int) {
        val sheet = MeetingSharingActionSheet(this, data, shareFrom)
        sheet.setActionSheetTitle(context.getString(InviteStringRes.meetingShareTitle))
        sheet.setup(getActivity())
        sheet.show()
    }

    fun showMeetingItemShareSheet(data: Variant.Map, shareFrom: Int) {
        val sheet = MeetingSharingActionSheet(this, data, shareFrom)
        sheet.setActionSheetTitle(context.getString(InviteStringRes.meetingShareTitle))
        sheet.setup(getActivity())
        sheet.show()
    }

    /**
     * Same setup as showMeetingShareSheet, but displayed with showCompact; showExpandedShareSheet
     * below uses showExpanded instead.
     */
    fun showCompactShareSheet(data: Variant.Map, shareFrom: Int) {
        val sheet = MeetingSharingActionSheet(this, data, shareFrom)
        sheet.setActionSheetTitle(context.getString(InviteStringRes.meetingShareTitle))
        sheet.setup(getActivity())
        sheet.showCompact()
    }

    fun showExpandedShareSheet(data: Variant.Map, shareFrom: Int) {
        val sheet = MeetingSharingActionSheet(this, data, shareFrom)
        sheet.setActionSheetTitle(context.getString(InviteStringRes.meetingShareTitle))
        sheet.setup(getActivity())
        sheet.showExpanded()
    }

    fun showMeetingSchduleSheet(data: Variant.Map, shareFrom: Int) {
        // Each receivers entry is converted to a string to build the array the schedule sheet
        // takes.
        val receivers = data["receivers"].asList().map { it.asString() }.toTypedArray()
        ScheduleShareActionSheet(
            this,
            data,
            receivers,
            shareFrom
        )
    }

    fun showMeetingSummaryShareSheet(data: Variant.Map) {
        val sheet = MeetingSummarySharingActionSheet(this, data, 2)
        sheet.setup()
        sheet.setActionSheetTitle(resources.getString(InviteStringRes.inviteMemberShareTo))
        sheet.show()
    }

    fun showLiveSheet(data: Variant.Map): Boolean {
        return when {
            // Requires live_item to be a variant of type 8 and presentation_type to equal 1;
            // otherwise false is returned and nothing is shown.
            data["live_item"].type() == 8 && data["presentation_type"].asInt() == 1 -> {
                val liveItem = data["live_item"].asMap()
                // is_land_screen in the live item sets the sheet's mirror mode.
                val mirrorMode = liveItem["is_land_screen"].asBoolean()
                val actionSheet = MeetingSharingActionSheet(
                    this,
                    liveItem,
                    false,
                    mirrorMode,
                    true
                )
                actionSheet.show()
                true
            }
            else -> false
        }
    }

    fun showShareBoard(data: Variant.Map) {
        val content = data["title"].asString()
        // Unlike the other helpers, the board takes its title, source, mirror mode (is_land) and
        // transparency (is_center) from the extras, and uses setupBoard instead of setup.
        val shareFrom = data["share_from"].asInt()
        val mirrorMode = data["is_land"].asBoolean()
        val transparent = data["is_center"].asBoolean()
        val sheet = MeetingSharingActionSheet(
            this,
            data["meeting_item"].asMap(),
            transparent,
            mirrorMode,
            shareFrom
        )
        sheet.setupBoard(context)
        sheet.setActionSheetTitle(content)
        sheet.show()
    }

    override val viewModelType: Int get() = 631894431
}
