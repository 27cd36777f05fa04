/*
 * Listener that receives a conversation id and shares a program to that conversation. It wraps the
 * conversation in a single contact item, asks AppInteractHelper to fetch share info for the
 * program's appId and this title, and passes a ContactSendRunnable that then sends to the same
 * items with the stored send result and callback.
 */
package com.tencent.wework.launch;

import com.tencent.wework.api.model.WWMediaMiniProgram;
import com.tencent.wework.contact.api.IContactItem;

import unnamed.Callbacks;
import unnamed.ContactNavigator;
import unnamed.ConversationManager2;
import unnamed.IndexedValueListener;
import unnamed.SendResult;

public class ConversationSendCallback implements IndexedValueListener {
    public final Callbacks.CommonCallback callback;
    public final AppInteractHelper helper;
    public final WWMediaMiniProgram program;
    public final SendResult sendResult;
    public final String title;

    @Override
    public void onIndexedValue(int i, long j) {
        // The index argument i is not used; only the conversation id j selects the item.
        IContactItem[] iContactItemArr = new IContactItem[]{ContactNavigator.getInstance().initContactItem(3, ConversationManager2.getInstance().getConversationItem(j), false)};
        AppInteractHelper appInteractHelper = this.helper;
        WWMediaMiniProgram wWMediaMiniProgram = this.program;
        AppInteractHelper.invokeFetchWxaShareInfo(appInteractHelper, wWMediaMiniProgram.appId, this.title, iContactItemArr, new ContactSendRunnable(this, iContactItemArr));
    }

    public ConversationSendCallback(AppInteractHelper appInteractHelper, WWMediaMiniProgram wWMediaMiniProgram, String str, SendResult sendResult, Callbacks.CommonCallback commonCallback) {
        this.helper = appInteractHelper;
        this.program = wWMediaMiniProgram;
        this.title = str;
        this.sendResult = sendResult;
        this.callback = commonCallback;
    }
}
