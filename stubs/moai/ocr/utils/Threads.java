// Stand-in for the OCR scanner library's (moai.ocr) thread check: the camera previews call it
// before touching the camera from what must be the main thread.
package moai.ocr.utils;

import android.os.Looper;

public final class Threads {

    private Threads() {
    }

    /** Throws when called off the main thread. */
    public static void checkMainThread() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("must be called on the main thread, not " + Thread.currentThread().getName());
        }
    }
}
