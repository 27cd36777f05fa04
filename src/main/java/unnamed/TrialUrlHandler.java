/*
 * Recognises trial links by URL prefix. Error links are turned into a message dialog, and other
 * trial links are launched with a TrialLaunchCallback that reports the result back.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;
import android.net.Uri;

import androidx.annotation.NonNull;

import com.tencent.wework.common.utils.WwUtil;

public class TrialUrlHandler {

    public static boolean handleTrialUrl(Activity activity, String url, Runnable onDone) {
        return handleErrorUrl(activity, url, onDone);
    }

    public static boolean handleErrorUrl(Activity activity, String url, Runnable onDone) {
        // Only URLs starting with the trial error prefix are handled; others return false with
        // nothing shown. The errcode query parameter selects one of three specific messages, while
        // a missing or unknown code keeps the default. The dialog's button runs onDone when
        // present.
        if (!url.startsWith("https://work.example/wework_admin/xcxtrial/error")) return false;
        final String errCode = Uri.parse(url).getQueryParameter("errcode");
        String errMsg = WwUtil.getString(StringResources2.errorMsgDefault);
        if ("-6110003".equals(errCode)) {
            errMsg = WwUtil.getString(StringResources2.errorMsg6110003);
        } else if ("-14000020".equals(errCode)) {
            errMsg = WwUtil.getString(StringResources2.errorMsg14000020);
        } else if ("-14000021".equals(errCode)) {
            errMsg = WwUtil.getString(StringResources2.errorMsg14000021);
        }
        DialogUtil.showMessageDialog(activity, null, errMsg, WwUtil.getString(StringResources2.okButton), null, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (onDone != null) {
                    onDone.run();
                }
            }
        });
        return true;
    }

    public boolean openTrialUrl(@NonNull Activity activity, @NonNull String referer, @NonNull String url, boolean refresh, Runnable onDone, int lastErrCode) {
        // Both prefixes are checked because the error prefix does not start with the launch
        // prefix; error links are settled here and never launched.
        boolean isXcx = url.startsWith("https://work.example/xcxtrial")
                || url.startsWith("https://work.example/wework_admin/xcxtrial/error");
        if (!isXcx) return false;
        if (handleErrorUrl(activity, url, onDone)) return true;
        TrialLaunchCallback callback = new TrialLaunchCallback(this, activity, onDone);
        // Returns true once the launch is requested; its outcome arrives later through the
        // callback.
        TuringOaidManager.getInstance().WxAppDebugPkgLoader_launch(activity, url, true, callback);
        return true;
    }

}
