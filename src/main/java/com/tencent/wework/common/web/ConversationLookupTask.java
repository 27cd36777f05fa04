/*
 * Looks up a group conversation from a numeric room id, after OpenConversationHandler has
 * scheduled it with a delay. A hit in the local ConversationManager2 cache opens the conversation
 * at once. On a miss, the task fails unless fetchGlobal asks for a server fetch; in that case it
 * shows progress and hands the rest to ConversationCreateCallback. A room id that does not fit in
 * a long also ends in notifyFail.
 */
package com.tencent.wework.common.web;

import android.text.TextUtils;

import com.tencent.wework.msg.api.ConversationID;

import unnamed.ConversationItem2;
import unnamed.ConversationManager2;

public class ConversationLookupTask implements Runnable {
    public final OpenConversationHandler handler;
    public final String roomId;
    public final String callbackId;
    public final String fromChannel;
    /**
     * Only the exact string "1" turns on the server fetch; any other value, including the empty
     * default from run, fails on a cache miss.
     */
    public final String fetchGlobal;

    public ConversationLookupTask(OpenConversationHandler handler, String roomId, String callbackId, String fromChannel, String fetchGlobal) {
        this.handler = handler;
        this.roomId = roomId;
        this.callbackId = callbackId;
        this.fromChannel = fromChannel;
        this.fetchGlobal = fetchGlobal;
    }

    @Override
    public void run() {
        // A digit string above Long.MAX_VALUE makes parseLong throw NumberFormatException
        // here; that is reported back as a failure.
        long rId;
        try {
            rId = Long.parseLong(this.roomId);
        } catch (NumberFormatException e) {
            this.handler.notifyFail(this.callbackId);
            return;
        }
        // The key is built from the fixed arguments 1 and 0L plus the room id. The fetch below
        // builds the same triple, so the cache lookup and the server fetch use the same key.
        ConversationID id = new ConversationID(1, 0L, rId);
        ConversationItem2 item = ConversationManager2.getInstance().getConversationItem(id);
        if (item != null) {
            OpenConversationHandler.openConversation(this.handler, item, this.callbackId, this.fromChannel);
        } else if (!TextUtils.equals(this.fetchGlobal, "1")) {
            this.handler.notifyFail(this.callbackId);
        } else {
            // Not cached locally: fetch it from the server
            this.handler.fragment.showProgress("");
            ConversationManager2.getInstance().fetchConversationByKey(new ConversationID(1, 0L, rId), new ConversationCreateCallback(this));
        }
    }

}
