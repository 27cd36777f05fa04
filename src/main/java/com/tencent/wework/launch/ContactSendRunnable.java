/*
 * Last step of the share chain built by ConversationSendCallback: it sends to the prepared contact
 * items through AppInteractHelper.invokeShareToItems, using the helper, send result and callback
 * stored on that parent.
 */
package com.tencent.wework.launch;

import com.tencent.wework.contact.api.IContactItem;

public class ContactSendRunnable implements Runnable {
    public final IContactItem[] items;
    public final ConversationSendCallback parent;

    @Override
    public void run() {
        ConversationSendCallback conversationSendCallback = this.parent;
        AppInteractHelper.invokeShareToItems(conversationSendCallback.helper, this.items, conversationSendCallback.sendResult, conversationSendCallback.callback);
    }

    public ContactSendRunnable(ConversationSendCallback conversationSendCallback, IContactItem[] iContactItemArr) {
        this.parent = conversationSendCallback;
        this.items = iContactItemArr;
    }
}
