package com.tencent.ttpic.openapi;

/* Stand-in for the face-filter SDK's face detection result (not in the tree, the maker's): called members only. */
public class PTFaceAttr {
    private final long timeStamp;

    public PTFaceAttr(long timeStamp) {
        this.timeStamp = timeStamp;
    }

    /** Time of the camera frame the faces were found in, in milliseconds. */
    public long getTimeStamp() {
        return timeStamp;
    }
}
