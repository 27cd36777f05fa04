/*
 * WeChat-contact detail page opened from a group conversation. It keeps the parent's launch and
 * cache behavior and adds group-specific rules: the footer is hidden for non-friends in external
 * groups, and the top-bar left text is replaced. Info visibility is widened by the display flags,
 * and the parent's cached adapter is replaced with a conversation-aware one.
 */
package com.tencent.wework.contact.controller;

import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.common.views.TopBarView;
import com.tencent.weworklocal.foundation.logic.ContactService;

import unnamed.ConversationItem2;
import unnamed.GroupAppContactDetail;
import unnamed.ViewUtil;
import unnamed.ContactDetailAdapter;
import unnamed.EnterpriseMgrProvider;
import unnamed.StringRes13;
import unnamed.ConversationItemFactory;
import unnamed.ConversationManager2;

public class GroupAppExternalWechatContactDetailActivity extends ExternalWechatContactDetailActivity implements GroupAppContactDetail {
    private final static String TAG = "ExternalGroupContactDetailActivity";

    @Override
    public void initView() {
        super.initView();
        // Same rule as the non-WeChat group page: hide the footer only for a found, non-internal
        // conversation when the user is not a friend.
        ConversationItem2 con = ConversationManager2.get().getConversationItem(mParams.conversationId);
        if (null != con && !con.isInternalGroup()) {
            if (!EnterpriseMgrProvider.get().isFriend(mUserInfo.user)) {
                ViewUtil.setGone(this.mFooterView);
            }
        }
    }

    @Override
    public void onTopBarReady(TopBarView topBarView) {
        super.onTopBarReady(topBarView);
        topBarView.setButton(2, 0, WwUtil.getString(StringRes13.top_bar_left_text));
    }

    @Override
    public boolean isInfoVisible() {
        // The parent's answer wins when true. Otherwise visibility depends on the checks below.
        if (super.isInfoVisible()) {
            return true;
        }

        boolean isConatctOfMyCampany = ContactService.getService().IsContactAddedForSaas(mUserInfo.user.getRemoteId());
        boolean isNeedToDisplayBanJoinCustomerGroup = mParams.isNeedToDisplayBanJoinCustomerGroup;
        boolean isNeedToDisplayWhiteListSwitch = mParams.isNeedToDisplayWhiteListSwitch;
        // Visible when the user is not already added for this company and either display flag is
        // set. For example, not added with only the whitelist flag set gives true, while added
        // with both flags set gives false.
        boolean isVisible = !isConatctOfMyCampany && (isNeedToDisplayBanJoinCustomerGroup || isNeedToDisplayWhiteListSwitch);

        return isVisible;
    }

    @Override
    public void configCustomRecord() {
        // Skips the parent's record setup and calls configRecordItems directly.
        configRecordItems();
    }

    @Override
    public ContactDetailAdapter createDetailAdapter() {
        // Unlike the parent's lazily cached WeixinContactAdapter, a fresh factory is returned on
        // each call.
        final ConversationItemFactory factory = new ConversationItemFactory(this, hasWaterMask());
        factory.setDeptPath(getDeptPath());
        factory.setSearchText(getSubtitle());
        factory.setConversationId(mParams.conversationId);
        return factory;
    }
}
