// Stand-in for the Cling UPnP library (org.fourthline.cling, not served by the Maven registry; see model.meta.Device):
// one resource of a DIDL item: the media's address (value) with its MIME type, size, duration and bitrate.
package org.fourthline.cling.support.model;

public class Res {
    private final String mimeType;
    private final Long size;
    private final String duration;
    private final Long bitrate;
    private final String value;

    public Res(String mimeType, Long size, String duration, Long bitrate, String value) {
        this.mimeType = mimeType;
        this.size = size;
        this.duration = duration;
        this.bitrate = bitrate;
        this.value = value;
    }

    public String getMimeType() {
        return mimeType;
    }

    public Long getSize() {
        return size;
    }

    public String getDuration() {
        return duration;
    }

    public Long getBitrate() {
        return bitrate;
    }

    public String getValue() {
        return value;
    }
}
