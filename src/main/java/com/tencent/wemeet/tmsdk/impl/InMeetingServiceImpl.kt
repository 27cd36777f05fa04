/*
 * Bridges remote integer-numbered actions to in-meeting behaviour, and reports meeting results
 * back as callbacks. In `init`, each action id is bound to a method on this instance, then a
 * `Service` is fetched from `TmSdkModuleRuntime` and subscribed to three result events. Each event
 * is repacked into a `Bundle` and sent with `sendCallback` under ids 1, 2 and 3. The handlers
 * either forward to `WeworkSdk`, post an event on the default `EventBus`, call the service with
 * `Variant` arguments, or show or hide the mini floating call view. When the service is null,
 * every service call and subscription is skipped through `?.`, and the query methods return their
 * preset defaults.
 */
package com.tencent.wemeet.tmsdk.impl

import android.os.Bundle
import com.tencent.wemeet.module.tmsdk.modules.TmSdkModuleRuntime
import com.tencent.wemeet.sdk.appcommon.Service
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.base.DocSelectedForMeetingShareEvent
import com.tencent.wemeet.sdk.base.MeetingDocRedirectUrlAndCookieInfoEvent
import com.tencent.wemeet.sdk.base.MeetingOfflineSdkCookie
import com.tencent.wemeet.sdk.base.MeetingShareDocEnable
import com.tencent.wemeet.sdk.base.WeworkSdk
import com.tencent.wemeet.sdk.event.DoInviteMember
import com.tencent.wemeet.sdk.meeting.inmeeting.floating.WeWorkFloatingHandler
import com.tencent.wemeet.sdk.meeting.inmeeting.view.floatingwindow.mini.WmMiniHolder
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.tmsdk.data.CookieInfo
import com.tencent.wemeet.tmsdk.util.putValue
import org.greenrobot.eventbus.EventBus
import unnamed.MeetingControl
import unnamed.RemoteActionHost
import unnamed.TextEventListener

class InMeetingServiceImpl : RemoteActionHost(4), MeetingControl {

    /**
     * Assigned once in `init`, after all actions are registered. It stays nullable, so a missing
     * service turns calls into no-ops instead of throwing.
     */
    var service: Service? = null

    init {
        // Method references are bound to this instance, so a dispatched action runs the matching
        // method here with the arguments the host supplies.
        registerAction(1, ::leaveMeeting)
        registerAction(5, ::setSelectedUsers)
        registerAction(2, ::enableInviteCallback)
        registerAction(3, ::enableMeetingInfoCallback)
        registerAction(6, ::isInMeeting)

        registerAction(7, ::showMiniFloatingCallView)
        registerAction(8, ::hideMiniFloatingCallView)
        registerAction(9, ::onTakPhoto)
        registerAction(10, ::onJumpToShareDoc)

        // 分享文档
        registerAction(11, ::onJumpToFavoriteFile)
        // Actions 10 to 13 all reach `WeworkSdk.onJumpToShareDoc` with the same `Pair`, so the
        // favourite, disk and group file sources behave identically.
        registerAction(12, ::onJumpToQyDiskFile)
        registerAction(13, ::onJumpToGroupFile)
        registerAction(14, ::onMeetingJsCallNativeSucc)
        registerAction(15, ::onMeetingJsCallNativeFail)
        registerAction(16, ::onGetTmApproximateMatchWxUserList)
        registerAction(21, ::onWeworkProcessForgroundActivityChanged)
        registerAction(22, ::onWeworkProcessEnterBackground)
        registerAction(23, ::doInviteMember)
        registerAction(24, ::isMeetingLocked)
        registerAction(25, ::reCallMember)
        registerAction(26, ::onDocSelectedForMeetingShare)
        registerAction(27, ::onGetMeetingDocRedirectUrlAndCookieInfo)

        registerAction(28, ::enableMeetingShareDoc)
        // Fetched only after registration, so any handler that uses `service` depends on `init`
        // having finished.
        service = TmSdkModuleRuntime.getService(586557569)

        // The subscriptions go through `?.` as well, so with no service none of callbacks 1 to 3
        // is ever sent.
        service?.subscribe(588236650) { params ->
            LoggerHolder.log(6, LogTag.DEFAULT.name, "logout result:$params", null, "unknown_file", "unknown_method", 0)
            val bundle = Bundle()
            bundle.putValue("type", params.getInt("type"))
            // When the event lacks `meeting_code`, an empty string is stored, so the bundle always
            // carries that key for the receiver.
            if (params.has("meeting_code")) {
                bundle.putValue("meeting_code", params.getString("meeting_code"))
            } else {
                bundle.putString("meeting_code", "")
            }
            // Callback 1 forwards the event's own `code` and `msg` unchanged, together with the
            // type and meeting code.
            sendCallback(1, params.getInt("code"), params.getString("msg"), bundle)
            // Only a zero code tears down local meeting UI state; any other code leaves the
            // floating view and stored meeting info in place.
            if (params.getInt("code") == 0) {
                WmMiniHolder.instance.dismissFloatingCallView()
                WeWorkFloatingHandler.clearMeetingInfo()
            }
        }

        service?.subscribe(616183464) { params ->
            LoggerHolder.log(6, LogTag.DEFAULT.name, "share result:$params", null, "unknown_file", "unknown_method", 0)
            val bundle = Bundle()
            bundle.putValue("info", params.getString("info"))
            // Callback 2 carries an empty message; the payload is only the `info` string plus the
            // code.
            sendCallback(2, params.getInt("code"), "", bundle)
        }

        service?.subscribe(588108532) { params ->
            LoggerHolder.log(6, LogTag.DEFAULT.name, "meeting info result:$params", null, "unknown_file", "unknown_method", 0)
            val bundle = Bundle()
            bundle.putValue("info", params.getString("info"))
            // Same shape as callback 2, but under id 3, so the receiver tells share results from
            // meeting-info results by id alone.
            sendCallback(3, params.getInt("code"), "", bundle)
        }
    }

    override fun setSelectedUsers(jsonString: String) {
        WeworkSdk.onSetSelectedUsers(jsonString)
    }

    override fun onWeworkProcessForgroundActivityChanged(i: Int) {
        val bundle = Bundle()
        // The int arrives as the task id and is sent to `WeworkSdk` through callback 1 under the
        // key `task_id`.
        bundle.putValue("task_id", i)
        WeworkSdk.callback(1, bundle = bundle)
    }

    override fun onJumpToShareDoc(docUrl: Pair<String, String>) {
        WeworkSdk.onJumpToShareDoc(docUrl)
    }

    fun onJumpToFavoriteFile(docUrl: Pair<String, String>) {
        WeworkSdk.onJumpToShareDoc(docUrl)
    }

    fun onJumpToGroupFile(docUrl: Pair<String, String>) {
        WeworkSdk.onJumpToShareDoc(docUrl)
    }

    fun onJumpToQyDiskFile(docUrl: Pair<String, String>) {
        WeworkSdk.onJumpToShareDoc(docUrl)
    }

    override fun onTakPhoto(path: String) {
        WeworkSdk.onTakePhoto(path)
    }

    override fun onGetMeetingDocRedirectUrlAndCookieInfo(url: String, version: String, cookieInfo: ArrayList<CookieInfo>) {
        // Each `CookieInfo` is copied field by field into a `MeetingOfflineSdkCookie`, keeping
        // list order. An empty input still posts an event, with an empty cookie list.
        val cookies = ArrayList<MeetingOfflineSdkCookie>()
        for (item in cookieInfo) {
            cookies.add(MeetingOfflineSdkCookie(item.key, item.value, item.expires, item.domain, item.path))
        }
        EventBus.getDefault().post(MeetingDocRedirectUrlAndCookieInfoEvent(url, version, cookies))
    }

    override fun onGetTmApproximateMatchWxUserList(jsonString: String) {
        WeworkSdk.onGetTmApproximateMatchWxUserList(jsonString)
    }

    override fun onMeetingJsCallNativeSucc(params: String) {
        WeworkSdk.onMeetingJsCallNativeSucc(params)
    }

    override fun onMeetingJsCallNativeFail(params: String) {
        WeworkSdk.onMeetingJsCallNativeFail(params)
    }

    override fun onWeworkProcessEnterBackground() {
        // Callback 2 is sent with no bundle, unlike the foreground change, which attaches a task
        // id.
        WeworkSdk.callback(2)
    }

    override fun onDocSelectedForMeetingShare(success: Boolean, errMsg: String, docUrlPrefix: String, docCode: String) {
        // The event constructor takes `docCode` before `docUrlPrefix`, so the two strings are
        // passed in the reverse of this method's parameter order.
        EventBus.getDefault().post(DocSelectedForMeetingShareEvent(success, errMsg, docCode, docUrlPrefix))
    }

    // 发送邀请成员的事件
    override fun doInviteMember() {
        EventBus.getDefault().post(DoInviteMember())
    }

    override fun reCallMember(userIndex: Long): Int {
        // Preset to 0 and passed as the output slot. If `service` is null, no call happens and 0
        // is returned.
        val result = Variant.ofInt(0)
        service?.call(593326416, Variant.ofInteger(userIndex).variant, result.variant)
        return result.asInt()
    }

    override fun enableMeetingShareDoc(enable: Boolean, show: Boolean) {
        EventBus.getDefault().post(MeetingShareDocEnable(enable, show))
    }

    override fun setListener(listener: TextEventListener?) {

    }

    fun enableInviteCallback(enable: Boolean, enableShow: Boolean) {
        // Invite and meeting-info toggles share one service method; only `type` differs, with 1
        // here and 2 below.
        val params = Variant.ofMap(
            mapOf(
                "enable" to enable,
                "show" to enableShow,
                "type" to 1
            )
        )
        service?.call(474821232, params.variant)
    }

    fun enableMeetingInfoCallback(enable: Boolean, enableShow: Boolean) {
        val params = Variant.ofMap(
            mapOf(
                "enable" to enable,
                "show" to enableShow,
                "type" to 2
            )
        )
        service?.call(474821232, params.variant)
    }

    fun hideMiniFloatingCallView() {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "dismissFloatingCallView", null, "unknown_file", "unknown_method", 0)
        WmMiniHolder.instance.hideFloatingCallView()
    }

    override fun isInMeeting(): Boolean {
        // Defaults to false, so a null service reports "not in meeting".
        val result = Variant.ofBoolean(false)
        service?.call(180253188, Variant.NULLPTR, result.variant)
        return result.asBoolean()
    }

    override fun isJoiningMeeting(): Boolean {
        // Always reports false, whatever the service state.
        return false
    }

    override fun isMeetingLocked(): Boolean {
        // As with `isInMeeting`, a null service leaves the preset false.
        val result = Variant.ofBoolean(false)
        service?.call(329301415, Variant.NULLPTR, result.variant)
        return result.asBoolean()
    }

    override fun leaveMeeting(endMeeting: Boolean) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "leaveMeeting", null, "unknown_file", "unknown_method", 0)
        // Only `end_meeting` is sent, and nothing is read back here.
        service?.call(328861426, Variant.ofMap(mapOf("end_meeting" to endMeeting)).variant)
    }

    fun showMiniFloatingCallView() {
        WmMiniHolder.instance.showFloatingCallView()
    }

    // MeetingControl's members, under the names this service gives them above.
    override fun setMeetingId(meetingId: String) = setSelectedUsers(meetingId)
    override fun setMeetingStatus(status: Int) = onWeworkProcessForgroundActivityChanged(status)
    override fun addExtraInfo(info: Pair<String, String>) = onJumpToShareDoc(info)
    override fun setMeetingCode(meetingCode: String) = onTakPhoto(meetingCode)
    /**
     * The `domain` argument arrives in the `version` parameter and is posted in the event's
     * version slot.
     */
    override fun setCookies(url: String, domain: String, cookies: ArrayList<CookieInfo>) = onGetMeetingDocRedirectUrlAndCookieInfo(url, domain, cookies)
    override fun setRoomId(roomId: String) = onGetTmApproximateMatchWxUserList(roomId)
    override fun setPassword(password: String) = onMeetingJsCallNativeSucc(password)
    override fun setUrl(url: String) = onMeetingJsCallNativeFail(url)
    override fun resetState() = onWeworkProcessEnterBackground()
    /**
     * Positions carry through, so `status` becomes `errMsg`, `meetingId` becomes `docUrlPrefix`
     * and `errCode` becomes `docCode`. The last two are then swapped again when the event is
     * built.
     */
    override fun updateMeetingState(isInMeeting: Boolean, status: String, meetingId: String, errCode: String) = onDocSelectedForMeetingShare(isInMeeting, status, meetingId, errCode)
    /**
     * `muteState` becomes `enable` and `isInit` becomes `show` in the posted
     * `MeetingShareDocEnable`.
     */
    override fun setMuteState(muteState: Boolean, isInit: Boolean) = enableMeetingShareDoc(muteState, isInit)
}
