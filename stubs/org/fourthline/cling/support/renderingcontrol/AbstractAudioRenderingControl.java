// Stand-in for the Cling UPnP library (org.fourthline.cling, not served by the Maven registry; see model.meta.Device):
// the RenderingControl service of a media renderer: mute and volume per channel of each instance. No UPnP stack
// runs here, so nothing calls it over the network.
package org.fourthline.cling.support.renderingcontrol;

import org.fourthline.cling.model.types.UnsignedIntegerFourBytes;
import org.fourthline.cling.model.types.UnsignedIntegerTwoBytes;
import org.fourthline.cling.support.model.Channel;

public abstract class AbstractAudioRenderingControl {

    public abstract boolean getMute(UnsignedIntegerFourBytes instanceId, String channelName);

    public abstract void setMute(UnsignedIntegerFourBytes instanceId, String channelName, boolean desiredMute);

    public abstract UnsignedIntegerTwoBytes getVolume(UnsignedIntegerFourBytes instanceId, String channelName);

    public abstract void setVolume(UnsignedIntegerFourBytes instanceId, String channelName, UnsignedIntegerTwoBytes desiredVolume);

    protected abstract Channel[] getCurrentChannels();

    public abstract UnsignedIntegerFourBytes[] getCurrentInstanceIds();
}
