/*
 * Shows a message dialog describing room tips for a conversation, and is run as a Runnable. It
 * reads the learn-more URL from the tips list and builds the dialog text through
 * GroupSettingEngine. It then hands itself to a ConversationErrorDialogListener, so the dialog
 * buttons can reach the task's context, callback and conversation.
 */
package com.tencent.wework.msg.model;

import android.content.Context;
import android.text.TextUtils;

import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.foundation.model.pb.RoomTipProto;
import com.tencent.weworklocal.foundation.callback.IConversationAddMemberCallback;
import com.tencent.weworklocal.foundation.model.Conversation;

import unnamed.BaseDialogUtil;
import unnamed.GroupSettingEngine;
import unnamed.Logger7;
import unnamed.ResourceIds11;
import unnamed.StringUtils3;

public class ConversationErrorDialogTask implements Runnable {
    public final RoomTipProto.MultiRoomTipsList tipsList;
    public final long conversationId;
    public final Context context;
    public final IConversationAddMemberCallback callback;
    public final Conversation conversation;

    public ConversationErrorDialogTask(RoomTipProto.MultiRoomTipsList tipsList, long conversationId, Context context, IConversationAddMemberCallback callback, Conversation conversation) {
        this.tipsList = tipsList;
        this.conversationId = conversationId;
        this.context = context;
        this.callback = callback;
        this.conversation = conversation;
    }

    @Override
    public void run() {
        String url = "";

        // A null tips list leaves the URL empty. The null list is still passed on to
        // buildRoomTipsText.
        if (tipsList != null) {
            url = StringUtils3.bytesToUtf8(tipsList.learnMoreUrl);
        }

        String text = GroupSettingEngine.buildRoomTipsText(tipsList, conversationId);

        Logger7.d("ConversationEngine", "checkConversationErrorCode url", url, text);

        // When the URL is empty, the learn-more button label is passed as null; the listener
        // always receives the URL, even when it is empty.
        BaseDialogUtil.showMessageDialog(context, null, text, WwUtil.getString(ResourceIds11.ok), TextUtils.isEmpty(url) ? null : WwUtil.getString(ResourceIds11.GroupBlockHeader_learnMore), new ConversationErrorDialogListener(this, url));
    }
}
