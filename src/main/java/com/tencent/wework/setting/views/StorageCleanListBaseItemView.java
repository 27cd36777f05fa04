/*
 * Serves as the base for storage-clean list items. Subclasses must implement setChecked, and
 * setData accepts an item but does nothing unless it is overridden.
 */
package com.tencent.wework.setting.views;

import android.content.Context;

import com.tencent.wework.common.views.BaseRelativeLayout;

import unnamed.StorageCleanListHelper;

public abstract class StorageCleanListBaseItemView extends BaseRelativeLayout {
    public abstract void setChecked(boolean z);

    public StorageCleanListBaseItemView(Context context) {
        super(context);
    }

    public void setData(StorageCleanListHelper.StorageCleanItem item) {
    }
}
