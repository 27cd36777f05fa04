/*
 * Passes intents from the WX entry activity callback on to OpenSDKApiClient.
 */
package unnamed

import android.content.Context
import android.content.Intent
import com.shsrmzf.ssbzwy.wxapi.WXEntryActivityCallback
import com.tencent.luggage.opensdk.OpenSDKApiClient

class OpenSdkIntentHandler : WXEntryActivityCallback {
    override fun handleIntent(context: Context?, intent: Intent?) {
        // Any exception from handling is caught and dropped, so it never reaches the caller.
        try {
            OpenSDKApiClient.handleIntent(context, intent)
        } catch (e: Exception) {
        }
    }
}
