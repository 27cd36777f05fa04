/*
 * Shows a card naming the inheritor of a member who left, always as an incoming row with no
 * timestamp. When the message is a LeaveInheritorMessageITem, bindData makes a card tap open the
 * inheritor's contact detail and asks UserInfo for the inheritor's info. Each info update
 * refreshes the card summary, title and action, then stores the info back on the message item.
 * updateAction picks the action label from whether the inheritor is already an added contact and
 * makes the action container open a switch dialog. Child views are found on first use and kept in
 * fields.
 */
package com.tencent.wework.msg.views;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.tencent.wework.common.model.UserSceneType;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.common.views.LeaveInheritCardView;
import com.tencent.wework.foundation.model.pb.GrandLogin;
import com.tencent.wework.login.api.UserInfo;
import com.tencent.wework.msg.controller.LeaveNotifyDialogUtil;
import com.tencent.wework.msg.model.ConversationItem;
import com.tencent.wework.msg.model.LeaveInheritorMessageITem;
import com.tencent.wework.msg.model.MessageItem;
import com.tencent.wework.statistics.SS;
import com.tencent.weworklocal.foundation.logic.ContactService;
import com.tencent.weworklocal.foundation.model.User;

import com.tencent.wework.contact.api.IContact;
import unnamed.ContactNavigator;
import unnamed.LayoutIds;
import unnamed.Logger;
import unnamed.StringIds;
import unnamed.ViewIds;

public class MessageListLeaveInheritorCardView extends MessageListBaseItemView {
    /**
     * Each field is filled the first time its getter runs and reused after that.
     */
    public TextView cardTitleView = null;
    public LeaveInheritCardView cardView = null;
    public TextView actionView = null;
    public View actionContainer = null;

    public MessageListLeaveInheritorCardView(Context context) {
        super(context);
    }

    private TextView getCardTitle() {
        if (cardTitleView == null) {
            cardTitleView = (TextView) findViewById(ViewIds.leaveInheritCardTitle);
        }
        return cardTitleView;
    }

    private LeaveInheritCardView getCardView() {
        if (cardView == null) {
            cardView = (LeaveInheritCardView) findViewById(ViewIds.leaveInheritCard);
        }
        return cardView;
    }

    @Override
    public int getLayoutId() {
        return MessageListBaseItemView.ItemIds.incomingLayout;
    }

    @Override
    public boolean isIncomingMessage() {
        return true;
    }

    @Override
    public boolean isTimeHidden() {
        return true;
    }

    @Override
    public int getType() {
        return 123;
    }

    @Override
    public int getContentLayoutId() {
        return LayoutIds.leaveInheritorCardItem;
    }

    public TextView getAction() {

        if (actionView == null) {
            actionView = (TextView) findViewById(ViewIds.leaveInheritAction);
        }

        return actionView;
    }

    public View getActionContainer() {
        if (actionContainer == null) {
            actionContainer = (View) findViewById(ViewIds.leaveInheritActionContainer);
        }
        return actionContainer;
    }

    @Override
    public void bindData(ConversationItem conversationItem, MessageItem messageItem) {
        super.bindData(conversationItem, messageItem);

        // A null item gets only the base binding, and so does any item that is not a
        // LeaveInheritorMessageITem.
        if (messageItem != null) {

            // Any Throwable from the calls below, including from the getmInheritorUserInfo().user
            // chain, is caught and only its message is logged, leaving the card as far as it got.
            try {
                if (messageItem instanceof LeaveInheritorMessageITem) {
                    final LeaveInheritorMessageITem leaveItem = (LeaveInheritorMessageITem) messageItem;

                    getCardView().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            SS.reportKeyValue(79500024, "switch_ww_pro", 1);
                            // At tap time this reads the item's current inheritor user and the
                            // current message's sender id, so it sees info stored by later
                            // updates.
                            ContactNavigator.getInstance().startContactDetailActivity(getActivity(), leaveItem.getmInheritorUserInfo().user, new UserSceneType(22, getMessageItem().getSenderId()));
                        }
                    });

                    // The callback may run after bindData returns. Each run rebinds the card and
                    // then replaces the inheritor info held by the item.
                    UserInfo.getUserInfoWithScene(leaveItem.getmInheritorUserInfo().user, new UserInfo.UserInfoUpdateListener() {
                        @Override
                        public void onUserInfoUpdate(User user, UserInfo userInfo) {
                            // updateCard runs before the new info is stored, so the updateAction
                            // inside it still reads the user from the item's earlier info.
                            updateCard(getCardView(), userInfo, leaveItem.getmInheritorCorpInfo(), leaveItem.getTitleString());

                            leaveItem.setmInheritorUserInfo(userInfo);
                        }
                    }, new UserSceneType(22, leaveItem.getmInheritorUserInfo().user.getRemoteId()));
                }
            } catch (Throwable t) {
                Logger.E("", "updateDataItem parse err", t.getMessage());
            }
        }
    }

    /**
     * Fills the summary through the contact navigator, then sets the title, then rebuilds the
     * action label and its click handler.
     */
    public final void updateCard(LeaveInheritCardView cardView, UserInfo userInfo, GrandLogin.CorpBriefInfo corpBriefInfo, String title) {
        final IContact cn = ContactNavigator.getInstance();
        cn.updateSummaryView_ContactDetailActivity(cardView, userInfo, corpBriefInfo);
        setCardTitle(title);
        updateAction();
    }

    public void updateAction() {

        // Starts with the label for the not-yet-friend case. It is still set below even when the
        // current item is not a leave-inherit item.
        String actionStr = WwUtil.getString(StringIds.inheritorActionNotFriend);
        if (getMessageItem() instanceof LeaveInheritorMessageITem) {

            final LeaveInheritorMessageITem leaveItem = (LeaveInheritorMessageITem) getMessageItem();

            if (leaveItem == null) {
                return;
            }

            // Checks the inheritor's remote id against added contacts to choose the friend label
            // and the reporting below.
            final boolean isFriend = ContactService.getService().IsContactAdded(leaveItem.getmInheritorUserInfo().user.getRemoteId());

            if (isFriend) {
                actionStr = WwUtil.getString(StringIds.inheritorActionFriend);
            }

            Logger.E("", "updateAction isFriend", isFriend);

            getActionContainer().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Both reports fire only for a non-friend; the dialog opens in either case.
                    if (!isFriend) {
                        SS.reportCount(SS.EmCountReportItem.ACCEPT_SELECT_WW, 1);
                        SS.reportKeyValue(79500024, "switch_ww_click", 1);
                    }

                    // Uses the current message's sender id together with the inheritor user
                    // captured from the item.
                    LeaveNotifyDialogUtil.showSwitchDialog(getActivity(), getMessageItem().getSenderId(), leaveItem.getmInheritorUserInfo().user);
                }
            });
        }

        // Set last, so the label matches the friend check made above.
        getAction().setText(actionStr);
    }

    public final void setCardTitle(String title) {
        getCardTitle().setText(title);
    }
}
