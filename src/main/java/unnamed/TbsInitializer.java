/*
 * Starts the QbSdk web core when it is not yet initialised. It logs the start, then passes a
 * bundle with the device model and serial to QbSdk.setUserID. Finally it calls initX5Environment
 * with an X5InitCallback that logs progress.
 */
package unnamed;

import android.os.Bundle;

import com.tencent.smtt.sdk.QbSdk;
import com.tencent.tdocsdk.OfflineSDK;

public final class TbsInitializer {
    public static final TbsInitializer INSTANCE = new TbsInitializer();

    public TbsInitializer() {
    }

    /**
     * Synchronized on the shared INSTANCE, so callers run the check one at a time; once the core
     * reports itself initialised, the call does nothing.
     */
    public final synchronized void initTbs() {
        if (!com.tencent.smtt.sdk.QbSdk.isTbsCoreInited()) {
            StringBuilder inisb = new StringBuilder();
            inisb.append("tdocOfflineSdk_");
            inisb.append(UrlLogKt.getClassTag(this));
            OfflineSDK.INSTANCE.getLogger().d(inisb.toString(), "X5 is not initialized, initialize X5");

            Bundle initInfoBundle = new Bundle();
            initInfoBundle.putString("model", SensitiveInfoHook.getBuildModel());
            initInfoBundle.putString("serial", SensitiveInfoHook.getSerialNumber());
            QbSdk.setUserID(OfflineSDK.INSTANCE.getApplicationContext(), initInfoBundle);

            QbSdk.initX5Environment(OfflineSDK.INSTANCE.getApplicationContext(), new X5InitCallback());
        }
    }
}
