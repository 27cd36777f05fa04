/*
 * Fills a main-list row from a storage-clean item with its icon, its title, and a subtitle that
 * joins the item's description and size text.
 */
package com.tencent.wework.setting.views;

import android.content.Context;
import android.text.TextUtils;

import unnamed.StorageCleanListHelper;
import unnamed.ViewTypeHelper;

public class SettingStorageCleanFileListItemView extends SettingStorageCleanMainListItemView {
    public StorageCleanListHelper.StorageCleanItem item;

    public SettingStorageCleanFileListItemView(Context context) {
        super(context);
    }

    public void setData(StorageCleanListHelper.StorageCleanItem item) {
        // The item stays in this field after binding, so other code can read it from the row.
        this.item = item;
        setPhoto(item.getIconResId());
        setMainTitle(this.item.getTitle());
        // Two spaces separate the parts, so description "Images" and size "3.2 MB" give "Images
        // 3.2 MB".
        setSubTitle(TextUtils.concat(new CharSequence[]{this.item.getDescription(), "  ", this.item.getSizeText()}));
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
