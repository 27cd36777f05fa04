// Stand-in for the maker's photo view library (moai.view.moaiphoto): an ImageView that fits its
// picture in the middle and can be zoomed with two fingers, between the minimum scale and four times
// the fitted size; each pinch step is reported to the scale listener.
package moai.view.moaiphoto;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

import unnamed.PhotoViewCallbacks;

public class PhotoView extends ImageView {

    private static final float MAX_SCALE = 4f;

    private final Matrix baseMatrix = new Matrix();
    private final Matrix drawMatrix = new Matrix();
    private final RectF displayRect = new RectF();
    private final ScaleGestureDetector scaleDetector;
    private float minimumScale = 1f;
    private float scale = 1f;
    private PhotoViewCallbacks.ScaleChangeListener scaleChangeListener;

    public PhotoView(Context context) {
        super(context);
        setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float factor = detector.getScaleFactor();
                if (scaleChangeListener != null) {
                    scaleChangeListener.onScaleChange(factor, detector.getFocusX(), detector.getFocusY());
                }
                applyScale(scale * factor, detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
    }

    public void setMinimumScale(float minimumScale) {
        this.minimumScale = minimumScale;
    }

    public float getScale() {
        return scale;
    }

    /** Zooms to the scale about the middle of the view; the change is shown at once either way. */
    public void setScale(float scale, boolean animate) {
        applyScale(scale, getWidth() / 2f, getHeight() / 2f);
    }

    public void setOnScaleChangeListener(PhotoViewCallbacks.ScaleChangeListener listener) {
        this.scaleChangeListener = listener;
    }

    /** Where the picture is drawn in the view, or null when there is none. */
    public RectF getDisplayRect() {
        Drawable drawable = getDrawable();
        if (drawable == null) {
            return null;
        }
        displayRect.set(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        drawMatrix.mapRect(displayRect);
        return displayRect;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (getDrawable() == null) {
            return super.onTouchEvent(event);
        }
        scaleDetector.onTouchEvent(event);
        return true;
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        updateBaseMatrix();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updateBaseMatrix();
    }

    private void updateBaseMatrix() {
        Drawable drawable = getDrawable();
        baseMatrix.reset();
        if (drawable != null && getWidth() > 0 && getHeight() > 0
                && drawable.getIntrinsicWidth() > 0 && drawable.getIntrinsicHeight() > 0) {
            baseMatrix.setRectToRect(new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight()),
                    new RectF(0, 0, getWidth(), getHeight()), Matrix.ScaleToFit.CENTER);
        }
        applyScale(minimumScale, getWidth() / 2f, getHeight() / 2f);
    }

    private void applyScale(float newScale, float px, float py) {
        scale = Math.max(minimumScale, Math.min(MAX_SCALE, newScale));
        drawMatrix.set(baseMatrix);
        drawMatrix.postScale(scale, scale, px, py);
        setImageMatrix(drawMatrix);
    }
}
