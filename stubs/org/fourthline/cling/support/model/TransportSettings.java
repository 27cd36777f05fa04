// Stand-in for the Cling UPnP library (org.fourthline.cling, not served by the Maven registry; see model.meta.Device):
// the play mode and record quality of an AVTransport instance.
package org.fourthline.cling.support.model;

public class TransportSettings {
    private final String playMode;
    private final String recQualityMode;

    public TransportSettings() {
        this("NORMAL", "NOT_IMPLEMENTED");
    }

    public TransportSettings(String playMode, String recQualityMode) {
        this.playMode = playMode;
        this.recQualityMode = recQualityMode;
    }
}
