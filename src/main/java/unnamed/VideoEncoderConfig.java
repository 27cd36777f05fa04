/*
 * Holds the settings for a video encoder working at display size and builds the matching
 * MediaFormat and MediaCodec from them. create takes width, height and density from the display
 * metrics, and sets 300000 bit/s, 40 frames/s, a one-second key-frame interval, no codec name and
 * the H.264 video/avc MIME type. The constructor builds format straight away, so changing fields
 * afterwards does not update it unless createMediaFormat is called again.
 */
package unnamed;

import android.content.Context;
import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.IOException;

public class VideoEncoderConfig {
    public int width, height, densityDpi;
    public int bitrate, frameRate, iFrameInterval;
    @Nullable public String codecName;
    public String mimeType;
    public MediaFormat format;

    public static final Boolean DISABLED_FLAG = false;

    public static VideoEncoderConfig create(@NonNull Context context) {
        VideoEncoderConfig config = null;
        config = fromDisplayMetrics(context);
        return config;
    }

    public static VideoEncoderConfig fromDisplayMetrics(@NonNull Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return new VideoEncoderConfig(dm.widthPixels, dm.heightPixels, dm.densityDpi,
                300_000, 40, 1, null, "video/avc");
    }

    public VideoEncoderConfig(int width, int height, int densityDpi, int bitrate, int frameRate, int iFrameInterval, @Nullable String codecName, String mimeType) {
        this.width = width;
        this.height = height;
        this.densityDpi = densityDpi;
        this.bitrate = bitrate;
        this.frameRate = frameRate;
        this.iFrameInterval = iFrameInterval;
        this.codecName = codecName;
        this.mimeType = mimeType;
        format = createMediaFormat();
    }

    /**
     * Tries codecName first. An empty name, or an IOException from createByCodecName, falls back
     * to the default encoder for the format's MIME type. Any other exception, including one from
     * the fallback, makes the method return null.
     */
    public @Nullable MediaCodec createCodec() {
        try {
            // If we haven't found out any compatible codec information.
            // Try to create a default one.
            try {
                if (TextUtils.isEmpty(codecName)) {
                    throw new IOException("No codec name, will create encorder by type");
                }
                return MediaCodec.createByCodecName(codecName);
            } catch (IOException e) {
                return MediaCodec.createEncoderByType(format.getString(MediaFormat.KEY_MIME));
            }
        } catch (Exception e) {
            return null;
        }
    }

    public final MediaFormat createMediaFormat() {
        MediaFormat format = MediaFormat.createVideoFormat(mimeType, width, height);
        // Uses the surface input colour format and constant bitrate mode, so frames reach the
        // encoder through an input Surface and not through byte buffers.
        format.setInteger(MediaFormat.KEY_COLOR_FORMAT, MediaCodecInfo.CodecCapabilities.COLOR_FormatSurface);
        format.setInteger(MediaFormat.KEY_BIT_RATE, bitrate);
        format.setInteger(MediaFormat.KEY_FRAME_RATE, frameRate);
        format.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, iFrameInterval);
        format.setInteger(MediaFormat.KEY_BITRATE_MODE, MediaCodecInfo.EncoderCapabilities.BITRATE_MODE_CBR);
        return format;
    }
}
