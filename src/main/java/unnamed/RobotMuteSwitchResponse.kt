/*
 * Value-compared pair of flags: isSupport and mute.
 */
package unnamed

data class RobotMuteSwitchResponse(
    val isSupport: Boolean,
    val mute: Boolean
)
