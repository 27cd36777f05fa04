/*
 * Builds a storage-clean main list row around a conversation-style item view and a check box.
 * After the lookups, setupViews gives the conversation view middle ellipsizing, a zero unread
 * count and no extra view. It also wires the check area so a tap reports the row position to the
 * item listener. The title, subtitle and photo setters all write into the conversation view.
 */
package com.tencent.wework.setting.views;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.tencent.wework.common.views.CommonListCheckBox;
import com.tencent.wework.msg.views.ConversationListBaseItemView;

import java.util.ArrayList;
import java.util.List;

import unnamed.SettingDrawables;
import unnamed.SettingIds;
import unnamed.SettingLayouts;
import unnamed.ViewTypeHelper;
import unnamed.ViewUtil;

public class SettingStorageCleanMainListItemView extends SettingStorageCleanListBaseItemView<SettingStorageCleanListBaseItemView.OnItemClickListener> implements View.OnClickListener {
    /**
     * One static list is shared by every row, and setPhoto(int) passes it as the URL list together
     * with the fallback resource id.
     */
    public static List<String> defaultPhotoList = new ArrayList<>();
    public CommonListCheckBox checkBox;
    public View clickArea;
    public ConversationListBaseItemView conversationItem;

    public SettingStorageCleanMainListItemView(Context context) {
        super(context);
    }

    @Override
    public void initViews() {
        super.initViews();
        this.checkBox = (CommonListCheckBox) ViewUtil.findViewByIdOrNull(getRootView(), SettingIds.main_item_check_box);
        this.conversationItem = (ConversationListBaseItemView) ViewUtil.findViewByIdOrNull(getRootView(), SettingIds.main_item_conversation);
        // The check area, not the check box itself, is the view that receives clicks.
        this.clickArea = ViewUtil.findViewByIdOrNull(getRootView(), SettingIds.main_item_check_area);
    }

    @Override
    public View createContentView(LayoutInflater inflater) {
        return inflater.inflate(SettingLayouts.setting_storage_clean_main_list_item, this);
    }

    @Override
    public void setupViews() {
        super.setupViews();
        this.conversationItem.setMiddleEllipsize(true);
        this.conversationItem.setUnreadNumber(0);
        this.conversationItem.setExtraViewVisible(false);
        this.clickArea.setOnClickListener(this);
        // The background is set after the child views are configured, so it applies to the whole
        // row.
        setBackgroundResource(SettingDrawables.list_item_background);
    }

    @Override
    public void onClick(View v) {
        // Clicks on any view other than the check area, or clicks with no callback set, do
        // nothing.
        if (v.getId() == SettingIds.main_item_check_area && getCallback() != null) {
            getCallback().onItemClick(getPostion());
        }
    }

    public void setChecked(boolean checked) {
        // This sets the box directly and does not call the item listener.
        this.checkBox.setChecked(checked);
    }

    public void setMainTitle(CharSequence title) {
        this.conversationItem.setMainText(title, 0, "", true, 0);
    }

    public void setPhoto(int resId) {
        setPhoto(defaultPhotoList, resId);
    }

    public void setQuitTitle(CharSequence title) {
        // This makes the same main-text call as setMainTitle and then hides the sub text.
        this.conversationItem.setMainText(title, 0, "", true, 0);
        this.conversationItem.hideSubText();
    }

    public void setSubTitle(CharSequence title) {
        this.conversationItem.setSubText(title);
    }

    public void setPhoto(List<String> urlList, int defaultLoResId) {
        // Both flags passed here are false.
        this.conversationItem.setPhotoImage(urlList, defaultLoResId, false, false);
    }

    @Override
    public int getViewType() {
        return ViewTypeHelper.getViewType(this);
    }

    @Override
    public void setViewType(int viewType) {
        ViewTypeHelper.setViewType(this, viewType);
    }
}
