/*
 * Listener for enabled, reset, switch and visual update events, with a flag telling user-triggered
 * switch changes apart.
 */
package unnamed

internal interface StateListener {
    fun onEnabledChanged(enabled: Boolean)

    fun onReset()

    fun onSwitchChanged(isOn: Boolean, isTriggeredByUser: Boolean)

    fun onUpdate(
        trackColor: Int,
        isThumbOn: Boolean,
        isTrackOn: Boolean,
        isEnabled: Boolean
    )
}
