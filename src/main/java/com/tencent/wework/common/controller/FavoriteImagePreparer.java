/*
 * First step of favoriting an image: on a background thread it writes the bitmap to a temp file
 * and, when that yields a path, queues FavoriteUploadTask on the main thread; the width and height
 * kept here end up in the favorite message.
 */
package com.tencent.wework.common.controller;

import android.graphics.Bitmap;
import android.text.TextUtils;

import unnamed.FileTypeUtil;
import unnamed.TaskExecutor2;

public class FavoriteImagePreparer implements Runnable {
    public final CommonImagePagerActivity activity;
    public final Bitmap bitmap;
    public final int width;
    public final int height;

    public FavoriteImagePreparer(CommonImagePagerActivity activity, Bitmap bitmap, int width, int height) {
        this.activity = activity;
        this.bitmap = bitmap;
        this.width = width;
        this.height = height;
    }

    @Override
    public void run() {
        String path = FileTypeUtil.saveToTempFile(bitmap);
        if (!TextUtils.isEmpty(path)) {
            TaskExecutor2.runOnMain(new FavoriteUploadTask(this, path));
        }
    }
}
