package com.tencent.trtc;

/**
 * Stand-in for the real-time video SDK's definitions, whose native SDK is not served: the stream
 * kinds, and the plain value classes that the live rooms fill and read.
 */
public class TRTCCloudDef {

    /** A member's main (camera) video. */
    public static final int TRTC_VIDEO_STREAM_TYPE_BIG = 0;

    /** A member's shared screen. */
    public static final int TRTC_VIDEO_STREAM_TYPE_SUB = 2;

    /** What a member enters a room with: the app, the member, the room and the role. */
    public static class TRTCParams {
        public int sdkAppId;
        public String userId;
        public String userSig;
        public int roomId;
        public String privateMapKey;
        public String businessInfo;
        public int role;
        public String streamId;

        public TRTCParams(int sdkAppId, String userId, String userSig, int roomId, String privateMapKey, String businessInfo) {
            this.sdkAppId = sdkAppId;
            this.userId = userId;
            this.userSig = userSig;
            this.roomId = roomId;
            this.privateMapKey = privateMapKey;
            this.businessInfo = businessInfo;
        }
    }

    /** How a member's video is encoded. */
    public static class TRTCVideoEncParam {
        public int videoResolution;
        public int videoResolutionMode;
        public int videoFps;
        public int videoBitrate;
        public boolean enableAdjustRes;
    }

    /** The network quality of one member (empty userId: this device). */
    public static class TRTCQuality {
        public String userId;
        public int quality;
    }

    /** The voice volume (0-100) of one member. */
    public static class TRTCVolumeInfo {
        public String userId;
        public int volume;
    }
}
