/*
 * Configures an AttachUploader when the upload entry of the attachment menu is chosen: it installs
 * an UploadResultCallback that points back to this object, then starts the uploader. It keeps the
 * view, activity and count callback only so that UploadResultCallback can open the file menu with
 * them.
 */
package com.tencent.wework.customerservice.views;

import com.tencent.wework.common.controller.SuperActivity;

import unnamed.AttachUploader;
import unnamed.ConfigCallback;
import unnamed.CountCallback;

public class AttachUploadCallback implements ConfigCallback<AttachUploader> {
    public final CustomerServiceCreateWelcomeMsgView view;
    public final SuperActivity activity;
    public final CountCallback callback;

    public AttachUploadCallback(CustomerServiceCreateWelcomeMsgView view, SuperActivity activity,
                                CountCallback callback) {
        this.view = view;
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public void configure(AttachUploader attachUploader) {
        attachUploader.setCallback(new UploadResultCallback(this));
        attachUploader.start();
    }
}
