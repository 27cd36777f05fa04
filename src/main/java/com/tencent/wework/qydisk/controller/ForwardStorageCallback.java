/*
 * Receives the result of a storage-id change requested for a forward. On success it stores the
 * returned datapack on the file as its alias, then either asks the user to download an uncached
 * file first or forwards a cached file's local path through QyDiskEngine and tells the fragment
 * the forward is done. The fragment, file, original Intent and send options are captured at
 * construction so that the asynchronous result can finish the flow.
 */
package com.tencent.wework.qydisk.controller;

import android.content.Intent;

import com.tencent.wework.common.utils.WwUtil;
import com.tencent.weworklocal.foundation.callback.ICommonThreeStringCallback;

import java.util.ArrayList;
import java.util.List;

import unnamed.AlertDialogUtil;
import unnamed.Logger3;
import unnamed.QyDiskEngine;
import unnamed.QyDiskFile;
import unnamed.SendOptions;
import unnamed.StringRes3;
import unnamed.StringUtils3;
import unnamed.ToastUtil2;

public class ForwardStorageCallback implements ICommonThreeStringCallback {
    public final QyDiskFragment fragment;
    public final QyDiskFile file;
    public final Intent intent;
    public final SendOptions options;

    public ForwardStorageCallback(QyDiskFragment fragment, QyDiskFile file, Intent intent, SendOptions options) {
        this.fragment = fragment;
        this.file = file;
        this.intent = intent;
        this.options = options;
    }

    @Override
    public void onResult(int errorCode, String errorMsg, String datapack, String objectid) {
        Logger3.E("QyDiskFragment", "handleFileForward()->ChangeStorageIdForDownload()->onResult:", errorCode, errorMsg, datapack, objectid);
        // A non-zero code or a blank datapack ends the flow after the log line, with no dialog or
        // toast.
        if (errorCode == 0 && !StringUtils3.isBlankString(datapack)) {
            this.file.setAlias(datapack);
            // An uncached file must be downloaded first; the confirm button goes through
            // ForwardConfirmListener to start that download.
            if (!this.file.isLocallyCached()) {
                AlertDialogUtil.showDialog(this.fragment.getActivity(), WwUtil.getString(StringRes3.forwardDownloadTip), null, WwUtil.getString(StringRes3.forwardDownloadConfirm), WwUtil.getString(StringRes3.cancel), new ForwardConfirmListener(this));
            } else if (this.file.isLocallyCached() && !StringUtils3.isBlankString(this.file.getDefaultLabel())) {
                List<String> localFilePathList = new ArrayList<>();
                // The default label is passed as the single local path in the list handed to the
                // forward call.
                localFilePathList.add(this.file.getDefaultLabel());
                QyDiskEngine.getInstance().forwardLocalFilesFromIntent(this.fragment.getActivity(), this.intent, localFilePathList, this.options, null);
                this.fragment.onForwardDone();
                ToastUtil2.show(StringRes3.forwardSucceeded);
            }
        }
    }
}
