/*
 * Draws an ImageSpan's drawable centered on the vertical midpoint of the text line, instead of on
 * the baseline.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

public class CenteredImageSpan extends ImageSpan {
    public CenteredImageSpan(Drawable drawable) {
        super(drawable);
    }

    @Override
    public void draw(Canvas canvas, CharSequence charSequence, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        Drawable drawable = getDrawable();
        Paint.FontMetricsInt fontMetricsInt = paint.getFontMetricsInt();
        // This is the baseline plus the average of descent and ascent, which is the midpoint
        // between baseline+ascent and baseline+descent; for example, y=100, ascent=-20 and
        // descent=6 give (200+6-20)/2 = 93.
        int i = (((y + y) + fontMetricsInt.descent) + fontMetricsInt.ascent) / 2;
        // Bounds.bottom is used as the height, which equals the real height only when bounds.top
        // is 0.
        int height = drawable.getBounds().bottom;
        canvas.save();
        canvas.translate(x, i - (height / 2));
        drawable.draw(canvas);
        canvas.restore();
    }
}
