/*
 * Builds a summary line in the member-changed format, naming the sender of the message info. A
 * Runnable resolves the name from cached member data and writes both summaryText and setSummary.
 * It runs at once, and again when oldUpdateUsers reports success for the sender.
 * TopMessageRoomDeleteMessageItem repeats this flow with another format and another self check.
 */
package com.tencent.wework.msg.model;

import com.tencent.wework.common.model.UserSceneType;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.foundation.model.pb.WwMessage;
import com.tencent.wework.msg.views.SystemTextMessageItem;
import com.tencent.weworklocal.foundation.callback.IGetUserByIdCallback;
import com.tencent.weworklocal.foundation.model.User;

import org.jetbrains.annotations.NotNull;

import unnamed.ConversationManager2;
import unnamed.ContentResult;
import unnamed.ResourceIds11;
import unnamed.WeworkMember;

public class TopMessageRoomMessageItem extends SystemTextMessageItem {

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
                // Self is recognised only through a cached member, so a sender with no cached
                // member gets an empty name even if it is the current user.
                if (user != null && user.isSelf()) {
                    name = WwUtil.getString(ResourceIds11.selfName);
                }else if (user != null){
                    name = user.getConversationName(getConversationID(), false);
                }
                summaryText = WwUtil.formatString(ResourceIds11.memberChangedFormat, name);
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

        // This is the text from the immediate run; a later successful callback updates the summary
        // but not this result.
        result.setText(summaryText);
        return result;
    }
}
