/*
 * Callback interface told when a Cling UPnP device is added or removed.
 */
package unnamed

import org.fourthline.cling.model.meta.Device

interface DeviceListener {

    fun onDeviceRemoved(device: Device<*, *, *>)

    fun onDeviceAdded(device: Device<*, *, *>)
}
