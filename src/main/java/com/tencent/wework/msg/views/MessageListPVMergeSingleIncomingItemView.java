/*
 * Shows an incoming voice or video call record as a row in the merged message list and lets the
 * user call back from it. Binding stores the voice-unread flag first. The content setter then
 * picks a video or voice icon from the message type and shows the unread marker only for record
 * types 1 and 3. A call-back starts in startVoipCall, which runs an optional SaaS login check and
 * then a VoIP permission check. It then passes the synchronous gates in checkAndStartCall and an
 * asynchronous message-rule check. That check's listener collects member uids, may request
 * READ_PHONE_STATE, and places the call through startVoipOutCall.
 */
package com.tencent.wework.msg.views;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.widget.ImageView;

import com.tencent.wework.common.utils.StatisticsUtil;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.loginsaas.api.LoginSaasParm;
import com.tencent.wework.msg.model.ConversationEngine;
import com.tencent.wework.msg.model.ConversationItem;
import com.tencent.wework.msg.model.MessageItem;
import com.tencent.wework.permissionutil.IPermission;
import com.tencent.wework.voip.api.VoipUtil_EmRemoteCtrl;
import com.tencent.weworklocal.foundation.model.BaseUser;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import unnamed.BaseDialogUtil;
import unnamed.ActivityStackManager2;
import unnamed.ChatPermissionChecker;
import unnamed.ChatRightCheckCallback;
import unnamed.ConversationMember;
import unnamed.DrawableRes2;
import unnamed.DialogUtil;
import unnamed.EnterpriseMgrProvider;
import unnamed.MessageManager2;
import unnamed.PermissionHelper;
import unnamed.ResourceIds11;
import unnamed.ResourceIds6;
import unnamed.SaasLoginManager;
import unnamed.SaasLoginCallback;
import unnamed.ToastUtil2;
import unnamed.ViewIds4;
import unnamed.ViewUtil;
import unnamed.VoipManager;
import unnamed.WeworkMember;
import unnamed.Logger7;

/**
 * Relies on fields of the base row view: conversationRemoteId selects the conversation, inviteType
 * decides voice or video, and recordType gates the unread marker.
 */
public class MessageListPVMergeSingleIncomingItemView extends MessageListPVMergeSingleBaseItemView {
    /**
     * Last value given to setVoiceUnRead; setPVMergeSingleMessageContent reads it to show or hide
     * the unread marker.
     */
    public boolean voiceUnread = false;
    /**
     * Looked up lazily by updateVoiceUnreadIcon on first use and reused after that.
     */
    public ImageView voiceUnreadIcon;
    /** The scene and call flags that a call started from this row is prepared with. */
    public int sceneType = 0;
    public int callFlag = 0;

    public MessageListPVMergeSingleIncomingItemView(Context context) {
        super(context);
    }

    /**
     * Continuation of the SaaS branch: the call gates run only when the VoIP permission check
     * allows it.
     */
    private void onCallCheckPassed(boolean passed) {
        if (passed) {
            checkAndStartCall();
        }
    }

    /**
     * Only code 0 from the SaaS login check leads on to the VoIP permission check; any other code
     * ends the attempt here, and this method shows nothing.
     */
    private void checkLoginAndRetryCall(int code, int type, String msg, LoginSaasParm loginSaasParm) {
        if (code == 0) {
            ConversationEngine.getInstance().checkVoipPermission(getActivity(), conversationRemoteId, this::onCallCheckPassed);
        }
    }

    /**
     * Continuation of the non-SaaS branch, with the same effect as onCallCheckPassed.
     */
    private void onSendCheckPassed(boolean allow) {
        if (allow) {
            checkAndStartCall();
        }
    }

    @Override
    public void startVoipCall() {
        // In SaaS mode a login check with scene 100 must succeed before the permission check, so
        // the call takes two asynchronous hops; otherwise it goes straight to the permission
        // check.
        if (WwUtil.appConfig.isSaasMode()) {
            SaasLoginManager.getInstance().checkSaasLoginWithSence(getActivity(), 100, new SaasLoginCallback() {
                @Override
                public void onResult(int code, int subCode, String message, LoginSaasParm parm) {
                    checkLoginAndRetryCall(code, subCode, message, parm);
                }
            });
        } else {
            ConversationEngine.getInstance().checkVoipPermission(getActivity(), conversationRemoteId, this::onSendCheckPassed);
        }
    }

    @Override
    public int getLayoutId() {
        return ResourceIds.incomingLayoutId;
    }

    @Override
    public int getIconResId() {
        return ResourceIds6.incomingIconResId;
    }

    @Override
    public void bindData(ConversationItem conv, MessageItem msg) {
        // Stored before the base class binds, so voiceUnread already holds this message's value
        // while that binding runs.
        this.setVoiceUnRead(msg.ismIsVoiceUnread());
        super.bindData(conv, msg);
    }

    /**
     * Carries the member uids, conversation item and Weixin flag across the READ_PHONE_STATE
     * request, then places the call with the video flag of the listener that created it.
     */
    private static class IncomingLoginCheckCallback extends PermissionHelper.PermissionCallback {
        private final IncomingCallResultListener outerListener;
        private final boolean hasWeixinUser;
        private final ConversationItem item;
        private final List list;

        public IncomingLoginCheckCallback(IncomingCallResultListener outerListener, boolean hasWeixinUser, ConversationItem item, List list) {
            this.outerListener = outerListener;
            this.hasWeixinUser = hasWeixinUser;
            this.item = item;
            this.list = list;
        }

        @Override
        public void call(boolean hasAllPermission) {
            outerListener.view.startVoipOutCall(hasWeixinUser, item, list, outerListener.isVideo);
        }
    }

    /**
     * Receives the local message-rule result for the conversation and, when the call may go on,
     * builds the uid list and places it; holds the row view, the member set taken before the
     * check, and the video flag.
     */
    private static class IncomingCallResultListener implements ChatRightCheckCallback {
        private final MessageListPVMergeSingleIncomingItemView view;
        private final Set members;
        private final boolean isVideo;

        public IncomingCallResultListener(MessageListPVMergeSingleIncomingItemView view, Set members, boolean isVideo) {
            this.view = view;
            this.members = members;
            this.isVideo = isVideo;
        }

        @Override
        public void onResult(int code) {
            // Result 1 opens the apply dialog and result 2 the deny dialog; any other value
            // continues toward the call.
            if (code == 1) {
                ChatPermissionChecker.getInstance().showMessageApplyDialogByCid(view.getActivity(), view.conversationRemoteId);
            } else if (code == 2) {
                ChatPermissionChecker.getInstance().showMessageDenyDialog(view.getActivity(), view.conversationRemoteId);
            } else {
                // An external conversation whose enterprise hides VoIP gets an explanatory dialog
                // instead of a call.
                if (ConversationEngine.getInstance().isExternalConversation2(view.conversationRemoteId) && EnterpriseMgrProvider.getInstance().needToHideVoip()) {
                    DialogUtil.showMessageDialog(view.getContext(),
                            WwUtil.getString(ResourceIds11.MSG_HIDE_VOIP),
                            null, WwUtil.getString(ResourceIds11.BUTTON_OK),
                            null, null);
                } else {
                    List list = new ArrayList();

                    boolean hasWeixinUser = false;

                    // Each member's uid goes into the list, and a single Weixin Xid uid sets
                    // hasWeixinUser, which later picks the lock argument; elements must be
                    // ConversationMember, or the cast throws.
                    for (Iterator it = members.iterator(); it.hasNext(); ) {
                        WeworkMember mi = (ConversationMember) it.next();
                        list.add(mi.getUid());
                        if (BaseUser.isWeixinXidUser(mi.getUid())) {
                            hasWeixinUser = true;
                        }
                    }

                    // A non-positive conversation id or an empty member set aborts with a toast;
                    // for example, id 0, or a conversation with no members, stops here.
                    if (view.conversationRemoteId <= 0 || list.size() <= 0) {
                        Logger7.warn("MessageListBaseItemView",
                                "WARNING: handlerVoipCall() invlaid parameters!",
                                view.conversationRemoteId, list.size());

                        ToastUtil2.showToast(ResourceIds11.MSG_INVALID_PARAMS);
                        return;
                    }

                    ConversationItem item = ConversationEngine
                            .getInstance().findItemByRemoteId(view.conversationRemoteId);

                    // startVoipOutCall needs the item's remote id, so a missing conversation item
                    // aborts with a toast.
                    if (item == null) {
                        Logger7.warn("MessageListBaseItemView",
                                "WARNING: handlerVoipCall() invlaid convItem!",
                                view.conversationRemoteId);

                        ToastUtil2.showToast(ResourceIds11.MSG_INVALID_PARAMS);
                        return;
                    }
                    // READ_PHONE_STATE is requested first only when the device runs Android 12
                    // (API 31) or later and the app also targets it; for example, an API 30 device
                    // calls directly.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && WwUtil.getAppTargetSdkVersion() >= Build.VERSION_CODES.S) {
                        IPermission.get().checkPermission(WwUtil.appContext, new IncomingLoginCheckCallback(this, hasWeixinUser, item, list), "android.permission.READ_PHONE_STATE");
                    } else {
                        view.startVoipOutCall(hasWeixinUser, item, list, isVideo);
                    }
                }
            }
        }
    }

    /**
     * Places the call only if acquireLocked succeeds, passing 2 when any member uid is a Weixin
     * Xid user and 1 otherwise. The context is cast to Activity, so this view must be hosted by an
     * Activity. The invite type is built from isVideo with remote control off.
     */
    public final void startVoipOutCall(boolean hasWeixinUser, ConversationItem item, List list, boolean isVideo) {
        if (VoipManager.getInstance().acquireLocked(hasWeixinUser ? 2 : 1)) {
            VoipManager.getInstance().outCall((Activity) getContext(),
                    item.getRemoteId(),
                    VoipManager.getInstance().genInviteType(false, isVideo, VoipUtil_EmRemoteCtrl.NO),
                    false, list);
        }
    }

    /**
     * Runs gates in a fixed order and returns on the first refusal: external out-friend ban, VoIP
     * ability, call preparation, click statistics, financial voice and video switches,
     * deleted-member filter, and the exception interrupt. It then hands off to the asynchronous
     * rule check.
     */
    public final void checkAndStartCall() {
        if (ConversationEngine.getInstance().isExternalConversation2(conversationRemoteId) && !EnterpriseMgrProvider.getInstance().isCorpAllowOutFriend()) {
            DialogUtil.showMessageDialog(
                    getContext(),
                    WwUtil.getString(ResourceIds11.MSG_OUT_FRIEND_FORBIDDEN),
                    null,
                    WwUtil.getString(ResourceIds11.BUTTON_OK),
                    null, null);
            return;
        }

        if (!WwUtil.isSupportVoip()) {
            Logger7.warn("MessageListBaseItemView",
                    "WARNING: No voip ablility!");

            DialogUtil.showMessageDialog(
                    getContext(),
                    WwUtil.getString(ResourceIds11.MSG_NO_VOIP_ABILITY),
                    null,
                    WwUtil.getString(ResourceIds11.BUTTON_OK),
                    null, null);
            return;
        }

        // Takes sceneType and callFlag as they stand at this moment, so they must be set before
        // the user can tap; it runs only after the two gates above pass.
        MessageManager2.getInstance().prepareVoipCall(conversationRemoteId, sceneType, callFlag);

        final Set members = ConversationEngine.getInstance().getConversationMembers(conversationRemoteId);

        // inviteType 1 or 3 means video; for example, inviteType 2 gives a voice call and counts a
        // voice click.
        final boolean isVideo = inviteType == 3 || inviteType == 1;

        // The click is counted before the financial gates, so an attempt those gates block is
        // still counted.
        if (isVideo) {
            StatisticsUtil.reportCount(StatisticsUtil.EmCountReportItem.SIGLE_CALLLOG_VIDEO_CLICK, 1);
        } else {
            StatisticsUtil.reportCount(StatisticsUtil.EmCountReportItem.SIGLE_CALLLOG_VOIP_CLICK, 1);
        }

        // Both financial switches are queried with whether the conversation is external; the voice
        // switch blocks every call, the video switch only video calls.
        if (ActivityStackManager2.getInstance().isFinancialVoipClose(ConversationEngine.getInstance().isExternalConversation2(conversationRemoteId))) {
            BaseDialogUtil.showMessageDialog(
                    getContext(),
                    WwUtil.getString(ResourceIds11.MSG_FINANCIAL_VOIP_CLOSED),
                    null,
                    WwUtil.getString(ResourceIds11.BUTTON_OK),
                    null, null);
            return;
        }

        if (isVideo && ActivityStackManager2.getInstance().isFinancialVoipVideoClose(ConversationEngine.getInstance().isExternalConversation2(conversationRemoteId))) {
            BaseDialogUtil.showMessageDialog(
                    getContext(),
                    WwUtil.getString(ResourceIds11.MSG_FINANCIAL_VIDEO_CLOSED),
                    null,
                    WwUtil.getString(ResourceIds11.BUTTON_OK),
                    null, null);
            return;
        }

        // 检查对方成员是否已被删除
        if (ConversationEngine.getInstance().checkMemberFilter(conversationRemoteId,
                VoipManager.getInstance().buildOnCheckOtherMemberDeletedCallback(
                        this.getContext(),
                        VoipUtil_EmRemoteCtrl.NO != getRemoteCtrl(false)))) {
            // A true result from checkMemberFilter ends the attempt; the callback built for it
            // takes its remote-control flag from getRemoteCtrl(false).
            return;
        }

        if (VoipManager.getInstance().shouldExceptionInterruptOutCall((Activity) getContext())) {
            // Stops when VoipManager reports a condition that should interrupt an outgoing call
            // from this Activity.
            return;
        }

        // Rule type 3 is checked asynchronously; the listener keeps the member set and video flag
        // captured above, so they reflect the moment of the tap.
        ChatPermissionChecker.getInstance().checkLocalMessageRule(conversationRemoteId, 3, new IncomingCallResultListener(this, members, isVideo));
    }

    @Override
    public void setPVMergeSingleMessageContent(int msgType, int subType, CharSequence title, int isRead, String content) {
        // The base content is set first, then the icon is overridden and the unread marker
        // refreshed from the flag stored by setVoiceUnRead.
        super.setPVMergeSingleMessageContent(msgType, subType, title, isRead, content);
        Logger7.debug("MessageListBaseItemView", "setPVMergeSingleMessageContent2", voiceUnread, title);
        //设置图标
        if (1 != msgType && 3 != msgType) {
            // msgType 1 or 3 gets the video icon and any other value the voice icon; for example,
            // msgType 2 shows ICON_INCOMING_VOIP.
            getMessageIconView().setImageResource(DrawableRes2.ICON_INCOMING_VOIP);
        } else {
            getMessageIconView().setImageResource(DrawableRes2.ICON_INCOMING_VIDEO);
        }
        //设置语音小图标显示
        updateVoiceUnreadIcon(voiceUnread);
    }

    @Override
    public void setVoiceUnRead(boolean isUnread) {
        super.setVoiceUnRead(isUnread);
        Logger7.debug("MessageListBaseItemView", "setVoiceUnRead isUnread: ", isUnread);
        // Cached so setPVMergeSingleMessageContent can refresh the marker later.
        this.voiceUnread = isUnread;
    }

    /**
     * The marker is visible only when recordType is 1 or 3 and the flag is set; every other case
     * hides it, so recordType 2 hides it even when the message is unread.
     */
    public final void updateVoiceUnreadIcon(boolean isVoiceUnread) {
        if (voiceUnreadIcon == null) {
            voiceUnreadIcon = findViewById(ViewIds4.VOICE_UNREAD_ICON);
        }
        if (recordType == 3 || recordType == 1) {
            if (isVoiceUnread) {
                ViewUtil.setVisible(voiceUnreadIcon);
            } else {
                ViewUtil.setGone(voiceUnreadIcon);
            }
        } else {
            ViewUtil.setGone(voiceUnreadIcon);
        }
    }

    @Override
    public boolean isVoiceUnreadEnabled() {
        // Always on for incoming rows; the outgoing row view does not override this method.
        return true;
    }

    @Override
    public int getType() {
        // 38 here, against 37 in the outgoing row view.
        return 38;
    }
}
