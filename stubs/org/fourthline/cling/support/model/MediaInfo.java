// Stand-in for the Cling UPnP library (org.fourthline.cling, not served by the Maven registry; see model.meta.Device):
// the media loaded in an AVTransport instance: its URI and metadata; empty when none is.
package org.fourthline.cling.support.model;

public class MediaInfo {
    private final String currentURI;
    private final String currentURIMetaData;

    public MediaInfo() {
        this("", "");
    }

    public MediaInfo(String currentURI, String currentURIMetaData) {
        this.currentURI = currentURI;
        this.currentURIMetaData = currentURIMetaData;
    }
}
