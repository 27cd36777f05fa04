/*
 * Callbacks reporting a location's progress value and its change of active state.
 */
package unnamed

interface TransferListener {
    fun onProgressUpdated(location: MoveHandLocation, progress: Float)
    fun onActiveChanged(location: MoveHandLocation, isActive: Boolean)
}
