package com.tencent.trtc;

import java.util.ArrayList;

/**
 * Stand-in for the real-time audio/video SDK's periodic statistics: what each remote member's
 * video arrives with.
 */
public class TRTCStatistics {

    /** One remote member's video: frames per second and bitrate. */
    public static class TRTCRemoteStatistics {
        public String userId;
        public int frameRate;
        public int videoBitrate;
    }

    public ArrayList<TRTCRemoteStatistics> remoteArray = new ArrayList<>();
}
