/*
 * Settings screen for one conversation, with a pin switch, a do-not-disturb switch and an entry
 * that opens the announcement. initData reads the conversation's remote ID from the arguments.
 * initView looks the conversation up to seed both switches and wire the entry; if the lookup
 * fails, none of the three is wired. Each switch keeps its own local state, flips it on click and
 * sends the new value to ConversationEngine.
 */
package com.tencent.wework.msg.controller;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;

import com.tencent.wework.common.controller.BaseFragment;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.common.views.CommonItemView;
import com.tencent.wework.common.views.CommonSummaryView;
import com.tencent.wework.msg.model.ConversationEngine;
import com.tencent.wework.msg.model.ConversationItem;

import unnamed.ConfigManager2;
import unnamed.DrawableRes2;
import unnamed.ResourceIds6;
import unnamed.StringRes3;
import unnamed.ViewIds4;

public class AnnouncementSettingFragment extends BaseFragment implements View.OnClickListener {
    public CommonSummaryView summaryView;

    public CommonItemView topItem;
    public CommonItemView muteItem;
    public CommonItemView announcementItem;

    /**
     * Stays 0 when there are no arguments or the key is absent.
     */
    public long conversationId = 0;

    @Override
    public int baseContentLayout() {
        return ResourceIds6.announcementSettingFragmentLayout;
    }

    @Override
    public void bindView() {
        super.bindView();
        summaryView = (CommonSummaryView) getContentView().findViewById(ViewIds4.summaryView);
        topItem = (CommonItemView) getContentView().findViewById(ViewIds4.topItem);
        muteItem = (CommonItemView) getContentView().findViewById(ViewIds4.muteItem);
        announcementItem = (CommonItemView) getContentView().findViewById(ViewIds4.announcementItem);
    }

    @Override
    public void initData(Context context, AttributeSet attrs) {
        super.initData(context, attrs);

        Bundle bundle = getArguments();
        if (bundle != null) {
            conversationId = bundle.getLong("extra_key_conversation_id", conversationId);
        }
    }

    @Override
    public void initView() {
        super.initView();

        getTopBar().setDefaultStyle(StringRes3.announcementTitle);

        summaryView.setPhoto("", DrawableRes2.defaultPhoto);
        summaryView.setTitle(WwUtil.getString(StringRes3.announcementTitle));

        ConversationItem item = ConversationEngine.getInstance().findItemByRemoteId(conversationId);
        // An unknown ID leaves both switches and the announcement entry without listeners.
        if (item != null) {
            {
                // A one-element array lets the anonymous listener change the captured value. It is
                // seeded once here, so a pin state starting false sends true on the first click
                // and false on the second.
                final boolean[] isPinned = {item.isPinned()};
                // 是否置顶
                topItem.setAccessoryChecked(item.isPinned(), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        isPinned[0] = !isPinned[0];
                        // Sent with a null callback, and the switch shows the local value right
                        // away rather than a result.
                        ConversationEngine.getInstance().setStickied(conversationId, isPinned[0], null);
                        getTopItem(AnnouncementSettingFragment.this).setChecked(isPinned[0]);
                    }
                });
            }

            // 是否免打扰
            {
                final boolean[] isShielded = {item.isShielded()};
                muteItem.setAccessoryChecked(item.isShielded(), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The same local flip as the pin switch, seeded from isShielded.
                        isShielded[0] = !isShielded[0];
                        ConversationEngine.getInstance().setDoNotDisturb(conversationId, isShielded[0], null);
                        getMuteItem(AnnouncementSettingFragment.this).setChecked(isShielded[0]);
                    }
                });
            }

            {
                announcementItem.setAccessoryArrowVisible(true);
                // Clicks reach onClick below, which filters by view ID.
                announcementItem.setOnClickListener(this);
            }
        }
    }


    @Override
    public void onClick(View v) {
        ConversationEngine.getInstance().findItemByRemoteId(conversationId);

        // Only the announcement item is handled, and this call passes no conversation ID.
        if (v.getId() == ViewIds4.announcementItem) {
            // 群公告
            ConfigManager2.getInstance().startAnouncement();
        }
    }

    /**
     * Static accessors used by the anonymous listeners in initView.
     */
    public static CommonItemView getTopItem(AnnouncementSettingFragment fragment) {
        return fragment.topItem;
    }

    public static CommonItemView getMuteItem(AnnouncementSettingFragment fragment) {
        return fragment.muteItem;
    }

    public static long getConversationId(AnnouncementSettingFragment fragment) {
        return fragment.conversationId;
    }

}
