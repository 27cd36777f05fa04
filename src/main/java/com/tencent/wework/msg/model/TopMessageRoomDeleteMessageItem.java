/*
 * Builds the summary for a message in the owner-changed format, naming the sender of the message
 * info. A Runnable works out the name and writes both summaryText and setSummary. It runs once at
 * once from cached member data, and again when a user refresh for the sender succeeds. The
 * returned result holds the text from the immediate run only.
 */
package com.tencent.wework.msg.model;

import com.tencent.wecomponent.MK;
import com.tencent.wework.common.model.UserSceneType;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.foundation.model.pb.WwMessage;
import com.tencent.wework.login.api.IAccount;
import com.tencent.weworklocal.foundation.callback.IGetUserByIdCallback;
import com.tencent.weworklocal.foundation.model.User;

import org.jetbrains.annotations.NotNull;

import unnamed.ConversationManager2;
import unnamed.ContentResult;
import unnamed.ResourceIds11;
import unnamed.WeworkMember;

public class TopMessageRoomDeleteMessageItem extends TopMessageRoomMessageItem {

    @NotNull
    @Override
    public ContentResult doRefreshContent() {
        final ContentResult result = new ContentResult();
        final WwMessage.Message message = getMessage().getInfo();
        // A message without info gives an empty result and leaves the summary unchanged.
        if (null == message) {
            return result;
        }

        final Runnable updateUi = new Runnable() {
            @Override
            public void run() {
                WeworkMember user = ConversationManager2.getInstance().getUser(message.sender);
                String name = "";
                // The sender is compared with the account's current vid directly, so the self name
                // is used even when no member is cached; an unknown sender gets an empty name.
                if (message.sender == MK.service(IAccount.class).getCurrentVid()) {
                    name = WwUtil.getString(ResourceIds11.selfName);
                }else if (user != null){
                    name = user.getConversationName(getConversationID(), false);
                }
                summaryText = WwUtil.formatString(ResourceIds11.ownerChangedFormat, name);
                setSummary(summaryText);
            }
        };

        ConversationEngine.getInstance().oldUpdateUsers(WwUtil.toLongList(message.sender), new UserSceneType(getConversationId()),
                new IGetUserByIdCallback() {
                    @Override
                    public void onResult(int errorCode, User[] users) {
                        // A non-zero error code leaves the summary from the immediate run in
                        // place.
                        if (errorCode == 0) {
                            updateUi.run();
                        }
                    }
                });

        updateUi.run();
        result.setText(summaryText);
        return result;
    }
}
