/*
 * Screen-capture session built from a projection permission result. start9 and stop only post
 * START or STOP to the capture thread, which calls back onCaptureStart or onCaptureStop. Those
 * callbacks run start or release, publish this recorder through FeatureFlags3.currentRecorder and
 * notify the weakly held listener. Once the renderer is ready, the virtual display is created on
 * the main thread. Video reaches the listener either as encoded buffers through writeSampleData or
 * as raw renderer frames through onFrame.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.hardware.display.DisplayManager;
import android.hardware.display.VirtualDisplay;
import android.media.MediaCodec;
import android.media.MediaFormat;
import android.media.projection.MediaProjection;
import android.media.projection.MediaProjectionManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.wework.common.capture.ScreenCaptureThread;

import java.lang.ref.WeakReference;
import java.nio.ByteBuffer;

/**
 * Drives one screen capture: a MediaProjection mirrors the screen into a virtual display that
 * feeds ScreenFrameRenderer, optionally through a MediaCodec encoder. Start and stop go through the
 * capture thread as events.
 */
public class ScreenRecorder implements ScreenCaptureThread.CaptureListener {

    /**
     * Cleared by release. start treats a null projection as a failure and posts STOP.
     */
    @Nullable
    public MediaProjection mediaProjection;

    /**
     * Set by start and cleared by release. Its surface is the target of the virtual display.
     */
    public ScreenFrameRenderer encoder;

    /**
     * Created only when VideoEncoderConfig.DISABLED_FLAG is set. setBitrate and requestKeyFrame do
     * nothing while it is null.
     */
    @Nullable
    public MediaCodec codec = null;

    public final MediaProjectionManager projectionManager;
    @Nullable
    public VideoEncoderConfig settings;


    public ScreenCaptureThread captureThread = new ScreenCaptureThread();

    /**
     * intent must be the data returned by the screen-capture permission request. The projection is
     * requested as if the result code were RESULT_OK.
     */
    public ScreenRecorder(Activity activity, Intent intent) {
        projectionManager = (MediaProjectionManager) activity.getSystemService(Context.MEDIA_PROJECTION_SERVICE);
        mediaProjection = projectionManager.getMediaProjection(Activity.RESULT_OK, intent);
        VideoEncoderConfig settings = VideoEncoderConfig.create(activity);
        this.settings = settings;
    }

    /**
     * Held weakly so the recorder doesn't keep the listener alive. Every use checks for a cleared
     * reference first.
     */
    public WeakReference<RecorderListener> listener;

    @Override
    public void onCaptureStop() {
        release();
        // currentRecorder is set on stop as well as on start, so it keeps pointing at this
        // recorder after release.
        FeatureFlags3.currentRecorder = this;
        if (listener == null || listener.get() == null) return;
        listener.get().onStateChanged();
    }

    @Override
    public void onCaptureStart() {
        start();
        FeatureFlags3.currentRecorder = this;
        if (listener == null || listener.get() == null) return;
        listener.get().onStateChanged();
    }


    /**
     * mediaProjection is set by the constructor, so before any stop this mainly reports whether
     * start has created the renderer.
     */
    public boolean isRecording() {
        return mediaProjection != null && encoder != null;
    }

    /**
     * The listener gets the buffer before it is handed back to the codec. It must consume or copy
     * the data during the call, because the codec may reuse the buffer afterwards.
     */
    public final void handleOutputBuffer(int outputBufferId, MediaCodec.BufferInfo bufferInfo) {
        if (codec == null) return;

        ByteBuffer byteBuffer = codec.getOutputBuffer(outputBufferId);
        writeSampleData(byteBuffer, bufferInfo);
        codec.releaseOutputBuffer(outputBufferId, false);
    }

    /**
     * The projection is stopped first, then the codec, then the renderer. Each is nulled, so a
     * second release does nothing.
     */
    public final void release() {
        if (mediaProjection != null) {
            mediaProjection.stop();
            mediaProjection = null;
        }

        if (codec != null) {
            codec.stop();
            codec.release();
            codec = null;
        }

        if (encoder != null) {
            encoder.release();
            encoder = null;
        }
    }


    public ScreenRecorder setListener(RecorderListener listener) {
        this.listener = new WeakReference<>(listener);
        return this;
    }


    /**
     * Changes the target bitrate of a running encoder, in bits per second, through MediaCodec
     * parameters.
     */
    public void setBitrate(int bitrate) {
        if (codec == null) return;
        Bundle params = new Bundle();
        params.putInt(MediaCodec.PARAMETER_KEY_VIDEO_BITRATE, bitrate);
        codec.setParameters(params);
    }

    /**
     * tell encoder to generate a keyframe immediately.
     */
    public void requestKeyFrame() {
        if (codec == null) return;
        Bundle params = new Bundle();
        // MediaCodec expects 0 as the value for this key; the key itself triggers the sync frame.
        params.putInt(MediaCodec.PARAMETER_KEY_REQUEST_SYNC_FRAME, 0);
        codec.setParameters(params);
    }

    /**
     * Runs on the capture thread through onCaptureStart. A missing projection, settings or codec
     * posts STOP, and that ends in release.
     */
    public final void start() {

        if (mediaProjection == null) {
            stop();
            return;
        }

        if (settings == null) {
            stop();
            return;
        }

        // The encoder path is taken only when this flag is set. Otherwise ScreenFrameRenderer runs
        // without an output surface, and frames reach the listener only through onFrame.
        if (VideoEncoderConfig.DISABLED_FLAG) {
            codec = settings.createCodec();
            if (codec == null) {
                stop();
                return;
            }

            codec.configure(settings.format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
            this.codec.setCallback(new MediaCodec.Callback() {
                public long lastWindow = 0L;
                public long frameCount = 0L;
                @Override
                public void onInputBufferAvailable(@NonNull MediaCodec codec, int index) {
                    Log.w("ScreenRecorder", "onInputBufferAvailable");
                }

                @Override
                public void onOutputBufferAvailable(@NonNull MediaCodec codec, int index, @NonNull MediaCodec.BufferInfo info) {
                    // frame rate is logged once per 5-second window
                    long idx = SystemClock.uptimeMillis() / 5000L;

                    if (idx != lastWindow) {
                        Log.w("ScreenRecorder", "onOutputBufferAvailable fps=" + frameCount / 5);
                        lastWindow = idx;
                        frameCount = 0;
                    } else {
                        frameCount ++;
                    }
                    handleOutputBuffer(index, info);
                }

                @Override
                public void onError(@NonNull MediaCodec codec, @NonNull MediaCodec.CodecException e) {
                    Log.w("ScreenRecorder", "onError");
                }

                @Override
                public void onOutputFormatChanged(@NonNull MediaCodec codec, @NonNull MediaFormat format) {
                    Log.w("ScreenRecorder", "onOutputFormatChanged");
                }
            });
            // The renderer draws into the codec's input surface, so every rendered frame becomes
            // encoder input with no input buffers to fill.
            encoder = new ScreenFrameRenderer(codec.createInputSurface(), settings.width, settings.height, 7);
        } else {
            encoder = new ScreenFrameRenderer(null, settings.width, settings.height, 7);
        }


        encoder.setListener(new ScreenFrameRenderer.Listener() {
            @Override
            public void onFrame(ByteBuffer byteBuffer) {
                if (listener != null && listener.get() != null) {
                    MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
                    // The BufferInfo carries only flags -1; offset, size and presentation time
                    // stay 0.
                    info.flags = -1;
                    listener.get().onVideoData(byteBuffer, info, settings.width, settings.height);
                }
            }

            @Override
            public void onUpdate() {

            }

            @Override
            public void onReady() {
                // The display can only be created once the renderer's surface exists, so this
                // waits for onReady and posts to the main looper. The codec is started only after
                // the display exists. Any failure posts STOP.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // AUTO_MIRROR makes the virtual display mirror the default display's
                            // content onto the renderer's surface.
                            mediaProjection.createVirtualDisplay("ScreenRecorder", settings.width, settings.height, settings.densityDpi, DisplayManager.VIRTUAL_DISPLAY_FLAG_AUTO_MIRROR, encoder.getSurface(), new VirtualDisplay.Callback() {
                            }, null);

                            if (codec != null) {
                                codec.start();
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                            ScreenRecorder.this.stop();
                        }
                    }
                });
            }
        });

        encoder.start();
    }

    /**
     * Only queues START; the actual work happens when the capture thread calls onCaptureStart. The
     * listener is set again on each call so that callbacks come back here.
     */
    public void start9() {
        captureThread.setListener(this);
        captureThread.sendEvent(ScreenCaptureThread.Event.START);
    }

    public void stop() {
        captureThread.setListener(this);
        captureThread.sendEvent(ScreenCaptureThread.Event.STOP);
    }

    /**
     * Forwards encoder output with the codec's BufferInfo and the configured frame size. The data
     * is dropped when no listener is alive.
     */
    public final void writeSampleData(ByteBuffer byteBuffer, MediaCodec.BufferInfo bufferInfo) {
        Log.d("ScreenRecorder", "writeSampleData flag:" + bufferInfo.flags + " len:" + bufferInfo.size);
        if (listener != null && listener.get() != null) {
            listener.get().onVideoData(byteBuffer, bufferInfo, settings.width, settings.height);
        }
    }
}
