/*
 * Shows the staff variant of the deduplication notification card and routes a tap by whether the
 * current account is among the staff in the reply. On a tap, a GetDeduplicationByStridReq is built
 * from the message key and sent to the CRM room service. When the reply succeeds, the account's
 * vid is looked up in the reply's staffVid array to pick one of two customer-service screens.
 * bindData fills the same card layout as the admin card, but with its own icon and with both text
 * lines ellipsized in the middle.
 */
package com.tencent.wework.msg.views;

import com.google.common.primitives.Longs;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.common.views.CommonLeftIconApplyCardMsgView;
import com.tencent.wework.foundation.model.pb.CrmRoomCgi;
import com.tencent.wework.foundation.model.pb.WwCrmRoom;
import com.tencent.wework.msg.model.ConversationItem;
import com.tencent.wework.msg.model.DeduplicationStaffCardMessageItem;
import com.tencent.wework.msg.model.MessageItem;
import com.tencent.weworklocal.foundation.logic.CrmRoomService;

import unnamed.CustomerServiceProvider;
import unnamed.DrawableRes2;
import unnamed.ResourceIds6;
import unnamed.StringUtils3;
import unnamed.AppConfig;
import unnamed.AccountProvider;
import unnamed.Logger7;

public class MessageListDeduplicationNotifyStaffCardMsgItemView extends MessageListBaseItemView<DeduplicationStaffCardMessageItem> {
    public MessageListDeduplicationNotifyStaffCardMsgItemView(Context context) {
        super(context);
    }

    public MessageListDeduplicationNotifyStaffCardMsgItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getType() {
        // 207 sets this row apart from the admin deduplication card's 206.
        return 207;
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
        return !AppConfig.isRestrictedMode();
    }

    @Override
    public void onContentClick() {
        super.onContentClick();

        // Unlike the admin card, this one builds its request by hand: the key goes as UTF-8 bytes
        // and status is fixed at 1.
        CrmRoomCgi.GetDeduplicationByStridReq req = new CrmRoomCgi.GetDeduplicationByStridReq();
        req.strKey = StringUtils3.toUtf8BytesOrNull(getMessageItem().getStrKey());
        req.status = 1;
        CrmRoomService.getService().FetchDeduplicationDetail(req, new CrmRoomService.IGetDeduplicationRoomDataCallback() {
            @Override
            public void onResult(int errorCode, String errorMsg, WwCrmRoom.DeduplicationRoomData data) {
                // The log adds the key and the current account's vid, the two values that the
                // branch below depends on.
                Logger7.debug("MessageListDeduplicationNotifyStaffCardMsgItemView", "FetchDeduplicationDetail()", errorCode, errorMsg,
                        getMessageItem().getStrKey(), AccountProvider.getAccount().getVid());
                // A failure or an empty reply returns silently after the log.
                if (errorCode != 0 || data == null) {
                    return;
                }

                // If the current account is not among the room data's staff vids, the room
                // select list opens. Otherwise the account's own customer list opens.
                if (!Longs.contains(data.staffVid, AccountProvider.getAccount().getVid())) {
                    // Inside this branch the repeated contains test is already known to be false,
                    // so the flag argument is always true; the literal 1 is passed as it stands.
                    Intent intent = CustomerServiceProvider.getCustomerService().obtainIntentCustomerGroupDuplicationRoomSelectListFragment(getActivity(),
                            getMessageItem().getStrKey(), 1, !Longs.contains(data.staffVid, AccountProvider.getAccount().getVid()), data);
                    getActivity().startActivity(intent);
                } else {
                    // When the account is among the staff, the key and two literal 1s open the
                    // customer list instead of the room select list.
                    Intent intent = CustomerServiceProvider.getCustomerService().obtainIntentCustomerDeduplicationRoomCustomerListFragment(
                            getActivity(), getMessageItem().getStrKey(), 1, 1);
                    getActivity().startActivity(intent);
                }
            }
        });
    }

    @Override
    public void bindData(ConversationItem conversationItem, MessageItem messageItem) {
        super.bindData(conversationItem, messageItem);

        if (messageItem == null) {
            return;
        }

        CommonLeftIconApplyCardMsgView msgView = (CommonLeftIconApplyCardMsgView) getContentView();
        // This icon differs from the admin card's and marks the staff variant.
        msgView.setIconResource(DrawableRes2.icon_message_notify_card2);
        msgView.setIconVisible(true);
        msgView.setTitleText(this.getMessageItem().getCardTitle());

        // A middle ellipsis keeps both the start and the end of a long content line visible, and
        // the footer gets the same treatment below.
        msgView.getText1().setEllipsize(TextUtils.TruncateAt.MIDDLE);
        msgView.setText1(this.getMessageItem().getCardContent());

        msgView.setText2(this.getMessageItem().getCardFooterLabel());
        msgView.getText2().setEllipsize(TextUtils.TruncateAt.MIDDLE);
    }
}
