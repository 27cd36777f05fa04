/*
 * Declares what a camera preview component offers its callers: preview start and stop, focus, zoom
 * and flash control, still capture, video recording, and the listener types it reports through. A
 * still capture is requested with takePicture and answered through PictureCallback. A finished
 * recording is read back with getVideoPath and getVideoFirstFrame. Raw preview frames go to the
 * PreviewCallbackWrapper set with setPreviewCallbackWrapper, and chosen sizes go to the
 * PreviewSizeListener set with setCameraInitCallback.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.hardware.Camera;
import android.view.View;

import moai.ocr.camera.BasicCameraPreview;

public interface CameraPreview {
    void takePicture(PictureCallback callback, boolean flag);

    boolean autoFocus(Camera.AutoFocusCallback callback);

    /**
     * Takes a touch point together with a selecter type from BasicCameraPreview that decides the
     * focus area.
     */
    void setFocusArea(Point point, BasicCameraPreview.FocusAreaSelecter selecter);

    /** Switches between the front and the back camera. */
    void cancelFocus();

    boolean isFrontCamera();

    boolean deviceSupportBeauty();

    boolean isPreviewing();

    Bitmap getVideoFirstFrame();

    String getVideoPath();

    boolean isRecording();

    void release();

    void setBackgroundDrawable(Drawable drawable);

    void setCameraInitCallback(PreviewSizeListener listener);

    void setFlashLightMode(String mode);

    void setInitFaceCamera(boolean faceCamera);

    void setMaxDuration(int maxDuration);

    void setOnTouchListener(View.OnTouchListener listener);

    void setPreviewCallbackWrapper(PreviewCallbackWrapper wrapper);

    void setStartWithPreviewCallback(boolean startWithPreviewCallback);

    void setVisibility(int visibility);

    void setZoom(float zoom);

    void startPreview();

    boolean startRecord(int orientation);

    void stopPreview();

    void stopRecord();

    interface AutoFocusFailListener {
        void onFail();
    }

    interface PreviewSizeListener {

        /**
         * @param adjustPictureSize 设置照片的宽高
         * @param adjustPreviewSize 设置预览的宽高
         */
        void onPreviewSizeReady(Camera.Size adjustPictureSize, Point adjustPreviewSize);

        /**
         * Forwards to onPreviewSizeReady, so an implementer only writes that one method and
         * onSizeReady and onCameraInit both report the same pair of sizes to it.
         */
        default void onSizeReady(Camera.Size adjustPictureSize, Point adjustPreviewSize) {
            onPreviewSizeReady(adjustPictureSize, adjustPreviewSize);
        }

        /** The sizes once the camera is set up (BasicCameraPreview's form of the same report). */
        default void onCameraInit(Camera.Size adjustPictureSize, Point adjustPreviewSize) {
            onPreviewSizeReady(adjustPictureSize, adjustPreviewSize);
        }
    }

    interface PreviewCallbackWrapper {
        void previewStarted();
        void previewStopped();
        /**
         * Carries one preview frame with its width, height and a format code; the byte count is
         * passed separately from the array.
         */
        void takePreview(byte[] data, int width, int height, int previewFormat, int dataSize);
    }

    /**
     * Results of takePicture, reported through pictureStarted, onPictureTaken and pictureFinished.
     */
    interface PictureCallback {
        /**
         * Delivers the captured bytes with their width, height, format code and rotation,
         * alongside a Bitmap.
         */
        void onPictureTaken(byte[] data, int imageWidth, int imageHeight, int format, int rotation, Bitmap bitmap);

        /**
         * 照片获取完毕
         */
        void pictureFinished();

        /**
         * 照片开始获取
         */
        void pictureStarted();
    }
}
