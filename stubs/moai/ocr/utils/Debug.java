// Stand-in for the maker's OCR scanner library (moai.ocr): its debug switches and timings. The camera
// code stamps the take-picture times here for a debugger to read; previewFPS counts preview frames
// between start() and stop() and logs the rate on stop.
package moai.ocr.utils;

import android.os.SystemClock;
import android.util.Log;

public final class Debug {
    public static boolean on;
    public static long takePictureBegin;
    public static long takePictureEnd;
    public static long takePictureTotalTimeBegin;
    public static boolean takePictureAfterFocus;
    public static final FpsCounter previewFPS = new FpsCounter();

    private Debug() {
    }

    public static final class FpsCounter {
        private long startTime;
        private int frames;

        public synchronized void start() {
            startTime = SystemClock.elapsedRealtime();
            frames = 0;
        }

        public synchronized void onFrame() {
            frames++;
        }

        public synchronized void stop() {
            long elapsed = SystemClock.elapsedRealtime() - startTime;
            if (startTime > 0 && elapsed > 0) {
                Log.d("OcrDebug", "preview fps " + (frames * 1000f / elapsed));
            }
            startTime = 0;
        }
    }
}
