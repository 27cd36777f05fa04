/*
 * Sends each OkHttp logging-interceptor line to OfflineSDK's logger, tagged "tdocOfflineSdk_" plus
 * getClassTag(this).
 */
package unnamed

import com.tencent.tdocsdk.OfflineSDK
import okhttp3.logging.HttpLoggingInterceptor

class HttpLogger : HttpLoggingInterceptor.Logger {
    override fun log(message: String) {
        OfflineSDK.logger.d("tdocOfflineSdk_${getClassTag(this)}", message)
    }
}
