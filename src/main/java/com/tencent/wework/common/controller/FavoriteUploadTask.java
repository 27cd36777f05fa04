/*
 * Runs on the main thread once the temp file exists and starts its upload under a random UUID,
 * passing the result to FavoriteUploadCallback.
 */
package com.tencent.wework.common.controller;

import java.util.UUID;

import unnamed.FeatureSwitch;
import unnamed.FileDownloadHelper;

public class FavoriteUploadTask implements Runnable {
    public final FavoriteImagePreparer preparer;
    public final String path;

    public FavoriteUploadTask(FavoriteImagePreparer preparer, String path) {
        this.preparer = preparer;
        this.path = path;
    }

    @Override
    public void run() {
        FileDownloadHelper.getInstance().uploadFile(UUID.randomUUID().toString(),
            FileDownloadHelper.getUploadType(14),
            path, String.valueOf(FeatureSwitch.getValue()), new FavoriteUploadCallback(this));
    }
}
