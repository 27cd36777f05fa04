/*
 * Callbacks for switch state, camera id and horizontal-switch changes.
 */
package unnamed

interface CameraSwitchListener {
    fun onSwitchStateChanged(isOpen: Boolean)
    fun handleCameraUpdate(cameraID: String)
    fun handleHorizSwitchUpdate(isOpen: Boolean)
}
