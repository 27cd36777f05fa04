/*
 * Contract for volume and mute control per named channel: getters must be implemented, while the
 * default setters only log the requested value at error level through getLogger.
 */
package unnamed

import org.fourthline.cling.model.types.UnsignedIntegerTwoBytes

interface ChannelControl {
    fun getVolume(channelName: String): UnsignedIntegerTwoBytes
    fun setVolume(channelName: String, desiredVolume: UnsignedIntegerTwoBytes) {
        getLogger().error("setVolume: ${desiredVolume.value}")
    }
    fun setMute(channelName: String, mute: Boolean) {
        getLogger().error("setMute: $mute")
    }
    fun isMuted(channelName: String): Boolean
    fun getLogger(): TagLogger
}
