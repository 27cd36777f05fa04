/*
 * Serves as the base for storage-clean list rows. It holds a listener of generic type T and the
 * row's position, which subclasses report on clicks, and it stores its view type through
 * ViewTypeHelper.
 */
package com.tencent.wework.setting.views;

import android.content.Context;

import com.tencent.wework.common.views.BaseRelativeLayout;

import unnamed.ViewTypeAware;
import unnamed.ViewTypeHelper;

public abstract class SettingStorageCleanListBaseItemView<T> extends BaseRelativeLayout implements ViewTypeAware<T> {
    public T callback;
    /**
     * This defaults to 0 until setPosition runs, so a reused row reports its old position unless
     * the binder sets it again.
     */
    public int position = 0;

    public interface OnItemClickListener {
        void onItemClick(int i);
    }

    public T getCallback() {
        return this.callback;
    }

    public int getPostion() {
        return this.position;
    }

    public void setCallback(T cb) {
        this.callback = cb;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public SettingStorageCleanListBaseItemView(Context context) {
        super(context);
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
