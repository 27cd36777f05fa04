/*
 * Serves UPnP rendering-control mute and volume actions by delegating to a ChannelControl keyed by
 * channel name. It advertises one instance, ID 0, and one channel, Master. The instance ID passed
 * to each action is ignored, so every instance maps to the same control.
 */
package unnamed

import org.fourthline.cling.model.types.UnsignedIntegerFourBytes
import org.fourthline.cling.model.types.UnsignedIntegerTwoBytes
import org.fourthline.cling.support.model.Channel
import org.fourthline.cling.support.renderingcontrol.AbstractAudioRenderingControl

class RemoteAudioRenderingControl(
    private val audioControl: ChannelControl
) : AbstractAudioRenderingControl() {

    override fun getMute(instanceId: UnsignedIntegerFourBytes, channelName: String): Boolean {
        return audioControl.isMuted(channelName)
    }

    override fun getVolume(
        instanceId: UnsignedIntegerFourBytes,
        channelName: String
    ): UnsignedIntegerTwoBytes {
        return audioControl.getVolume(channelName)
    }

    override fun setMute(
        instanceId: UnsignedIntegerFourBytes,
        channelName: String,
        desiredMute: Boolean
    ) {
        audioControl.setMute(channelName, desiredMute)
    }

    override fun setVolume(
        instanceId: UnsignedIntegerFourBytes,
        channelName: String,
        desiredVolume: UnsignedIntegerTwoBytes
    ) {
        audioControl.setVolume(channelName, desiredVolume)
    }

    /**
     * Only the Master channel is advertised.
     */
    override fun getCurrentChannels(): Array<Channel> {
        return arrayOf(Channel.Master)
    }

    /**
     * A single instance with ID 0.
     */
    override fun getCurrentInstanceIds(): Array<UnsignedIntegerFourBytes> {
        return arrayOf(UnsignedIntegerFourBytes(0L))
    }
}
