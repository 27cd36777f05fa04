/*
 * Runs when the attachment uploader finishes. It ignores the result and opens the file menu on the
 * owner's view, passing along the owner's activity and count callback.
 */
package com.tencent.wework.customerservice.views;

import unnamed.ResultCallback15;

public class UploadResultCallback extends ResultCallback15<String> {
    public final AttachUploadCallback owner;

    public UploadResultCallback(AttachUploadCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onComplete(String result) {
        CustomerServiceCreateWelcomeMsgView.showFileMenuOf(owner.view, owner.activity, owner.callback);
    }
}
