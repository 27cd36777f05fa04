/*
 * Renders an outgoing text message: binding clips the content layout, calls
 * setMeetingUrlReviewStud and reapplies the text. It also handles messages on a main-looper
 * Handler, where message 102 switches the state view to sending and setSendingState(false) drops
 * any pending 102 before it runs.
 */
package com.tencent.wework.msg.views;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;

import com.tencent.wework.common.views.BaseLinearLayout;
import com.tencent.wework.common.views.MessageCommonStateView;
import com.tencent.wework.msg.model.ConversationItem;
import com.tencent.wework.msg.model.MessageItem;

import unnamed.DrawableRes2;
import unnamed.ResourceIds6;
import unnamed.ViewIds4;

public class MessageListOutgoingTextItemView extends MessageListTextBaseItemView implements Handler.Callback {
    /**
     * Bound to the main looper, so handleMessage and the state view change it makes run on the UI
     * thread.
     */
    public Handler handler3 = new Handler(Looper.getMainLooper(), this);

    public MessageListOutgoingTextItemView(Context context) {
        super(context);
    }

    /**
     * True sets the sending state immediately; false does not clear that state, it only removes
     * queued 102 messages.
     */
    private void setSendingState(boolean toSetting) {
        if (toSetting) {
            getCommonStateView(true).setState(MessageCommonStateView.CommonState.COMMON_STATE_SENDING);
        } else {
            this.handler3.removeMessages(102);
        }
    }

    @Override
    public void onInit(Context context, AttributeSet attrs) {
        super.onInit(context, attrs);
    }

    public void clipContentLayout() {
        BaseLinearLayout baseLinearLayout = (BaseLinearLayout) findViewById(ViewIds4.textContentLayout);
        // The layout may be absent, in which case clipping is skipped.
        if (baseLinearLayout != null) {
            baseLinearLayout.setClipType(3, false);
        }
    }

    @Override
    public int getLayoutId() {
        return MessageListBaseItemView.ResourceIds.outgoingLayout;
    }

    @Override
    public int getContentLayoutId() {
        return ResourceIds6.outgoingTextItem;
    }

    @Override
    public int getMessageContentContainerViewBackgroundResource() {
        return DrawableRes2.outgoingTextContainerBackground;
    }

    @Override
    public int getMessageContentTVBackgroundResource() {
        return DrawableRes2.outgoingTextBackground;
    }

    @Override
    public int getTranslateViewBackground() {
        return DrawableRes2.outgoingTranslateBackground;
    }

    @Override
    public void bindData(ConversationItem conversationItem, MessageItem messageItem) {
        super.bindData(conversationItem, messageItem);
        // These run after the base bind so they act on the newly bound message's views.
        clipContentLayout();
        setMeetingUrlReviewStud(messageItem);
        updateMessageTextView(getMessageContentTV());
    }

    @Override
    public boolean handleMessage(Message msg) {
        if (msg.what != 102) {
            return false;
        }
        setSendingState(true);
        // Returns false even after handling 102, so, as Handler.Callback specifies, the Handler's
        // own handleMessage still runs.
        return false;
    }

    @Override
    public int getType() {
        return 0;
    }
}
