/*
 * Blurs the image file at path and delivers the result: run loads a scaled bitmap, blurs it,
 * writes it to savePath if one is given, then posts a BlurResultNotifier that hands the bitmap and
 * savePath to the callback.
 */
package unnamed;

import android.graphics.Bitmap;

import com.tencent.wework.common.utils.FileUtil;
import com.tencent.wework.common.utils.WwUtil;

/**
 * 图片模糊处理任务实现
 *
 * @see Runnable
 * @see BlurResultNotifier
 */
public class BlurImageTask implements Runnable {
    public final String path;
    public final String savePath;
    public final MessageCallback callback;

    public BlurImageTask(String path, String savePath, MessageCallback callback) {
        this.path = path;
        this.savePath = savePath;
        this.callback = callback;
    }

    @Override
    public void run() {
        // An absent file or an image that fails to decode ends the task quietly, and the callback
        // is then never invoked.
        if (!FileUtil.fileExists(path)) {
            return;
        }

        final Bitmap originalBitmap = ImageUtils.loadScaledBitmap(path, 1024.0f, null);
        if (originalBitmap == null) {
            return;
        }

        final Bitmap blurredBitmap = BitmapUtils3.blurBitmap(
                WwUtil.appContext,
                originalBitmap,
                25.0f
        );

        // The write happens before the notifier is posted, so the file already exists when the
        // callback runs; a blank savePath skips the write, but the callback still fires.
        if (!StringUtils3.isBlankString(savePath)) {
            FileUtil.saveBitmap(blurredBitmap, savePath);
        }

        ThreadUtil.post(new BlurResultNotifier(this, blurredBitmap));
    }
}
