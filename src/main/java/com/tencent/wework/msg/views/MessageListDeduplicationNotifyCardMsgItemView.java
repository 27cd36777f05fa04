/*
 * Shows an admin a card about deduplicated customer groups. bindData fills an icon, title, content
 * and footer from the typed message item, and skips all of it when the item is null. Tapping the
 * card first fetches filter detail for the message's key from the CRM room service. Only a
 * successful, non-null reply leads on to the customer-group duplication room select list, which
 * the customer service builds. The long-press menu depends on restricted mode.
 */
package com.tencent.wework.msg.views;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;

import com.tencent.wework.common.views.CommonLeftIconApplyCardMsgView;
import com.tencent.wework.customerservice.api.ICustomerService;
import com.tencent.wework.foundation.model.pb.CrmRoomCgi;
import com.tencent.wework.msg.model.ConversationItem;
import com.tencent.wework.msg.model.DeduplicationAdminCardMessageItem;
import com.tencent.wework.msg.model.MessageItem;
import com.tencent.weworklocal.foundation.logic.CrmRoomService;

import unnamed.CustomerServiceProvider;
import unnamed.DrawableRes2;
import unnamed.ResourceIds6;
import unnamed.Logger3;
import unnamed.AppConfig;

public class MessageListDeduplicationNotifyCardMsgItemView extends MessageListBaseItemView<DeduplicationAdminCardMessageItem> {
    public MessageListDeduplicationNotifyCardMsgItemView(Context context) {
        super(context);
    }

    public MessageListDeduplicationNotifyCardMsgItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getType() {
        // 206 sets this row apart from the staff deduplication card, which returns 207.
        return 206;
    }

    @Override
    public int getContentLayoutId() {
        return MessageListBaseItemView.ItemRes.cardContentLayout;
    }

    @Override
    public int getLayoutId() {
        return ResourceIds6.card_msg_container_layout;
    }

    @Override
    public boolean isMenuEnabled() {
        // The long-press menu is off whenever the app runs in restricted mode.
        return !AppConfig.isRestrictedMode();
    }

    @Override
    public void onContentClick() {
        super.onContentClick();

        // The message's key and the literal 1 go to the filter-detail fetch, so the next screen
        // opens only after the reply arrives.
        CrmRoomService.getService().FetchFilterDetail(getMessageItem().getStrKey(), 1, new CrmRoomService.IGetCorpDeduplicationStatusRspCallback() {
            @Override
            public void onResult(int errorCode, String errorMsg, CrmRoomCgi.GetCorpDeduplicationStatusRsp info) {
                Logger3.info("MessageListDeduplicationNotifyCardMsgItemView", "FetchFilterDetail()", errorCode, errorMsg);
                // A non-zero code or a missing reply ends the tap after the log line, and the user
                // sees nothing.
                if (errorCode != 0 || info == null) {
                    return;
                }

                ICustomerService service = CustomerServiceProvider.getCustomerService();

                // Passes the key, the literal 2 and the negation of the reply's isNotify flag,
                // together with the reply data itself.
                Intent intent = service.obtainIntentCustomerGroupDuplicationRoomSelectListFragment(
                        getActivity(), getMessageItem().getStrKey(), 2, !info.data.isNotify, info.data);
                getActivity().startActivity(intent);
            }
        });
    }

    @Override
    public void bindData(ConversationItem conversationItem, MessageItem messageItem) {
        super.bindData(conversationItem, messageItem);

        // A null item stops right after the base binding, so the card's fields keep what they
        // showed before.
        if (messageItem == null) {
            return;
        }

        CommonLeftIconApplyCardMsgView msgView = (CommonLeftIconApplyCardMsgView) getContentView();
        msgView.setIconResource(DrawableRes2.icon_message_card);
        msgView.setIconVisible(true);
        msgView.setTitleText(this.getMessageItem().getCardTitle());

        msgView.setText1(this.getMessageItem().getCardContent());
        msgView.setText2(this.getMessageItem().getCardFooterLabel());
    }
}
