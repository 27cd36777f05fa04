/*
 * Shows a full-width notice card for a customer welcome-message notification, with a title,
 * content text whose newlines are flattened to spaces, and an optional attachment list. initViews
 * finds the child views and binds the attachment view to the host activity, then bindData fills
 * them, so initViews must run before bindData. Taps on the card are ignored.
 */
package com.tencent.wework.msg.views;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tencent.wework.common.controller.SuperActivity;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.msg.model.ConversationItem;
import com.tencent.wework.msg.model.CustomerWelcomeMessageNotifyMessageItem;
import com.tencent.wework.msg.model.MessageItem;

import java.util.List;

import unnamed.AttachItem;
import unnamed.ResourceIds6;
import unnamed.StringUtils3;
import unnamed.ViewIds4;

public class MessageListCustomerWelcomeMessageNotifyItemView extends MessageListBaseItemView<CustomerWelcomeMessageNotifyMessageItem> {

    /**
     * Found in initViews and null until then; bindData dereferences all four views.
     */
    public TextView titleView3;
    public TextView contentView7;
    public ViewGroup attachContainer;
    public CustomerServiceWelcomeMsgAttachView attachView;

    public MessageListCustomerWelcomeMessageNotifyItemView(Context context) {
        super(context);
    }

    @Override
    public int getContentLayoutId() {
        return ResourceIds6.message_list_item_view_message_view_customer_welcomemsg_remind;
    }

    @Override
    public int getLayoutId() {
        return MessageListBaseItemView.ResourceIds.NOTIFY_CARD;
    }

    @Override
    public boolean isFullWidth() {
        return true;
    }

    @Override
    public int getType() {
        return 165;
    }

    @Override
    public boolean isNoticeStyle() {
        return true;
    }

    @Override
    public void bindData(final ConversationItem conversationItem, final MessageItem messageItem) {
        super.bindData(conversationItem, messageItem);
        // Any other item type leaves the views showing whatever was bound before.
        if (messageItem instanceof CustomerWelcomeMessageNotifyMessageItem) {
            WwUtil.assertNotNull(messageItem);
            CustomerWelcomeMessageNotifyMessageItem notifyMessageItem = (CustomerWelcomeMessageNotifyMessageItem) messageItem;
            titleView3.setText(notifyMessageItem.getWelcomeMsgTitle());
            // Empty or blank content hides the content line; otherwise every newline becomes a
            // space, so "Hi\nthere" shows as "Hi there".
            if (StringUtils3.isEmptyOrBlank(messageItem.getContent().toString())) {
                contentView7.setVisibility(View.GONE);
            } else {
                String contentStr = messageItem.getContent().toString();
                contentStr = contentStr.replace("\n", " ");
                contentView7.setText(contentStr);
                contentView7.setVisibility(View.VISIBLE);
            }
            List<AttachItem> attachLst = notifyMessageItem.getListItemData();
            // An empty list hides the attachment container; a non-empty one is shown read-only.
            if (attachLst.isEmpty()) {
                attachContainer.setVisibility(View.GONE);
            } else {
                attachContainer.setVisibility(View.VISIBLE);
                attachView.setMultiAttachList(attachLst);
                attachView.setAttachEnableEdit(getActivity(), false);
            }
        }
    }

    @Override
    public void initViews() {
        super.initViews();
        titleView3 = (TextView) findViewById(ViewIds4.welcome_msg_title);
        contentView7 = (TextView) findViewById(ViewIds4.welcome_msg_content);
        attachContainer = (ViewGroup) findViewById(ViewIds4.welcome_msg_attach_container);
        attachView = (CustomerServiceWelcomeMsgAttachView) findViewById(ViewIds4.welcome_msg_attach_view);
        // The cast requires the host activity to be a SuperActivity; the change listener is a
        // no-op because the attachments are never edited here.
        attachView.bindAttach((SuperActivity) getActivity(), true, false, new CustomerServiceWelcomeMsgAttachView.OnChangeListener() {
            @Override
            public void onChange() {

            }
        });
    }

    /**
     * Replaces the base click handling with nothing and skips super, so tapping this card has no
     * effect.
     */
    @Override
    public void onItemClick() {

    }
}
