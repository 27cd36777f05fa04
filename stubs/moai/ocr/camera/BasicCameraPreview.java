// Stand-in for the maker's OCR scanner library (moai.ocr): only the touch-focus callback of its camera
// preview, which the project's own previews (com.tencent.wework.filescan.api.BasicCameraPreview and
// the GL/CameraX ones) take from a tap to focus.
package moai.ocr.camera;

import android.graphics.Point;

public class BasicCameraPreview {

    public interface FocusAreaSelecter {
        void selectFocusAreaStarted(Point selectPoint, int selectSize);

        void selectFocusAreaFinished(boolean hasLight, Point selectPoint, int selectSize);
    }
}
