/*
 * Receives the reply to the request that opens external sharing and reports it using the context
 * kept by the dialog listener's ShareAuthCallback.
 */
package unnamed;

import com.tencent.weworklocal.foundation.callback.ICommonResultDataISBsCallback;

public class ShareOpenResultCallback implements ICommonResultDataISBsCallback {

    public final ShareDialogClickListener dialogListener;

    public ShareOpenResultCallback(ShareDialogClickListener dialogListener) {
        this.dialogListener = dialogListener;
    }

    @Override
    public void onResult(int errorCode, String errorMsg, byte[] data) {
        /*** 开启ShareAuthOp回调*/
        AppLog.log("QyDiskShareUtil", "enableOpenShareExternal ShareAuthOp kOpenShareExternal errorCode:", errorCode);
        // Success completes folder shares with the last flag true, as the long-text confirm does,
        // and shows a toast for files; failure reports -1 to folders, while files get only the log
        // line.
        if (errorCode == 0) {
            if (dialogListener.authCallback.isFolder) {
                dialogListener.authCallback.callback.onResult(0, "", false, true);
            } else {
                ToastUtil.show(DiskStringRes.share_external_enabled_toast);
            }
        } else {
            if (dialogListener.authCallback.isFolder) {
                dialogListener.authCallback.callback.onResult(-1, "enableOpenShareExternal error", false, false);
            }
        }
    }
}
