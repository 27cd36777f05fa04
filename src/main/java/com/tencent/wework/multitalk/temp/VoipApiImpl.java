/*
 * Exposes the VoIP, voice-message and meeting features behind the IVoip interface. Most calls are
 * forwarded to one helper: the current call session from CallSessionManager, MeetingLimits for
 * meeting flows, VoiceMsgEngine and RecordEngine for voice messages, CameraConfig for camera data,
 * or VoipAdapterConfigManager for adapter settings. A few methods carry their own logic. getCode
 * pulls a meeting code out of share links. onSelectForGroupVoipResult and startMeetingNowForGroup
 * turn a contact selection into a call or an instant meeting. checkAndStartVoipMeetingByMessage
 * reopens a running meeting instead of starting it again. These flows share state through the
 * selected session in CallSessionManager, the VoipUtil.initialized flag and the VoipSdkStub
 * caches, and they pick a session with selectSession before dispatching a call.
 */
package com.tencent.wework.multitalk.temp;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.hardware.Camera;
import android.net.Uri;
import android.os.SystemClock;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.tencent.mm.plugin.voip.video.OpenGLJava2C;
import com.tencent.mm.plugin.voip.video.OpenGlRender;
import com.tencent.pb.common.system.DualSimCallReceiver;
import com.tencent.pb.common.util.Alarm;
import com.tencent.pb.pblib.network.MMNativeNetJni;
import com.tencent.wecomponent.MK;
import com.tencent.wework.audio.AudioConfig;
import com.tencent.wework.audio.MMAudioManager;
import com.tencent.wework.common.utils.FileUtil;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.contact.api.CommonSelectFragment_CommonSelectParams;
import com.tencent.wework.contact.api.IContactItem;
import com.tencent.wework.foundation.callback.ICommonPbDataCallback;
import com.tencent.wework.foundation.callback.ICommonResultCallback;
import com.tencent.wework.foundation.model.pb.HardwareMeeting;
import com.tencent.wework.foundation.model.pb.VoipConference;
import com.tencent.wework.foundation.model.pb.WwOpenapi;
import com.tencent.wework.foundation.model.pb.WwPvmerge;
import com.tencent.wework.multitalk.controller.VoipCallActivity;
import com.tencent.wework.multitalk.controller.meeting.cloudmeeting.CloudMeetingMainActivity;
import com.tencent.wework.multitalk.controller.meeting.cloudmeeting.MeetingOverListActivity;
import com.tencent.wework.multitalk.controller.meeting.create.AppointmentMeetingCreateActivity;
import com.tencent.wework.multitalk.controller.meeting.create.GroupMeetingCreateActivity;
import com.tencent.wework.multitalk.controller.meeting.create.MsgMeetingCreateActivity;
import com.tencent.wework.multitalk.controller.meeting.create.MsgTimeRecognizeMeetingCreateActivity;
import com.tencent.wework.multitalk.controller.meeting.create.VoipMeetingCreateActivity;
import com.tencent.wework.multitalk.view.attachment.CalendarAttachListView;
import com.tencent.wework.enterprise.todo.attachment.CommonItemChooseGridContainer;
import com.tencent.wework.multitalk.viewmodel.VoipTopBannerViewModel;
import com.tencent.wework.statistics.SS;
import com.tencent.wework.voip.api.IVoiceMsg;
import com.tencent.wework.voip.api.IVoip;
import com.tencent.wework.voip.api.MeetingAppointParams;
import com.tencent.wework.voip.api.VoipUtil_EmRemoteCtrl;
import unnamed.TalkStatusMonitor;
import com.tencent.weworklocal.foundation.model.BaseUser;
import com.tencent.weworklocal.foundation.model.User;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import opengl.GLTextureView;
import opengl.OpenGlView;

import org.jdeferred.Promise;

import unnamed.AutoStartCmpConfig;
import unnamed.ConversationItem2;
import unnamed.WeworkMember;
import unnamed.VoicePlayCallback;
import unnamed.StringRes2;
import unnamed.ContactSelectRouter;
import unnamed.CaptureRender;
import unnamed.SpeechPlayer;
import unnamed.ProximitySensorManager;
import unnamed.MeetingTypeChooseCallback;
import unnamed.StringUtils3;
import unnamed.AccountManager;
import unnamed.MeetingStatsKeys;
import unnamed.FrameRenderer;
import unnamed.RecordEngine;
import unnamed.VoipRingPlayer;
import unnamed.Logger3;
import unnamed.ReportVoipArchiveHelper;
import unnamed.StateListener;
import unnamed.HevcDecoder;
import unnamed.VoiceMsgEngine;
import unnamed.ResultCallback13;
import unnamed.DateFormatter;
import unnamed.EnterpriseMgrProvider;
import unnamed.MeetingUtil;
import unnamed.LifecycleCallback2;
import unnamed.IVoipTopBannerViewModel;
import unnamed.TalkRoomManager;
import unnamed.VoipUtil;
import unnamed.VoipWatchDog;
import unnamed.RecordListener;
import unnamed.VoipIconHelper;
import unnamed.DefaultVoipWatchDog;
import unnamed.FileItemInfo;
import unnamed.ConversationUserFilter;
import unnamed.SafeCastKt;
import unnamed.MeetingAppointCallback;
import unnamed.DeviceInfoUpdater;
import unnamed.AudioManagerHolder;
import unnamed.CameraConfig;
import unnamed.AccountProvider;
import unnamed.MeetingSelectHelper;
import unnamed.VoipSdkByILink;
import unnamed.VoipAdapterConfigManager;
import unnamed.MeetingLimits;
import unnamed.AppContext;
import unnamed.AttachConverter;
import com.tencent.wecall.voip.utils.VoipAdapterUtil;
import unnamed.SelectedUserInfo2;
import unnamed.CallSessionManager;
import unnamed.FilePreviewHelper;
import unnamed.EnterpriseProvider;
import unnamed.CameraCaptureRender;
import unnamed.ResourceIds30;
import unnamed.VoipSdkStub;
import unnamed.RichTextAttachFormatter;
import unnamed.ConversationManager;

/**
 * Declares no fields, so every instance behaves the same; all state lives in the static helpers
 * and singletons it calls.
 */
public class VoipApiImpl implements IVoip {
    /**
     * Reports how many Weixin (xid) members were picked when a meeting is opened from a group. It
     * returns without reporting when the conversation cannot be found, is not a group, or contains
     * no Weixin user. startMeetingNowForGroup calls it after splitting the selection, so xidCount
     * is the number of selected xid users and can be zero.
     */
    private void doReportWXGroupOnOpenMeeting(long conversationId, int xidCount) {
        ConversationItem2 conversationItem = ConversationManager.getInstance().getConversationItem(conversationId);
        if (!(conversationItem != null && conversationItem.isGroup() && conversationItem.containsWeixinUser())) {
            return;
        }
        Logger3.important("VoipApiImpl", "doReportWXGroupOnOpenMeeting [meeting_htgroup_new_imm]:", xidCount);
        SS.reportCount(79505701, "meeting_htgroup_new_imm", xidCount);
    }

    /**
     * Returns the value of the first query part that contains name, with the text name plus "="
     * removed. It takes everything after the first "?" and splits it on "&". When there is no "?",
     * indexOf gives -1, so the substring starts at 0 and covers the whole string. For a query of
     * code=AB12&from=share and the name code, the first part matches and AB12 comes back. When no
     * part matches, the result is the empty string.
     */
    private String getValueByName(String url, String name) {
        String[] split = url.substring(url.indexOf("?") + 1).split("&");
        for (String part : split) {
            if (part.contains(name)) {
                return part.replace(name + "=", "");
            }
        }
        return "";
    }

    /**
     * Returns the text before the first "?": a tail of AB12?from=share gives AB12, and a tail with
     * no query comes back whole. The "?" is escaped because String.split takes a regular
     * expression.
     */
    private String getValueByNameNew(String path) {
        String[] split = path.split("\\?");
        return !WwUtil.isEmpty(split) ? split[0] : "";
    }

    /**
     * Creates a native HEVC decoder and returns its handle as a long; pass that handle to
     * DestroyHEVCDecoder to release it.
     */
    @Override // com.tencent.wework.voip.api.IVoip
    public long CreateHEVCDecoder() {
        return HevcDecoder.create();
    }

    @Override // com.tencent.wework.voip.api.IVoip
    public void DestroyHEVCDecoder(long decoder) {
        HevcDecoder.destroy(decoder);
    }

    /**
     * Asks CallSessionManager to switch to the session of the given type and returns whether it
     * did. onSelectForGroupVoipResult makes the same call before it places a call.
     */
    @Override // com.tencent.wework.voip.api.IVoip
    public boolean acquireLocked(int type) {
        return CallSessionManager.selectSession(type);
    }

    @Override // com.tencent.wework.voip.api.IVoip
    public void adapterRefreshVoipSetting() {
        VoipAdapterUtil.adapterRefreshVoipSetting();
    }

    /**
     * Binds a top banner view model to the layout for one conversation; the returned object is
     * what detachVoipTopBannerViewModel expects later.
     */
    @Override // com.tencent.wework.voip.api.IVoip
    public IVoipTopBannerViewModel attachVoipTopBannerViewModel(RelativeLayout relativeLayout, long conversationId) {
        return VoipTopBannerViewModel.attach(relativeLayout, conversationId);
    }

    @Override // com.tencent.wework.voip.api.IVoip
    public boolean belowApi21AndroidL() {
        return VoipUtil.isPreLollipop();
    }

    /**
     * Returns the filter that VoipUtil builds for this context and scene; the interface names it
     * as the callback that checks whether other members were deleted.
     */
    @Override // com.tencent.wework.voip.api.IVoip
    public ConversationUserFilter buildOnCheckOtherMemberDeletedCallback(Context context, int scene) {
        return VoipUtil.createCallBlockedCallback(context, scene);
    }

    /**
     * Sends the meeting id, provider and code to MeetingLimits.addMeetingMember with 3 as the
     * fixed fourth argument. On success it opens the meeting detail with source 2, using the
     * application context rather than an activity. The detail page uses the meeting id from the
     * response's meetingAppoint, not the meetingId argument. When the response or its
     * meetingAppoint is null, nothing opens. Errors reach onError, which does nothing, so the
     * caller gets no feedback on failure.
     */
    @Override // com.tencent.wework.voip.api.IVoip
    public void checkAndJumpToVoipMeetingDetailByH5(final long meetingId, final int provider, String code) {
        MeetingLimits.addMeetingMember(meetingId, provider, code, 3, new MeetingLimits.AddMemberCallback() {
            @Override // unnamed.MeetingLimits.AddMemberCallback
            public void onError(int errorCode, String errorMsg) {
            }

            @Override // unnamed.MeetingLimits.AddMemberCallback
            public void onSuccess(WwPvmerge.VoipMeetingAddMemberRsp voipMeetingAddMemberRsp) {
                VoipConference.MeetingAppoint meetingAppoint;
                if (voipMeetingAddMemberRsp != null && (meetingAppoint = voipMeetingAddMemberRsp.meetingAppoint) != null) {
                    MeetingLimits.jumpToDetailWithSource(WwUtil.appContext, meetingAppoint.meetingId, provider, 2);
                }
            }
        });
    }

    /**
     * Brings back the running meeting when the target is already in progress; otherwise it starts
     * the meeting from the message. The shortcut applies only when the current session is type 5,
     * is working, and matches both the meeting id and the provider. In that case the session's
     * activity is reopened and the method returns. Any exception thrown while reading the session
     * is swallowed, and the method goes on to the start path, so a faulty session does not block
     * starting.
     */
    @Override // com.tencent.wework.voip.api.IVoip
    public void checkAndStartVoipMeetingByMessage(final long targetMeetingId, final int provider, String message, final boolean recordEnterTime) {
        Logger3.important("VoipApiImpl", "checkAndStartVoipMeetingByMessage:", targetMeetingId, provider, message, recordEnterTime);
        try {
            if (CallSessionManager.getCurrentSession().getType() == 5 && CallSessionManager.getCurrentSession().isWorking()) {
                long meetingId = CallSessionManager.getCurrentSession().getMeetingId();
                int currentProvider = CallSessionManager.getCurrentSession().getMeetingProvider();
                Logger3.important("VoipApiImpl", "checkAndStartVoipMeetingByMessage:", targetMeetingId, provider, meetingId, currentProvider);
                if (meetingId == targetMeetingId && currentProvider == provider) {
                    CallSessionManager.getCurrentSession().startVoipActivity(null);
                    return;
                }
            }
        } catch (Throwable ignored) {
        }
        // Only onCreateStart and onError are overridden here; onCreateStart just logs the target
        // meeting id.
        MeetingLimits.startMeetingByMessage(targetMeetingId, provider, message, new LifecycleCallback2() {
            @Override // unnamed.LifecycleCallback2
            public void onCreateStart() {
                Logger3.important("VoipApiImpl", "checkAndStartVoipMeetingByMessage onCreateStart:", targetMeetingId);
            }

            @Override // unnamed.LifecycleCallback2
            public void onError(int errorCode, String errorMsg) {
                Logger3.important("VoipApiImpl", "checkAndStartVoipMeetingByMessage onCreateFinish:", targetMeetingId, recordEnterTime);
                // Stores a value under the meeting id in VoipSdkStub.vidCache. When
                // recordEnterTime is true, the value is the current uptime plus 60000 ms;
                // otherwise it is 0. For example, at an uptime of 1,000,000 ms the stored value is
                // 1,060,000.
                VoipSdkStub.vidCache.put(targetMeetingId, recordEnterTime ? SystemClock.uptimeMillis() + 60000L : 0L);
            }
        });
    }

    /**
     * Returns VoipUtil.stopCameraOrWarn's answer, with showTip passed on so the helper decides
     * whether to show a tip.
     */
    @Override // com.tencent.wework.voip.api.IVoip
    public boolean checkVoip(boolean showTip) {
        return VoipUtil.stopCameraOrWarn(showTip);
    }

    /**
     * Copies the audio model files and one configuration file from the packaged assets for the
     * talk-room service. Each model file passes false as the last argument to
     * FileUtil.copyAssetTo, and only the config file passes true. Keep that flag per file when
     * adding entries, because it is the only difference between the two kinds of copy here.
     */
    @Override // com.tencent.wework.voip.api.IVoip
    public void copyTalkRoomServiceFiles() {
        FileUtil.copyAssetTo(WwUtil.appContext, "rnn/v_2/fc.param", "fc.param", false);
        FileUtil.copyAssetTo(WwUtil.appContext, "rnn/v_2/fc.bin", "fc.bin", false);
        FileUtil.copyAssetTo(WwUtil.appContext, "rnn/v_2/chimera_20ms.json", "chimera_20ms.json", false);
        FileUtil.copyAssetTo(WwUtil.appContext, "rnn/v_2/chimera_20ms_int8.bin", "chimera_20ms_int8.bin", false);
        FileUtil.copyAssetTo(WwUtil.appContext, "rnn/v_2/chimera_20ms_table.json", "chimera_20ms_table.json", false);
        FileUtil.copyAssetTo(WwUtil.appContext, "rnn/v_2/XNN_NNPP.json", "XNN_NNPP.json", false);
        FileUtil.copyAssetTo(WwUtil.appContext, "rnn/v_2/XNN_NNPP.bin", "XNN_NNPP.bin", false);
        FileUtil.copyAssetTo(WwUtil.appContext, "xnn/v_1/whitening.bin", "whitening.bin", false);
        FileUtil.copyAssetTo(WwUtil.appContext, "config/wemeet-android.conf", "wemeet-android.conf", true);
        FileUtil.copyAssetTo(WwUtil.appContext, "rnn/v_2/chimera_20ms_android.bin", "chimera_20ms_android.bin", false);
    }

    /**
     * Builds a grid that lets the user choose among the given attachments at the given text size.
     * getChosenAttaches and updateAttachmentChooseLayout later read and replace its list, and both
     * check that the view is this CommonItemChooseGridContainer type.
     */
    @Override // com.tencent.wework.voip.api.IVoip
    public View createAttachmentChooseLayout(Context context, int textSize, ArrayList<WwOpenapi.RichTextMsgAttach> arrayList) {
        CommonItemChooseGridContainer commonItemChooseGridContainer = new CommonItemChooseGridContainer(context);
        commonItemChooseGridContainer.setItemTextSize(textSize);
        commonItemChooseGridContainer.setAttachmentList(arrayList);
        return commonItemChooseGridContainer;
    }

    /**
     * Builds a calendar attachment list whose item clicks open a file preview. The preview
     * receives the clicked item together with the view's whole data list, both converted by
     * AttachConverter, so the user can move between attachments. The list is read at click time,
     * so data replaced through updateAttachmentLayout shows up in later previews.
     */
    @Override // com.tencent.wework.voip.api.IVoip
    public View createAttachmentLayout(final Context context, ArrayList<WwOpenapi.RichTextMsgAttach> arrayList, boolean editable) {
        final CalendarAttachListView calendarAttachListView = new CalendarAttachListView(context);
        calendarAttachListView.setData(arrayList);
        calendarAttachListView.setEditable(editable);
        calendarAttachListView.setOnAttachItemClickCallback(richTextMsgAttach -> {
            new FilePreviewHelper(context).openItem(context, AttachConverter.instance.toItemData(richTextMsgAttach), AttachConverter.instance.toItemList(calendarAttachListView.getDataList()), true, false, false, attachItem -> null);
            return null;
        });
        calendarAttachListView.setOnAddClickCallback(() -> null);
        return calendarAttachListView;
    }

    /**
     * Each call returns a new ring player bound to the application context, so callers own and
     * release their own instance.
     */
    @Override // com.tencent.wework.voip.api.IVoip
    public VoipRingPlayer createRingPlayer() {
        return new VoipRingPlayer(WwUtil.appContext);
    }

    @Override // com.tencent.wework.voip.api.IVoip
    public String createSpxMsgName() {
        return VoiceMsgEngine.newSpxFileName();
    }

    /**
     * Returns MeetingLimits' result unchanged; progress and errors reach the caller through
     * lifecycleCallback2.
     */
    @Override // com.tencent.wework.voip.api.IVoip
    public boolean createVoipMeeting(long conversationId, int meetingType, int scene, LifecycleCallback2 lifecycleCallback2) {
        return MeetingLimits.createVoipMeeting(conversationId, meetingType, scene, lifecycleCallback2);
    }

    /**
     * Casts the view model with SafeCastKt.castSafely before detaching; pair this with
     * attachVoipTopBannerViewModel, which returns the VoipTopBannerViewModel type that the cast
     * expects.
     */
    @Override // com.tencent.wework.voip.api.IVoip
    public void detachVoipTopBannerViewModel(IVoipTopBannerViewModel viewModel) {
        VoipTopBannerViewModel.detach(SafeCastKt.castSafely(viewModel, VoipTopBannerViewModel.class));
    }

    /**
     * Returns a static flag from OpenGLJava2C rather than probing the device on each call.
     */
    @Override // com.tencent.wework.voip.api.IVoip
    public boolean deviceSupportBeauty() {
        return OpenGLJava2C.SELF_MEETING_BEAUTY;
    }

    @Override // com.tencent.wework.voip.api.IVoip
    public void enterMeetingByBuffer(byte[] buffer) {
        MeetingLimits.enterMeetingByBuffer(buffer);
    }

    /**
     * Starts an open-talk session through the current call session and returns its promise, whose
     * failure value is a String.
     */
    @Override // com.tencent.wework.voip.api.IVoip
    public Promise<Void, String, Void> enterOpenTalk(Activity activity, String ticket, String extInfo) {
        return CallSessionManager.getCurrentSession().startVoipUnsupported(activity, ticket, extInfo);
    }

    @Override // com.tencent.wework.voip.api.IVoip
    public void enterVoipMeeting(long meetingId, int provider, LifecycleCallback2 lifecycleCallback2) {
        MeetingLimits.joinMeeting(meetingId, provider, lifecycleCallback2);
    }

    /**
     * Forwards to the current session, which shows the floating view only when it judges the call
     * to be in the background.
     */
    @Override // com.tencent.wework.voip.api.IVoip
    public void forceShowFloatingView() {
        CallSessionManager.getCurrentSession().showFloatingIfBackground();
    }

    @Override // com.tencent.wework.voip.api.IVoip
    public String formatTimeNew(long startTime, long endTime) {
        return DateFormatter.INSTANCE.formatRangeSeconds(startTime, endTime);
    }

    @Override // com.tencent.wework.voip.api.IVoip
    public String formateTimeCard_CloudMeetingRepository(long startTime, long endTime) {
        return DateFormatter.INSTANCE.formatBeginEndRange(startTime, endTime);
    }

    /**
     * Maps the multi, video and remote-control choices to an invite type number.
     * onSelectForGroupVoipResult uses the same mapping with VoipUtil_EmRemoteCtrl.NO.
     */
    @Override // com.tencent.wework.voip.api.IVoip
    public int genInviteType(boolean isMulti, boolean isVideo, VoipUtil_EmRemoteCtrl emRemoteCtrl) {
        return VoipUtil.getPvTypeFromCtrl(isMulti, isVideo, emRemoteCtrl);
    }

    @Override // com.tencent.wework.voip.api.IVoip
    public byte[] getAdapterConfig(int type) {
        return VoipAdapterConfigManager.getInstance().getAdapterConfig(type);
    }

    @Override // com.tencent.wework.voip.api.IVoip
    public MMAudioManager getAudioManager() {
        return AudioManagerHolder.getAudioManager();
    }

    @Override // com.tencent.wework.voip.api.IVoip
    public AutoStartCmpConfig getAutoStartCmpConfig() {
        return VoipAdapterConfigManager.getInstance().getAutoStartCmpConfig();
    }

    @Override // com.tencent.wework.voip.api.IVoip
    public String getBeginDate(long time) {
        return DateFormatter.INSTANCE.formatRelativeDay(time);
    }

    @Override // com.tencent.wework.voip.api.IVoip
    public String getBeginWeekDay(long time) {
        return DateFormatter.INSTANCE.formatWeekend(time);
    }

    /**
     * Camera ids, counts and orientations come from static CameraConfig state. getCameraInfo is
     * the method here that asks CameraConfig to load that state from a context.
     */
    @Override // com.tencent.wework.voip.api.IVoip
    public int getCameraId(boolean isFront) {
        return isFront ? CameraConfig.frontCameraId : CameraConfig.backCameraId;
    }

    @Override // com.tencent.wework.voip.api.IVoip
    public void getCameraInfo(Context context) {
        CameraConfig.loadCameraInfo(context);
    }

    @Override // com.tencent.wework.voip.api.IVoip
    public int getCameraNum() {
        return CameraConfig.cameraInfo.getCameraNum();
    }

    @Override // com.tencent.wework.voip.api.IVoip
    public int getCameraOrientation(boolean isFront) {
        return isFront ? CameraConfig.cameraInfo.getFrontOrientation() : CameraConfig.cameraInfo.getBackOrientation();
    }

    /**
     * Returns a new empty list when the view is not the choose grid, so this method never returns
     * null for an unexpected view.
     */
    @Override // com.tencent.wework.voip.api.IVoip
    public ArrayList<WwOpenapi.RichTextMsgAttach> getChosenAttaches(View view) {
        return view instanceof CommonItemChooseGridContainer ? ((CommonItemChooseGridContainer) view).getAttachmentList() : new ArrayList<>();
    }

    /**
     * Extracts the meeting code from a share link. Invite links that carry the code in the query
     * go through getValueByName. The short link forms drop their prefix and keep the path text
     * before any query, through getValueByNameNew. The group short-link form is tested before the
     * plain one because the plain prefix is also a prefix of the group form. Any other URL yields
     * the empty string, which is also what gets logged.
     */
    @Override // com.tencent.wework.voip.api.IVoip
    public String getCode(String url) {
        String valueByNameNew;
        if (url.startsWith("https://work-suite.example/wework_admin/meeting_invite?code=") || url.startsWith("https://work-suite.example/wework_admin/group_meeting_invite?code=")) {
            valueByNameNew = getValueByName(url, "code");
        } else if (url.startsWith("https://work-suite.example/meeting/g/")) {
            // 37 is the length of the group short-link prefix just matched, so the substring
            // starts right after it; a tail of AB12?x=1 gives the code AB12.
            valueByNameNew = getValueByNameNew(url.substring(37));
        } else {
            // 35 is the length of the plain meeting prefix, which is two characters shorter than
            // the group prefix because it lacks g/.
            valueByNameNew = url.startsWith("https://work-suite.example/meeting/") ? getValueByNameNew(url.substring(35)) : "";
        }
        Logger3.info("VoipApiImpl", "getCode", valueByNameNew);
        return valueByNameNew;
    }

    @Override // com.tencent.wework.voip.api.IVoip
    public String getEnterOpenTalkTicket() {
        return CallSessionManager.getCurrentSession().getEnterOpenTalkTicket();
    }

    @Override // com.tencent.wework.voip.api.IVoip
    public String getFirstRichTextMsgAttachName(WwOpenapi.RichTextMsgAttach[] richTextMsgAttachArr) {
        return RichTextAttachFormatter.INSTANCE.formatFirstAttach(richTextMsgAttachArr);
    }

    /**
     * Reads a flag from the default VoipSdkStub, passing defaultValue along; setFlags writes flags
     * on the same stub through setMemberFlag.
     */
    @Override // com.tencent.wework.voip.api.IVoip
    public boolean getFlags(int flag, boolean defaultValue) {
        return VoipSdkStub.defaultStub.getFlagOr(flag, defaultValue);
    }

    @Override // com.tencent.wework.voip.api.IVoip
    public CommonSelectFragment_CommonSelectParams getGroupMeetingMemberSelectParams(long conversationId, int scene, List<User> list, long[] selectedVids) {
        return MeetingSelectHelper.INSTANCE.createSelectParams(conversationId, scene, list, selectedVids);
    }

    /**
     * Reads the meeting id from whichever session CallSessionManager currently holds, so the value
     * changes when another session is selected.
     */
    @Override // com.tencent.wework.voip.api.IVoip
    public long getMeetingId() {
        return CallSessionManager.getCurrentSession().getMeetingId();
    }

    @Override // com.tencent.wework.voip.api.IVoip
    public long[] getMemberVids() {
        return CallSessionManager.getCurrentSession().getMemberVidArray();
    }

    @Override // com.tencent.wework.voip.api.IVoip
    public int getMuteVolumnRes() {
        return ResourceIds30.muteVolumeIcon;
    }

    @Override // com.tencent.wework.voip.api.IVoip
    public int getOpenMeetingImmediatelyStringId() {
        return StringRes2.openMeetingImmediately;
    }

    @Override // com.tencent.wework.voip.api.IVoip
    public String getRichTextMsgAttachName(WwOpenapi.RichTextMsgAttach richTextMsgAttach) {
        return RichTextAttachFormatter.INSTANCE.formatAttach(richTextMsgAttach);
    }

    @Override // com.tencent.wework.voip.api.IVoip
    public int getTmMeetingDataType() {
        return MeetingLimits.getTmMeetingDataType();
    }

    @Override // com.tencent.wework.voip.api.IVoip
    public int getType() {
        return CallSessionManager.getCurrentSession().getType();
    }

    @Override // com.tencent.wework.voip.api.IVoip
    public String getVoiceMsgFilePath(String fileName) {
        return VoiceMsgEngine.getRecordFilePath(fileName);
    }

    @Override // com.tencent.wework.voip.api.IVoip
    public int getVoipIcon(@NonNull ConversationItem2 conversationItem2) {
        return VoipIconHelper.getVoipIcon(conversationItem2);
    }

    @Override // com.tencent.wework.voip.api.IVoip
    public int getVoipMaxSize() {
        return VoipUtil.getMaxVoipSize();
    }

    @Override // com.tencent.wework.voip.api.IVoip
    public HardwareMeeting.VoipMeetingInfo getVoipMeetingInfo() {
        return CallSessionManager.getCurrentSession().getVoipMeetingInfo();
    }

    @Override // com.tencent.wework.voip.api.IVoip
    public int getVoipMeetingMaxMembers() {
        return MeetingLimits.getMaxMembers();
    }

    /**
     * Formats the max-members wording with the number from getVoipMeetingMaxMembers, so the text
     * and the limit always come from the same source.
     */
    @Override // com.tencent.wework.voip.api.IVoip
    public String getVoipMeetingMaxMembersWording() {
        return WwUtil.getString(StringRes2.voipMeetingMaxMembersWording, getVoipMeetingMaxMembers());
    }

    /**
     * Clamps level to the range 0 to 4 before indexing levelIcons. For example, 7 becomes 4, -2
     * becomes 0, and 2 stays 2.
     */
    @Override // com.tencent.wework.voip.api.IVoip
    public int getVolumnRes(int level) {
        int clamped = level > 4 ? 4 : level;
        int index = clamped < 0 ? 0 : clamped;
        return MeetingUtil.levelIcons[index];
    }

    /**
     * Returns the smaller of MeetingLimits' group meeting limit and the current corp's
     * voipmaxsize; with a limit of 50 and a corp maximum of 9, the result is 9.
     */
    @Override // com.tencent.wework.voip.api.IVoip
    public int get_GROUP_USE_MEETING_COUNT_LIMIT() {
        return Math.min(MeetingLimits.getGroupMeetingCountLimit(), EnterpriseMgrProvider.getInstance().getCurrentCorpInfo().voipmaxsize);
    }

    @Override // com.tencent.wework.voip.api.IVoip
    public String get_VOICEMSG_CACHE_ROOT_PATH() {
        return VoiceMsgEngine.voiceDir;
    }

    /**
     * Shows the error handling on the top activity at the time of the call, not on an activity
     * passed in by the caller.
     */
    @Override // com.tencent.wework.voip.api.IVoip
    public void handleVoipMeetingErrorCode(int errorCode, String errorMsg) {
        MeetingLimits.handleErrorCode(WwUtil.getTopActivity(), errorCode, errorMsg);
    }

    @Override // com.tencent.wework.voip.api.IVoip
    public boolean hasVoipIcon(ConversationItem2 conversationItem2) {
        return VoipIconHelper.hasVoipIcon(conversationItem2);
    }

    @Override // com.tencent.wework.voip.api.IVoip
    public boolean hasWindowOverlayPerm(Activity activity) {
        return VoipUtil.hasOverlayPermission(activity);
    }

    @Override // com.tencent.wework.voip.api.IVoip
    public void immediatelyStartMeetAppoint(boolean isVideo, Activity activity, List<Long> vids, List<Long> xids, int scene, long remoteId) {
        MeetingLimits.immediatelyStartMeetAppoint(isVideo, activity, vids, xids, scene, remoteId);
    }

    /**
     * This overload has no callback; it forwards null as the MeetingAppointCallback to the
     * six-argument version below.
     */
    @Override // com.tencent.wework.voip.api.IVoip
    public void immediatelyStartMeetAppointWithMeetingTypeChooseDialog(Activity activity, List<Long> vids, List<Long> xids, int scene, long remoteId) {
        immediatelyStartMeetAppointWithMeetingTypeChooseDialog(activity, vids, xids, scene, remoteId, null);
    }

    @Override // com.tencent.wework.voip.api.IVoip
    public CaptureRender initCameraCaptureRender(Activity activity, int cameraId, int width, int height) {
        return new CameraCaptureRender(activity, cameraId, width, height);
    }

    @Override // com.tencent.wework.voip.api.IVoip
    public VoipWatchDog initVoipWatchDog() {
        return new DefaultVoipWatchDog();
    }

    /**
     * Attaches an OpenGlRender to the view and returns it as the frame renderer. The view must be
     * an OpenGlView, or the cast throws ClassCastException. The renderer is tagged with the
     * current account's vid as a string, and the render mode is set to 0 only after the renderer
     * is attached.
     */
    @Override // com.tencent.wework.voip.api.IVoip
    public FrameRenderer interfaceOpenGLRender(View view, Context context, GLTextureView.RenderListener renderListener) {
        OpenGlView openGlView = (OpenGlView) view;
        OpenGlRender openGlRender = new OpenGlRender(openGlView, String.valueOf(AccountProvider.getInstance().getVid()), false, renderListener);
        openGlView.setRenderer(openGlRender);
        openGlView.setRenderMode(0);
        return openGlRender;
    }

    @Override // com.tencent.wework.voip.api.IVoip
    public boolean isCameraOn() {
        return CallSessionManager.getCurrentSession().isCameraOn();
    }

    /**
     * True only when both checks agree: the static Bluetooth check on MMAudioManager and the held
     * audio manager's own connection state.
     */
    @Override // com.tencent.wework.voip.api.IVoip
    public boolean isConnectBluetoothHeadset() {
        return MMAudioManager.isConnectBluetoothHeadset2() && AudioManagerHolder.getAudioManager().isBluetoothHeadsetConnected();
    }

    @Override // com.tencent.wework.voip.api.IVoip
    public boolean isConvTencentMeeting(long conversationId) {
        return MeetingLimits.isConvTencentMeeting(conversationId);
    }

    @Override // com.tencent.wework.voip.api.IVoip
    public boolean isConvTencentMeetingPersonLimitEnable(int memberCount) {
        return MeetingLimits.isConvTencentMeetingPersonLimitEnable(memberCount);
    }

    @Override // com.tencent.wework.voip.api.IVoip
    public boolean isExtContactHideMobile(WeworkMember weworkMember) {
        return VoipUtil.isExternalCorpUser(weworkMember);
    }

    @Override // com.tencent.wework.voip.api.IVoip
    public boolean isHWOpenTalk() {
        return CallSessionManager.isTypeThree();
    }

    @Override // com.tencent.wework.voip.api.IVoip
    public boolean isHeadsetPlugged() {
        return AudioManagerHolder.getAudioManager().isWiredHeadsetOn();
    }

    @Override // com.tencent.wework.voip.api.IVoip
    public boolean isInRoom() {
        return TalkRoomManager.getInstance().isInRoom();
    }

    @Override // com.tencent.wework.voip.api.IVoip
    public boolean isInvitedRoom() {
        return TalkRoomManager.getInstance().isInvitedRoom();
    }

    @Override // com.tencent.wework.voip.api.IVoip
    public boolean isMeetingInviteShow(ConversationItem2 conversationItem2) {
        return MeetingLimits.isMeetingInviteShow(conversationItem2);
    }

    @Override // com.tencent.wework.voip.api.IVoip
    public boolean isMeetingTencentCloudImpl() {
        return CallSessionManager.getCurrentSession().getEngine().isMeetingTencentCloudImpl();
    }

    /**
     * Accepts a document upload URL only when it starts with the expected prefix and its
     * Meeting_id query value parses to a number above zero; a URL ending in Meeting_id=0 returns
     * false. jumpToVoipMeetingDetailByWeDocumentUrl does not repeat these checks itself.
     */
    @Override // com.tencent.wework.voip.api.IVoip
    public boolean isMeetingWeDocumentUrl(String url) {
        if (!url.startsWith("https://work-suite.example/wework_admin/common/uploadWework?Meeting_id=")) {
            return false;
        }
        Logger3.info("VoipApiImpl", "isMeetingWeDocumentUrl", url);
        String queryParameter = Uri.parse(url).getQueryParameter("Meeting_id");
        if (queryParameter == null || WwUtil.parseLong(queryParameter) <= 0) {
            return false;
        }
        return true;
    }

    @Override // com.tencent.wework.voip.api.IVoip
    public boolean isMultiTalkType() {
        return CallSessionManager.getCurrentSession().isMultiTalkType();
    }

    /**
     * Returns the proximity manager's reading, or the fallback value the manager takes when it has
     * no reading.
     */
    @Override // com.tencent.wework.voip.api.IVoip
    public boolean isNear(boolean fallback) {
        return ProximitySensorManager.getInstance().isNearWithDefault(fallback);
    }

    @Override // com.tencent.wework.voip.api.IVoip
    public boolean isOpenNetworklog() {
        return MMNativeNetJni.mIsOpenNetworklog;
    }

    @Override // com.tencent.wework.voip.api.IVoip
    public boolean isStopRecordState() {
        return VoiceMsgEngine.getInstance().isRecorderStopped();
    }

    @Override // com.tencent.wework.voip.api.IVoip
    public boolean isTalkRoomServiceWorking() {
        return TalkRoomManager.getInstance().isServiceWorking();
    }

    @Override // com.tencent.wework.voip.api.IVoip
    public boolean isTencentMeetingDataType() {
        return CallSessionManager.getCurrentSession().getEngine().isTencentMeetingDataType();
    }

    @Override // com.tencent.wework.voip.api.IVoip
    public boolean isUserTencentMeeting() {
        return MeetingLimits.isUserTencentMeeting();
    }

    @Override // com.tencent.wework.voip.api.IVoip
    public boolean isUserTencentMeetingDataType() {
        return MeetingLimits.isUserTencentMeetingDataType();
    }

    @Override // com.tencent.wework.voip.api.IVoip
    public boolean isVoiceRecordValid(long duration) {
        return VoiceMsgEngine.isVoiceRecordValid(duration);
    }

    @Override // com.tencent.wework.voip.api.IVoip
    public boolean isVoipCallActivity(Activity activity) {
        return activity instanceof VoipCallActivity;
    }

    /**
     * Recognises the same link prefixes that getCode branches on, so a URL that passes here is one
     * that getCode knows how to parse.
     */
    @Override // com.tencent.wework.voip.api.IVoip
    public boolean isVoipMeetingAppointShareUrl(String url) {
        return url.startsWith("https://work-suite.example/wework_admin/meeting_invite?code=") || url.startsWith("https://work-suite.example/wework_admin/group_meeting_invite?code=") || url.startsWith("https://work-suite.example/meeting/") || url.startsWith("https://work-suite.example/meeting/g/");
    }

    @Override // com.tencent.wework.voip.api.IVoip
    public boolean isVoipWorking() {
        return CallSessionManager.getCurrentSession().isVoipWorking();
    }

    @Override // com.tencent.wework.voip.api.IVoip
    public boolean isWorking() {
        return CallSessionManager.getCurrentSession().isWorking();
    }

    /**
     * Opens a preview of a single attachment. The list argument is null, unlike the click handler
     * in createAttachmentLayout, which passes the surrounding attachments.
     */
    @Override // com.tencent.wework.voip.api.IVoip
    public void jumpToAttachDetail(Context context, WwOpenapi.RichTextMsgAttach richTextMsgAttach) {
        new FilePreviewHelper(context).openItem(context, AttachConverter.instance.toItemData(richTextMsgAttach), null, true, false, false, attachItem -> null);
    }

    @Override // com.tencent.wework.voip.api.IVoip
    public void jumpToDetailActivity(Context context, long meetingId, int provider) {
        MeetingLimits.jumpToDetail(context, meetingId, provider);
    }

    @Override // com.tencent.wework.voip.api.IVoip
    public void jumpToDetailOrInMeetingActivity(Context context, long meetingId, int provider) {
        MeetingLimits.jumpToDetailOrInMeetingActivity(context, meetingId, provider);
    }

    @Override // com.tencent.wework.voip.api.IVoip
    public void jumpToVoipMeetingDetailByAppointShareLink(String url) {
        // Resolves the code with getCode before jumping, then counts the event; a URL that getCode
        // does not recognise leads to an empty code being passed on.
        MeetingLimits.jumpToDetailByAppointCode(getCode(url));
        SS.toolStats.report("meeting_xxurl");
    }

    @Override // com.tencent.wework.voip.api.IVoip
    public void jumpToVoipMeetingDetailByQrRecognized(String url, ICommonResultCallback iCommonResultCallback) {
        // Uses the same code extraction as the share-link path but reports the QR counter, and it
        // hands the result callback to MeetingLimits.
        MeetingLimits.jumpToDetailByQrCode(getCode(url), iCommonResultCallback);
        SS.toolStats.report("meeting_xqr");
    }

    /**
     * Reads Meeting_id and provider from the query, using 0 for either one when it is missing. A
     * value that is present but not numeric makes Long.parseLong or Integer.parseInt throw
     * NumberFormatException to the caller. The method ends by calling the three-argument
     * jumpToDetailActivity.
     */
    @Override // com.tencent.wework.voip.api.IVoip
    public void jumpToVoipMeetingDetailByWeDocumentUrl(Context context, String url) {
        long meetingId;
        int provider;
        String queryParameter = Uri.parse(url).getQueryParameter("Meeting_id");
        if (queryParameter != null) {
            meetingId = Long.parseLong(queryParameter);
        } else {
            meetingId = 0;
        }
        String queryParameter2 = Uri.parse(url).getQueryParameter("provider");
        if (queryParameter2 != null) {
            provider = Integer.parseInt(queryParameter2);
        } else {
            provider = 0;
        }
        jumpToDetailActivity(context, meetingId, provider);
    }

    @Override // com.tencent.wework.voip.api.IVoip
    public void loadAdapterConfig(boolean force) {
        VoipAdapterConfigManager.getInstance().reloadConfig(false);
    }

    @Override // com.tencent.wework.voip.api.IVoip
    public void notifyBannerUpdate() {
        VoipIconHelper.notifyBannerUpdate();
    }

    @Override // com.tencent.wework.voip.api.IVoip
    public Intent obtainIntent_AppointmentMeetingCreateActivity(Context context, String title, long startTime, long endTime, long[] vids) {
        return AppointmentMeetingCreateActivity.Companion.createIntent(context, title, startTime, endTime, vids);
    }

    @Override // com.tencent.wework.voip.api.IVoip
    public Intent obtainIntent_CloudMeetingMainActivity(Context context) {
        return CloudMeetingMainActivity.obtainIntent(context);
    }

    @Override // com.tencent.wework.voip.api.IVoip
    public Intent obtainIntent_CloudMeetingMainActivity(Context context, int tab) {
        return CloudMeetingMainActivity.obtainIntentWithTab(context, tab);
    }

    @Override // com.tencent.wework.voip.api.IVoip
    public Intent obtainIntent_GroupMeetingCreateActivity(Context context, long conversationId) {
        return GroupMeetingCreateActivity.Companion.createIntent(context, conversationId);
    }

    @Override // com.tencent.wework.voip.api.IVoip
    public Intent obtainIntent_MsgMeetingCreateActivity(Context context, long conversationId, long msgId, String content, int scene) {
        return MsgMeetingCreateActivity.Companion.createIntent(context, msgId, conversationId, content, scene);
    }

    @Override // com.tencent.wework.voip.api.IVoip
    public Intent obtainIntent_MsgTimeRecognizeMeetingCreateActivity(Context context, long conversationId, long msgId) {
        return MsgTimeRecognizeMeetingCreateActivity.Companion.createIntent(context, conversationId, msgId);
    }

    @Override // com.tencent.wework.voip.api.IVoip
    public Intent obtainIntent_MsgTimeRecognizeMeetingCreateActivity(Context context, long conversationId, long msgId, long time) {
        return MsgTimeRecognizeMeetingCreateActivity.Companion.createIntentWithIds(context, conversationId, msgId, time);
    }

    @Override // com.tencent.wework.voip.api.IVoip
    public Intent obtainWeMeetingOverListActivityIntent(Context context) {
        return MeetingOverListActivity.createIntent(context, 1);
    }

    /**
     * Turns a contact selection result into either a call or an instant meeting. It returns early
     * on a null intent, when VoipUtil says the outgoing call must be interrupted, when nothing was
     * selected, or when the conversation cannot be found. The video choice comes from the
     * saved-data bundle and defaults to true. An exception in any step is logged and swallowed, so
     * the caller never sees it.
     */
    @Override // com.tencent.wework.voip.api.IVoip
    public void onSelectForGroupVoipResult(Activity activity, Intent intent, long conversationId) {
        if (intent == null) {
            Logger3.important("MessageListFragment", "onSelectForGroupVoipResult null");
            return;
        }
        if (VoipUtil.shouldInterruptOutCall(activity)) {
            return;
        }
        try {
            boolean videoTalk = intent.getBundleExtra("select_extra_key_key_saved_data").getBoolean("videoTalk", true);
            IContactItem[] selectedResultFromIntent = ContactSelectRouter.getInstance().getSelectedResultFromIntent(intent);
            if (selectedResultFromIntent == null || selectedResultFromIntent.length == 0) {
                return;
            }
            ConversationItem2 conversationItem = ConversationManager.getInstance().getConversationItem(conversationId);
            if (conversationItem == null) {
                return;
            }
            List<Long> allIds = new ArrayList<>();
            List<Long> xids = new ArrayList<>();
            List<Long> vids = new ArrayList<>();
            int hasXid = 0;
            // Every selected user goes into allIds. Weixin xid users also go into xids and set
            // hasXid, and all others go into vids, so allIds holds both groups in selection order.
            for (int index = 0; index != selectedResultFromIntent.length; index++) {
                allIds.add(Long.valueOf(selectedResultFromIntent[index].getUser().getRemoteId()));
                if (BaseUser.isWeixinXidUser(selectedResultFromIntent[index].getUser().getRemoteId())) {
                    xids.add(Long.valueOf(selectedResultFromIntent[index].getUser().getRemoteId()));
                    hasXid = 1;
                } else {
                    vids.add(Long.valueOf(selectedResultFromIntent[index].getUser().getRemoteId()));
                }
            }
            // A conversation counts as multi whenever it is not single; the group click counters
            // below are reported only for multi conversations.
            boolean isMulti = !conversationItem.isSingle();
            long remoteId = conversationItem.getRemoteId();
            Logger3.detail("MessageListFragment", "onSelectForGroupVoipResult videoTalk: ", remoteId, videoTalk, " vids: ", allIds, "isMulti:", isMulti);
            if (isMulti) {
                if (videoTalk) {
                    SS.countReport(SS.EmCountReportItem.GROUP_ADD_STAR_VIDEO_DEFINE_CLICK, 1);
                } else {
                    SS.countReport(SS.EmCountReportItem.GROUP_ADD_STAR_VOIP_DEFINE_CLICK, 1);
                }
            }
            // Switches to a meeting only when three checks pass: the member count passes the
            // person-limit check, the conversation is a Tencent meeting conversation, and the
            // enterprise setting allows it.
            boolean transMeeting = MeetingLimits.isConvTencentMeetingPersonLimitEnable(allIds.size()) && MeetingLimits.isConvTencentMeeting(conversationId) && EnterpriseProvider.getInstance().shouldShowWeMeetInTencent();
            Logger3.info("MessageListFragment", "onSelectForGroupVoipResult transMeeting ", transMeeting);
            if (transMeeting) {
                SS.reportCount(79505634, videoTalk ? "vmeeting_group_new_imm" : "ameeting_group_new_imm", 1);
            }
            // A multi conversation takes type 5 when switching to a meeting and type 1 otherwise.
            // A single conversation takes type 2 when any pick is an xid user and type 1
            // otherwise. For example, a group chat with three picks and no meeting switch uses 1,
            // and a one-to-one chat with a Weixin user uses 2.
            int sessionType;
            if (isMulti) {
                if (transMeeting) {
                    sessionType = 5;
                } else {
                    sessionType = 1;
                }
            } else if (hasXid != 0) {
                sessionType = 2;
            } else {
                sessionType = 1;
            }
            // Nothing is dispatched when selectSession fails. VoipUtil.initialized, which
            // setNetDialogNotified also writes, is set before dispatch. The call branch clears it
            // after outCall returns, but the meeting branch leaves it set.
            if (CallSessionManager.selectSession(sessionType)) {
                VoipUtil.initialized = true;
                if (sessionType == 5) {
                    // The meeting branch passes vids and xids separately with scene 1. The call
                    // branch passes allIds together with an invite type built with no remote
                    // control.
                    MeetingLimits.immediatelyStartMeetAppoint(videoTalk, activity, vids, xids, 1, remoteId);
                } else {
                    CallSessionManager.getCurrentSession().outCall(activity, remoteId, VoipUtil.getPvTypeFromCtrl(isMulti, videoTalk, VoipUtil_EmRemoteCtrl.NO), isMulti, allIds);
                    VoipUtil.initialized = false;
                }
            }
        } catch (Exception e) {
            Logger3.important("MessageListFragment", "onSelectForGroupVoipResult err: ", e);
        }
    }

    @Override // com.tencent.wework.voip.api.IVoip
    public Camera openCameraByHighApiLvl(boolean isFront) {
        return CameraCaptureRender.openCamera(isFront);
    }

    /**
     * Places the call through whichever session is current, so select the session first, as
     * onSelectForGroupVoipResult does.
     */
    @Override // com.tencent.wework.voip.api.IVoip
    public void outCall(Activity activity, long remoteId, int inviteType, boolean isMulti, List<Long> list) {
        CallSessionManager.getCurrentSession().outCall(activity, remoteId, inviteType, isMulti, list);
    }

    @Override // com.tencent.wework.voip.api.IVoip
    public boolean playSpeech(byte[] data) {
        return SpeechPlayer.playSpeech(data);
    }

    /**
     * External contacts get the audio-call confirmation from VoipUtil; the Boolean answer arrives
     * through the callback, not as a return value.
     */
    @Override // com.tencent.wework.voip.api.IVoip
    public void pstnToVoipCallHideNumberForExtUser(Activity activity, long remoteId, ResultCallback13<Boolean> resultCallback13) {
        VoipUtil.showAudioCallConfirm(activity, remoteId, resultCallback13);
    }

    /**
     * Internal users get the video-call confirmation; as with the external variant, the answer
     * comes back through the callback.
     */
    @Override // com.tencent.wework.voip.api.IVoip
    public void pstnToVoipCallHideNumberForUser(Activity activity, long remoteId, ResultCallback13<Boolean> resultCallback13) {
        VoipUtil.showVideoCallConfirm(activity, remoteId, resultCallback13);
    }

    /**
     * Casts AppContext.DEFAULT_INSTANCE to AppContext before registering its topics, so that
     * instance must be an AppContext.
     */
    @Override // com.tencent.wework.voip.api.IVoip
    public void registerEventListener() {
        ((AppContext) AppContext.DEFAULT_INSTANCE).registerTopics();
    }

    @Override // com.tencent.wework.voip.api.IVoip
    public void registerEvents_DualSimCallReceiver() {
        DualSimCallReceiver.register();
    }

    @Override // com.tencent.wework.voip.api.IVoip
    public void registerHeadsetPlugReceiver() {
        TalkStatusMonitor.getInstance().start();
    }

    /**
     * Casts VoipSdkByILink.INSTANCE before registering, so the singleton must be of that type.
     */
    @Override // com.tencent.wework.voip.api.IVoip
    public void registerILinkEventListener() {
        ((VoipSdkByILink) VoipSdkByILink.INSTANCE).registerTopics();
    }

    /**
     * Listeners added here stay registered until unregisterVoIPAdapterConfigListener removes the
     * same object.
     */
    @Override // com.tencent.wework.voip.api.IVoip
    public void registerVoIPAdapterConfigListener(IVoip.AdapterConfigListener listener) {
        VoipAdapterConfigManager.getInstance().addListener(listener);
    }

    /**
     * Reports archived VoIP records only while isVoipWorking is false, so the report never runs
     * during a live call.
     */
    @Override // com.tencent.wework.voip.api.IVoip
    public void reportVoipArchive() {
        if (!isVoipWorking()) {
            ReportVoipArchiveHelper.reportVoipArchives();
        }
    }

    @Override // com.tencent.wework.voip.api.IVoip
    public void report_MEETING_ENTRANCE_CLICK() {
        // Reads the entrance-click key from MeetingStatsKeys and reports it with no extra data.
        MeetingStatsKeys.Companion statsReporter = MeetingStatsKeys.Companion;
        statsReporter.reportItem(statsReporter.getEntranceClick());
    }

    @Override // com.tencent.wework.voip.api.IVoip
    public void report_MEETING_INVITEVARD_CLICK() {
        MeetingStatsKeys.Companion statsReporter = MeetingStatsKeys.Companion;
        // Reports the invite-card click once, tagged with the current account's corp id.
        statsReporter.report(statsReporter.getInviteCardClick(), 1, AccountProvider.getInstance().getCorpId());
    }

    @Override // com.tencent.wework.voip.api.IVoip
    public void requestWindowOverlayPerm(Activity activity, int requestCode, boolean showDialog) {
        VoipUtil.requestOverlayPermission(activity, requestCode, showDialog);
    }

    /**
     * The iLink SDK receives the vid only when the enterprise has iLink enabled, while the default
     * stub always receives it. With iLink on, both hold the same value.
     */
    @Override // com.tencent.wework.voip.api.IVoip
    public void setCurrentVid(String vid, boolean force) {
        if (EnterpriseProvider.getInstance().isVoipIlinkEnable()) {
            VoipSdkByILink.INSTANCE.setCurrentVid(vid, force);
        }
        VoipSdkStub.defaultStub.setCurrentVid(vid, force);
    }

    @Override // com.tencent.wework.voip.api.IVoip
    public void setFlags(int flag, boolean enabled) {
        VoipSdkStub.defaultStub.setMemberFlag(flag, enabled);
    }

    /**
     * Writes the same VoipUtil.initialized flag that onSelectForGroupVoipResult sets and clears
     * around its call dispatch.
     */
    @Override // com.tencent.wework.voip.api.IVoip
    public void setNetDialogNotified(boolean notified) {
        VoipUtil.initialized = notified;
    }

    @Override // com.tencent.wework.voip.api.IVoip
    public void setNetWorkLogOpen(boolean open) {
        MMNativeNetJni.setNetWorkLogOpen(open);
    }

    @Override // com.tencent.wework.voip.api.IVoip
    public void setServiceProviderInfo(WwPvmerge.PVMergeGetServiceProviderInfoRsp pVMergeGetServiceProviderInfoRsp) {
        VoipSdkStub.defaultStub.setServiceProviderInfo(pVMergeGetServiceProviderInfoRsp);
    }

    @Override // com.tencent.wework.voip.api.IVoip
    public void set_GROUP_USE_MEETING_COUNT_LIMIT(int limit) {
        MeetingLimits.groupUseMeetingCountLimit = limit;
    }

    @Override // com.tencent.wework.voip.api.IVoip
    public boolean shouldExceptionInterruptOutCall(Activity activity) {
        return VoipUtil.shouldInterruptOutCall(activity);
    }

    @Override // com.tencent.wework.voip.api.IVoip
    public void showMeetingTypeChooseDialog(Activity activity, MeetingTypeChooseCallback callback) {
        MeetingLimits.showMeetingTypeChooseDialog(activity, callback);
    }

    @Override // com.tencent.wework.voip.api.IVoip
    public void showUpdateDialog(Context context, String message, Runnable runnable) {
        MeetingLimits.showUpdateDialog(context, message, runnable);
    }

    @Override // com.tencent.wework.voip.api.IVoip
    public void showVersionSmallerDialog(Activity activity, long[] vids, Runnable runnable) {
        MeetingLimits.showVersionSmallerDialog(activity, vids, runnable);
    }

    @Override // com.tencent.wework.voip.api.IVoip
    public boolean startAlarm(long triggerTime, int requestCode, Context context) {
        return Alarm.start(triggerTime, requestCode, context);
    }

    @Override // com.tencent.wework.voip.api.IVoip
    public void startMeetAppoint(VoipConference.MeetingAppoint meetingAppoint, ICommonPbDataCallback iCommonPbDataCallback) {
        MeetingLimits.startMeetAppoint(meetingAppoint, iCommonPbDataCallback);
    }

    /**
     * Opens the meeting creation screen with type 9 for video or 1 for audio, a fixed true, and
     * isInstant passed through.
     */
    @Override // com.tencent.wework.voip.api.IVoip
    public void startMeetAppoint(boolean isVideo, Activity activity, boolean isInstant) {
        activity.startActivity(VoipMeetingCreateActivity.obtainIntent(activity, isVideo ? 9 : 1, true, isInstant));
    }

    /**
     * Opens member selection for the group with the current user's vid preselected, then starts an
     * instant meeting with the picks. The selection callback skips null entries and entries
     * without a user, and it keeps Weixin xid users apart from other vids.
     */
    @Override // com.tencent.wework.voip.api.IVoip
    public void startMeetingNowForGroup(final Activity activity, final boolean isVideo, final long conversationId, int scene) {
        MeetingSelectHelper.INSTANCE.startSelect(activity, conversationId, scene, new long[]{AccountManager.getSelfVid()}, new MeetingSelectHelper.Callback() {
            @Override // unnamed.MeetingSelectHelper.Callback
            public void onSelected(ArrayList<SelectedUserInfo2> selectedUsers) {
                // A null or empty selection ends the flow after logging, so no counters are
                // reported and no meeting request is sent.
                if (selectedUsers == null || selectedUsers.size() == 0) {
                    Logger3.important("VoipApiImpl", "openSelectForGroupMeeting create userSelected is null");
                    return;
                }
                List<Long> vids = new ArrayList<>();
                List<Long> xids = new ArrayList<>();
                Iterator<SelectedUserInfo2> it = selectedUsers.iterator();
                while (it.hasNext()) {
                    SelectedUserInfo2 next = it.next();
                    if (next != null && next.getUser() != null) {
                        long remoteId = next.getUser().getRemoteId();
                        if (BaseUser.isWeixinXidUser(remoteId)) {
                            xids.add(Long.valueOf(remoteId));
                        } else {
                            vids.add(Long.valueOf(remoteId));
                        }
                    }
                }
                // A conversation that can no longer be found still starts the meeting, with remote
                // id 0 and without the inner-group counter.
                final ConversationItem2 conversationItem = ConversationManager.getInstance().getConversationItem(conversationId);
                long convRemoteId = conversationItem == null ? 0L : conversationItem.getRemoteId();
                Logger3.info("VoipApiImpl", "openSelectForGroupMeeting create userSelected size ", selectedUsers.size(), " vids size: ", vids.size(), " xids size: ", xids.size(), " convId: ", conversationId, " remoteid: ", convRemoteId);
                // These counters and the Weixin group report are sent before the meeting request,
                // so they count attempts rather than successful meetings.
                SS.reportCount(79505634, isVideo ? "meeting_g_s" : "meeting_g_y", 1);
                VoipApiImpl.this.doReportWXGroupOnOpenMeeting(conversationId, xids.size());
                SS.reportCount(79506004, "omeeting_own_create", 1);
                // vids and xids stay separate, the scene is fixed to 1, and the conversation's
                // remote id is attached; the remaining arguments are null or zero.
                MeetingAppointParams meetingAppointParams = new MeetingAppointParams(isVideo, null, vids, xids, 1, convRemoteId, 0L, 0);
                MeetingLimits.startMeetAppointWithParams(activity, meetingAppointParams, new MeetingAppointCallback() {
                    @Override // unnamed.MeetingAppointCallback
                    public void onResult(int errorCode, String errorMsg, VoipConference.MeetingAppoint meetingAppoint) {
                        // Only errorCode 0 reports. Inner groups add their own counter on top of
                        // the general instant-group counter, and both are keyed by the new meeting
                        // id as a string.
                        if (errorCode == 0) {
                            if (conversationItem != null && conversationItem.isInnerGroup()) {
                                MeetingStatsKeys.Companion statsReporter = MeetingStatsKeys.Companion;
                                statsReporter.reportMeetingItem(statsReporter.getInstantGroupInner(), isVideo, String.valueOf(meetingAppoint.meetingId));
                            }
                            MeetingStatsKeys.Companion statsReporter2 = MeetingStatsKeys.Companion;
                            statsReporter2.reportMeetingItem(statsReporter2.getInstantGroupJh(), isVideo, String.valueOf(meetingAppoint.meetingId));
                        }
                    }
                });
            }
        });
    }

    @Override // com.tencent.wework.voip.api.IVoip
    public void startProximityEngine() {
        ProximitySensorManager.getInstance().start();
    }

    @Override // com.tencent.wework.voip.api.IVoip
    public void startRecord(String path, AudioConfig.RECMODE audioConfig$RECMODE, RecordListener recordListener) {
        // Uses the default VoiceMsgEngine start with null as its last argument; stopRecord ends it
        // through the same engine.
        VoiceMsgEngine.getInstance().startRecordDefault(path, audioConfig$RECMODE, recordListener, null);
    }

    @Override // com.tencent.wework.voip.api.IVoip
    public void startRecordByVoiceprintAuth(String path, AudioConfig.RECMODE audioConfig$RECMODE, RecordListener recordListener) {
        // Uses the three-argument VoiceMsgEngine start, which is separate from the default one
        // used by plain startRecord.
        VoiceMsgEngine.getInstance().startRecord(path, audioConfig$RECMODE, recordListener);
    }

    @Override // com.tencent.wework.voip.api.IVoip
    public void startRecord(String path, AudioConfig.RECMODE audioConfig$RECMODE, int recordType, RecordListener recordListener) {
        // Adds a record type to the VoiceMsgEngine start and again passes null as the last
        // argument.
        VoiceMsgEngine.getInstance().startRecordWithMode(path, audioConfig$RECMODE, recordType, recordListener, null);
    }

    @Override // com.tencent.wework.voip.api.IVoip
    public void startRecord_RecordEngine(String path, RecordListener recordListener, AudioConfig.RECMODE audioConfig$RECMODE) {
        // Unlike the other startRecord overloads, this one goes to RecordEngine, takes the
        // listener before the mode, and passes 0 as the last argument.
        RecordEngine.getInstance().startRecordDefault(path, recordListener, audioConfig$RECMODE, 0);
    }

    @Override // com.tencent.wework.voip.api.IVoip
    public void startVoiceMsgPlay(String fileId, String filePath, long msgId, long conversationId, byte[] content, long sendTime, long duration, int type, int flags, byte[] key, byte[] iv, byte[] token, byte[] extra, boolean useSpeaker, VoicePlayCallback callback) {
        // Packs the message fields into a FileItemInfo, decoding content from UTF-8 bytes into
        // text, and hands it to the IVoiceMsg service from MK together with the speaker choice and
        // the callback.
        FileItemInfo fileItemInfo = new FileItemInfo(fileId, filePath, msgId, conversationId, StringUtils3.bytesToUtf8(content), sendTime, duration, type, flags, key, iv, token, extra);
        MK.service(IVoiceMsg.class).startPlay(fileItemInfo, useSpeaker, callback);
    }

    @Override // com.tencent.wework.voip.api.IVoip
    public void startVoipByMessage(WwPvmerge.PVMergeCreateMsg pVMergeCreateMsg) {
        CallSessionManager.getCurrentSession().startVoipByMessage(pVMergeCreateMsg);
    }

    @Override // com.tencent.wework.voip.api.IVoip
    public boolean stopAlarm(long triggerTime, Context context) {
        // Alarm.stop is keyed by the trigger time, so pass the same time that startAlarm was
        // given.
        return Alarm.stop(triggerTime, context);
    }

    @Override // com.tencent.wework.voip.api.IVoip
    public void stopProximityEngine() {
        ProximitySensorManager.getInstance().stop();
    }

    @Override // com.tencent.wework.voip.api.IVoip
    public void stopRecord() {
        VoiceMsgEngine.getInstance().stopRecording();
    }

    @Override // com.tencent.wework.voip.api.IVoip
    public void stopVoicePlay() {
        VoiceMsgEngine.getInstance().stopPlayer();
    }

    @Override // com.tencent.wework.voip.api.IVoip
    public void unregisterVoIPAdapterConfigListener(IVoip.AdapterConfigListener listener) {
        VoipAdapterConfigManager.getInstance().removeListener(listener);
    }

    @Override // com.tencent.wework.voip.api.IVoip
    public void updateAdapterConfig() {
        VoipAdapterConfigManager.getInstance().updateAdapterConfig();
    }

    /**
     * Replaces the list only when the view is the choose grid from createAttachmentChooseLayout;
     * any other view is ignored without error.
     */
    @Override // com.tencent.wework.voip.api.IVoip
    public void updateAttachmentChooseLayout(View view, ArrayList<WwOpenapi.RichTextMsgAttach> arrayList) {
        if (view instanceof CommonItemChooseGridContainer) {
            ((CommonItemChooseGridContainer) view).setAttachmentList(arrayList);
        }
    }

    /**
     * Replaces the data only when the view is a CalendarAttachListView; later item clicks preview
     * against this new list.
     */
    @Override // com.tencent.wework.voip.api.IVoip
    public void updateAttachmentLayout(View view, ArrayList<WwOpenapi.RichTextMsgAttach> arrayList) {
        if (view instanceof CalendarAttachListView) {
            ((CalendarAttachListView) view).setData(arrayList);
        }
    }

    @Override // com.tencent.wework.voip.api.IVoip
    public void updateDeviceInfo(String deviceInfo, boolean force) {
        DeviceInfoUpdater.updateDeviceInfo(deviceInfo, force);
    }

    /**
     * Makes the same MeetingLimits call that startMeetingNowForGroup uses, but with parameters and
     * a callback built by the caller.
     */
    @Override // com.tencent.wework.voip.api.IVoip
    public void immediatelyStartMeetAppoint(Activity activity, MeetingAppointParams meetingAppointParams, MeetingAppointCallback callback) {
        MeetingLimits.startMeetAppointWithParams(activity, meetingAppointParams, callback);
    }

    @Override // com.tencent.wework.voip.api.IVoip
    public void immediatelyStartMeetAppointWithMeetingTypeChooseDialog(Activity activity, List<Long> vids, List<Long> xids, int scene, long remoteId, MeetingAppointCallback callback) {
        // Lets MeetingLimits show the type-choice dialog before starting; the callback may be
        // null, as the five-argument overload passes.
        MeetingLimits.immediatelyStartMeetAppointWithTypeChooseDialog(activity, vids, xids, scene, remoteId, callback);
    }

    @Override // com.tencent.wework.voip.api.IVoip
    public void jumpToDetailActivity(Context context, long meetingId, int provider, int source) {
        // Source-aware variant of jumpToDetailActivity; the H5 path above uses this MeetingLimits
        // call with source 2.
        MeetingLimits.jumpToDetailWithSource(context, meetingId, provider, source);
    }

    @Override // com.tencent.wework.voip.api.IVoip
    public byte[] loadAdapterConfig(int type) {
        // Returns the bytes from the manager's loadAdapterConfig, which is separate from the
        // getAdapterConfig call above.
        return VoipAdapterConfigManager.getInstance().loadAdapterConfig(type);
    }

    @Override // com.tencent.wework.voip.api.IVoip
    public String getConfigFileName() {
        return "config.dat";
    }

    /**
     * Returns the topic name as a fixed string, spelling included, so subscribers must use exactly
     * this text to match.
     */
    @Override // com.tencent.wework.voip.api.IVoip
    public String get_DualSimCallReceiver_TOPIC_DUALSIM_EVNET() {
        return "topic_dualsim_evnet";
    }

    @Override // com.tencent.wework.voip.api.IVoip
    public int get_MMPcmRecorder_RECORD_NO_AUTH() {
        return 1;
    }

    @Override // com.tencent.wework.voip.api.IVoip
    public String get_MMPcmRecorder_TOPIC_RECORD_GUILD_ERROR() {
        // Returns the record-error topic as a fixed string that publishers and subscribers must
        // share unchanged.
        return "TOPIC_RECORD_GUILD_ERROR";
    }
}
