// Stand-in for the Cling UPnP library (org.fourthline.cling, not served by the Maven registry; see model.meta.Device):
// the media that an AVTransport instance can play, record and record in which quality.
package org.fourthline.cling.support.model;

public class DeviceCapabilities {
    private final StorageMedium[] playMedia;

    public DeviceCapabilities(StorageMedium[] playMedia) {
        this.playMedia = playMedia;
    }
}
