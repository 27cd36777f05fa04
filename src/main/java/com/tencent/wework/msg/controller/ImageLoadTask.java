/*
 * A Runnable that asks the message image cache for the drawable at path. A drawable returned at
 * once is applied to the group setting item right away, and the ImageLoadCallback passed with the
 * request applies one delivered later.
 */
package com.tencent.wework.msg.controller;

import android.graphics.drawable.BitmapDrawable;

import unnamed.MessageImageCache;

public class ImageLoadTask implements Runnable{

    public final GroupSettingActivity activity;
    public final String path;
    public final CharSequence label;

    public ImageLoadTask(final GroupSettingActivity activity, final String path, final CharSequence label){
        this.activity = activity;
        this.path = path;
        this.label = label;
    }

    @Override
    public void run() {
        BitmapDrawable bd1 = MessageImageCache.getInstance().loadDrawableByType(path, 1, new ImageLoadCallback(this));
        if (bd1 != null) {
            GroupSettingActivity.refreshAppItemWithIcon(activity, bd1, label);
        }
    }
}
