/*
 * Delivers a BlurImageTask's result: when run, it reads the task's callback and, if one is set,
 * passes it the blurred bitmap and the task's savePath, which may be blank when nothing was saved.
 */
package unnamed;

import android.graphics.Bitmap;

/**
 * 模糊图片结果分发器
 *
 * @see BlurImageTask
 * @see Runnable
 */
public class BlurResultNotifier implements Runnable {

    public final BlurImageTask blurTask;
    public final Bitmap blurredBitmap;

    public BlurResultNotifier(BlurImageTask task, Bitmap bitmap) {
        this.blurTask = task;
        this.blurredBitmap = bitmap;
    }

    @Override
    public void run() {
        MessageCallback callback = blurTask.callback;
        if (callback != null) {
            callback.onBlurComplete(blurredBitmap, blurTask.savePath);
        }
    }
}
