/*
 * Incoming row for a notify message about a member. bindData reads an RTXNotifyMessage entity,
 * stores its vid, and fills a card that is created lazily. This view is the card's click listener,
 * so onClick routes card taps to handleCardClick. That method asks the user manager for the user
 * with this vid in this conversation and opens the contact detail page for the first user
 * returned. vid is the only state shared between binding and clicking.
 */
package com.tencent.wework.msg.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.google.protobuf.nano.MessageNano;
import com.tencent.wework.common.model.UserSceneType;
import com.tencent.wework.foundation.model.pb.WwRichmessage;
import com.tencent.wework.msg.model.ConversationItem;
import com.tencent.wework.msg.model.MessageItem;
import com.tencent.weworklocal.foundation.callback.IGetUserByIdCallback;
import com.tencent.weworklocal.foundation.model.User;

import unnamed.ContactNavigator;
import unnamed.Logger7;
import unnamed.ResourceIds6;
import unnamed.StringUtils3;
import unnamed.UserManagerProvider;
import unnamed.ViewUtil;

public class MessageListVirtualInviteNewMemberIncomingItemView extends MessageListVirtualInviteNewMemberBaseItemView {

    /**
     * Cached card, set on first call to getMessageListMemberEnterItemView.
     */
    public MessageListMemberEnterItemView messageListMemberEnterItemView = null;

    /**
     * Stays 0 until a valid card is bound; handleCardClick acts only for values above 0.
     */
    public long vid = 0L;

    public MessageListVirtualInviteNewMemberIncomingItemView(Context context) {
        super(context);
    }

    public MessageListVirtualInviteNewMemberIncomingItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getContentViewId() {
        return ResourceIds.inviteMemberContentId;
    }

    @Override
    public int getContentLayoutId() {
        return ResourceIds6.memberEnterItemLayout;
    }

    @Override
    public int getType() {
        // Fixed view-type code for this row class.
        return 61;
    }

    public final MessageListMemberEnterItemView getMessageListMemberEnterItemView() {
        if (this.messageListMemberEnterItemView == null) {
            // Found or inflated through the InviteMemberIds stub/inflated pair with this row's
            // card layout. The null check above caches the result, so the click listener is
            // attached only once.
            this.messageListMemberEnterItemView = (MessageListMemberEnterItemView) ViewUtil.findOrInflateWithLayout(this,
                    InviteMemberIds.firstViewType, InviteMemberIds.secondViewType,
                    getContentLayoutId());
            // Card taps arrive in onClick below.
            this.messageListMemberEnterItemView.setOnClickListener(this);

            Logger7.d("MessageListVirtualInviteNewMemberIncomingItemView", "MessageListMemberEnterItemView", ViewUtil.describe(this.messageListMemberEnterItemView));
        }

        return this.messageListMemberEnterItemView;
    }

    @Override
    public void bindData(ConversationItem param, MessageItem messageItem) {
        super.bindData(param, messageItem);


        MessageNano entity = messageItem.getMessageEntity();

        // For any other entity type nothing is bound, and vid keeps the value from an earlier
        // binding.
        if (entity instanceof WwRichmessage.RTXNotifyMessage) {
            WwRichmessage.RTXNotifyMessage msg = (WwRichmessage.RTXNotifyMessage) entity;

            if (msg == null) {
                return;
            }

            // vid and the texts are written only when the card passes ViewUtil.isValidView, so
            // they change together.
            if (ViewUtil.isValidView(getMessageListMemberEnterItemView())) {
                vid = msg.vid;
                getMessageListMemberEnterItemView().setTitle(StringUtils3.formatText(msg.title));
                getMessageListMemberEnterItemView().setIconUrl(msg.headUrl, true);
                getMessageListMemberEnterItemView().setSubject(StringUtils3.formatText(msg.name));
                getMessageListMemberEnterItemView().setDescription(StringUtils3.formatText(msg.content));

            }
        }
    }

    public final void handleCardClick() {
        Logger7.d("MessageListVirtualInviteNewMemberIncomingItemView", "handleCardClick()", vid);
        // Skips the lookup when vid is 0 (never bound) or negative.
        if(vid > 0L) {
            // conversationLocalId comes from the base row and limits the lookup to this
            // conversation. The result arrives in the callback.
            UserManagerProvider.getUserManager().getUserByIdWithConversation(vid, conversationLocalId, new IGetUserByIdCallback() {
                @Override
                public void onResult(int retCode, User[] userArray) {
                    Logger7.d("MessageListVirtualInviteNewMemberIncomingItemView", "jumpToContactDetailPage() -> GetUserById -> onResult()",
                            retCode, (userArray == null) ? "null" : Integer.valueOf(userArray.length));

                    // Any nonzero code ends here without navigation.
                    if (retCode != 0) {

                        return;
                    }

                    // Only the first user is opened; a null or empty array does nothing.
                    if (userArray != null && userArray.length > 0) {

                        ContactNavigator.getInstance().startContactDetailActivity(getContext()
                                , userArray[0], -1L, new UserSceneType(4, 0L));
                    }
                }
            });
        }
    }

    @Override
    public void onClick(View v) {
        // Only clicks from views with this id are handled; clicks on other views are ignored.
        if (v.getId() == MessageListAppAdminBaseItemView.ActionIds.listItemTypeId) {
            handleCardClick();
        }
    }
}
