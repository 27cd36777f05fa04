/*
 * Handles the multiWindows_subscribe JS call by registering this host with MultiWindowsEvent for
 * the channelId given in the call's data.
 */
package unnamed

import android.os.Bundle
import com.tencent.wework.common.web.multiWindows.MultiWindowsEvent

class MultiWindowsSubscribeHandler(api: ActivityHost) : JsApiBase(api, "multiWindows_subscribe") {

    override fun run(host: ActivityHost?, methodName: String?, data: Bundle?) {
        // Calls without a method name, without data, or without a channelId are ignored.
        if (methodName == null || data == null) {
            return
        }
        val channelId = data.getString("channelId")
        if (channelId != null) {
            // The api object's toString() serves as the client id, and methodName is stored with
            // the subscription.
            val cliendId = this.api.toString()
            MultiWindowsEvent.subscribe(MultiWindowsEvent.SubscribeData(cliendId, channelId, methodName, this.api as ActivityHost))
        }
    }
}
