// Stand-in for the maker's OCR scanner library (moai.ocr): the overlay that plays the "page taken"
// confirmation over a page. It shows the page, then shrinks it away and reports the end to the
// callback (with exit set, the overlay has left). showDelete tells it that a delete button waits
// for the end.
package moai.ocr.view.edit;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

public class IconImageView extends ImageView {

    private static final long ANIMATION_DURATION = 400L;

    public interface AnimateCallback {
        void onFinish(boolean isExit);
    }

    public final boolean showDelete;

    public IconImageView(Context context, boolean showDelete) {
        super(context);
        this.showDelete = showDelete;
        setScaleType(ScaleType.FIT_CENTER);
    }

    /**
     * Shows icon (the upright page; bitmap when there is none), waits delay ms and shrinks it away when
     * exit is set; the callback hears the end.
     */
    public void setBitmapWithIcon(Bitmap icon, Bitmap bitmap, int delay, final boolean exit, final AnimateCallback callback) {
        setImageBitmap(icon != null ? icon : bitmap);
        setScaleX(1f);
        setScaleY(1f);
        setAlpha(1f);
        float target = exit ? 0f : 1f;
        animate().scaleX(target).scaleY(target).alpha(target).setStartDelay(delay).setDuration(ANIMATION_DURATION)
                .withEndAction(new Runnable() {
                    @Override
                    public void run() {
                        if (callback != null) {
                            callback.onFinish(exit);
                        }
                    }
                }).start();
    }
}
