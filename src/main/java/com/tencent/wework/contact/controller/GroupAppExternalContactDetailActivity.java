/*
 * Contact detail page opened from a group conversation. It hides the footer for non-friends in
 * external groups, relabels the top-bar left button, and uses a conversation-aware adapter.
 */
package com.tencent.wework.contact.controller;

import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.common.views.TopBarView;

import unnamed.ConversationItem2;
import unnamed.ViewUtil;
import unnamed.ContactDetailAdapter;
import unnamed.EnterpriseMgrProvider;
import unnamed.StringRes13;
import unnamed.ConversationItemFactory;
import unnamed.ConversationManager2;

public class GroupAppExternalContactDetailActivity extends ContactDetailActivity {

    @Override
    public void initView() {
        super.initView();
        // The footer is hidden only when the conversation is found, is not internal, and the user
        // is not a friend. If no conversation matches, the footer stays.
        ConversationItem2 con = ConversationManager2.get().getConversationItem(mParams.conversationId);
        if (null != con && !con.isInternalGroup()) {
            if (!EnterpriseMgrProvider.get().isFriend(mUserInfo.user)) {
                ViewUtil.setGone(mFooterView);
            }
        }
    }

    @Override
    public void bindView() {
        super.bindView();
    }

    @Override
    public void onTopBarReady(TopBarView topBarView) {
        super.onTopBarReady(topBarView);
        // Relabels the left top-bar button after the parent's setup, so it overrides whatever the
        // parent placed.
        topBarView.setButton(2, 0, WwUtil.getString(StringRes13.top_bar_left_text));
    }

    @Override
    public void configCustomRecord() {
        // Replaces the parent's record setup with configRecordItems and does not call super.
        configRecordItems();
    }

    @Override
    public ContactDetailAdapter createDetailAdapter() {
        // A new factory is built on every call, set up with the department path, the subtitle as
        // search text, and the conversation id.
        final ConversationItemFactory factory = new ConversationItemFactory(this, hasWaterMask());
        factory.setDeptPath(getDeptPath());
        factory.setSearchText(getSubtitle());
        factory.setConversationId(mParams.conversationId);
        return factory;
    }
}
