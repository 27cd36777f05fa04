// Stand-in for the screen-cast renderer library (com.android.cast.dlna), which no registry serves and which is not
// rebuilt: the state of the local player that renders what a sender casts, and the AVTransport state it reports.
package com.android.cast.dlna.dmr;

import org.fourthline.cling.support.model.TransportState;

public enum RenderState {
    IDLE(TransportState.NO_MEDIA_PRESENT),
    PLAYING(TransportState.PLAYING),
    PAUSED(TransportState.PAUSED_PLAYBACK),
    STOPPED(TransportState.STOPPED),
    ERROR(TransportState.STOPPED);

    private final TransportState transportState;

    RenderState(TransportState transportState) {
        this.transportState = transportState;
    }

    public TransportState toTransportState() {
        return transportState;
    }
}
