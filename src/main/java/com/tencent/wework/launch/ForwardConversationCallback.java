/*
 * Step after ForwardUserLookupCallback's conversation creation: on a zero result it passes the new
 * conversation's id with the helper, activity and send result kept by that parent to
 * AppInteractHelper.invokeCheckAndShare.
 */
package com.tencent.wework.launch;

import com.tencent.weworklocal.foundation.callback.ICommonConversationOperateCallback;
import com.tencent.weworklocal.foundation.model.Conversation;

import unnamed.Logger7;

public class ForwardConversationCallback implements ICommonConversationOperateCallback {
    public final ForwardUserLookupCallback parent;

    @Override
    public void onResult(int i, Conversation conversation, String str) {
        // A nonzero code is only logged and the share goes no further.
        if (i != 0) {
            Logger7.v("AppInteractHelper", "tryToShareForMulti createConversation ", Integer.valueOf(i));
            return;
        }
        // The id stays 0 when the conversation or its info is missing, and 0 is still passed on.
        long j = 0;
        if (!(conversation == null || conversation.getInfo() == null)) {
            j = conversation.getInfo().id;
        }
        Logger7.v("AppInteractHelper", "tryToShareForMulti createConversation");
        ForwardUserLookupCallback forwardUserLookupCallback = this.parent;
        AppInteractHelper.invokeCheckAndShare(forwardUserLookupCallback.helper, forwardUserLookupCallback.activity, j, this.parent.sendResult);
    }

    public ForwardConversationCallback(ForwardUserLookupCallback forwardUserLookupCallback) {
        this.parent = forwardUserLookupCallback;
    }
}
