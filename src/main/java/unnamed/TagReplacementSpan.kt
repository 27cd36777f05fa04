/*
 * Draws a string as an inline tag: the text in its own paint on a background drawable, with inner
 * padding and outer margins. getSize leaves the font metrics alone, so the line keeps the
 * surrounding text's height. draw centers the background vertically and places the text so it
 * looks centered too.
 */
package unnamed

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.text.TextPaint
import android.text.style.ReplacementSpan

import com.tencent.wework.common.utils.WwUtil

import kotlin.math.abs
import kotlin.math.ceil
import kotlin.math.roundToInt

class TagReplacementSpan(
    private val tag: String,
    textSizeSp: Float,
    textColor: Int,
    private val innerPadding: Rect,
    private val outerMargin: Rect,
    private val bgDrawable: Drawable,
    private val sizeExtra: Int = 0,
) : ReplacementSpan() {
    private val textPaint = TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
        textSize = WwUtil.spToPx(textSizeSp).toFloat()
        color = textColor
    }
    private val fontMetrics = textPaint.fontMetrics

    /**
     * Rounded up so the background is never narrower than the measured text.
     */
    private val textWidth: Int = ceil(textPaint.measureText(tag)).toInt()
    private val paddedWidth: Int = textWidth + innerPadding.left + innerPadding.right
    private val totalHeight: Float = innerPadding.run {
        fontMetrics.descent + abs(fontMetrics.ascent) + top + bottom
    }

    override fun getSize(
        paint: Paint,
        text: CharSequence?,
        start: Int,
        end: Int,
        fm: Paint.FontMetricsInt?,
    ): Int = outerMargin.run { paddedWidth + left + right + sizeExtra }

    override fun draw(
        canvas: Canvas,
        text: CharSequence?,
        start: Int,
        end: Int,
        x: Float,
        top: Int,
        y: Int,
        bottom: Int,
        paint: Paint,
    ) {
        canvas.apply {
            save()
            // Centers the background in the line box, cut down to whole pixels. Example: top 0,
            // bottom 60 and totalHeight 40 give 30 − 20 = 10, and then outerMargin.top is added.
            translate(
                x + outerMargin.left,
                top + (((bottom - top) / 2) - (totalHeight / 2)).toInt().toFloat() + outerMargin.top,
            )

            with(bgDrawable) {
                setBounds(0, 0, paddedWidth, totalHeight.roundToInt())
                draw(canvas)
            }
            // The canvas is restored before the text is drawn, so the text uses the line's own
            // coordinates.
            restore()

            val textFontMetrics = paint.fontMetrics
            // 计算文字 ascent 的位置，使得文字能垂直居中显示
            val paintFontHeight = textFontMetrics.descent + abs(textFontMetrics.ascent)
            val spanFontHeight = fontMetrics.descent + abs(fontMetrics.ascent)
            // Moves from baseline y to the center of the line font's glyphs, then down to the
            // baseline that centers the span font there. Example: line ascent −30 and descent 10
            // put the center at y − 10; span ascent −15 and descent 5 add 5, giving y − 5.
            val tagStartY = y - (paintFontHeight / 2 - textFontMetrics.descent) + (spanFontHeight / 2 - fontMetrics.descent)

            drawText(tag, x + outerMargin.left + innerPadding.left, tagStartY, textPaint)
        }
    }
}
