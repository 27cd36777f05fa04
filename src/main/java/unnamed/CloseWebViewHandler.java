/*
 * Serves the JS API named wwapp.doc.collectionTable.closeWebView: if the hosting UI is a
 * SuperActivity it is finished with result -1, and success is then reported with an empty map.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;

import com.tencent.wework.common.controller.SuperActivity;

import java.util.HashMap;

public class CloseWebViewHandler extends JsApiBase {
    public CloseWebViewHandler(ActivityHost api) {
        super(api, "wwapp.doc.collectionTable.closeWebView");
    }

    @Override
    public void run(ActivityHost api, String callbackID, Bundle msg) {
        if (this.api.getUI() instanceof SuperActivity) {
            Activity activity = (SuperActivity) this.api.getUI();
            // -1 is Activity.RESULT_OK, so the activity that started this one sees a successful
            // result.
            activity.setResult(-1);
            activity.finish();
        }

        HashMap<String, Object> rstMap = new HashMap<>();
        notifySuccess(callbackID, rstMap);
    }
}
