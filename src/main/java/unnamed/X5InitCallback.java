/*
 * Receives the QbSdk initialisation callbacks requested by TbsInitializer and only logs them. Each
 * log uses the tag "tdocOfflineSdk_" followed by this class's tag from UrlLogKt, the same pattern
 * TbsInitializer uses. The view callback also logs the isX5Core flag it is given.
 */
package unnamed;

import com.tencent.tdocsdk.OfflineSDK;

public final class X5InitCallback implements com.tencent.smtt.sdk.QbSdk.PreInitCallback {
    public X5InitCallback() {
    }

    @Override // com.tencent.smtt.sdk.QbSdk.PreInitCallback
    public void onViewInitFinished(boolean isX5Core) {
        // The message is the label followed by the isX5Core value, written as true or false.
        StringBuilder viewFinishSb = new StringBuilder();
        viewFinishSb.append("onViewInitFinished isX5Core:");
        viewFinishSb.append(isX5Core);
        String viewFinishMsg = viewFinishSb.toString();
        StringBuilder viewFinishTag = new StringBuilder();
        viewFinishTag.append("tdocOfflineSdk_");
        viewFinishTag.append(UrlLogKt.getClassTag(this));
        OfflineSDK.INSTANCE.getLogger().d(viewFinishTag.toString(), viewFinishMsg);
    }

    @Override // com.tencent.smtt.sdk.QbSdk.PreInitCallback
    public void onCoreInitFinished() {
        StringBuilder coreFinishTag = new StringBuilder();
        coreFinishTag.append("tdocOfflineSdk_");
        coreFinishTag.append(UrlLogKt.getClassTag(this));
        OfflineSDK.INSTANCE.getLogger().d(coreFinishTag.toString(), "onCoreInitFinished");
    }
}
