/*
 * Handles the startDLNA JS API call. When the WwUtil delegate reports DLNA as enabled, it reads
 * url and title from the bundle and opens the DLNA search list page for that url. It then reports
 * success, with the url, to the callback id. Missing values, a disabled or absent delegate, and
 * any exception are reported as failures with a short reason.
 */
package unnamed

import android.content.Context
import android.os.Bundle
import com.tencent.wework.common.utils.WwUtil
import com.tencent.weworklocal.dlna.core.JumperParam

class JsStartDlnaFunction(val context: Context, api: ActivityHost) :
    JsApiBase(api, "startDLNA") {
    val logTag = "JSFuncStartDlna"

    override fun run(host: ActivityHost?, callbackId: String?, values: Bundle?) {
        try {
            // A null delegate and a false result from isDlnaEnabled both fall to the turned-off
            // branch.
            if (WwUtil.IWWUTIL_DELEGATE != null && WwUtil.IWWUTIL_DELEGATE?.isDlnaEnabled() == true) {
                val url = values?.getString("url") ?: ""
                val title = values?.getString("title") ?: ""
                Logger7.log(logTag, "startDLNA url: $url")
                // The url is checked first, so a call missing both values reports "empty url". The
                // title must be non-empty even though only the url goes into JumperParam.
                if (url.isEmpty()) {
                    notifyFail(callbackId, "empty url")
                } else if (title.isEmpty()) {
                    notifyFail(callbackId, "empty title")
                } else {
                    DlnaNavigator.openSearchListPage(context, JumperParam(1, url = url))
                    val resultMap = HashMap<String, Any>()
                    resultMap["url"] = url
                    notifySuccess(callbackId, resultMap)
                }
            } else {
                notifyFail(callbackId, "startDLNA was turned off")
                Logger7.log(logTag, "startDLNA IWWUTIL_DELEGATE is null: ${WwUtil.IWWUTIL_DELEGATE == null}")
            }
        } catch (e: Exception) {
            notifyFail(callbackId, "startDLNA exception")
            Logger7.logError(logTag, "startDLNA exception ", e)
        }
    }
}
