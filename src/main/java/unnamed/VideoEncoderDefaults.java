/*
 * Static fallbacks for VideoEncoder methods that native code calls: an empty array of resolution
 * bitrate limits, a native encoder handle of 0, hardware reported as true, and setRates forwarded
 * to setRateAllocation.
 */
package unnamed;

import org.webrtc.CalledByNative;
import org.webrtc.VideoCodecStatus;
import org.webrtc.VideoEncoder;

public final class VideoEncoderDefaults {

    @CalledByNative
    public static VideoEncoder.ResolutionBitrateLimits[] getResolutionBitrateLimits(VideoEncoder videoEncoder) {
        return new VideoEncoder.ResolutionBitrateLimits[0];
    }

    @CalledByNative
    public static VideoCodecStatus setRates(VideoEncoder videoEncoder, VideoEncoder.RateControlParameters rateControlParameters) {
        // The frame rate is rounded up to a whole number, so 29.97 fps becomes 30.
        return videoEncoder.setRateAllocation(rateControlParameters.bitrate, (int) Math.ceil(rateControlParameters.framerateFps));
    }

    @CalledByNative
    public static long createNativeVideoEncoder(VideoEncoder videoEncoder) {
        return 0;
    }

    @CalledByNative
    public static boolean isHardwareEncoder(VideoEncoder videoEncoder) {
        return true;
    }

}
