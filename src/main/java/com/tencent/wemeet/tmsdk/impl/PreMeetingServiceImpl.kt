/*
 * Connects a remote action host to a meeting SDK service and to WeworkSdk. Each numeric action id
 * registered in init dispatches to one method. Most methods either call the service with a numeric
 * id and a Variant argument, or pass their values straight to WeworkSdk or the EventBus. The
 * service is fetched once at construction and subscribed to four events, and each event is turned
 * into a sendCallback with its own callback id from 1 to 4. joinMeeting tries to resume a floating
 * meeting first, then asks the service whether an existing meeting should handle the join, and
 * only then sends the full join request.
 */
package com.tencent.wemeet.tmsdk.impl

import android.os.Bundle
import android.text.TextUtils
import com.tencent.wemeet.module.tmsdk.modules.TmSdkModuleRuntime
import com.tencent.wemeet.sdk.appcommon.Service
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.base.ActivityStackManager
import com.tencent.wemeet.sdk.base.MeetingDocOfflineSdkLoginConfigEvent
import com.tencent.wemeet.sdk.base.WeworkSdk
import com.tencent.wemeet.sdk.meeting.inmeeting.InMeetingActivity
import com.tencent.wemeet.sdk.meeting.inmeeting.floating.WeWorkFloatingHandler
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.tmsdk.data.JoinParams
import com.tencent.wemeet.tmsdk.data.QuickMeetingParams
import com.tencent.wemeet.tmsdk.data.UrlContent
import com.tencent.wemeet.tmsdk.util.putValue
import org.greenrobot.eventbus.EventBus
import unnamed.MeetingSdkListener
import unnamed.ResultListener2
import unnamed.RemoteActionHost
import unnamed.ServiceManager2

/**
 * Incoming actions reach these methods only through the registerAction table in init, and results
 * leave only through sendCallback.
 */
class PreMeetingServiceImpl: RemoteActionHost(3), MeetingSdkListener {

    /**
     * This field is nullable, and every use below goes through ?. so that, when it is null, all
     * calls and subscriptions quietly do nothing.
     */
    @JvmField
    var service: Service? = null

    /**
     * Actions are registered before the service is fetched, so an action can arrive while service
     * is still null, and its call is then skipped.
     */
    init {
        registerAction(2, ::leaveMeeting)
        registerAction(1, ::joinMeeting)
        registerAction(3, ::onReady)
        registerAction(5, ::onContentReceived)
        registerAction(7, ::onStatusChanged)
        registerAction(8, ::onError)
        registerAction(9, ::setSharing)
        registerAction(10, ::setRecording)
        registerAction(16, ::quickStart)
        registerAction(11, ::showHistoricalMeetingView)
        registerAction(12, ::showMeetingDetailView)
        registerAction(13, ::showJoinMeetingView)
        registerAction(14, ::showScheduleMeetingView)
        registerAction(15, ::showMeetingSettingView)
        registerAction(17, ::setMuted)
        registerAction(19, ::onMeetingInfo)
        registerAction(20, ::onNotify)
        registerAction(21, ::setVideoEnabled)
        registerAction(22, ::setAudioEnabled)
        registerAction(23, ::onSceneChanged)

        // The four subscriptions below share one pattern: log the raw map, copy the code and msg,
        // and report them under a fixed callback id.
        service = TmSdkModuleRuntime.getService(200163382)
        service?.subscribe(
            45852649,
            object : Service.OnEventCallback {
                override fun onEvent(params: Variant.Map) {
                    LoggerHolder.log(6, LogTag.DEFAULT.name, "join result:${params}", null, "unknown_file", "unknown_method", 0)

                    val bundle = Bundle()
                    // The bundle always carries a meeting_code key. For an event without one, the
                    // key is set to the empty string rather than left out.
                    if (params.has("meeting_code")) {
                        bundle.putValue("meeting_code", params.getString("meeting_code"))
                    } else {
                        bundle.putString("meeting_code", "")
                    }

                    // Callback id 1 reports join results and passes the event's code and msg
                    // through unchanged.
                    sendCallback(
                        1,
                        params.getInt("code"),
                        params.getString("msg"),
                        bundle,
                    )
                }
            }
        )

        service?.subscribe(
            217260189,
            object : Service.OnEventCallback {
                override fun onEvent(params: Variant.Map) {
                    LoggerHolder.log(6, LogTag.DEFAULT.name, "screen cast fail:${params}", null, "unknown_file", "unknown_method", 0)

                    // This callback carries only code and msg, with no bundle.
                    sendCallback(
                        2,
                        params.getInt("code"),
                        params.getString("msg"),
                    )
                }
            }
        )

        service?.subscribe(
            285767615,
            object : Service.OnEventCallback {
                override fun onEvent(params: Variant.Map) {
                    LoggerHolder.log(6, LogTag.DEFAULT.name, "action result:${params}", null, "unknown_file", "unknown_method", 0)

                    val bundle = Bundle()
                    // action_type is copied as an int. A missing key yields whatever getInt
                    // returns for it.
                    bundle.putInt("action_type", params.getInt("action_type"))

                    sendCallback(
                        3,
                        params.getInt("code"),
                        params.getString("msg"),
                        bundle,
                    )
                }
            }
        )

        service?.subscribe(
            1208243632,
            object : Service.OnEventCallback {
                override fun onEvent(params: Variant.Map) {
                    LoggerHolder.log(6, LogTag.DEFAULT.name, "quick meeting result:${params}", null, "unknown_file", "unknown_method", 0)
                    val bundle = Bundle()
                    bundle.putInt("action_type", params.getInt("action_type"))
                    // Same shape as the action result above, but reported under callback id 4.
                    sendCallback(
                        4,
                        params.getInt("code"),
                        params.getString("msg"),
                        bundle,
                    )
                }
            }
        )
    }

    override fun onSceneChanged(value: String) {
        WeworkSdk.onGetCurrentDockerId(value)
    }

    /**
     * Bundles all four values into one event on the default EventBus. Whichever subscribers are
     * registered there receive it, and nothing is returned here.
     */
    override fun onMeetingInfo(meetingId: Long, userAgent: String, faceBeautyOpen: Boolean, dockerId: String) {
        EventBus.getDefault().post(MeetingDocOfflineSdkLoginConfigEvent(meetingId, userAgent, faceBeautyOpen, dockerId))
    }

    /**
     * This method and the setters and notifiers below keep no state. Each forwards its single
     * value unchanged to the WeworkSdk method it calls.
     */
    override fun setRecording(recording: Boolean) {
        WeworkSdk.onJumpToMeetingResult(recording)
    }

    override fun setSharing(sharing: Boolean) {
        WeworkSdk.onFetchMeetingAppointList(sharing)
    }

    override fun leaveMeeting() {

        // A floating meeting window is brought back instead of opening the pre-meeting view
        if (WeWorkFloatingHandler.resumeMeeting()) return

        // Reached only when resumeMeeting returned false. The call sends no argument map.
        service?.call(251353648, Variant.CREATOR.NULLPTR)
    }

    override fun setVideoEnabled(enabled: Boolean) {
        WeworkSdk.onSetMeetingConfigValueBoolSuccess(enabled)
    }

    override fun setAudioEnabled(enabled: Boolean) {
        WeworkSdk.onGetMeetingConfigValueBoolSuccess(enabled)
    }

    override fun setMuted(muted: Boolean) {
        WeworkSdk.onGetUserSettingCastVisibility(muted)
    }

    override fun onNotify(value: String) {
        WeworkSdk.onGetMeetingNotifyConfig(value)
    }

    override fun onStatusChanged(status: Int) {
        WeworkSdk.onCheckCreateRight(status)
    }

    override fun onError(url: String) {
        WeworkSdk.onGetMeetingProfileIcon(url)
    }

    /**
     * Like the setting and history views, this sends a null first argument with an empty Variant
     * as the second.
     */
    fun showJoinMeetingView() {
        service?.call(215543533, Variant.CREATOR.NULLPTR, Variant.CREATOR.EMPTY)
    }

    /**
     * A join passes through up to three stages, and each earlier stage can end it.
     */
    override fun joinMeeting(params: JoinParams?) {
        if (params == null) {
            LoggerHolder.log(1, LogTag.DEFAULT.name, "error null join params!", null, "unknown_file", "unknown_method", 0)
            return
        }

        // A floating meeting with the same non-empty code is resumed instead of joined again. For
        // example, floating code "123" and params code "123" resume it. An empty stored code never
        // matches.
        if (WeWorkFloatingHandler.currentMeetingInfo != null) {
            val meetingCode = WeWorkFloatingHandler.currentMeetingInfo?.getString("meeting_code", "")
            if (!TextUtils.isEmpty(meetingCode) && meetingCode == params.meetingCode) {
                WeWorkFloatingHandler.resumeMeeting()
                return
            }
        }

        // This check runs only when no InMeetingActivity is on the stack but InMeetingServiceImpl
        // still reports a meeting.
        if (ActivityStackManager.get(InMeetingActivity::class.java) == null) {
            if ((ServiceManager2.getServiceImpl(4) as InMeetingServiceImpl).isInMeeting()) {
                // result starts as false and is passed as an output argument that the service may
                // set.
                val result = Variant.CREATOR.ofBoolean(false)
                service?.call(186895700, Variant.CREATOR.ofMap(

                        //安卓客户端逻辑，未加入会议时，直接加入
                        "meeting_code" to params.meetingCode,
                ).variant, result.variant)
                // A true result means the service handled the join, so nothing more is sent. If
                // service is null, result stays false and the full join below runs.
                if (result.asBoolean()) return
            }
        }

        // Every JoinParams field is sent under the key this call reads. showFreeMark is sent as
        // wwk_show_free_mark.
        service?.call(552426357, Variant.CREATOR.ofMap(
                "meeting_code" to params.meetingCode,
                "user_display_name" to params.userDisplayName,
                "mic_on" to params.micOn,
                "speaker_on" to params.speakerOn,
                "camera_on" to params.cameraOn,
                "face_beauty_on" to params.faceBeautyOn,
                "password" to params.password,
                "invite_url" to params.inviteUrl,
                "from_scene" to params.fromScene,
                "convID" to params.convID,
                "meeting_id" to params.meetingId,
                "from_group_chat" to params.fromGroupChat,
                "wwk_show_free_mark" to params.showFreeMark,
        ))
    }

    fun showMeetingSettingView() {
        service?.call(96614671, Variant.CREATOR.NULLPTR, Variant.CREATOR.EMPTY)
    }

    /**
     * The meeting type is wrapped in a one-entry map rather than passed bare.
     */
    fun showScheduleMeetingView(meetingType: Int) {
        service?.call(750707824, Variant.CREATOR.ofMap(
            "meeting_type" to meetingType
        ))
    }

    /**
     * currentSubMeetingId is sent under the period_id key, and an empty map is passed as the
     * second argument.
     */
    fun showMeetingDetailView(meetingId: String, currentSubMeetingId: String) {
        service?.call(152412799, Variant.CREATOR.ofMap(
                "meeting_id" to meetingId,
                "period_id" to currentSubMeetingId,
        ), Variant.CREATOR.ofMap())
    }

    fun showHistoricalMeetingView() {
        service?.call(413298573, Variant.CREATOR.NULLPTR, Variant.CREATOR.EMPTY)
    }

    /**
     * Sends only a null argument. No data from the caller goes with it.
     */
    override fun onReady() {
        service?.call(1153012238, Variant.CREATOR.NULLPTR)
    }

    /**
     * Both branches use the same call id. Only the argument changes, so a null params still starts
     * the call.
     */
    override fun quickStart(params: QuickMeetingParams?) {
        if (params != null) {
            service?.apply {
                // Only these two flags are taken from QuickMeetingParams.
                val variant =  Variant.CREATOR.ofMap(
                        "wwk_show_free_mark" to params.showFreeMark,
                        "enable_internal_meeting" to params.enableInternalMeeting,
                )
                call(353604532, variant)
            }
        } else {
            service?.apply {
                call(353604532, Variant.CREATOR.NULLPTR)
            }
        }
    }

    /**
     * UrlContent is unpacked into its title, desc and thumb, which are passed next to the raw
     * bytes and url.
     */
    override fun onContentReceived(byteArray: ByteArray, url: String, urlContent: UrlContent) {
        WeworkSdk.onGetMeetingShareInfo(byteArray, url, urlContent.title, urlContent.desc, urlContent.thumb)
    }

    override fun setCallback(listener: ResultListener2?) {}
}
