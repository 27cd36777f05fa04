/*
 * Schedules a cancelable progress dialog onto the service's current page after a delay, then
 * schedules its dismissal after a further duration. The caller gets the dialog back straight away
 * and may dismiss it early. The dismissed flag makes the delayed show step skip, so a dialog
 * dismissed before then is never shown.
 */
package unnamed;

import android.content.Context;

import com.tencent.mm.plugin.appbrand.AppBrandService;
import com.tencent.mm.plugin.appbrand.widget.dialog.AppBrandProgressDialog;

import javax.annotation.Nullable;

public class ProgressDialogHelper {
    
    @Nullable
    public static AppBrandProgressDialog showProgressDialog(final AppBrandService service, String msg, final long showDelayMS, final long showDurationMS) {
        // Any failure while building or scheduling the dialog returns null instead of a dialog.
        try {
            final CancelableProgressDialog progress = new CancelableProgressDialog(service.getPageContext());
            progress.setCancelable(true);
            progress.setMessage(msg);
            ThreadUtil.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (progress.dismissed) {
                        return;
                    }

                    try {
                        service.getCurrentPageView().getDialogContainer().showDialog(progress);
                    }catch (Throwable ignored) {}

                    // The duration timer starts only after the show step runs. For example, 500
                    // and 2000 close the dialog about 2500 ms after the call.
                    ThreadUtil.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                progress.dismiss();
                            }catch (Throwable ignored) {}
                        }
                    }, showDurationMS);
                }
            }, showDelayMS);
            return progress;
        }catch (Throwable ignored) {
        }
        return null;
    }
    
    public static class CancelableProgressDialog extends AppBrandProgressDialog {

        /**
         * Set before the superclass dismisses, and read by the delayed show step.
         */
        public boolean dismissed = false;
        public CancelableProgressDialog(Context context) {
            super(context);
        }

        @Override
        public void dismiss() {
            dismissed = true;
            super.dismiss();
        }
    }

}
