/*
 * Draws a span's text as a tag on a rounded, filled rectangle, centred vertically in its line.
 * getSize measures the text at textSizeSp and stores the full width, and draw reuses that width
 * for the rectangle's right edge. getSize therefore has to run before draw. The radius and all
 * margins are in dp and are converted each time they are used.
 */
package unnamed

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.text.style.ReplacementSpan
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.utils.dpToPx

class RoundedTagSpan(
        private val backgroundColor: Int,
        private val textColor: Int,
        private val radius: Int, private val textSizeSp: Int, private val spanMarginLeft: Int = 4, private val marginLeft: Int = 2, private val marginRight: Int = 2,
        private val marginTop: Int = 2, private val marginBottom: Int = 2) : ReplacementSpan() {
    /**
     * Width from the last getSize call; 0 until that call.
     */
    private var width = 0
    private var bounds = RectF()
    override fun draw(canvas: Canvas, text: CharSequence?, start: Int, end: Int, x: Float, top: Int, y: Int, bottom: Int, paint: Paint) {
        // Null or empty text draws nothing, in line with getSize returning 0.
        if (text == null || text.isEmpty()) return
        paint.color = backgroundColor
        paint.textSize = WwUtil.spToPx(textSizeSp.toFloat()).toFloat()
        paint.isAntiAlias = true

        // 矩形高度
        val metrics = paint.fontMetricsInt
        // itemY is how far the text's centre on baseline y sits from the line's centre.
        // Subtracting it from the rectangle and text centres them between top and bottom.
        val itemY = (y + y + metrics.descent + metrics.ascent) / 2 - (bottom + top) / 2
        bounds = RectF(x + spanMarginLeft.dpToPx(), y + paint.ascent() - marginTop.dpToPx() - itemY,
                x + width, y + paint.descent() + marginBottom.dpToPx() - itemY.toFloat())
        canvas.drawRoundRect(bounds, radius.dpToPx().toFloat(), radius.dpToPx().toFloat(), paint)

        // 文字描述
        paint.color = textColor
        val textWidth = paint.measureText(text, start, end)
        // Centres the text within the rectangle, whose left edge already includes spanMarginLeft.
        val offsetX = x + (bounds.right - bounds.left - textWidth) / 2 + spanMarginLeft.dpToPx()
        val offsetY: Float = (y - itemY).toFloat()
        canvas.drawText(text, start, end, offsetX, offsetY, paint)
    }

    override fun getSize(paint: Paint, text: CharSequence?, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int {
        if (text == null || text.isEmpty()) return 0
        paint.textSize = WwUtil.spToPx(textSizeSp.toFloat()).toFloat()
        val textWidth = paint.measureText(text, start, end)
        // Example: with text 40px wide, a 4dp radius and 2dp margins at density 2, the width is 40
        // + 16 + 4 + 4 = 64px.
        width = (textWidth + radius.dpToPx() * 2 + marginLeft.dpToPx() + marginRight.dpToPx()).toInt()
        return width
    }
}
