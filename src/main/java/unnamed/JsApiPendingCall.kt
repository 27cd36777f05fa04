/*
 * Holds at most one deferred JS API call. saveForLater stores the call's name and bundle while the
 * host has no root view yet. rerunPending replays it through api.run once the root view exists,
 * and then clears it.
 */
package unnamed

import android.os.Bundle

class JsApiPendingCall {
    var pendingName: String?  = null
    var pendingBundle: Bundle? = null
    val tag = "JsApiReserve"

    fun saveForLater(api: JsApiBase, name: String?, bundle: Bundle?): Boolean {
        // preconditions not meet
        if ((api.api?.isInH5 ?: true) && api.api?.host?.rootView == null) {
            pendingName = name
            pendingBundle = bundle
            DebugUtil.log(tag, "save", api.event)
            return true
        } else {
            pendingName = null
            pendingBundle = null
            return false
        }
    }

    fun rerunPending(api: JsApiBase) {
        if (api.api?.host?.rootView != null && pendingName != null) {
            DebugUtil.log(tag, "rerun", api.event)
            api.run(api.api, pendingName, pendingBundle)
        }
        // Clearing happens whether or not the call ran, so a saved call replays at most once.
        pendingName = null
        pendingBundle = null
    }
}
