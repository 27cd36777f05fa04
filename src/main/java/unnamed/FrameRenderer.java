/*
 * GLTextureView renderer that can also be fed raw frames with size, format and rotation, and
 * return snapshots through a callback.
 */
package unnamed;

import android.graphics.Bitmap;

import opengl.GLTextureView;

public interface FrameRenderer extends GLTextureView.Renderer {
    void drawFrame8(byte[] frame, int width, int height, int format, int rotation);

    void takePicture(PictureCallback pictureCallback);

    public interface PictureCallback {
        void onPictureTaken(Bitmap bitmap);
    }
}
