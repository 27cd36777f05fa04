/*
 * Image span that can force its drawable's width and height and centres it vertically in the line.
 * getSize resets the drawable's bounds to its intrinsic size and overrides right and bottom with
 * width and height when they are not -1. It reports that width as the span's advance and rewrites
 * the line's font metrics around the image. draw uses the bounds getSize left, so getSize must run
 * first.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

public class SizedImageSpan extends ImageSpan {
    public int height;
    public int horizontalOffset;
    public int width;

    public SizedImageSpan(Drawable drawable, int width, int height) {
        super(drawable);
        // The constructor arguments overwrite these -1 defaults, so passing -1 keeps that
        // intrinsic dimension.
        this.width = -1;
        this.height = -1;
        this.horizontalOffset = 0;
        this.width = width;
        this.height = height;
    }

    @Override
    public void draw(Canvas canvas, CharSequence charSequence, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        Drawable drawable = this.getDrawable();
        if(drawable != null) {
            canvas.save();
            // Centres the image between top and bottom. Example: top 0, bottom 40 and an image 20
            // tall give a y offset of 10.
            canvas.translate(x + (((float)this.horizontalOffset)), (bottom - top - drawable.getBounds().bottom) / 2 + (top));
            drawable.draw(canvas);
            canvas.restore();
        }
    }

    @Override
    public int getSize(Paint paint, CharSequence charSequence, int start, int end, Paint.FontMetricsInt metrics) {
        Drawable drawable = this.getDrawable();
        if(drawable != null) {
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            Rect bounds = drawable.getBounds();
            if(this.width != -1) {
                bounds.right = this.width;
            }

            if(this.height != -1) {
                bounds.bottom = this.height;
            }

            if(metrics != null) {
                Paint.FontMetricsInt fontMetrics = paint.getFontMetricsInt();
                int textHeight = fontMetrics.bottom - fontMetrics.top;
                // Example: an image 40 tall with text 32 tall gives half 20 and quarter 8, so
                // ascent -28 and descent 12, a line exactly as tall as the image.
                int halfImageHeight = (bounds.bottom - bounds.top) / 2;
                int quarterTextHeight = textHeight / 4;
                int lineBottom = halfImageHeight - quarterTextHeight;
                metrics.top = metrics.ascent = -(halfImageHeight + quarterTextHeight);
                metrics.descent = lineBottom;
                metrics.bottom = lineBottom;
            }

            return bounds.right;
        }

        return 0;
    }
}
