/*
 * Draws a span's text centred on a rounded, coloured background at the span's own sp text size.
 * getSize measures the text, adds padding and stores the width in textWidth. draw uses that stored
 * width for the rectangle's right edge, so getSize must run before draw.
 */
package unnamed

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.text.style.ReplacementSpan

import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.utils.dpToPx

class RoundedBgSpan(val bgColor:Int, val textColor: Int, val radius:Int, val textSizeSp:Int,
                    val spanMarginLeft:Int = 4, val marginLeft:Int = 2, val marginRight: Int = 2,
                    val marginTop: Int = 2, val marginBottom: Int = 2)
    : ReplacementSpan(){
    var textWidth = 0
    var rect = RectF();

    override fun draw(canvas: Canvas, text: CharSequence?, start: Int, end: Int, x: Float, top: Int, y: Int, bottom: Int, paint: Paint) {
        if(text.isNullOrEmpty()) return
        paint.color = bgColor
        paint.textSize = WwUtil.spToPx(textSizeSp.toFloat()).toFloat()
        paint.isAntiAlias = true

        val metrics: Paint.FontMetricsInt = paint.fontMetricsInt
        // Moves the drawing so the text's vertical centre lines up with the line's centre. For
        // example, with y=40, ascent=-30, descent=8, top=0 and bottom=50, the text centre is
        // 58/2=29 and the line centre is 25, so transY=4 and everything moves up by 4.
        val transY = ((y + y + metrics.descent + metrics.ascent) / 2 - (bottom + top) / 2).toFloat()

        rect = RectF(x + dpToPx(spanMarginLeft),
            y + paint.ascent() - dpToPx(marginTop) - transY,
            x + textWidth,
            y + paint.descent() + dpToPx(marginBottom) - transY)
        canvas.drawRoundRect(rect, dpToPx(radius).toFloat(), dpToPx(radius).toFloat(), paint)

        // 重新设置paint的颜色
        paint.color = textColor

        // This local textWidth shadows the field and holds only the measured text. The text is
        // centred across the rectangle's width and then shifted right by spanMarginLeft.
        val textWidth = paint.measureText(text!!, start, end)
        val textLeft = x + (rect.right - rect.left - textWidth) / 2
        canvas.drawText(
            text, start, end, dpToPx(spanMarginLeft) + textLeft,
            y.toFloat() - transY, paint
        )
    }

    override fun getSize(
        paint: Paint,
        text: CharSequence?,
        start: Int,
        end: Int,
        fm: Paint.FontMetricsInt?
    ): Int {
        if(text.isNullOrEmpty()) return 0
        paint.textSize = WwUtil.spToPx(textSizeSp.toFloat()).toFloat()
        // Returns text width plus twice the radius plus the left and right margins. At density 2
        // with the defaults, radius 4 and 60px of text give 60+16+4+4=84. fm is left untouched, so
        // the line's height does not change.
        return (paint.measureText(text, start, end) +
                dpToPx(radius) * 2 + dpToPx(marginLeft) + dpToPx(marginRight)).toInt().apply {
            textWidth = this
        }
    }
}
