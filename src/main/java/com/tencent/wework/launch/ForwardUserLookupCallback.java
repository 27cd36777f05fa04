/*
 * First step of a forward share: when the user lookup succeeds it creates a conversation with the
 * found users and passes the outcome to ForwardConversationCallback, which reads the helper,
 * activity and send result kept here.
 */
package com.tencent.wework.launch;

import android.app.Activity;

import com.tencent.weworklocal.foundation.callback.IGetUserByIdCallback;
import com.tencent.weworklocal.foundation.model.User;

import unnamed.ConversationManager2;
import unnamed.Logger7;
import unnamed.SendResult;

public class ForwardUserLookupCallback implements IGetUserByIdCallback {
    public final Activity activity;
    public final AppInteractHelper helper;
    public final SendResult sendResult;

    @Override
    public void onResult(int i, User[] userArr) {
        // A nonzero lookup code is only logged; no conversation is created.
        if (i != 0) {
            Logger7.v("AppInteractHelper", "tryToShareForMulti getUserByIdWithScene err", Integer.valueOf(i));
        } else {
            ConversationManager2.getInstance().createConversation(userArr, new ForwardConversationCallback(this));
        }
    }

    public ForwardUserLookupCallback(AppInteractHelper appInteractHelper, Activity activity, SendResult sendResult) {
        this.helper = appInteractHelper;
        this.activity = activity;
        this.sendResult = sendResult;
    }
}
