/*
 * Applies WebRTC frame adaptation parameters to a captured frame and hands the result to a
 * VideoProcessor.
 */
package unnamed;

import androidx.annotation.Nullable;

import org.webrtc.VideoFrame;
import org.webrtc.VideoProcessor;

public final class VideoFrameAdapter {
    public static void onFrameCaptured(
            VideoProcessor videoProcessor,
            VideoFrame inputFrame,
            VideoProcessor.FrameAdaptationParameters parameters) {
        final VideoFrame videoFrame = adaptFrame(inputFrame, parameters);
        // A dropped frame never reaches the processor. The adapted frame is released right after
        // onFrameCaptured, so a processor that keeps it must retain it; the input frame is not
        // released here.
        if (videoFrame != null) {
            videoProcessor.onFrameCaptured(videoFrame);
            videoFrame.release();
        }
    }

    @Nullable
    public static VideoFrame adaptFrame(
            VideoFrame inputFrame, VideoProcessor.FrameAdaptationParameters parameters) {
        // drop yields null without touching the buffer. Otherwise the buffer is cropped to the
        // given rectangle and scaled to the target size, keeping the input's rotation but taking
        // the timestamp from parameters.
        if (parameters.drop) {
            return null;
        }
        final VideoFrame.Buffer adaptedBuffer =
                inputFrame
                        .getBuffer()
                        .cropAndScale(parameters.cropX,
                                parameters.cropY,
                                parameters.cropWidth,
                                parameters.cropHeight,
                                parameters.scaleWidth,
                                parameters.scaleHeight);
        return new VideoFrame(adaptedBuffer, inputFrame.getRotation(), parameters.timestampNs);
    }

}
