/*
 * Handles the dialog shown before forwarding a file that is not cached locally: confirming starts
 * the download for forwarding of the callback's file.
 */
package com.tencent.wework.qydisk.controller;

import android.content.DialogInterface;

public class ForwardConfirmListener implements DialogInterface.OnClickListener {
    public final ForwardStorageCallback callback;

    public ForwardConfirmListener(ForwardStorageCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // -1 is DialogInterface.BUTTON_POSITIVE; a cancel click does nothing.
        if (which == -1) {
            QyDiskFragment.downloadFileForForward(this.callback.fragment, this.callback.file, false);
        }
    }
}
