/*
 * Renders an outgoing reference message and shows a file check on the shared state view. Binding
 * runs refreshReferenceState, which clears the check for status 2 or a check state of 0. Otherwise
 * it binds one reusable FileCheckCallback keyed to the message with a visible session key, then
 * starts the check unless the limit code is a limit or double config. The callback's hooks write
 * the check text or a failure icon into the state view's status text, and setStatus re-enables
 * sending for status 1 before the base update.
 */
package com.tencent.wework.msg.views;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.tencent.wework.common.views.MessageCommonStateView;
import com.tencent.wework.foundation.model.pb.WwMessageLimit;
import com.tencent.wework.msg.model.ConversationItem;
import com.tencent.wework.msg.model.MessageItem;
import com.tencent.weworklocal.foundation.logic.MessageLimitService;

import unnamed.DrawableRes2;
import unnamed.FileCheckDialogManager;
import unnamed.ForwardSendListener;
import unnamed.ListenerRegistry3;
import unnamed.ResourceIds6;
import unnamed.SessionKey;
import unnamed.ViewUtil;
import unnamed.FileCheckManager;
import unnamed.FileCheckCallback;

public class MessageListOutgoingReferenceItemView extends MessageListReferenceBaseItemView
    {
    /**
     * Created once in bindReferenceDownloadListener; null means no check was ever bound, which
     * makes resetReferenceProgress do nothing.
     */
    public FileCheckCallback referenceDownloadCallback = null;

    public MessageListOutgoingReferenceItemView(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return ResourceIds.outgoingLayout;
    }

    @Override
    public int getContentLayoutId() {
        return ResourceIds6.outgoingReferenceItem;
    }

    public final void bindReferenceDownloadListener() {
        if (this.referenceDownloadCallback == null) {
            this.referenceDownloadCallback = new FileCheckCallback(getActivity()) {
                // While checking, sending is turned off, the progress view is hidden and the
                // status text shows the content with all compound drawables cleared.
                @Override
                public void onChecking(String content) {
                    MessageCommonStateView commonStateView = MessageListOutgoingReferenceItemView.this.getCommonStateView(true);
                    commonStateView.setCanSending(false);
                    TextView tv = commonStateView.getCommonStatus();
                    ViewUtil.setGone(commonStateView.getCommonProgress());
                    ViewUtil.setVisible(tv);
                    tv.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                    tv.setText(content);
                }

                // A failure shows the failure icon to the left of an empty status text; finishing
                // only clears the text and leaves the drawables as they are.
                @Override
                public void onCheckFailed(String errorText) {
                    MessageListOutgoingReferenceItemView.this.getCommonStateView(true).getCommonStatus().setCompoundDrawablesWithIntrinsicBounds(DrawableRes2.checkFailedIcon, 0, 0, 0);
                    MessageListOutgoingReferenceItemView.this.getCommonStateView(true).getCommonStatus().setText("");
                }

                @Override
                public void onCheckFinished() {
                    MessageListOutgoingReferenceItemView.this.getCommonStateView(true).getCommonStatus().setText("");
                }

                @Override
                public void onCheckCleared() {
                }

                @Override
                public void onShowCheckDialog() {
                    FileCheckDialogManager.showDialog(this.sessionKey, true, FileCheckManager.getInstance().getCheckResult(this.sessionKey), MessageListOutgoingReferenceItemView.this.getFileCheckDialogListener());
                }
            };
            // Registered only when the callback is first created, so rebinding never adds a second
            // listener.
            ListenerRegistry3.getInstance().addWeakListener(this.referenceDownloadCallback);
        }
        // The key is rebuilt from messageLocalId on each call and marked visible before it is set,
        // so after a rebind the callback follows the current message.
        SessionKey sessionKey = FileCheckManager.createSessionKey(this.messageLocalId, "", true);
        sessionKey.visible = true;
        this.referenceDownloadCallback.setSessionKey(sessionKey);
    }

    public final void resetReferenceProgress() {
        ForwardSendListener callback = this.referenceDownloadCallback;
        if (callback != null) {
            callback.setSessionKey(null);
            // The state view is fetched with false here and may be null, in which case only the
            // session key is cleared.
            MessageCommonStateView markView = getCommonStateView(false);
            if (markView != null) {
                markView.getCommonStatus().setText("");
            }
        }
    }

    public final void refreshReferenceState() {
        if (this.sendStatus == 2) {
            resetReferenceProgress();
            return;
        }
        // needDlpCheck swaps in type 5 for the state lookup only; the limit-or-double-config test
        // below still uses the original code.
        WwMessageLimit.MessageLimitResp limitResp = this.checkMessageLimit();
        int limitType = limitResp.code;
        if (limitResp.needDlpCheck) {
            limitType = 5;
        }
        if (FileCheckManager.getInstance().getCheckState(limitType, true, this.getConversationItem().isExternal()) == 0) {
            resetReferenceProgress();
            return;
        }
        bindReferenceDownloadListener();
        // The listener stays bound with its session key even when no check is started here.
        if (MessageLimitService.getService().isLimitOrDoubleConfig(limitResp.code)) {
            return;
        }
        // The second argument is false only for status 1.
        FileCheckManager.getInstance().startCheck(this.referenceDownloadCallback.getSessionKey(), this.sendStatus != 1, this.referenceDownloadCallback);
    }

    @Override
    public void bindData(ConversationItem conversationItem, MessageItem messageItem) {
        super.bindData(conversationItem, messageItem);
        refreshReferenceState();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        v.getId();
        int id = MessageListBaseItemView.ResourceIds.incomingLayout;
    }

    @Override
    public void setStatus(int status) {
        // Status 1 re-enables sending before the base update, undoing the setCanSending(false)
        // from onChecking; setCommonStatus then applies the status to the state view.
        if (status == 1) {
            getCommonStateView(true).setCanSending(true);
        }
        super.setStatus(status);
        setCommonStatus(status);
    }

    @Override
    public int getType() {
        return 12;
    }
}
