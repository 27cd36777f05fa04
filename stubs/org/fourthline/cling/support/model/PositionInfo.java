// Stand-in for the Cling UPnP library (org.fourthline.cling, not served by the Maven registry; see model.meta.Device):
// where playback of an AVTransport instance is: track, track duration (H:MM:SS), URI, metadata and the relative
// and absolute times; "00:00:00" until known.
package org.fourthline.cling.support.model;

public class PositionInfo {
    private final long track;
    private final String trackDuration;
    private final String trackMetaData;
    private final String trackURI;
    private final String relTime;
    private final String absTime;

    public PositionInfo() {
        this(0, "00:00:00", "", "", "00:00:00", "00:00:00");
    }

    public PositionInfo(long track, String trackMetaData, String trackURI) {
        this(track, "00:00:00", trackMetaData, trackURI, "00:00:00", "00:00:00");
    }

    public PositionInfo(long track, String trackDuration, String trackURI, String relTime, String absTime) {
        this(track, trackDuration, "", trackURI, relTime, absTime);
    }

    private PositionInfo(long track, String trackDuration, String trackMetaData, String trackURI,
                         String relTime, String absTime) {
        this.track = track;
        this.trackDuration = trackDuration;
        this.trackMetaData = trackMetaData;
        this.trackURI = trackURI;
        this.relTime = relTime;
        this.absTime = absTime;
    }
}
