/*
 * Shows an outgoing message that could not be decrypted, with a tappable retry bubble, a status
 * icon and a status text. bindData looks up these three child views once and routes taps on the
 * bubble and on the text to clickListener. Tapping the bubble runs doDecrypt, which passes the
 * conversation and the original message to ConversationEncryptHelper and starts a loading
 * animation on the icon. When decryptMessageCallback reports, a ResetDecryptIconTask is posted on
 * handler two seconds later. That task stops the animation, shows the retry icon and reveals the
 * status text. doDecrypt depends on bindData having run first, because it uses statusIcon and
 * statusText.
 */
package com.tencent.wework.msg.controller;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.msg.model.ConversationItem;
import com.tencent.wework.msg.model.MessageItem;
import com.tencent.wework.msg.views.MessageListBaseItemView;
import com.tencent.weworklocal.foundation.callback.DecryptConvMessageCallback;
import com.tencent.weworklocal.foundation.model.Conversation;
import com.tencent.weworklocal.foundation.model.Message;

import unnamed.DrawableIds;
import unnamed.ViewIds;
import unnamed.StringIds;
import unnamed.ToastUtil;
import unnamed.Logger;
import unnamed.ConversationEncryptHelper;

public class MessageListEncryptFailOutgoingItemView extends MessageListEncryptFailItemView {

    public RelativeLayout retryLayout = null;

    public ImageView statusIcon = null;

    public TextView statusText = null;

    /**
     * Kept so that ResetDecryptIconTask can stop the animation later. It stays null until the
     * first doDecrypt.
     */
    public AnimationDrawable loadingAnimation = null;

    /**
     * Created with no Looper argument, so it binds to the Looper of the thread that constructs the
     * view, and the posted reset task runs on that thread.
     */
    public Handler handler = new Handler();

    // 点击事件
    public OnClickListener clickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            int viewId = v.getId();
            if (viewId == ViewIds.encrypt_fail_retry_layout) {
                doDecrypt();
            } else if (viewId == ViewIds.encrypt_fail_status_text) {
                ToastUtil.show(StringIds.decrypt_fail_tip, 1);
            }
        }
    };

    // 解密消息回调函数
    public DecryptConvMessageCallback decryptMessageCallback = new DecryptConvMessageCallback() {

        @Override
        public void onResult(int result, Conversation conversation, Message message) {
            Logger.d("MessageListEncryptFailOutgoingItemView", "mDecryptMessageCallback", result);
            // The views are changed only inside the posted task, not in the callback itself. The
            // 2000 ms delay keeps the loading animation on screen for two seconds after the result
            // arrives, before the retry icon comes back.
            handler.postDelayed(new ResetDecryptIconTask(result), 2000L);
        }
    };

    public MessageListEncryptFailOutgoingItemView(Context context) {
        super(context);
    }

    public MessageListEncryptFailOutgoingItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void bindData(ConversationItem item, MessageItem msgItem) {
        super.bindData(item, msgItem);

        // Each lookup is guarded by a null check, so the background, the padding and the listeners
        // are set only on the first bind, even when the view is rebound to other messages.
        if (retryLayout == null) {
            retryLayout = (RelativeLayout) getContentView().findViewById(ViewIds.encrypt_fail_retry_layout);
            retryLayout.setBackgroundResource(DrawableIds.encrypt_fail_bubble_bg);
            // The padding is given in dp and converted to pixels for the screen density: left 10,
            // top 5, right 17, bottom 4.
            retryLayout.setPadding(WwUtil.dip2px(10.0F), WwUtil.dip2px(5.0F), WwUtil.dip2px(17.0F), WwUtil.dip2px(4.0F));

            retryLayout.setOnClickListener(clickListener);
        }

        if (statusIcon == null) {
            statusIcon = (ImageView) getContentView().findViewById(ViewIds.encrypt_fail_status_icon);
        }

        if (statusText == null) {
            statusText = (TextView) getContentView().findViewById(ViewIds.encrypt_fail_status_text);
            statusText.setOnClickListener(clickListener);
            // The text starts hidden and becomes visible only when ResetDecryptIconTask runs after
            // a decrypt attempt.
            statusText.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public int getItemStyle() {
        return MessageListBaseItemView.ItemStyle.OUTGOING;
    }

    @Override
    public int getType() {
        return 68;
    }

    /**
     * Sends the decrypt request first, then switches the icon to the loading animation and hides
     * the status text. An exception from any of these steps is logged and not rethrown, so the
     * views keep whatever state they had reached.
     */
    public final void doDecrypt() {
        try {
            ConversationEncryptHelper.decryptMessage(getConversationItem().getConversation(),
                    getMessageItem().getOriginalMessage(), decryptMessageCallback);

            statusIcon.setImageResource(DrawableIds.decrypt_loading_anim);
            // The cast requires decrypt_loading_anim to inflate to an AnimationDrawable.
            // getDrawable returns the drawable that setImageResource has just set.
            loadingAnimation = (AnimationDrawable)statusIcon.getDrawable();
            loadingAnimation.start();

            statusText.setVisibility(View.INVISIBLE);

        } catch (Exception ex) {
            Logger.e("MessageListEncryptFailOutgoingItemView", "doDecrypt", ex);
        }
    }

    public class ResetDecryptIconTask implements Runnable {

        public ResetDecryptIconTask(int aResult) {
        }

        @Override
        public void run() {
            // If no animation was ever started on this view, the reset does nothing.
            if (loadingAnimation != null) {
                loadingAnimation.stop();
                statusIcon.setImageResource(DrawableIds.decrypt_retry_icon);
                statusText.setVisibility(View.VISIBLE);
            }
        }
    }
}
