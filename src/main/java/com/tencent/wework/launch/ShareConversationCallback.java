/*
 * Step after ShareUserLookupCallback's conversation creation: on a zero result it passes the
 * created conversation's id, or 0 when it has no info, with the helper, activity and send result
 * kept by that parent to invokeCheckAndShare.
 */
package com.tencent.wework.launch;

import com.tencent.weworklocal.foundation.callback.ICommonConversationOperateCallback;
import com.tencent.weworklocal.foundation.model.Conversation;

import unnamed.Logger3;
import unnamed.Logger7;

public class ShareConversationCallback implements ICommonConversationOperateCallback {
    public final ShareUserLookupCallback parent;

    @Override
    public void onResult(int i, Conversation conversation, String str) {
        if (i != 0) {
            Logger7.v("AppInteractHelper", "tryToShareForMulti createConversation ", Integer.valueOf(i));
            return;
        }
        Logger3.log("AppInteractHelper", "tryToShareForMulti createConversation");
        ShareUserLookupCallback shareUserLookupCallback = this.parent;
        AppInteractHelper.invokeCheckAndShare(shareUserLookupCallback.helper, shareUserLookupCallback.activity, (conversation == null || conversation.getInfo() == null) ? 0 : conversation.getInfo().id, this.parent.sendResult);
        // Runs only on success and after the share call; the error path returns first and leaves
        // the share item on the AppInteractHelper singleton untouched.
        AppInteractHelper.getInstance().clearShareItem();
    }

    public ShareConversationCallback(ShareUserLookupCallback shareUserLookupCallback) {
        this.parent = shareUserLookupCallback;
    }
}
