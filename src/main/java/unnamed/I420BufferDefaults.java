/*
 * Supplies a buffer type for WebRTC I420 buffers; the frame argument is ignored and the result is
 * always 1.
 */
package unnamed;

import org.webrtc.VideoFrame;

public final class I420BufferDefaults {
    public static int $default$getBufferType(VideoFrame.I420Buffer frame) {
        return 1;
    }
}
