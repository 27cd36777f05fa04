package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Draws text on a rounded background whose corner radius is paddingVertical. getSize ignores fm,
 * so the line height is left unchanged.
 */
public final class RoundBackgroundSpan
        extends ReplacementSpan {
    public final int marginLeft;
    public final int paddingLeft;
    public final int paddingRight;
    public final int paddingVertical;
    public final float textSize;
    public final int textColor;
    public final int backgroundColor;
    public final String text;

    public RoundBackgroundSpan(String text, int marginLeft, int paddingLeft, int paddingRight,
            int textSize, int textColor, int backgroundColor, int paddingVertical) {
        this.textSize = textSize;
        this.text = text;
        this.textColor = textColor;
        this.backgroundColor = backgroundColor;
        this.paddingVertical = paddingVertical;
        this.paddingLeft = paddingLeft;
        this.paddingRight = paddingRight;
        this.marginLeft = marginLeft;
    }

    /**
     * Sets textSize on the given paint. The width covers the text, both horizontal paddings,
     * marginLeft and twice paddingVertical. That is 2 * paddingVertical more than draw fills,
     * leaving that space after the background.
     */
    public int measureWidth(Paint paint) {
        Paint _paint;
        if (paint == null) {
            _paint = new Paint();
        } else {
            _paint = paint;
        }

        _paint.setTextSize(this.textSize);
        return (int) _paint.measureText(this.text) + (this.paddingLeft + this.paddingRight
                + this.paddingVertical * 2 + this.marginLeft);
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence charSequence, int start, int end, float x, int top, int y,
            int bottom, @NonNull Paint paint) {
        paint.setTextSize(this.textSize);
        paint.setAntiAlias(true);

        RectF rectF = new RectF();
        rectF.left = x + this.marginLeft;
        Paint.FontMetricsInt fm = paint.getFontMetricsInt();
        // Vertical inset that centres the text box in the line
        int inset = (bottom - top - fm.descent + fm.top) / 2;
        inset = Math.max(0, inset - this.paddingVertical);
        rectF.top = top + inset;
        rectF.bottom = bottom - inset;
        rectF.right = rectF.left + (int) paint.measureText(this.text) + this.paddingLeft
                + this.paddingRight;
        paint.setColor(this.backgroundColor);
        float radius = this.paddingVertical;
        canvas.drawRoundRect(rectF, radius, radius, paint);
        paint.setColor(this.textColor);
        // The baseline sits paddingVertical plus the font top below the top of the box.
        canvas.drawText(this.text, rectF.left + this.paddingLeft,
                rectF.top + this.paddingVertical - fm.top, paint);
    }

    @Override
    public int getSize(@NonNull Paint paint, CharSequence charSequence, int start, int end,
            @Nullable Paint.FontMetricsInt fm) {
        return this.measureWidth(paint);
    }
}
