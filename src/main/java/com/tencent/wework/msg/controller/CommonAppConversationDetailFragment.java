/*
 * Detail screen for one app conversation that fills gaps in the base fragment's data, first from
 * ConfigManager and then from the conversation item. The item is looked up lazily by mOpenId and
 * cached. Each getter tries the base value, then the configured default, then the item.
 */
package com.tencent.wework.msg.controller;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.tencent.wework.common.views.CommonItemView;
import com.tencent.wework.msg.api.ConversationID;
import com.tencent.wework.msg.model.ConversationEngine;
import com.tencent.wework.msg.model.ConversationItem;

import unnamed.ConfigManager;
import unnamed.StringUtils;
import unnamed.ViewIds;
import unnamed.ViewUtil;

public class CommonAppConversationDetailFragment extends OpenApiDetailFragment {
    public ConversationItem mConversationItem;

    /**
     * A found item is cached; while the lookup returns null, it is retried on every call.
     */
    public final ConversationItem getConversationItem() {
        if(this.mConversationItem == null) {
            this.mConversationItem = ConversationEngine.getInstance().findConversationItem(new ConversationID(3, this.mOpenId));
        }

        return this.mConversationItem;
    }

    @Override
    public void initView() {
        super.initView();
        // Hides the children of item_container, then shows only the info, action and extra views;
        // the option item is shown only for open ids 10067 and 10088.
        View container = this.getRootView().findViewById(ViewIds.item_container);
        ViewUtil.hideChildrenOfClass((ViewGroup)container, null);
        ViewUtil.setVisible(this.mInfoView);
        ViewUtil.setVisible(this.mActionView);
        ViewUtil.setVisible(this.mExtraView);
        CommonItemView optionItemView = this.mOptionItemView;
        boolean visible;
        if(this.mOpenId != 10067L && this.mOpenId != 10088L) {
            visible = false;
        } else {
            visible = true;
        }

        ViewUtil.setVisibleOrGone(optionItemView, visible);
    }

    @Override
    public int getIconId() {
        int itemIconId;
        if(this.getConversationItem() != null) {
            itemIconId = this.getConversationItem().getIconId();
        } else {
            itemIconId = 0;
        }

        int iconId;
        // Item icon ids below 1, including the 0 used when no item exists, fall back to the base
        // icon.
        if(itemIconId < 1) {
            iconId = super.getIconId();
        } else {
            iconId = itemIconId;
        }

        return iconId;
    }

    @Override
    public String getTitle(@NonNull Bundle bundle) {
        String title = super.getTitle(bundle);
        String name = title;
        // For example, an empty base title and an empty configured default with an item present
        // give the item's name; with no item, the empty default is passed on.
        if(TextUtils.isEmpty(title)) {
            name = ConfigManager.getInstance().getDefaultName(this.mOpenId);
        }

        boolean useItemName;
        if(TextUtils.isEmpty(name) && this.getConversationItem() != null) {
            useItemName = true;
        } else {
            useItemName = false;
        }

        String result = name;
        if(useItemName) {
            result = this.getConversationItem().getName();
        }

        return StringUtils.toStringSafe(result);
    }

    @Override
    public String getPhotoUrl(@NonNull Bundle bundle) {
        // Uses the same three-step fallback as getTitle, applied to the photo URL.
        String superUrl = super.getPhotoUrl(bundle);
        String url = superUrl;
        if(TextUtils.isEmpty(superUrl)) {
            url = ConfigManager.getInstance().getDefaultUrl(this.mOpenId);
        }

        boolean useItemUrl;
        if(TextUtils.isEmpty(url) && this.getConversationItem() != null) {
            useItemUrl = true;
        } else {
            useItemUrl = false;
        }

        String result = url;
        if(useItemUrl) {
            result = this.getConversationItem().getPhotoUrl();
        }

        return StringUtils.toStringSafe(result);
    }
}
