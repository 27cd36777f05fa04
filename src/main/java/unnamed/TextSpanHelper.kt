/*
 * Builds TextView text that ends in inline tag spans, shortening the text with an ellipsis so the
 * tags fit, and creates tag spans with rounded backgrounds.
 */
package unnamed

import android.graphics.Rect
import android.graphics.drawable.GradientDrawable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ReplacementSpan
import android.widget.TextView
import kotlin.math.roundToInt

object TextSpanHelper {

    /**
     * 在[content]末尾依次拼接[spanList]中的span，每个span占用一个空格
     * 1. 预先计算每个span的宽度
     * 2. [content]与全部span的总宽度超过[TextView]宽度时，使用[TextUtils.TruncateAt.END]截断[content]
     * 3. 剩余宽度不足时不再拼接后续的span
     *
     * @param textView 需要展示的[TextView]
     * @param content 用于渲染的文本
     * @param spanList 需要展示的span列表
     * @param maxLine 截断时文本保留的最小宽度
     * @return 拼接好ReplacementSpan的文本
     */
    fun ellipsizeWithSpans(
        textView: TextView,
        content: CharSequence,
        spanList: List<ReplacementSpan>,
        maxLine: Int
    ): CharSequence {
        val finalContent = SpannableStringBuilder(content)
        // Before layout the width is 0, so nonempty content is cut to maxLine pixels. Remaining
        // then becomes minus maxLine, which drops every span of positive width when maxLine is
        // non-negative.
        var remaining = textView.width
        var remainingDrawableWidth = 0f
        val contentWidth = textView.paint.measureText(content, 0, content.length)
        val spanWidthMap = mutableMapOf<ReplacementSpan, Int>()
        // Each span's width is measured once, as drawn over a single space, and the sum decides
        // whether content must be shortened.
        for (span in spanList) {
            spanWidthMap[span] =
                span.getSize(textView.paint, " ", 0, 1, null)
            remainingDrawableWidth += spanWidthMap[span] ?: 0
        }
        // With width 300, content 280 and spans of 40 and 30, 300 < 350, so content is ellipsized
        // to max(300 - 70, maxLine) pixels. With maxLine 50 that gives 230, leaving 70 for both
        // spans.
        if (textView.width < contentWidth + remainingDrawableWidth) {
            // use ellipsize
            remainingDrawableWidth = (textView.width - remainingDrawableWidth)
                .coerceAtLeast(maxLine.toFloat())
            val ellipsisText = TextUtils.ellipsize(
                content,
                textView.paint,
                remainingDrawableWidth,
                TextUtils.TruncateAt.END
            )
            finalContent.clear()
            finalContent.append(ellipsisText)
            remaining -= remainingDrawableWidth.roundToInt()
        }
        // Spans are appended in order until one no longer fits, and every later span is dropped.
        // In the example above with maxLine 260, only 40 pixels remain, so the 40 span fits and
        // the 30 span is dropped.
        for (span in spanList) {
            val size = spanWidthMap[span] ?: continue
            remaining -= size
            if (remaining < 0) {
                break
            }
            val finalSpan = SpannableString(" ")
            finalSpan.setSpan(span, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            finalContent.append(finalSpan)
        }
        return finalContent
    }

    /**
     * 创建默认的标签drawable
     */
    fun createTagSpan(
        tag: String,
        textSize: Float,
        textColor: Int,
        innerPadding: Rect,
        outerMargin: Rect,
        backgroundColor: Int,
        cornerRadius: Int
    ): ReplacementSpan {
        // The background is a solid GradientDrawable with the given color and corner radius;
        // textSize is passed on as the span's sp size.
        val rounds = GradientDrawable().apply {
            setColor(backgroundColor)
            setCornerRadius(cornerRadius.toFloat())
        }
        return TagReplacementSpan(
            tag = tag,
            textSizeSp = textSize,
            textColor = textColor,
            innerPadding = innerPadding,
            outerMargin = outerMargin,
            bgDrawable = rounds
        )
    }

}
