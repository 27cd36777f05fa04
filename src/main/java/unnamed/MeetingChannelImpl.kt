/*
 * Serves meeting requests arriving over a Flutter channel, each carrying a serialized
 * OpenAppMeetingAppoint that is parsed with parseFrom before use. Package checks go through
 * PackageReporter.checkAndReport, both when answering isApkExist and before launching. An accept
 * reports, closes the ring page and then launches through jumpToTxMetingApp, which falls back to
 * openAppStoreDownload when the package is missing; a reject only reports. Ring action reports go
 * to PvMergeService with callbacks whose onResult bodies are empty, so a report's outcome never
 * changes the flow.
 */
package unnamed

import android.content.Context
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.web.JsWebLauncher
import com.tencent.wework.flutter.model.proto.m_meeting.MeetingChannels.OpenTxMeetingReq
import com.tencent.wework.flutter.model.proto.m_meeting.MeetingChannels.PackageInstalledReq
import com.tencent.wework.flutter.model.proto.m_meeting.MeetingChannels.PackageInstalledRsp
import com.tencent.wework.flutter.model.proto.m_meeting.MeetingChannels.TxMeetingRingActionReq
import com.tencent.wework.flutter.model.proto.m_meeting.MeetingChannelsServer
import com.tencent.wework.foundation.logic.PvMergeService
import com.tencent.wework.foundation.logic.PvMergeService.ReportOpenMeetingRingActionCallback
import com.tencent.wework.foundation.model.pb.WwPvmerge.OpenAppMeetingAppoint
import com.tencent.wework.foundation.model.pb.WwPvmerge.OpenMeetingRingActionReq
import com.tencent.wework.foundation.model.pb.WwPvmerge.OpenMeetingRingActionResp
import com.tencent.wework.multitalk.controller.meeting.TxMeetingNotifyActivity
import com.tencent.wework.statistics.SS

class MeetingChannelImpl(val context: Context) :
    MeetingChannelsServer.MeetingChannelApi {
    /**
     * 检查腾讯会议是否已安装
     */
    override fun isApkExist(req: PackageInstalledReq?, callback: ApiReply<PackageInstalledRsp>?) {
        // A null request or missing appoint bytes leaves meetingAppoint null, and an empty package
        // name is checked instead. Exceptions from parseFrom are not caught here.
        val meetingAppoint = req?.meetingAppoint?.let {
            OpenAppMeetingAppoint.parseFrom(
                it
            )
        }
        val androidPackage = meetingAppoint?.androidpkg ?: ""
        val rsp = PackageInstalledRsp()
        rsp.isApkExist = PackageReporter.checkAndReport(androidPackage)
        // With a null callback the check still runs and reports, but nothing is replied.
        callback?.reply(rsp)
    }

    /**
     * 跳转腾讯会议
     */
    override fun jumpToTxMeeting(arg: OpenTxMeetingReq?) {
        Logger2.log("MeetingChannelImpl", "jumpToTxMeeting", arg?.toString())
        // restartCall runs before any parsing, so it happens even when no appoint is given; the
        // reject path does the same.
        VoipSdkStub.defaultStub.restartCall()
        val meetingAppointBytes = arg?.meetingAppoint
        val meetingAppoint = if (meetingAppointBytes != null) {
            OpenAppMeetingAppoint.parseFrom(meetingAppointBytes)
        } else {
            null
        }
        // Without an appoint, only the log line and restartCall take effect.
        if (meetingAppoint != null) {
            // 上报接受 ringact
            val ringActReq = OpenMeetingRingActionReq().apply {
                ma = meetingAppoint
                // Action type 1 marks an accept; the reject path sends 2.
                actiontype = 1
            }
            PvMergeService.getInstance()
                .ReportOpenMeetingRingAction(
                    ringActReq,
                    RingActionAcceptCallback
                )
            // 关闭响铃页
            if (context is TxMeetingNotifyActivity) {
                // A screen is closed only when the channel was created with the ring activity as
                // its context; any other context is left open.
                context.finish()
            }
            jumpToTxMetingApp(meetingAppoint)
        }
    }

    /**
     * 上报拒绝 ringact
     */
    override fun reportOpenMeetingRingAction(arg: TxMeetingRingActionReq?) {
        Logger2.log("MeetingChannelImpl", "reportOpenMeetingRingAction", arg?.toString())
        VoipSdkStub.defaultStub.restartCall()
        val meetingAppointBytes = arg?.meetingAppoint
        // Returns before parsing when the request or its appoint bytes are null, so nothing is
        // reported.
        if (arg == null || meetingAppointBytes == null) {
            return
        }
        val meetingAppoint = OpenAppMeetingAppoint.parseFrom(meetingAppointBytes)
        val ringActReq = OpenMeetingRingActionReq().apply {
            ma = meetingAppoint
            actiontype = 2
            // rejectReason is converted with toInt before being copied into the request.
            rejectreason = arg.rejectReason.toInt()
        }
        PvMergeService.getInstance()
            .ReportOpenMeetingRingAction(
                ringActReq,
                RingActionRejectCallback
            )
    }

    fun jumpToTxMetingApp(appoint: OpenAppMeetingAppoint) {
        Logger2.log(
            "MeetingChannelImpl", "jumpTxMeetingApp",
            appoint.toString()
        )
        try {
            val androidPackage = appoint.androidpkg
            // The install check runs again here instead of reusing an earlier isApkExist answer,
            // so it reflects the state at launch time.
            if (!PackageReporter.checkAndReport(androidPackage)) {
                // 未安装时跳转应用市场下载
                openAppStoreDownload(appoint)
                return
            }
            val scheme = appoint.scheme
            val result = WwUtil.launchApp(androidPackage, scheme)
            if (result) {
                // The jump statistic is reported only when launchApp returns true; a failed launch
                // is only logged.
                SS.instance
                    .report("omeeting_pushcall_jumpapp")
            }
            Logger2.log(
                "MeetingChannelImpl", "jumpTxMeetingApp",
                scheme, androidPackage, result
            )
        } catch (ignore: Throwable) {
            // Because Throwable is caught, no failure from the check, the launch or the app store
            // fallback reaches the caller; it is only printed.
            ignore.printStackTrace()
        }
    }

    fun openAppStoreDownload(appoint: OpenAppMeetingAppoint) {
        Logger2.log(
            "MeetingChannelImpl", "jumpMarketTxMeetingPage",
            "androidMarketDetail", appoint.androidMarketDetail,
            "androidDownloadUrl", appoint.androidDownloadUrl
        )
        // The app store statistic is reported before the page is opened, whether or not the start
        // succeeds.
        SS.instance
            .report("omeeting_pushcall_jumpappstore")

        val option = JsWebLauncher.Options()
        // 打开应用市场的下载链接
        option.url = appoint.androidDownloadUrl

        // 打开默认的web页面
        val defaultIntent = JsWebLauncher.createIntent(WwUtil.appContext, option)
        // Both the intent and the start use the application context, not the context this channel
        // was built with.
        WwUtil.startActivity(WwUtil.appContext, defaultIntent)
    }

    /**
     * 接受ringact
     */
    object RingActionAcceptCallback : ReportOpenMeetingRingActionCallback {
        /**
         * A singleton shared by every accept report; the code, reason and response are all
         * ignored.
         */
        override fun onResult(code: Int, reason: String?, resp: OpenMeetingRingActionResp?) {
        }
    }

    /**
     * 拒绝ringact
     */
    object RingActionRejectCallback : ReportOpenMeetingRingActionCallback {
        /**
         * Likewise a shared singleton that ignores every reject result.
         */
        override fun onResult(code: Int, reason: String?, resp: OpenMeetingRingActionResp?) {
        }
    }
}
