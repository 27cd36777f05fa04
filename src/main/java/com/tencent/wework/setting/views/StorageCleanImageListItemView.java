/*
 * Provides a storage-clean image item that passes attribute reading to its base class and
 * overrides setData and setChecked with empty bodies, so neither call changes this view.
 */
package com.tencent.wework.setting.views;

import android.content.Context;
import android.util.AttributeSet;

import unnamed.StorageCleanListHelper;

public class StorageCleanImageListItemView extends StorageCleanListBaseItemView {
    public StorageCleanImageListItemView(Context context) {
        super(context);
    }

    @Override
    public void readAttributes(Context context, AttributeSet attrs) {
        super.readAttributes(context, attrs);
    }

    @Override
    public void setData(StorageCleanListHelper.StorageCleanItem item) {
    }

    @Override
    public void setChecked(boolean checked) {
    }
}
