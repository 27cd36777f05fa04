/*
 * Result callback for a trial launch started by TrialUrlHandler.openTrialUrl: success finishes the
 * activity, and errors lead to a default dialog, a web page or a mapped error dialog.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

import com.tencent.mm.api.FutureCallback;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.common.web.JsWebLauncher;

public class TrialLaunchCallback extends FutureCallback {
    public final Activity activity;
    public final Runnable onDone;

    public TrialLaunchCallback(TrialUrlHandler trialUrlHandler, Activity activity, Runnable onDone) {
        this.activity = activity;
        this.onDone = onDone;
    }

    @Override
    public void onComplete() {
        activity.finish();
    }

    @Override
    public void onError(int errCode, String errMsg) {
        // errCode 0 with a blank message shows the default error dialog, whose button runs onDone;
        // a non-blank message is handed to JsWebLauncher and started as an activity. Any other
        // code treats errMsg as a URL for TrialUrlHandler, which shows nothing unless it has the
        // error prefix.
        if (errCode == 0) {
            if (StringUtils3.isBlankString(errMsg)) {
                String errTips = WwUtil.getString(StringResources2.errorMsgDefault);
                DialogUtil.showMessageDialog(activity, null, errTips, WwUtil.getString(StringResources2.okButton), null, new TrialDialogClickListener(this));
            } else {
                Intent intent = JsWebLauncher.createIntent(activity, "", errMsg);
                activity.startActivity(intent);
            }
        } else {
            TrialUrlHandler.handleTrialUrl(activity, errMsg, onDone);
        }
    }
}
