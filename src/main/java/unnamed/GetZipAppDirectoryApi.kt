/*
 * Bridge action getZipAppDirectory that reads a type string from the call's bundle and hands it to
 * MultiWindows with the callback name, host and activity.
 */
package unnamed

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.tencent.wework.common.web.multiWindows.MultiWindows

class GetZipAppDirectoryApi(api: ActivityHost, private val activity: FragmentActivity?) :
    JsApiBase(
        api,
        "getZipAppDirectory"
    ) {
    override fun run(handle: ActivityHost?, callbackName: String?, bundle: Bundle?) {
        // A null bundle or a missing key passes a null type on.
        val type = bundle?.getString("type")
        MultiWindows.getZipAppDirectory(type, callbackName, handle, activity)
    }
}
