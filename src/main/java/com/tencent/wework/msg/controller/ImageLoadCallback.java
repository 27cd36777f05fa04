/*
 * Receives a drawable that the message image cache delivers for an ImageLoadTask and applies it to
 * that task's group setting item; a null drawable is ignored.
 */
package com.tencent.wework.msg.controller;

import android.graphics.drawable.BitmapDrawable;

import unnamed.ImageLoadCallback1;

public class ImageLoadCallback implements ImageLoadCallback1{

    public final ImageLoadTask task;

    public ImageLoadCallback(ImageLoadTask task){
        this.task = task;
    }
    @Override
    public void onCallBack(final Object sourceHashCodeObj, final int loadType, final BitmapDrawable drawable) {
        if(drawable != null) {
            GroupSettingActivity.refreshAppItemWithIcon(task.activity, drawable, task.label);
        }
    }
}
