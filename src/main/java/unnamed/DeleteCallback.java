/*
 * Finishes a delete started by DeleteClickListener: it hides the progress indicator that listener
 * showed, reports failures and passes the outcome on. On a nonzero code it shows a toast,
 * including the code only when AppConfig.hideErrorDetail is false, and hands the code to
 * CloudDiskEngine.handleError. The callback, when set, always runs, with true only for error code
 * 0.
 */
package unnamed;

import android.widget.Toast;

import com.tencent.wework.clouddisk.controller.CloudDiskEngine;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.weworklocal.foundation.logic.CloudDiskService;

public class DeleteCallback implements CloudDiskService.IOnOpCloudObjectEntryListCallback {

    public final DeleteClickListener clickListener;

    public DeleteCallback(DeleteClickListener listener) {
        this.clickListener = listener;
    }

    @Override
    public void onOpCloudObjectEntryList(int errorCode, CloudDiskProgressProto.OpEntryResult aResult) {
        clickListener.fragment.dismissProgress();
        final boolean isSuccess = (errorCode == 0);
        if (!isSuccess) {
            final String text_alert = AppConfig.hideErrorDetail ? WwUtil.getString(AppStrings.delete_failed) :
                    WwUtil.formatString(AppStrings.delete_failed_with_code, errorCode);
            ToastUtil2.showText(text_alert, Toast.LENGTH_SHORT);
            CloudDiskEngine.getInstance().handleError(clickListener.fragment, errorCode, "", 5);
        }
        if (null != clickListener.callback) {
            clickListener.callback.call(clickListener.file, isSuccess);
        }
    }
}
