/*
 * Callbacks for devices added or removed and for evented value changes, using Cling types.
 */
package unnamed

import org.fourthline.cling.model.meta.Device
import org.fourthline.cling.support.lastchange.EventedValue

interface DeviceEventListener {
    fun onDeviceAdded(device: Device<*, *, *>)
    fun onDeviceRemoved(device: Device<*, *, *>)
    fun onEventChanged(event: EventedValue<*>)
}
