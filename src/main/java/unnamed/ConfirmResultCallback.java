/*
 * Routes a numeric dialog result to the confirm, special or cancel handler. Confirm shows a
 * FileCheckDialogManager dialog titled from getTitleResId and calls onDismissed when that dialog's
 * runnable runs, and confirm and cancel each act only when their enabled flag is set.
 */
package unnamed;

import com.tencent.wework.common.utils.WwUtil;
import com.tencent.weworklocal.foundation.callback.CommonResultCallBack;

public class ConfirmResultCallback implements CommonResultCallBack {
    /**
     * When false, onConfirm does nothing, including when it is reached from onCancel.
     */
    public boolean confirmEnabled;
    public boolean cancelEnabled;

    public ConfirmResultCallback() { }

    public ConfirmResultCallback(boolean confirmEnabled, boolean cancelEnabled) {
        this.confirmEnabled = confirmEnabled;
        this.cancelEnabled = cancelEnabled;
    }


    public int getTitleResId() {
        return StringRes14.confirmTitle;
    }

    public void onDismissed() { }

    public void onSpecial() {
        throw new NullPointerException();
    }

    @Override
    public void onResult(int i) {
        // Only 1 and 3 are singled out; every other code, such as 0 or 2, goes to onCancel.
        switch (i) {
            case 1:
                onConfirm();
                break;
            case 3: {
                onSpecial();
                break;
            }
            default:
                onCancel();
                break;
        }

    }

    public void onConfirm() {
        if (confirmEnabled) {
            FileCheckDialogManager.show(WwUtil.getString(getTitleResId()), new Runnable() {
                @Override
                public void run() {
                    onDismissed();
                }
            });
        }
    }

    public void onCancel() {
        if (cancelEnabled) {
            onConfirm();
        }
    }
}
