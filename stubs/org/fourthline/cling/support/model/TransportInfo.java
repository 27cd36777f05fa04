// Stand-in for the Cling UPnP library (org.fourthline.cling, not served by the Maven registry; see model.meta.Device):
// the state, status and speed of an AVTransport instance; stopped, OK and "1" by default.
package org.fourthline.cling.support.model;

public class TransportInfo {
    private final TransportState currentTransportState;
    private final TransportStatus currentTransportStatus;
    private final String currentSpeed;

    public TransportInfo() {
        this(TransportState.NO_MEDIA_PRESENT, TransportStatus.OK, "1");
    }

    public TransportInfo(TransportState currentTransportState, TransportStatus currentTransportStatus, String currentSpeed) {
        this.currentTransportState = currentTransportState;
        this.currentTransportStatus = currentTransportStatus;
        this.currentSpeed = currentSpeed;
    }

    public TransportState getCurrentTransportState() {
        return currentTransportState;
    }
}
