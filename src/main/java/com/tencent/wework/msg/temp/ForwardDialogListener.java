/*
 * Passes a forward-dialog button click from ForwardHandler's dialog back to that handler's
 * ForwardResultCallback as a confirm flag plus the raw SendResult.
 */
package com.tencent.wework.msg.temp;

import com.tencent.wework.common.utils.FileUtil;
import com.tencent.wework.msg.controller.MessageListFragment;

import unnamed.ForwardCallback;
import unnamed.SendResult;

/**
 * 对ForwardHandler类的补充
 */
public class ForwardDialogListener implements ForwardCallback {

    public final ForwardHandler outer;

    public ForwardDialogListener(ForwardHandler forwardHandler) {
        outer = forwardHandler;
    }

    @Override
    public void onDialogButtonClick(SendResult sendResult) {
        // Without a result callback the click is dropped, including the file-size check.
        if (outer.resultCallback != null) {
            // -1 matches Android's DialogInterface.BUTTON_POSITIVE; any other value reports false.
            boolean result = -1 == sendResult.which;
            // share type 4 is a file: refuse files that exceed the size limit
            if (result && outer.shareParams.shareType == 4) {
                long fileSize = FileUtil.getFileSize(outer.shareParams.path);
                if (MessageListFragment.isExceedMaxFileSize(outer.activity, fileSize)) {
                    // An oversized file ends the click here, so the result callback gets neither
                    // true nor false.
                    return;
                }
            }
            outer.resultCallback.onResult(result, sendResult);
        }
    }
}
