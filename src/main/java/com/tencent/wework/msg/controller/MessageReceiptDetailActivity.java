/*
 * Shows the receipt details of one message by choosing a fragment for it. initView reads the
 * message ids from the intent, keeps the window transparent and asks MessageManager2 to fetch the
 * message. On failure the callback shows an error toast and closes the activity. On success it
 * makes the window visible and switches to a group fragment, or to an image, expression or text
 * fragment for a private message. launchWithIntent is the static entry that fills in a missing
 * intent or context before starting the activity.
 */
package com.tencent.wework.msg.controller;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import com.tencent.wework.common.controller.SuperActivity;
import com.tencent.wework.common.controller.SuperFragment;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.msg.model.MessageBaseItem;
import com.tencent.wework.msg.model.MessageItem;
import com.tencent.weworklocal.foundation.callback.IPickMessageCallback;
import com.tencent.weworklocal.foundation.model.Message;

import unnamed.DrawableRes2;
import unnamed.MessageManager2;
import unnamed.ResourceIds11;
import unnamed.ResourceIds6;
import unnamed.ToastUtil2;

public class MessageReceiptDetailActivity extends SuperActivity {

    public SuperFragment createGroupFragment() {
        return new MessageReceiptionDetailGroupFragment();
    }

    @Override
    public View initLayout(LayoutInflater inflater) {
        setContentView(ResourceIds6.receiptDetailActivityLayout);
        // Returns null because the layout is already set directly by setContentView.
        return null;
    }

    @Override
    public void initView() {
        super.initView();
        // Missing extras default to 0.
        final long messageRemoteId = getIntent().getLongExtra("extra_key_message_remote_id", 0);
        final long conversationId = getIntent().getLongExtra("extra_key_conversation_id", 0);
        final int messageSubId = getIntent().getIntExtra("extra_key_message_sub_id", 0);

        // The window stays fully transparent until the fetch result arrives, so nothing is shown
        // before the callback decides what to display.
        getWindow().getDecorView().getRootView().setAlpha(0);

        MessageManager2.pickMessageForward(conversationId, messageRemoteId, new IPickMessageCallback() {
            @Override
            public void onResult(int errCode, Message msg) {
                // Any nonzero code shows an error toast and closes the activity without showing a
                // fragment.
                if (0 != errCode) {
                    ToastUtil2.showIconToast(WwUtil.getString(ResourceIds11.pickMessageFailed), DrawableRes2.toastErrorIcon);
                    finish();
                } else {
                    //消息存在
                    getWindow().getDecorView().getRootView().setAlpha(1);
                    MessageBaseItem baseMsg = MessageManager2.getInstance().getMessageItem(conversationId, messageRemoteId, 0, messageSubId);
                    // A missing message, or a conversation type other than 0, goes to the group
                    // fragment; only type 0 is handled as a private chat below.
                    if (baseMsg == null || baseMsg.getConversationType() != 0) {
                        //群聊消息或消息缺失
                        changeToFragment(createGroupFragment(), getIntent());
                    } else {
                        //私聊消息
                        MessageItem messageItem = MessageManager2.getInstance().getMessageItem(conversationId, messageRemoteId, 0, messageSubId);
                        MessageReceiptionDetailFragment fragment = null;
                        if (messageItem != null) {
                            if (messageItem.isImageMessage()) {
                                fragment = new MessageReceiptionImageDetailFragment();
                            } else if (messageItem.isDynamicExpression()) {
                                fragment = new MessageReceiptionExpressionDetailFragment();
                            } else {
                                fragment = new MessageReceiptionTextDetailFragment();
                            }
                        } else {
                            // A null item still gets the text fragment as a fallback.
                            fragment = new MessageReceiptionTextDetailFragment();
                        }
                        // The same intent is handed on so the fragment receives the same ids.
                        changeToFragment(fragment, getIntent());
                    }
                }
            }
        });
    }

    public static void launchWithIntent(Context context, Intent intent, int flagsValue) {
        // A null intent becomes an empty one and a null context becomes the application context.
        // flagsValue is passed unchanged to WwUtil.startActivityForResult.
        if (null == intent) {
            intent = new Intent();
        }

        if (null == context) {
            context = WwUtil.appContext;
        }
        WwUtil.startActivityForResult(context, flagsValue, intent);
    }

}
