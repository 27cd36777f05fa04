/*
 * Reports which call, live stream or meeting occupies the device, and gates meeting booking on
 * cached permission results. The two status methods query service singletons in a fixed order and
 * return one of the status codes; isStatusIdle builds on checkHasCreateRight. The three check
 * methods read the cached book-permit response. When that response blocks booking, they request a
 * fresh check, choose a tip from the server text or a local string, and post a confirm dialog.
 * They then return true so the caller stops.
 */
package com.tencent.wework.meeting.tencent_meeting.util

import android.content.Context
import android.content.DialogInterface
import android.telephony.TelephonyManager

import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.utils.getStringRes
import com.tencent.wework.foundation.model.pb.TencentMeetingProtocol
import com.tencent.wework.meeting.tencent_meeting.controller.MeetingInviteCallActivity
import com.tencent.weworklocal.foundation.logic.MeetingPluginService

import kotlin.jvm.JvmStatic

import unnamed.BaseDialogUtil
import unnamed.Logger3
import unnamed.LivingRoomJumper
import unnamed.MeetingManager
import unnamed.MessageManager
import unnamed.PopupPstnManager
import unnamed.SensitiveInfoHook
import unnamed.StringRes12
import unnamed.ThreadUtil
import unnamed.VoipManager
import unnamed.AccountProvider
import unnamed.toUtf8StringAlt

object StatusCheckUtil {
    private val TAG = "StatusCheckUtil"

    val FREE = 0 // 目前空闲
    val IN_CLOUD = 1 // 正在直播
    val IN_VOIP = 2 // 正在语音/视频通话
    val IN_PSTN = 3 // 正在手机通话
    val IN_TM_MEETING = 4 // 正在腾讯会议
    val IN_ILINK_MEETING = 5 // 正在ilink会议

    /**
     * 获取当前设备所处的通话/直播/会议状态
     * @return FREE、IN_CLOUD、IN_VOIP、IN_PSTN、IN_TM_MEETING 或 IN_ILINK_MEETING
     */
    @JvmStatic
    fun obtainCurDeviceStatus(): Int {
        // The order decides the result when several apply, since the first match wins: a phone
        // call during a group live returns IN_PSTN, not IN_CLOUD. isPhoneUse also counts calls
        // made outside this app.
        val pstnService = PopupPstnManager.get()
        if (pstnService.isPstnBusyOnly || isPhoneUse()) {
            Logger3.info(TAG, "checkHasCreateRight  IN_PSTN")
            return IN_PSTN
        }
        val liveService = LivingRoomJumper.get()
        if (liveService.isGroupLiving) {
            Logger3.info(TAG, "checkHasCreateRight IN_CLOUD")
            return IN_CLOUD
        }
        val voipService = VoipManager.get()
        if (voipService.isVoipWorking) {
            Logger3.info(TAG, "checkHasCreateRight IN_VOIP")
            return IN_VOIP
        }

        val meetingService = MeetingManager.get()
        if (meetingService.isInMeeting) {
            Logger3.info(TAG, "checkHasCreateRight IN_TM_MEETING")
            return IN_TM_MEETING
        }

        // An invite call screen on top counts as a meeting before isInMeeting is set, and returns
        // without a log line.
        if (WwUtil.getTopActivity() is MeetingInviteCallActivity) {
            return IN_TM_MEETING
        }

        if (MeetingManager.get().isInILinkMeeting) {
            Logger3.info(TAG, "checkHasCreateRight IN_ILINK_MEETING")
            return IN_ILINK_MEETING
        }
        Logger3.info(TAG, "checkHasCreateRight free")
        return FREE
    }


    /**
     * 检测当前是否可以发起会议
     * @param isShowTips 未使用
     * @return 空闲时返回 FREE，正在直播返回 IN_CLOUD，其余占用情况返回 IN_VOIP
     */
    fun checkHasCreateRight(isShowTips: Boolean): Int {
        // The live check comes first, so a live stream during a call returns IN_CLOUD. Unlike
        // obtainCurDeviceStatus, this ignores system phone calls and the invite call screen.
        val liveService = LivingRoomJumper.get()
        if (liveService.isGroupLiving) {
            Logger3.info(TAG, "checkHasCreateRight CloudLive IN_CLOUD")
            return IN_CLOUD
        }
        val voipService = VoipManager.get()
        val isVoipWorking = voipService.isVoipWorking
        val isPstnInCall = PopupPstnManager.get().isPstnBusyOnly
        // A Tencent meeting does not count as busy while a meeting card is being sent.
        val isTmInMeeting =
            MeetingManager.get().isInMeeting && !MessageManager.get()
                .isTencentMeetingCardSendingStatus
        val isInILinkMeeting = MeetingManager.get().isInILinkMeeting
        if (isVoipWorking || isPstnInCall || isTmInMeeting || isInILinkMeeting) {
            Logger3.info(
                TAG,
                "checkHasCreateRight  IN_VOIP",
                isVoipWorking,
                isPstnInCall,
                isTmInMeeting,
                isInILinkMeeting
            )
            return IN_VOIP
        } else {
            Logger3.info(TAG, "checkHasCreateRight FREE")
            return FREE
        }
    }

    /**
     * Returns true only when a cached permit response exists and says the limit is exceeded. With
     * no service or no cached response, it returns false and sends no request. The default context
     * is the top activity at call time.
     */
    fun checkMeetingExceed(
        scene: String,
        context: Context = WwUtil.getTopActivity(),
        listener: DialogInterface.OnClickListener? = null,
    ): Boolean {
        val meetingService =
            MeetingPluginService.getService()
        meetingService?.GetCachedMeetingBookPermitRsp()?.let { res ->
            if (res.bExceedLimit) {
                // The check request is sent before the tip is read, and the tip is read from the
                // cache again rather than from res.
                MeetingPluginService.getService()?.CheckTxhyCanBookOrAdd(TencentMeetingProtocol.CheckTxhyCanBookOrAddReq())
                Logger3.info(StatusCheckUtil.TAG, "checkMeetingExceed", scene)
                var text = MeetingPluginService.getService()?.GetCachedMeetingBookPermitRsp()?.exceedLimitTips?.toUtf8StringAlt()
                // Only an empty tip is replaced; a null tip reaches the dialog unchanged. Admins
                // get the admin tip, and other users get the plain one.
                if (text?.isEmpty() == true) {
                    text = if (AccountProvider.get().isCurrentUserEnterpriseAdmin) {
                        getStringRes(StringRes12.meeting_exceed_limit_admin_tips)
                    } else {
                        getStringRes(StringRes12.meeting_exceed_limit_tips)
                    }
                }
                // The dialog is posted, so this returns true before it appears; listener receives
                // the confirm button click.
                ThreadUtil.post {
                    BaseDialogUtil.showMessageDialog(
                        context,
                        text,
                        null,
                        getStringRes(StringRes12.confirm),
                        null,
                        listener,
                    )
                }
                return true
            }
        }
        return false
    }

    /**
     * Blocks only when booking is refused and internal meetings are unsupported. A missing
     * response or missing settings counts as allowed.
     */
    fun checkMeetingNoPermission(
        scene: String,
        context: Context = WwUtil.getTopActivity(),
        listener: DialogInterface.OnClickListener? = null,
    ): Boolean {
        val meetingService = MeetingPluginService.getService()
        val res = meetingService?.GetCachedMeetingBookPermitRsp()
        val settings = MeetingPluginService.getService()?.GetCachedInnerMeetingSettings(true, null)

        // Example: bCanBook false with supportInternalMeeting true returns false, and no request
        // or dialog follows.
        if (res == null ||res.bCanBook) {
            return false
        }

        if (settings == null || settings.supportInternalMeeting) {
            return false
        }

        MeetingPluginService.getService()?.CheckTxhyCanBookOrAdd(TencentMeetingProtocol.CheckTxhyCanBookOrAddReq())
        Logger3.info(
            StatusCheckUtil.TAG,
            "checkMeetingNoPermission scene=${scene}, bCanBook=${res.bCanBook}, supportInternalMeeting=${settings.supportInternalMeeting}"
        )
        var text =
            MeetingPluginService.getService()?.GetCachedMeetingBookPermitRsp()?.noPermissionTip?.toUtf8StringAlt()
        // Same empty-only fallback as checkMeetingExceed, with one tip for every user.
        if (text?.isEmpty() == true) {
            text = getStringRes(StringRes12.meeting_no_permission_tips)
        }
        ThreadUtil.post {
            BaseDialogUtil.showMessageDialog(
                context,
                text,
                null,
                getStringRes(StringRes12.confirm),
                null,
                listener,
            )
        }
        return true
    }

    /**
     * Same flow as checkMeetingExceed, triggered by bSpamCheck, with its own tip and no admin
     * branch.
     */
    fun checkMeetingSpam(
        scene: String,
        context: Context = WwUtil.getTopActivity(),
        listener: DialogInterface.OnClickListener? = null,
    ): Boolean {
        MeetingPluginService.getService()?.GetCachedMeetingBookPermitRsp()?.let { res ->
            if (res.bSpamCheck) {
                MeetingPluginService.getService()?.CheckTxhyCanBookOrAdd(TencentMeetingProtocol.CheckTxhyCanBookOrAddReq())
                Logger3.info(StatusCheckUtil.TAG, "checkMeetingSpam", scene)
                var text = MeetingPluginService.getService()?.GetCachedMeetingBookPermitRsp()?.spamCheckTips?.toUtf8StringAlt()
                if (text?.isEmpty() == true) {
                    text = getStringRes(StringRes12.meeting_spam_check_tips)
                }
                ThreadUtil.post {
                    BaseDialogUtil.showMessageDialog(
                        context,
                        text,
                        null,
                        getStringRes(StringRes12.confirm),
                        null,
                        listener,
                    )
                }
                return true
            }
        }
        return false
    }

    fun isPhoneUse(): Boolean {
        val tm =
            WwUtil.appContext.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        val callState = SensitiveInfoHook.getCallState(tm)
        // Both ringing and off-hook count as in use; only the idle state returns false.
        return callState == TelephonyManager.CALL_STATE_RINGING || callState == TelephonyManager.CALL_STATE_OFFHOOK
    }

    fun isStatusIdle(): Boolean {
        // Relies on checkHasCreateRight, so a system phone call or the invite call screen alone
        // still reads as idle.
        return checkHasCreateRight(false) == FREE
    }
}
