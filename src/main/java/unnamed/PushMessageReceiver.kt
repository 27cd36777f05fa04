/*
 * Push receiver exposing one shared, settable message handler through its companion object.
 */
package unnamed

import com.tencent.android.tpush.XGPushBaseReceiver
import com.tencent.wemeet.sdk.push.handler.IMessageReceiveHandler

class PushMessageReceiver : XGPushBaseReceiver() {
    companion object {
        var messageHandler: IMessageReceiveHandler? = null
    }
}
