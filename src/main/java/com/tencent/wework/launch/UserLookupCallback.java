/*
 * Start of a chain that ends in a conversation id: after a successful user lookup it creates a
 * conversation with the found users and the stored title, and ConversationCreatedCallback then
 * ConversationIdCallback carry the outcome to listener.
 */
package com.tencent.wework.launch;

import com.tencent.weworklocal.foundation.callback.IGetUserByIdCallback;
import com.tencent.weworklocal.foundation.model.User;

import unnamed.ConversationManager2;
import unnamed.DebugLogger;
import unnamed.IndexedValueListener;

public class UserLookupCallback implements IGetUserByIdCallback {
    public final IndexedValueListener listener;
    public final String title;

    @Override
    public void onResult(int i, User[] userArr) {
        // A nonzero code is logged and listener is never called.
        if (i != 0) {
            DebugLogger.log("AppInteractHelper", "tryToShareForMulti getUserByIdWithScene err", Integer.valueOf(i));
            return;
        }
        ConversationManager2.getInstance().createConversation(userArr, this.title, new ConversationCreatedCallback(this));
    }

    public UserLookupCallback(AppInteractHelper appInteractHelper, String str, IndexedValueListener indexedValueListener) {
        this.title = str;
        this.listener = indexedValueListener;
    }
}
