/*
 * Runs when a deferred promise resolves with a message item for the file. It builds a
 * RecyclerDialog with one FileItemRenderer row for that file, labels the two buttons, and hands
 * the item to SendFromMsgListener, which acts on the user's choice. Its public fields are read
 * back by the renderer and the listener.
 */
package com.tencent.wework.qydisk.controller;

import com.tencent.wework.common.controller.SuperActivity;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.common.views.dialog.RecyclerDialog;
import com.tencent.wework.msg.api.IMsgItem;
import com.tencent.wework.qydisk.api.QyDiskFragmentActivity_Params;

import org.jdeferred.DoneCallback;
import unnamed.QyDiskFile;
import unnamed.StringRes3;
import unnamed.StringUtil;

public class ShowSendDialogCallback implements DoneCallback<IMsgItem> {
    public final SuperActivity activity;
    public final QyDiskFile file;
    public final QyDiskFragment fragment;
    public final QyDiskFragmentActivity_Params params;

    public ShowSendDialogCallback(QyDiskFragment fragment, QyDiskFile file, SuperActivity activity, QyDiskFragmentActivity_Params params) {
        this.fragment = fragment;
        this.file = file;
        this.activity = activity;
        this.params = params;
    }

    @Override
    public void onDone(IMsgItem item) {
        RecyclerDialog.Builder builder = new RecyclerDialog.Builder();
        builder.addItem(new FileItemRenderer(this));
        RecyclerDialog dialog = builder.build(this.activity);
        String sendString = WwUtil.getString(StringRes3.send);
        // The positive label is the generic send string unless params are present and carry a
        // non-empty selectOkText.
        if (this.params != null && !StringUtil.isEmpty(this.params.selectOkText)) {
            sendString = this.params.selectOkText;
        }
        // -1 and -2 are the positive and negative buttons, matching the -1 check in
        // SendFromMsgListener.
        dialog.setButton(-1, sendString);
        dialog.setButton(-2, WwUtil.getString(StringRes3.cancel));
        dialog.setOnClickListener(new SendFromMsgListener(this, item));
        dialog.show();
    }
}
