/*
 * Wraps the ILocalTencentMeeting service from MK for entering, creating and launching meeting
 * screens, adding local checks and user prompts around it. enterMeeting and launchQuickMeeting
 * first run checkCreateRight, which aborts the call, with a dialog for known busy states, unless
 * the status is FREE. Entry errors reported by the service reach EnterMeetingCallbackImpl, which
 * logs them, dismisses the ProgressDelegate progress and shows a non-cancelable dialog through
 * showPrompt. getTmSdkInfo2 adapts the service's listener callback to a jdeferred Promise. The
 * enterMeetingCallback field is shared state that decides whether enterMeeting installs a default
 * callback.
 */
package unnamed

import android.content.Context
import android.os.Bundle

import com.google.protobuf.nano.MessageNano
import com.tencent.wecomponent.MK
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.foundation.callback.CgiError
import com.tencent.wework.local_tencent_meeting.api.ILocalTencentMeeting
import com.tencent.wework.tencent_meeting.api.TencentMeetingParam
import com.tencent.wework.meeting.api.MeetingInfoDetailActivity_Param
import com.tencent.wework.meeting.tencent_meeting.util.StatusCheckUtil

import org.jdeferred.Promise
import org.jdeferred.impl.DeferredObject

@Suppress("MemberVisibilityCanBePrivate")
object LocalTencentMeetingHelper {
    /** The object, under the name Java callers (MeetingApiImpl) reach it by. */
    @JvmField
    val instance: LocalTencentMeetingHelper = this

    /**
     * Fetches the service anew on each call; the !! makes a missing registration throw
     * NullPointerException instead of returning null.
     */
    @JvmStatic
    fun getLocalMeeting(): ILocalTencentMeeting =
        MK.service(ILocalTencentMeeting::class.java)!!

    /**
     * Returns false, leaving the jump to be handled as an H5 page, when app 10085 is unavailable
     * or its cached corp app detail has a non-empty homeInfo; only otherwise does the service
     * decide.
     */
    fun checkJumpToMeetingDetail2(from: String?): Boolean {
        val appId = 10085L
        // The cached detail is read before the availability check, so it is fetched even when the
        // first branch returns.
        val oneCorpAppInfo = OpenApiManager.getOpenApi().getCachedOneCorpAppDetail(appId)
        return when {
            !OpenApiManager.getOpenApi().isAppAvailable(appId) -> {
                Logger7.warn("LocalTencentMeetingHelper", "checkJumpToMeetingDetail 会议应用不可用, 直接当H5跳转, 客户端不处理: $from")
                return false
            }
            oneCorpAppInfo.homeInfo.isNotEmpty() -> {
                Logger7.info("LocalTencentMeetingHelper", "checkJumpToMeetingDetail 使用会前开放页面, 直接当H5跳转, TMSDK不处理: $from")
                return false
            }
            else -> {
                getLocalMeeting().checkJumpToMeetingDetail(from)
            }
        }
    }

    /**
     * Returns true when the caller must stop; FREE is the only status that lets it continue.
     * IN_CLOUD and IN_VOIP show a prompt, which also dismisses progress, while any other status
     * only dismisses progress with no message.
     */
    fun checkCreateRight(meetingCode: String?, meetingId: Long): Boolean {
        return when (StatusCheckUtil.checkHasCreateRight(true)) {
            StatusCheckUtil.FREE -> {
                false
            }
            StatusCheckUtil.IN_CLOUD -> {
                showPrompt(WwUtil.getString(R.string.component_tm_create_check_failed_in_another_meeting))
                true
            }
            StatusCheckUtil.IN_VOIP -> {
                showPrompt(WwUtil.getString(R.string.component_tm_create_check_failed_in_voip_call))
                true
            }
            else -> {
                ProgressDelegate.dismissProgress()
                true
            }
        }
    }

    /**
     * A null message does nothing at all, leaving any progress showing; otherwise progress is
     * dismissed before the dialog is shown on the top activity with the confirm string as its
     * button text.
     */
    fun showPrompt(msg: String?) {
        if (msg == null) return

        ProgressDelegate.dismissProgress()
        BaseDialogUtil.showNonCancelableDialog(
            WwUtil.getTopActivity(),
            null,
            msg,
            WwUtil.getString(R.string.confirm),
            null,
            null
        )
    }

    /**
     * context is used only for the progress and the default callback; the service itself always
     * receives the application context.
     */
    fun enterMeeting(
        context: Context,
        meetingCode: String?,
        meetingId: Long,
        meetingInfo: String,
        progressDelay: Long,
        isJson: Boolean
    ) {
        Logger7.info("LocalTencentMeetingHelper", "enterMeeting", meetingCode, meetingId)

        // A progressDelay of 0 or less shows no progress. Progress is shown before the right check
        // so that checkCreateRight can dismiss it when it aborts.
        if (progressDelay > 0) {
            ProgressDelegate.showProgress(context, delay = progressDelay)
        }
        if (checkCreateRight(meetingCode, meetingId)) return

        // The default callback is not stored in the field, so while the field stays null it is
        // installed again on every call.
        if (enterMeetingCallback == null) {
            getLocalMeeting().setEnterMeetingCallback(EnterMeetingCallbackImpl(context))
        }
        // With isJson, meetingInfo is passed as JSON and meetingCode and meetingId are not read;
        // otherwise a TencentMeetingParam is built from those two and meetingInfo is not read.
        if (isJson) {
            getLocalMeeting().enterMeetingByJSON(meetingInfo)
        } else {
            getLocalMeeting().enterMeeting(WwUtil.appContext, TencentMeetingParam().apply {
                this.meetingCode = meetingCode
                this.meetingId = meetingId
            })
        }
    }

    fun launchQuickMeeting() {
        // Same right check as enterMeeting, but no progress is shown beforehand.
        if (checkCreateRight(null, 0)) return

        getLocalMeeting().launch(WwUtil.appContext, ILocalTencentMeeting.LaunchActivity.QUICK_MEETING, Bundle())
    }

    /**
     * type reaches the schedule screen under the meeting_type key.
     */
    fun launchScheduleMeeting(type: Int) {
        getLocalMeeting().launch(
            WwUtil.appContext,
            ILocalTencentMeeting.LaunchActivity.SCHEDULE_MEETINGV,
            Bundle().apply { putInt("meeting_type", type) }
        )
    }

    fun launchMeetingDetail(param: MeetingInfoDetailActivity_Param) {
        // The id is passed as an unsigned decimal string, see formatMeetingId.
        val meetingId = formatMeetingId(param.meetingId)

        getLocalMeeting().launch(
            WwUtil.appContext,
            ILocalTencentMeeting.LaunchActivity.MEETING_DETAIL,
            Bundle().apply {
                putString("meeting_id", meetingId)
                // showMore is true only when fromWhere is 0.
                putBoolean("showMore", param.fromWhere == 0)
                putString("schedule_id", param.scheduleId)
                putInt("source_type", param.sourceType)
            }
        )
    }

    fun launchMeetingMain() {
        getLocalMeeting().launch(WwUtil.appContext, ILocalTencentMeeting.LaunchActivity.MEETING_MAIN)
    }

    fun launchMeetingQrCode(meetingId: Long) {
        val id = formatMeetingId(meetingId)

        getLocalMeeting().launch(
            WwUtil.appContext,
            ILocalTencentMeeting.LaunchActivity.MEETING_QR_CODE,
            Bundle().apply {
                putString("meeting_id", id)
            }
        )
    }

    /**
     * Reads the Long as unsigned 64-bit, so -1 becomes "18446744073709551615" rather than "-1";
     * non-negative ids print as usual.
     */
    fun formatMeetingId(meetingId: Long): String {
        return java.lang.Long.toUnsignedString(meetingId)
    }

    /**
     * The promise resolves with the bundle, rejects when the service reports null, and stays
     * pending if the callback never fires.
     */
    fun getTmSdkInfo2(): Promise<Bundle, Exception, Void> {
        val deferred = DeferredObject<Bundle, Exception, Void>()
        getLocalMeeting().getTmSdkInfo(TmSdkInfoCallback(deferred))
        return deferred
    }

    /**
     * Written only by setEnterMeetingCallback2; enterMeeting reads it only to decide whether to
     * install the default callback.
     */
    @JvmField
    var enterMeetingCallback: EnterMeetingCallback? = null

    /**
     * Stores the callback and forwards it to the service; passing null makes the next enterMeeting
     * install the default callback again.
     */
    fun setEnterMeetingCallback2(callback: EnterMeetingCallback?) {
        enterMeetingCallback = callback
        getLocalMeeting().setEnterMeetingCallback(callback)
    }

    fun isInMeeting(): Boolean = getLocalMeeting().IsInMeeting()

    fun showLogs2() {
        getLocalMeeting().showLogs()
    }

    /**
     * Bridges the listener to the deferred: a null bundle rejects it with an Exception, any other
     * bundle resolves it.
     */
    class TmSdkInfoCallback(private val deferred: DeferredObject<Bundle, Exception, Void>) : TmSdkInfoListener {
        override fun onGetTmSdkInfoCallback(bundle: Bundle?) {
            if (bundle == null) {
                deferred.reject(Exception("get null tmsdk info"))
            } else {
                deferred.resolve(bundle)
            }
        }
    }

    fun preloadAndLogin2(from: String?): Promise<MessageNano, CgiError, Void> {
        // Returns the service's promise as is, with no added handling.
        return getLocalMeeting().preloadAndLogin(from)
    }

    /**
     * Each entry error is logged as a warning and ends in a dialog: the generic enter-failed text,
     * or for the two right-check errors a text picked by result.
     */
    class EnterMeetingCallbackImpl(private val context: Context) : EnterMeetingCallback {
        override fun onBaseInfoError(code: Int, message: String?) {
            Logger7.warn("LocalTencentMeetingHelper", "onBaseInfoError: $code, $message")

            showPrompt(WwUtil.getString(R.string.component_tm_enter_meeting_failed))
        }

        override fun onMeetingInfoError(code: Int, message: String?) {
            Logger7.warn("LocalTencentMeetingHelper", "onMeetingInfoError: $code, $message")

            showPrompt(WwUtil.getString(R.string.component_tm_enter_meeting_failed))
        }

        override fun onTmSdkInfoError(code: Int, message: String?) {
            Logger7.warn("LocalTencentMeetingHelper", "onTmSdkInfoError: $code, $message")

            showPrompt(WwUtil.getString(R.string.component_tm_enter_meeting_failed))
        }

        override fun onMeetingRouterError(code: Int, message: String?) {
            Logger7.warn("LocalTencentMeetingHelper", "onMeetingRouterError: $code, $message")

            showPrompt(WwUtil.getString(R.string.component_tm_enter_meeting_failed))
        }

        override fun onBeforeStartMeetingError(code: Int, message: String?) {
            Logger7.warn("LocalTencentMeetingHelper", "onBeforeStartMeetingError: $code, $message")

            // Progress is dismissed here even if showPrompt were to return early on a null
            // message.
            ProgressDelegate.dismissProgress()
            showPrompt(WwUtil.getString(R.string.component_tm_enter_meeting_failed))
        }

        override fun onCheckHasEnterMeetingRightError(errorCode: Int, errorMsg: String?, result: Int) {
            Logger7.warn("LocalTencentMeetingHelper", "onCheckHasEnterMeetingRightError: $errorCode, $errorMsg, $result")

            ProgressDelegate.dismissProgress()
            // result picks the message; a value outside the five known constants falls back to the
            // generic enter-failed text.
            when (result) {
                ILocalTencentMeeting.CheckHasEnterMeetingRightErrorResult.IN_CLOUD_MEETING -> {
                    showPrompt(WwUtil.getString(R.string.component_tm_create_check_failed_in_another_meeting))
                }
                ILocalTencentMeeting.CheckHasEnterMeetingRightErrorResult.IN_VOIP_CALL -> {
                    showPrompt(WwUtil.getString(R.string.component_tm_create_check_failed_in_voip_call))
                }
                ILocalTencentMeeting.CheckHasEnterMeetingRightErrorResult.EXPIRED -> {
                    showPrompt(WwUtil.getString(R.string.component_tm_create_check_failed_expired))
                }
                ILocalTencentMeeting.CheckHasEnterMeetingRightErrorResult.NO_PRIV -> {
                    showPrompt(WwUtil.getString(R.string.component_tm_create_check_failed_no_right))
                }
                ILocalTencentMeeting.CheckHasEnterMeetingRightErrorResult.RECORDING_OR_SHARING -> {
                    showPrompt(WwUtil.getString(R.string.component_tm_create_check_failed_in_recording_or_sharing))
                }
                else -> showPrompt(WwUtil.getString(R.string.component_tm_enter_meeting_failed))
            }
        }

        override fun onCheckHasCreateRightError(errorCode: Int, errorMsg: String?, result: Int) {
            Logger7.warn("LocalTencentMeetingHelper", "onCheckHasCreateRightError: $errorCode, $errorMsg, $result")

            ProgressDelegate.dismissProgress()
            // Same mapping as the enter-right handler, but with CheckHasCreateRightErrorResult
            // constants and the generic create-check-failed text as fallback.
            when (result) {
                ILocalTencentMeeting.CheckHasCreateRightErrorResult.IN_CLOUD_MEETING -> {
                    showPrompt(WwUtil.getString(R.string.component_tm_create_check_failed_in_another_meeting))
                }
                ILocalTencentMeeting.CheckHasCreateRightErrorResult.IN_VOIP_CALL -> {
                    showPrompt(WwUtil.getString(R.string.component_tm_create_check_failed_in_voip_call))
                }
                ILocalTencentMeeting.CheckHasCreateRightErrorResult.EXPIRED -> {
                    showPrompt(WwUtil.getString(R.string.component_tm_create_check_failed_expired))
                }
                ILocalTencentMeeting.CheckHasCreateRightErrorResult.NO_PRIV -> {
                    showPrompt(WwUtil.getString(R.string.component_tm_create_check_failed_no_right))
                }
                ILocalTencentMeeting.CheckHasCreateRightErrorResult.RECORDING_OR_SHARING -> {
                    showPrompt(WwUtil.getString(R.string.component_tm_create_check_failed_in_recording_or_sharing))
                }
                else -> showPrompt(WwUtil.getString(R.string.component_tm_create_check_failed))
            }
        }

        /**
         * These notifications are accepted with no action.
         */
        override fun onMinstanceCreateFail(msg: String?, type: Int) {}
        override fun onRoomidError(roomid: String?) {}
        override fun onBeforeReenterMeeting(param: TencentMeetingParam?) {}
        override fun onSDKCreated() {}
        override fun onSDKInited() {}
    }
}
