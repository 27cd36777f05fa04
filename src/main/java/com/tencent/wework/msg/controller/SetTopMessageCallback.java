/*
 * Final step of pinning a message. It logs the SetTopMessage result and, when the result is 0,
 * refreshes the top message of the fragment reached through quoteMessageCallback.dialogListener.
 */
package com.tencent.wework.msg.controller;

import com.tencent.weworklocal.foundation.callback.ISuccessCallback;

import unnamed.Logger;

public class SetTopMessageCallback implements ISuccessCallback {
    public final QuoteMessageCallback quoteMessageCallback;
    public SetTopMessageCallback(QuoteMessageCallback quoteMessageCallback) {
        this.quoteMessageCallback = quoteMessageCallback;
    }

    @Override
    public void onResult(int i) {
        Logger.d("MessageListFragment", "[群消息置顶] generateTopMessage SetTopMessage-onResult:" + i);
        if (0 == i) {
            MessageListFragment.updateTopMessage(quoteMessageCallback.dialogListener.fragment, false);
        }
    }
}
