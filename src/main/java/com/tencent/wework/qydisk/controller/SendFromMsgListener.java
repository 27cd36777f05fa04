/*
 * Handles the buttons of the send dialog built by ShowSendDialogCallback: any click dismisses it,
 * and the positive button reports a statistics event and then sends the message item through
 * QyDiskFragment.sendMsgItem.
 */
package com.tencent.wework.qydisk.controller;

import android.content.DialogInterface;

import com.tencent.wework.msg.api.IMsgItem;
import com.tencent.wework.statistics.SS;

public class SendFromMsgListener implements DialogInterface.OnClickListener {
    public final ShowSendDialogCallback callback;
    public final IMsgItem item;

    public SendFromMsgListener(ShowSendDialogCallback callback, IMsgItem item) {
        this.callback = callback;
        this.item = item;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // -1 is BUTTON_POSITIVE; the negative button only dismisses.
        if (which == -1) {
            SS.report(79505456, "wedrive_file_send_from_msg", 1);
            QyDiskFragment.sendMsgItem(this.callback.fragment, this.item, this.callback.activity);
        }
    }
}
