package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Draws text on a rounded background whose corner radius is paddingVertical (or the radius the
 * range form is given). getSize ignores fm, so the line height is left unchanged. The range form
 * (a TextView's span) draws the spanned text itself in the view's text size and colour.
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
    public float cornerRadius;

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
        this.cornerRadius = paddingVertical;
    }

    /**
     * A background behind the spanned text of textView (start and end are where the span is set):
     * the view's text size and colour on backgroundColor, corners of radius, paddingHorizontal on
     * either side.
     */
    public RoundBackgroundSpan(TextView textView, int backgroundColor, int start, int end, int radius,
            int paddingHorizontal, int paddingVertical) {
        this(null, 0, paddingHorizontal, paddingHorizontal, (int) textView.getTextSize(),
                textView.getCurrentTextColor(), backgroundColor, paddingVertical);
        this.cornerRadius = radius;
    }

    /** The text drawn: the given text, or (range form) the spanned part of the text. */
    private String shownText(CharSequence charSequence, int start, int end) {
        if (this.text != null || charSequence == null) {
            return this.text == null ? "" : this.text;
        }
        return charSequence.subSequence(start, end).toString();
    }

    /**
     * Sets textSize on the given paint. The width covers the text, both horizontal paddings,
     * marginLeft and twice paddingVertical. That is 2 * paddingVertical more than draw fills,
     * leaving that space after the background.
     */
    public int measureWidth(Paint paint) {
        return measureWidth(paint, this.text);
    }

    private int measureWidth(Paint paint, String text) {
        Paint _paint;
        if (paint == null) {
            _paint = new Paint();
        } else {
            _paint = paint;
        }

        _paint.setTextSize(this.textSize);
        return (int) _paint.measureText(text) + (this.paddingLeft + this.paddingRight
                + this.paddingVertical * 2 + this.marginLeft);
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence charSequence, int start, int end, float x, int top, int y,
            int bottom, @NonNull Paint paint) {
        String shown = shownText(charSequence, start, end);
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
        rectF.right = rectF.left + (int) paint.measureText(shown) + this.paddingLeft
                + this.paddingRight;
        paint.setColor(this.backgroundColor);
        float radius = this.cornerRadius;
        canvas.drawRoundRect(rectF, radius, radius, paint);
        paint.setColor(this.textColor);
        // The baseline sits paddingVertical plus the font top below the top of the box.
        canvas.drawText(shown, rectF.left + this.paddingLeft,
                rectF.top + this.paddingVertical - fm.top, paint);
    }

    @Override
    public int getSize(@NonNull Paint paint, CharSequence charSequence, int start, int end,
            @Nullable Paint.FontMetricsInt fm) {
        return this.measureWidth(paint, shownText(charSequence, start, end));
    }
}
