/*
 * Contract for a host that exposes its Activity and receives web view actions and events.
 */
package unnamed

import android.app.Activity
import com.tencent.wemeet.sdk.appcommon.Variant

interface WebViewHost {
    val activity: Activity

    fun handleAction(action: Int, params: Variant.Map)

    fun handleWebViewEvent(action: Int, param: Map<String, Any> = mapOf())

    fun hasAttachViewModel(): Boolean
}
