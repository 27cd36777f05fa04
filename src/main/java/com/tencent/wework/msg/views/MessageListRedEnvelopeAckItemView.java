/*
 * Shows the system message that a red envelope was received, and opens its detail page when the
 * detail link in the text is tapped. setupContentListener registers this view for span clicks,
 * handleIntentSpan checks the link, and openRedEnvelopeDetail queries the service. From the
 * success flag and return code it then picks a detail page, a dialog or a toast. A progress
 * indicator covers the query when a SuperActivity hosts the view, and one error code can log the
 * user out and return to the login screen.
 */
package com.tencent.wework.msg.views;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;

import com.tencent.wework.common.controller.SuperActivity;
import com.tencent.wework.common.model.UserSceneType;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.msg.model.ConversationEngine;
import com.tencent.wework.msg.model.MessageItem;
import com.tencent.weworklocal.foundation.callback.ILogoutCallback;
import com.tencent.weworklocal.foundation.callback.IRedEnvelopesQueryDetailCallBack;
import com.tencent.weworklocal.foundation.logic.RedEnvelopesService;
import com.tencent.weworklocal.foundation.model.RedEnvelopesQueryDetailResult;

import unnamed.ColorIds;
import unnamed.ActivityStackManager;
import unnamed.DrawableIds;
import unnamed.ViewUtil;
import unnamed.StringHelper;
import unnamed.StringIds;
import unnamed.FeatureSwitch;
import unnamed.MessageIntentSpanListener;
import unnamed.EmojiDbHelper;
import unnamed.DialogUtil;
import unnamed.EnterpriseMgrProvider;
import unnamed.ToastUtil;
import unnamed.AccountProvider;
import unnamed.LogUtil;
import unnamed.IntentFactory;

/**
 * 红包领取结果消息视图
 *
 */
public class MessageListRedEnvelopeAckItemView extends MessageListSystemInfoItemView implements MessageIntentSpanListener {
    /**
     * Time of the last accepted click; starting at -1 lets the first click pass the debounce.
     */
    public long lastClickTime = -1;
    /**
     * Set once the current user appears in a detail query's receiver list; it is only ever set to
     * true here, so later queries keep it.
     */
    public boolean hasReceived = false;

    public MessageListRedEnvelopeAckItemView(Context context) {
        this(context, null);
    }

    public MessageListRedEnvelopeAckItemView(Context context, AttributeSet attrs) {
        super(context, attrs);

        setContentFlags(256);
    }

    @Override
    public int getLinkForegroundColor() {
        return WwUtil.getColor(ColorIds.red_envelope_link);
    }

    @Override
    public void onClick(View v) {
        // Math.abs drops any click within 1000 ms of the last accepted one, even when the clock
        // moved back; for example, last 5000 and now 5600 give 600, so the click is ignored, and
        // only accepted clicks update lastClickTime.
        if (Math.abs(System.currentTimeMillis() - lastClickTime) < 1000) {
            return;
        }
        lastClickTime = System.currentTimeMillis();

        super.onClick(v);
        final int id = v.getId();
        if (id == MessageListSystemInfoItemView.SystemInfoViewIds.info_content) {
        }
    }

    @Override
    public int getType() {
        return 36;
    }

    @Override
    public boolean handleMessageIntentSpanClicked(Intent intent, String btnString) {
        return handleIntentSpan(intent, btnString);
    }

    public final boolean handleIntentSpan(Intent intent, String btnString) {
        LogUtil.d("MessageListBaseItemView", "handleIntentSpan ", intent, btnString);
        if(intent == null) {
            return false;
        }
        final String redEnvelopeDetailActivityClassName = intent.getComponent().getClassName();
        // Both the target activity class name and the button text must match, ignoring case; any
        // other span returns false.
        if(redEnvelopeDetailActivityClassName.equalsIgnoreCase(
                IntentFactory.getInstance().getRedEnvelopeDetailActivityClassName())
                && WwUtil.getString(StringIds.red_envelope_detail_link).equalsIgnoreCase(btnString)) {
            openRedEnvelopeDetail();
            return true;
        }
        return false;
    }

    public final void openRedEnvelopeDetail() {
        MessageItem messageItem = getMessageItem();
        // Without a message item or its ack data nothing is queried and only a log line is
        // written.
        if (messageItem != null && messageItem.getRedEnvAckMsg() != null) {
            setProgressVisible(true);
            final String hongbaoId = messageItem.getRedEnvAckMsg().hongbaoid;
            final String ticket = StringHelper.safeString(messageItem.getRedEnvAckMsg().hbticket);
            LogUtil.d("MessageListBaseItemView", "open redEnvelopeDetail ", hongbaoId, messageItem.getRedEnvAckMsg().hongbaotype);
            // The result arrives in the callback below, which uses the captured messageItem,
            // ticket and conversationLocalId.
            RedEnvelopesService.getService().queryHongBaoDetail(hongbaoId, ticket, new IRedEnvelopesQueryDetailCallBack() {

                @Override
                public void onResult(boolean isSuccess, int retCode, RedEnvelopesQueryDetailResult redEnvelopesQueryDetailResult) {
                    LogUtil.d("MessageListBaseItemView", "open HongBao result", isSuccess, retCode);

                    // The indicator is dismissed before any branch, so it goes away whatever the
                    // result.
                    setProgressVisible(false);

                    if (redEnvelopesQueryDetailResult != null && redEnvelopesQueryDetailResult.getReceiveInfoList() != null) {
                        // Scans every receiver entry and marks hasReceived if any vid equals the
                        // current one.
                        for(int i=0;i<redEnvelopesQueryDetailResult.getReceiveInfoList().length;i++) {
                            final long vid = redEnvelopesQueryDetailResult.getReceiveInfoList()[i].getInfo().vid;
                            if(!hasReceived && vid == FeatureSwitch.getCurrentVid()) {
                                hasReceived = true;
                            }
                        }
                    }

                    // Branches are tested in order, so a successful query opens the detail page
                    // whatever retCode holds; the error branches apply only otherwise.
                    if (isSuccess && redEnvelopesQueryDetailResult != null) {
                        // 打开红包详情页面
                        IntentFactory.getInstance().openRedEnvelopeDetail_RedEnvelopeDetailActivity(redEnvelopesQueryDetailResult, messageItem.getSenderId(), ticket,
                                hasReceived, ConversationEngine.getInstance().isItemSelected(conversationLocalId),
                                new UserSceneType(conversationLocalId), conversationLocalId);
                    }

                    else if (retCode == -1900014) {
                        IntentFactory.getInstance().showDialogWhenTicketValid(getContext(), null);
                    }

                    else if (retCode == -1900015
                            && redEnvelopesQueryDetailResult != null
                            && redEnvelopesQueryDetailResult.getInfo() != null
                            && !StringHelper.isBlankString(StringHelper.safeString(redEnvelopesQueryDetailResult.getInfo().errmsg))) {
                        // This dialog needs a non-blank errmsg as well as code -1900015; without
                        // one the case falls through to the failure toast.
                        IntentFactory.getInstance().showDialogWhenRickControlError(
                                getContext(),
                                StringHelper.safeString(redEnvelopesQueryDetailResult.getInfo().errmsg),
                                null);
                    }

                    // 确认后退出登录
                    else if (retCode == -1900005) {
                        // The dialog's positive button logs the user out, and any other button
                        // does nothing here.
                        DialogUtil.showDialog(getContext(),
                                WwUtil.getString(StringIds.red_envelope_relogin_message), null,
                                WwUtil.getString(StringIds.red_envelope_relogin_confirm),
                                WwUtil.getString(StringIds.dialog_negative),
                                new DialogInterface.OnClickListener() {

                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        if (which == DialogInterface.BUTTON_POSITIVE) {
                                            logoutAndRestart();
                                        }
                                    }
                                });
                    } else if (retCode == -1900018) {
                        // Shows a dialog with a confirm button only; its listener does nothing.
                        DialogUtil.showDialog(getContext(),
                                WwUtil.getString(StringIds.red_envelope_error_message), null,
                                WwUtil.getString(StringIds.dialog_confirm),
                                null,
                                new DialogInterface.OnClickListener() {

                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                    }
                                });
                    } else {
                        // Any other failure, including a success flag with a null result, shows a
                        // toast.
                        ToastUtil.show(StringIds.red_envelope_query_failed, 0);
                    }
                }
            });
        } else {
            LogUtil.d("MessageListBaseItemView", "handleOpenRedEnvlopeDetail, get messageItem error");
        }
    }

    public final void setProgressVisible(boolean visible) {
        final Context ctx = getContext();
        // When the host is not a SuperActivity, no indicator is shown or dismissed.
        if (ctx instanceof SuperActivity) {
            SuperActivity activity = (SuperActivity) ctx;
            if (visible) {
                activity.showProgress(WwUtil.getString(StringIds.loading));
            } else {
                activity.dismissProgress();
            }
        }
    }

    @Override
    public void updateContent() {
        super.updateContent();

        // The icon is set only while this view is visible.
        if (ViewUtil.isVisible(this)) {
            getContentItemView().setLeftInfoIcon(DrawableIds.red_envelope_ack_icon);
        }
    }

    @Override
    public void setupContentListener() {
        super.setupContentListener();
        // Sends span clicks in the content to handleMessageIntentSpanClicked and from there to
        // handleIntentSpan.
        getContentItemView().setMessageIntentSpanClickLisener(this);
    }

    public final void logoutAndRestart() {
        //退出当前帐号
        EnterpriseMgrProvider.getInstance().doLogout(new ILogoutCallback() {
            @Override
            public void onLogout() {
                // Runs only after the logout callback fires: activities are cleared, the emoji
                // store is emptied, an account notice is sent, and the login screen is started
                // with this view's context.
                ActivityStackManager.getInstance().clearAllActivities();

                EmojiDbHelper.getInstance()
                        .clearAll();


                AccountProvider.getInstance().notifyAccountMsg(2, -1);

                ActivityStackManager.getInstance()
                        .startLoginActivity_WeworkUtil(getContext(), false);
            }
        });
    }
}
