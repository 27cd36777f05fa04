/*
 * Shows a system notice about a leave-inherit event, where the message's extra value holds an id.
 * updateClickListener reads that value on each update and makes the content item clickable only
 * when the value is positive. A click on the content item calls openConversation, which reads the
 * value from the message again. If a conversation with that id is in ConversationEngine's list, it
 * opens at its latest remote message. If not, the id is looked up as a user, a conversation is
 * created asynchronously and then opened by its returned id. A failure at either async step is
 * logged and the flow stops.
 */
package com.tencent.wework.msg.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.tencent.wework.msg.api.MessageListActivity_LocatePositionAction;
import com.tencent.wework.msg.controller.MessageListActivity;
import com.tencent.wework.msg.model.ConversationEngine;
import com.tencent.wework.msg.model.ConversationItem;
import com.tencent.weworklocal.foundation.callback.IGetUserByIdCallback;
import com.tencent.weworklocal.foundation.model.User;

import unnamed.IndexedValueListener;
import unnamed.Logger;
import unnamed.UserManagerProvider;

public class MessageListLeaveInheritSystemNotifyItemView extends MessageListSystemInfoItemView {

    /**
     * Cached only for the click log; openConversation reads the value from the message itself.
     */
    public long extraValue = 0L;

    public MessageListLeaveInheritSystemNotifyItemView(Context context) {
        // Passes null attrs so that both constructors reach setContentFlags.
        this(context, null);
    }

    public MessageListLeaveInheritSystemNotifyItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setContentFlags(256);
    }

    public void openConversation() {
        long inheritId = getMessageItem().getExtraValue();
        // Zero or negative values do nothing, which matches updateClickListener leaving the item
        // unclickable.
        if (inheritId > 0) {

            MessageListActivity_LocatePositionAction locate = new MessageListActivity_LocatePositionAction();
            locate.setAction(2);

            // The same id is first tried as a conversation in the engine's list, and the locate
            // action built above is used only on this path.
            ConversationItem recordConversation = ConversationEngine.getInstance().findItemInList(inheritId);
            if (recordConversation != null) {
                MessageListActivity.startWithLocateAction(recordConversation.getId(), 0, recordConversation.getLatestRemoteMsgId(), true, locate);
            } else {
               // Fallback: the id becomes a one-element user id array. Both the lookup and the
               // creation are asynchronous, so the activity starts only after both callbacks
               // succeed.
               UserManagerProvider.getUserManager().getUserByIdWithScene(new long[]{inheritId}, 22, 0, new IGetUserByIdCallback() {
                    @Override
                    public void onResult(int resultCode, User[] users) {
                        // A non-zero result code stops here, so no conversation is created.
                        if (resultCode != 0) {
                            Logger.E("MessageListLeaveInheritSystemNotifyItemView", "notifyFail vid=" + 0);
                            return;
                        }

                        ConversationEngine.getInstance().createConversationAsync(users, new IndexedValueListener() {
                            @Override
                            public void onIndexedValue(int resultCode, long id) {
                                if (resultCode != 0) {
                                    Logger.E("MessageListLeaveInheritSystemNotifyItemView", "notifyFail createConversation");
                                    return;
                                }

                                Logger.E("MessageListLeaveInheritSystemNotifyItemView", "notifySuccess createConversation");
                                // getContext() is read when the callback runs, from this view's
                                // current context.
                                MessageListActivity.start(getContext(), id, 0, null, true);
                            }
                        });
                    }
                });
            }
        }
    }

    @Override
    public void updateClickListener() {
        super.updateClickListener();

        extraValue = getMessageItem().getExtraValue();

        // A positive id gets this as the listener; any other value clears it so taps do nothing.
        if (extraValue > 0) {
            getContentItemView().setOnClickListener(this);
        } else {
            getContentItemView().setOnClickListener(null);
        }
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);

        // super.onClick runs for every view; only the content item continues to openConversation.
        if (view.getId() == MessageListSystemInfoItemView.ItemIds.contentItem) {
            Logger.E("MessageListLeaveInheritSystemNotifyItemView", "MessageListLeaveInheritSystemNotifyItemView onclick", extraValue);

            openConversation();
        }
    }

    @Override
    public int getType() {
        return 125;
    }
}
