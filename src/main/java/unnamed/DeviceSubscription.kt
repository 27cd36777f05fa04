/*
 * Lazily creates one ServiceBridge for a device and listener through DlnaManager and reuses it
 * until dispose pauses and clears it; a later getSubscription then builds a new bridge.
 */
package unnamed

class DeviceSubscription {

    private val device: org.fourthline.cling.model.meta.Device<*, *, *>
    private val listener: DeviceEventListener
    private var subscription: ServiceBridge? = null

    constructor(device: org.fourthline.cling.model.meta.Device<*, *, *>, listener: DeviceEventListener) {
        this.device = device
        this.listener = listener
    }

    fun getSubscription(): ServiceBridge {
        var sub = subscription
        if (sub == null) {
            sub = DlnaManager.instance.createServiceBridge(device, listener)
            subscription = sub
        }
        return sub
    }

    fun dispose() {
        val sub = subscription
        if (sub != null) {
            sub.pause()
        }
        subscription = null
    }
}
