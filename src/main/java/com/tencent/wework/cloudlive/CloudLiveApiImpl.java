/*
 * Implements ICloudLive by launching live-room, appointment and welcome screens, reading the video
 * and audience engines, and asking GroupLiveService for live details. Most navigation is
 * asynchronous: enterLiveRoom, handleQrCode and jumpToDetailOrLivingRoom send a request and pick a
 * screen inside the callback. The appointment starters first run a live check and go on only when
 * it reports 0. Every enterLiveRoom overload ends in staticEnterLiveRoom, which fills in -1 for a
 * missing conversation ID, conversation type or statistics source, and false for the push check.
 */
package com.tencent.wework.cloudlive;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.tencent.wework.CloudLiveChooseWechatAppEditActivity;
import com.tencent.wework.audience.LiveRoomAudienceActivity;
import com.tencent.wework.cloudlive.api.CloudLiveChooseWeChatAppLinkData;
import com.tencent.wework.cloudlive.api.ICloudLive;
import com.tencent.wework.cloudlive.api.TrtcVideoRoomParams;
import com.tencent.wework.cloudlive.controller.CloudLiveAppEduWelcomeActivity;
import com.tencent.wework.cloudlive.controller.CloudLiveAppWelcomeActivity;
import com.tencent.wework.cloudlive.controller.LiveInviteMemberShareDetailActivity;
import com.tencent.wework.cloudlive.views.CloudLiveCategoryDialog;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.foundation.logic.GroupLiveService;
import com.tencent.wework.foundation.model.pb.GroupliveCgi;
import com.tencent.wework.liveappointment.LiveAppointmentCreateActivity;
import com.tencent.wework.liveappointment.LiveAppointmentDetailActivity;
import com.tencent.wework.liveappointment.WorkAppLiveAppointmentRoomActivity;
import com.tencent.wework.trtc.LiveRoomNewActivity;
import com.tencent.wework.trtc.utils.LiveCheckUtil;
import com.tencent.weworklocal.foundation.callback.ICommonResultCallback;

import java.util.List;

import unnamed.ActivityCallback;
import unnamed.AccountProvider;
import unnamed.CloudLiveWatchDog;
import unnamed.CloudLiveWatchDogImpl;
import unnamed.DateFormatUtil3;
import unnamed.LiveAppointmentUtil;
import unnamed.LiveAudienceEngine;
import unnamed.LiveVideoEngine;
import unnamed.Logger3;
import unnamed.ToastUtil2;

public class CloudLiveApiImpl implements ICloudLive {
    @Override
    public void startLive(Context context) {
    }

    @Override
    public void starNativetLive(Activity activity, TrtcVideoRoomParams params) {
        Intent intent = new Intent(activity, LiveRoomNewActivity.class);
        // Sends the logged-in user ID as a string; the other extras are copied from params
        // unchecked.
        intent.putExtra("user_id", String.valueOf(AccountProvider.getInstance().getLoginUserId()));
        intent.putExtra("key_convesation_id", params.getConversationRemoteIds());
        intent.putExtra("key_auth_type", params.getAuthType());
        intent.putExtra("key_live_category", params.getLiveType());
        intent.putExtra("key_live_school_partyid", params.getSchoolPartyId());
        intent.putExtra("key_live_school_roomid", params.getSchoolRoomId());
        intent.putExtra("key_statistics_from_type", params.getStatisticsFromType());
        WwUtil.startActivitySafely(activity, intent);
    }

    @Override
    public void demoTest(String demo) {

    }

    @Override
    public void clearEngine() {
        // Acts on the process-wide LiveVideoEngine singleton, which getLiveStatus and
        // isGroupLiving also query.
        LiveVideoEngine.getInstance().destroy();
    }

    @Override
    public void onCloudLiveChooseWechatAppChoosed(List<CloudLiveChooseWeChatAppLinkData> list) {
        // Publishes the chosen list as the payload on a fixed event topic, with the fixed
        // arguments 100, 0, 0.
        WwUtil.getEventCenter().publish("event_topic_cloud_live_sales_choose_wechat_app", 100, 0, 0, list);
    }

    @Override
    public boolean isCloudLiveUrl(String url) {
        // Matches by prefix against two fixed addresses; a null url, or one that holds them
        // anywhere but the start, gives false.
        if (url != null && (url.startsWith("https://work.weixin.qq.com/wework_admin/liveroom/v2/play")
                || url.startsWith("https://open.work.weixin.qq.com/live_subscribe"))) {
            Logger3.info("CloudLiveApiImpl", "live url: ", url);
            return true;
        }
        return false;
    }

    @Override
    public boolean isCloudLiveActivity(Activity activity) {
        return activity instanceof LiveRoomAudienceActivity;
    }

    @Override
    public void startLiveSalePreviewActivity(Activity activity) {
        Intent intent = new Intent(activity, LiveRoomNewActivity.class);
        intent.putExtra("user_id", String.valueOf(AccountProvider.getInstance().getLoginUserId()));
        // Opens the same screen as starNativetLive, but with only the user ID and
        // key_live_sale_force_show set to true.
        intent.putExtra("key_live_sale_force_show", true);
        WwUtil.startActivitySafely(activity, intent);
    }

    @Override
    public CloudLiveWatchDog getCloudLiveWatchDog() {
        // Returns a new watchdog on each call, so callers never share one.
        return new CloudLiveWatchDogImpl();
    }

    @Override
    public int getLiveStatus() {
        return LiveVideoEngine.getInstance().getLiveState();
    }

    @Override
    public boolean isGroupLiving() {
        // True only when the engine state equals 0, the same value getLiveStatus would return.
        return LiveVideoEngine.getInstance().getLiveState() == 0;
    }

    @Override
    public long getLivingIdFromUrl(String url) {
        // Parses only URLs under one fixed prefix and reads the livingid query parameter as a
        // decimal long. Example: a matching URL ending in ?livingid=42 gives 42. A missing
        // parameter or a non-matching URL gives 0, and a non-numeric value makes parseLong throw
        // NumberFormatException.
        if (url.startsWith("https://work.weixin.qq.com/wework_admin/common/uploadWework")) {
            Logger3.info("CloudLiveApiImpl", "isGetLivingIdFromUrl", url);
            Uri parse = Uri.parse(url);
            String livingId = parse.getQueryParameter("livingid");
            if (livingId != null) {
                return Long.parseLong(livingId);
            }
        }
        return 0;
    }

    @Override
    public long getLivingId() {
        return LiveAudienceEngine.getInstance().getLivingId();
    }

    @Override
    public void enterLiveRoom(Activity activity, long roomId) {
        // Passes -1 for conversation ID and type so staticEnterLiveRoom leaves those extras out,
        // and skips the push check.
        staticEnterLiveRoom(activity, roomId, -1, -1, false);
    }

    @Override
    public void enterLiveRoom(Activity activity, long roomId, long conversationId, int conversationType) {
        staticEnterLiveRoom(activity, roomId, conversationId, conversationType, false);
    }

    @Override
    public void enterLiveRoom(Activity activity, long roomId, long conversationId, int conversationType, boolean needPushLiveCheck) {
        staticEnterLiveRoom(activity, roomId, conversationId, conversationType, needPushLiveCheck);
    }

    @Override
    public void enterLiveRoom(Activity activity, long roomId, long conversationId, int conversationType, boolean needPushLiveCheck, int statisticsFromType) {
        staticEnterLiveRoom(activity, roomId, conversationId, conversationType, needPushLiveCheck, statisticsFromType);
    }

    @Override
    public void enterLiveDetail(Activity activity, long livingRoomId) {
        // Builds a detail response that holds only the living ID; the detail screen gets nothing
        // else from here.
        GroupliveCgi.GetLivingDetailRsp detailRsp = new GroupliveCgi.GetLivingDetailRsp();
        GroupliveCgi.LivingConfig livingConfig = new GroupliveCgi.LivingConfig();
        livingConfig.livingId = livingRoomId;
        detailRsp.liveConfig = livingConfig;
        WwUtil.startActivitySafely(activity, LiveAppointmentDetailActivity.createLaunchIntent(activity, detailRsp));
    }

    @Override
    public Intent obtainIntent_appWelcomeActivity(Context context) {
        return CloudLiveAppWelcomeActivity.obtainIntent(context);
    }

    @Override
    public Intent obtainIntent_appEduWelcomeActivity(Context context) {
        return CloudLiveAppEduWelcomeActivity.obtainIntent(context);
    }

    @Override
    public void startCloudLiveChooseWechatAppEditActivityFromList(CloudLiveChooseWeChatAppLinkData dataFromList) {
        CloudLiveChooseWechatAppEditActivity.start(dataFromList);
    }

    @Override
    public void startLiveCategoryDialog(Context context, ActivityCallback callback) {
        CloudLiveCategoryDialog.Companion.startCorpTrainPicker(context, callback);
    }

    @Override
    public void startLiveAppointmentActivity(final Activity activity, final int reportSource, final long liveCategory, final int chooseClass) {
        // The create screen opens only when the live check reports 0; any other code is just
        // logged and nothing is shown from here.
        LiveCheckUtil.startVideoLiveCheck(activity, true, errCode -> {
            Logger3.info("CloudLiveApiImpl", "startLiveAppointmentActivity", errCode);
            if (errCode == 0) {
                WwUtil.startActivitySafely(activity, LiveAppointmentCreateActivity.buildIntentWithDefaultSource(activity, reportSource, liveCategory, chooseClass));
            }
        });
    }

    @Override
    public void startLiveAppointmentActivity(final Activity activity, final int reportSource, final int resetUpdateLiveTime, final long livingid, final int chooseClass) {
        // Follows the same check-then-open flow, but the intent targets an existing living by ID
        // and carries resetUpdateLiveTime.
        LiveCheckUtil.startVideoLiveCheck(activity, true, errCode -> {
            Logger3.info("CloudLiveApiImpl", "startLiveAppointmentActivity", errCode);
            if (errCode == 0) {
                WwUtil.startActivitySafely(activity, LiveAppointmentCreateActivity.buildIntent(activity, reportSource, resetUpdateLiveTime, livingid, chooseClass));
            }
        });
    }

    @Override
    public void beginVideoLiveCheck(Context context, ICommonResultCallback callback) {
        LiveCheckUtil.startLiveCheck(context, callback);
    }

    @Override
    public void jumpToLiveShareStatPage(Context context, Long liveId) {
        LiveAppointmentUtil.jumpToLiveInvitePage(context, liveId);
    }

    @Override
    public Intent obtainIntent_LiveInviteMemberShareDetailActivity(Context context, long livingId, GroupliveCgi.ShowLiveSalesMessage targetMsg) {
        return LiveInviteMemberShareDetailActivity.createIntent(context, livingId, targetMsg);
    }

    @Override
    public void jumpToLiveMemberShareStatPage(Context context, Long livingId) {
        LiveAppointmentUtil.jumpToLiveShareDetail(context, livingId);
    }


    @Override
    public void handleQrCode(final Activity activity, String url) {
        Logger3.debug("CloudLiveApiImpl", "handleQrCode,url:" + url);
        // Resolves the scanned URL to a living asynchronously; the activity is captured for use in
        // the callback.
        GroupLiveService.getGroupLiveService().GetLiveInfoByScanUrl(url, new GroupLiveService.IGetNativeLivingUrlRspCallback() {
            @Override
            public void onResult(final int i, final String msg, final GroupliveCgi.GetNativeLivingUrlRsp onlineRsp) {
                Logger3.debug("CloudLiveApiImpl", "handleQrCode,onResult,errorCode" + i + ",errorMsg:" + msg);
                // On success the living ID goes through enterLiveRoom, so a second detail request
                // decides which screen opens.
                if (i == 0 && onlineRsp != null && onlineRsp.info != null) {
                    Logger3.debug("CloudLiveApiImpl", "handleQrCode,onResult,livingId" + onlineRsp.info.livingId);
                    //正常处理
                    enterLiveRoom(activity, onlineRsp.info.livingId);
                } else {
                    // show errormsg
                    if (i != 0 && !TextUtils.isEmpty(msg)) {
                        // A toast appears only for a nonzero code with a non-empty message. A zero
                        // code with a null response or info is only logged, and every failure logs
                        // the same warning.
                        ToastUtil2.show(msg, 1);
                    }
                    Logger3.warn("CloudLiveApiImpl", "handleQrCode,onResult,onlineRsp is null");
                }
            }
        });
    }

    @Override
    public void jumpToDetailOrLivingRoom(final Activity activity, long livingId) {
        // Pairs the living ID with the current account's vid, the same way staticEnterLiveRoom
        // builds its request.
        GroupliveCgi.GetLivingDetailReq req = new GroupliveCgi.GetLivingDetailReq();
        req.livingid = livingId;
        req.id = (AccountProvider.getInstance().getVid());

        GroupLiveService.getGroupLiveService().GetGroupLiveDetail(req, new GroupLiveService.IGetGroupLiveDetailCallback() {
            @Override
            public void onResult(int errCode, int srvErrCode, String errMsg, GroupliveCgi.GetLivingDetailRsp rsp) {
                Logger3.info("CloudLiveApiImpl", "jumpToDetailOrLivingRoom:", "GetGroupLiveDetail", errCode, srvErrCode, errMsg);
                // Repacks the detail parts as a SubscribeItem for jumpByLiveState; on error or a
                // null response nothing opens and only the log records it.
                if (errCode == 0 && rsp != null) {
                    GroupliveCgi.SubscribeItem item = new GroupliveCgi.SubscribeItem();
                    item.liveConfig = rsp.liveConfig;
                    item.subscribeInfo = rsp.subscribeInfo;
                    item.summaryInfo = rsp.summaryInfo;

                    LiveAppointmentUtil.jumpByLiveState(activity, item);
                }
            }
        });
    }

    @Override
    public String getLiveFormatTime(long time) {
        // Both overloads hand formatting to the shared DateFormatUtil3 instance.
        return DateFormatUtil3.instance.formatDateTime(time);
    }

    @Override
    public String getLiveFormatTime(long timeBegin, long timeEnd) {
        return DateFormatUtil3.instance.formatTimeRange(timeBegin, timeEnd);
    }

    /**
     * Fetches the living detail and, in the callback, picks a screen through three branches tested
     * in order. The first needs liveType 1, subscribeInfo, a vid different from the current
     * account and a subscribeStatus other than 1 or 2, and opens the appointment detail. The
     * second needs the vid to equal the current account and subscribeInfo to be present.
     * Everything else, including errors and a null response, opens the audience room. Example: a
     * success with liveType 1, another account's vid and subscribeStatus 2 fails both tests, so
     * the audience room opens.
     */
    public static void staticEnterLiveRoom(final Activity activity, final long roomId,
                                           final long conversationId, final int conversationType, final boolean needPushLiveCheck, int statisticsFromType) {
        GroupliveCgi.GetLivingDetailReq req = new GroupliveCgi.GetLivingDetailReq();
        req.livingid = roomId;
        req.id = (AccountProvider.getInstance().getVid());

        GroupLiveService.getGroupLiveService().GetGroupLiveDetail(req, new GroupLiveService.IGetGroupLiveDetailCallback() {
            @Override
            public void onResult(int errCode, int srvErrCode, String errMsg, GroupliveCgi.GetLivingDetailRsp rsp) {
                Logger3.info("CloudLiveApiImpl", "staticEnterLiveRoom", "onResult",
                        errCode, srvErrCode, errMsg, rsp == null);
                if (errCode == 0 && rsp != null && rsp.liveConfig != null && rsp.liveConfig.liveType == 1
                        && rsp.subscribeInfo != null && (rsp.liveConfig.vid != AccountProvider.getInstance().getVid())
                        && rsp.subscribeInfo.subscribeStatus != 1 && rsp.subscribeInfo.subscribeStatus != 2) {
                    Logger3.info("CloudLiveApiImpl", "staticEnterLiveRoom", "onResult", "audience", rsp.liveConfig.livingId, rsp.subscribeInfo.subscribeStatus, rsp.liveConfig.vid);
                    // Copies four parts of the response, including obSubStatus, into a fresh
                    // response for the detail screen.
                    GroupliveCgi.GetLivingDetailRsp detailRsp = new GroupliveCgi.GetLivingDetailRsp();
                    detailRsp.liveConfig = rsp.liveConfig;
                    detailRsp.subscribeInfo = rsp.subscribeInfo;
                    detailRsp.summaryInfo = rsp.summaryInfo;
                    detailRsp.obSubStatus = rsp.obSubStatus;
                    WwUtil.startActivitySafely(activity, LiveAppointmentDetailActivity.createLaunchIntent(activity, detailRsp));
                } else if (errCode == 0 && rsp != null && rsp.liveConfig != null && rsp.liveConfig.vid == AccountProvider.getInstance().getVid()
                        && rsp.subscribeInfo != null) {
                    Logger3.info("CloudLiveApiImpl", "staticEnterLiveRoom", "onResult", "anchor", rsp.liveConfig.livingId, rsp.subscribeInfo.subscribeStatus, rsp.liveConfig.vid);
                    // Checked in order: an upcoming living goes straight to the living room with
                    // statisticsFromType; an unsubscribed one with needPushLiveCheck runs the live
                    // check; a finished one may open the audience room; anything else opens the
                    // detail screen.
                    if (LiveAppointmentUtil.isRspUpcoming(rsp)) {
                        GroupliveCgi.SubscribeItem item = new GroupliveCgi.SubscribeItem();
                        item.liveConfig = rsp.liveConfig;
                        item.summaryInfo = rsp.summaryInfo;
                        item.subscribeInfo = rsp.subscribeInfo;
                        LiveAppointmentUtil.jumpToLivingRoom(activity, item, statisticsFromType);
                    } else if (needPushLiveCheck && LiveAppointmentUtil.isNotSubscribed(rsp)) {
                        // The room screen opens only when this check reports 0, using 0 plus the
                        // living ID and category from the captured response.
                        LiveCheckUtil.startLiveCheck(activity, errCode1 -> {
                            if (errCode1 == 0) {
                                WwUtil.startActivitySafely(activity, WorkAppLiveAppointmentRoomActivity.createIntent(activity, 0,
                                        rsp.liveConfig.livingId, rsp.liveConfig.liveCategory));
                            }
                        });
                    } else if (LiveAppointmentUtil.isRspFinished(rsp)) {
                        // The audience room starts only when checkCanEnterLive returns false for
                        // this living; when it returns true nothing more starts here.
                        if (!LiveAppointmentUtil.INSTANCE.checkCanEnterLive(activity, rsp.liveConfig.livingId)) {
                            Intent intent = new Intent(activity, LiveRoomAudienceActivity.class);
                            intent.putExtra("room_id", roomId);
                            WwUtil.startActivitySafely(activity, intent);
                        }
                    } else {
                        GroupliveCgi.GetLivingDetailRsp detailRsp = new GroupliveCgi.GetLivingDetailRsp();
                        detailRsp.liveConfig = rsp.liveConfig;
                        detailRsp.subscribeInfo = rsp.subscribeInfo;
                        detailRsp.summaryInfo = rsp.summaryInfo;
                        detailRsp.obSubStatus = rsp.obSubStatus;
                        WwUtil.startActivitySafely(activity, LiveAppointmentDetailActivity.createLaunchIntent(activity, detailRsp));
                    }
                } else {
                    Logger3.info("CloudLiveApiImpl", "staticEnterLiveRoom", "onResult", "other");
                    // Uses the requested roomId rather than an ID from the response, since the
                    // response may be null in this branch.
                    Intent intent = new Intent(activity, LiveRoomAudienceActivity.class);
                    intent.putExtra("room_id", roomId);
                    // Conversation extras are added only for positive values, so the -1 defaults
                    // from the shorter overloads leave them out.
                    if (conversationId > 0) {
                        intent.putExtra("key_convesation_id", conversationId);
                    }
                    if (conversationType > 0) {
                        intent.putExtra("key_convesation_type", conversationType);
                    }
                    // With no response or config there is nothing to check, so the room opens
                    // directly; otherwise it opens only when checkCanEnterLive returns false.
                    if (rsp == null || rsp.liveConfig == null || !LiveAppointmentUtil.INSTANCE.checkCanEnterLive(activity, rsp.liveConfig.livingId)) {
                        WwUtil.startActivitySafely(activity, intent);
                    }
                }
            }
        });
    }

    public static void staticEnterLiveRoom(final Activity activity, final long roomId,
                                           final long conversationId, final int conversationType, final boolean needPushLiveCheck) {
        // Passes -1 as statisticsFromType for callers that have no source.
        staticEnterLiveRoom(activity, roomId,
                conversationId, conversationType, needPushLiveCheck, -1);
    }
}
