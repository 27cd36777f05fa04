/*
 * Small DSL for building styled text. buildSpannable runs a block on a TextBlockBuilder, each
 * helper appends a new SpannableStringBuilder segment to its items, and build combines them.
 * common and bold call the content lambda once and cover the whole segment with optional size and
 * colour spans, and bold also adds a bold StyleSpan. The spans are exclusive-exclusive, so text
 * inserted at a segment's edges does not take on its style.
 */
package unnamed

import android.content.res.Resources
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import com.tencent.wework.common.utils.WwUtil

private val classInit = WwUtil.V(InitIds.spannableDsl)

fun TextBlockBuilder.common(
    size: Int? = null,
    color: Int? = null,
    content: () -> CharSequence
): SpannableStringBuilder {
    val text = content()
    val builder = SpannableStringBuilder(text).apply {
        size?.let { applyAbsoluteSize(this, it) }
        color?.let { applyForegroundColor(this, it) }
    }
    items.add(builder)
    return builder
}

fun TextBlockBuilder.bold(
    size: Int? = null,
    color: Int? = null,
    content: () -> CharSequence
): SpannableStringBuilder {
    val text = content()
    val builder = SpannableStringBuilder(text).apply {
        applyStyle(this, Typeface.BOLD)
        size?.let { applyAbsoluteSize(this, it) }
        color?.let { applyForegroundColor(this, it) }
    }
    items.add(builder)
    return builder
}

/**
 * Produces lines newlines in all, each but the last followed by a space. For example, 3 gives "\n
 * \n " plus "\n", while 0 and 1 both give a single "\n". A negative count makes repeat throw
 * IllegalArgumentException.
 */
fun TextBlockBuilder.br(lines: Int): SpannableStringBuilder {
    val lineBreaks = when (lines) {
        0 -> ""
        else -> "\n ".repeat(lines - 1) // 最后一个换行单独添加
    }
    val builder = SpannableStringBuilder(lineBreaks + "\n")
    items.add(builder)
    return builder
}

/**
 * Each call builds a fresh TextBlockBuilder, so segments never carry over between calls.
 */
fun buildSpannable(block: TextBlockBuilder.() -> Unit): SpannableStringBuilder {
    return TextBlockBuilder().apply(block).build()
}

// ============================================================
// 扩展函数 ：size 为 sp 值，按系统 scaledDensity 转换为像素
// ============================================================
fun applyAbsoluteSize(builder: SpannableStringBuilder, size: Int) {
    // Converts sp to pixels with the system scaledDensity and truncates. For example, size 14 at
    // scaledDensity 3.0 gives a 42 px span, and dip=false marks that value as pixels.
    builder.setSpan(
        AbsoluteSizeSpan((size * Resources.getSystem().displayMetrics.scaledDensity).toInt(), false),
        0,
        builder.length,
        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
    )
}

fun applyForegroundColor(builder: SpannableStringBuilder, color: Int) {
    // Covers the segment's current length, so an empty segment gets a zero-length span.
    builder.setSpan(
        ForegroundColorSpan(color),
        0,
        builder.length,
        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
    )
}

fun applyStyle(builder: SpannableStringBuilder, style: Int) {
    builder.setSpan(StyleSpan(style), 0, builder.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
}
