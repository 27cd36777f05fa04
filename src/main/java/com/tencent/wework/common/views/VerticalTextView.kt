/*
 * Lays text out in vertical columns that run top to bottom and are placed right to left, then
 * draws it one glyph at a time. onMeasure walks the characters and starts a new column whenever
 * the next glyph would pass the content height. It stores each column's width and last character
 * index. onDraw reads those arrays to place and rotate each glyph, and in single-line mode it
 * draws a vertical ellipsis instead of the rest. Because both methods share lineCount, lineWidths
 * and lineBreakIndexes, drawing depends on a measure pass having filled them for the current text.
 */
package com.tencent.wework.common.views

import android.content.Context
import android.graphics.Canvas
import android.os.Build
import android.text.TextPaint
import android.util.AttributeSet
import android.view.View.MeasureSpec
import android.widget.TextView
import java.lang.Character.UnicodeBlock

open class VerticalTextView : TextView {
    companion object {
        /**
         * drawEllipsis draws these characters one per row, stacked downward.
         */
        const val ELLIPSIS = "..."
    }

    // 是否单行显示（singleLine 或 maxLines == 1）
    private var singleLine: Boolean = false

    // 行数
    private var lineCount = 0
    // 每一行的宽度
    private lateinit var lineWidths: FloatArray
    // 行最后一个字符的索引 lineBreakIndexes[0] = 7
    private lateinit var lineBreakIndexes: IntArray

    // 是否为竖版字，属性可动态修改
    var verticalMode = true
        set(value) {
            // The setter requests layout because isCjkChar reads this flag, so every glyph's
            // measured width, height and rotation can change.
            field = value
            // 重新布局加入排版
            requestLayout()
        }

    fun isCjkChar(char: Char): Boolean {
        // 半角
        if (verticalMode)
            // While verticalMode is true this returns false for every character, so onMeasure and
            // onDraw treat every glyph as rotated; the block checks below apply only when it is
            // false.
            return false

        // 全角
        val unicodeBlock = UnicodeBlock.of(char)
        // Characters in these CJK, Hangul, kana and fullwidth blocks are drawn upright; any other
        // character is rotated 90 degrees.
        return unicodeBlock === UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS
            || unicodeBlock === UnicodeBlock.CJK_COMPATIBILITY_IDEOGRAPHS
            || unicodeBlock === UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_A
            || unicodeBlock === UnicodeBlock.HALFWIDTH_AND_FULLWIDTH_FORMS
            || unicodeBlock === UnicodeBlock.HANGUL_SYLLABLES
            || unicodeBlock === UnicodeBlock.HANGUL_JAMO
            || unicodeBlock === UnicodeBlock.HANGUL_COMPATIBILITY_JAMO
            || unicodeBlock === UnicodeBlock.HIRAGANA
            || unicodeBlock === UnicodeBlock.KATAKANA
            || unicodeBlock === UnicodeBlock.KATAKANA_PHONETIC_EXTENSIONS
    }

    /**
     * Draws ELLIPSIS as a column at beginX: the first character 30 pixels below beginY and each
     * next one 20 pixels lower, whatever the text size.
     */
    fun drawEllipsis(
        canvas: Canvas,
        beginX: Float,
        beginY: Float,
        textPaint: TextPaint
    ) {
        // 绘画位置
        val x = beginX
        var y = beginY + 30

        for (position in ELLIPSIS.indices) {
            val saveCount = canvas.save()

            // 绘画
            canvas.drawText(
                ELLIPSIS,
                position,
                position + 1,
                x,
                y,
                textPaint
            )
            // 下移
            y += 20

            // 恢复画布
            canvas.restoreToCount(saveCount)
        }
    }

    /**
     * Sets singleLine when the attributes declare singleLine or a maxLines of 1. Indexes 0 and 1
     * of the typed array follow the order of the requested attribute array. Any failure leaves
     * singleLine false.
     */
    fun readAttributes(context: Context, attrs: AttributeSet?) {
        try {
            val typedArray = context.obtainStyledAttributes(
                attrs,
                intArrayOf(
                    android.R.attr.singleLine,
                    android.R.attr.maxLines
                )
            )
            singleLine = typedArray.getBoolean(0, false) || typedArray.getInt(1, 0) == 1

            typedArray.recycle()
        } catch (t: Throwable) {
            // 读取属性失败时忽略
        }
    }

    constructor(context: Context) : super(context) {
        readAttributes(context, null)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
            super(context, attrs, defStyleAttr) {
        readAttributes(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        readAttributes(context, attrs)
    }

    override fun onDraw(canvas: Canvas) {
        // lineCount is non-zero only after onMeasure has run on non-empty text, so this early
        // return also keeps the lateinit arrays from being read before they exist.
        if (lineCount == 0) {
            return
        }

        // 画笔
        val textPaint = paint
        textPaint.color = currentTextColor
        textPaint.drawableState = drawableState
        val fontMetric = textPaint.fontMetricsInt

        // 需要画的文本
        val measureText = text.toString().toCharArray()

        // 保存一次画布
        canvas.save()

        // 初始化起始画笔位置
        var x = (width - paddingRight).toFloat() - lineWidths[0]
        // x starts so the first column's right edge meets the right padding, and later columns
        // move left from there; y starts at the top padding.
        var y = paddingTop.toFloat()
        var lineIndex = 0

        for (it in measureText.indices) {
            // 半角文字，需要旋转
            val rotate = !isCjkChar(measureText[it])

            val subycount = canvas.save()
            // 利用矩阵完成
            if (rotate) {
                // Rotating about the pen position turns a non-CJK glyph sideways, so its advance
                // runs downward.
                canvas.rotate(90f, x, y)
            }

            var drawY = y
            // 字符是基线对齐
            // 调整偏移
            // 让halfwidth文字居中
            if (rotate) {
                // A rotated glyph's baseline is shifted by half the difference between the column
                // width and the font's top-to-bottom height, which centers it across the column.
                // For example, a column width of 40 and a font height of 30 give a centerOffset of
                // 5. An upright glyph instead moves down by -ascent, so its top sits at y.
                val baseLineOffset = (fontMetric.bottom - fontMetric.top).toFloat()
                val centerOffset = (lineWidths[lineIndex] - baseLineOffset) / 2
                drawY = drawY - centerOffset - fontMetric.descent
            } else {
                drawY -= fontMetric.ascent.toFloat()
            }

            // 绘画
            canvas.drawText(
                measureText,
                it,
                1,
                x,
                drawY,
                textPaint
            )
            // 恢复画布
            canvas.restoreToCount(subycount)

            // 下一个画笔位置递增
            val i = it + 1
            if (i < measureText.size) {
                // When i passes the current column's last index, the glyph just drawn ended that
                // column. x then moves left by the next column's width times the line spacing
                // multiplier plus the extra spacing, but only on API 16 and above. y resets to the
                // top padding, and the vertical advance is skipped.
                if (i > lineBreakIndexes[lineIndex] && lineIndex + 1 < lineWidths.size) {
                    lineIndex += 1
                    if (Build.VERSION.SDK_INT >= 16) {
                        x -= (lineWidths[lineIndex] * lineSpacingMultiplier + lineSpacingExtra)
                    }
                    y = paddingTop.toFloat()
                    continue
                }

                // 折叠 末尾
                if (i + 1 > lineBreakIndexes[lineIndex] && singleLine && lineIndex + 1 < lineBreakIndexes.size && lineBreakIndexes[lineIndex + 1] > 0) {
                    // This runs only when singleLine is set, another column was recorded, and the
                    // next character is the last one in this column. For example, with a break
                    // index of 5, drawing index 4 gives i = 5, so the ellipsis goes below glyph 4
                    // and index 5 onward is never drawn.
                    drawEllipsis(canvas, x, y + textPaint.measureText(measureText, it, 1), textPaint)
                    break
                }

                // y轴下移
                y += if (rotate) textPaint.measureText(measureText, it, 1) else (fontMetric.descent - fontMetric.ascent).toFloat()
            }
        }
        // Balances the save made before the loop.
        canvas.restore()
    }

    /**
     * 1.计算最终View的width
     * 2.计算最终View的height
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // TextView's own measurement runs first; setMeasuredDimension at the end replaces its
        // result.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)
    
        val maxWidthSize = MeasureSpec.getSize(widthMeasureSpec)
        val maxHeightSize = MeasureSpec.getSize(heightMeasureSpec)
    
        // 预算最终measure宽高
        var viewMeasureWidth = (paddingLeft + paddingRight).toFloat()
        var viewMeasureHeight = (paddingTop + paddingBottom).toFloat()
    
        // 需要排版文字
        val measureText = text.toString().toCharArray()
    
        // 计算每个文字，元素宽高
        val textPaint = paint
        val fontMetric = textPaint.fontMetricsInt
    
        // This is the bottom limit for glyphs in a column: the offered height minus bottom
        // padding. When the height is unspecified it is effectively unlimited, which keeps all
        // text in one column.
        val  contentMaxHeight = (if(heightMode == MeasureSpec.UNSPECIFIED) {
            Int.MAX_VALUE
        } else {
            maxHeightSize
        }) - paddingBottom
    
        // 每行排版位置初始化，由上而下
        var x = paddingTop.toFloat()
        var y = paddingTop.toFloat()
        // 初次初始化，期望全部都为单行
        // 对应的最大文字数组量
        lineCount = 0
        // There can be at most one column per character, so both arrays are sized one past the
        // character count; unused entries stay 0. In this loop x is not a horizontal position but
        // the tallest column bottom seen so far.
        lineWidths = FloatArray(measureText.size + 1)
        lineBreakIndexes = IntArray(measureText.size + 1)
        var lineIndex = 0
        for (it in measureText.indices) {
            // 单行测量的元素宽高
            val subWidth: Float
            val subHeight: Float
            // 半角字周期宽度(旋转后)
            // 全角字（即将旋转)
            if (!isCjkChar(measureText[it])) {
                // A rotated glyph takes the font's line height across the column and its advance
                // width down it; an upright glyph does the reverse. onDraw advances y by the same
                // measures.
                subWidth = (fontMetric.descent - fontMetric.ascent).toFloat() // 竖版字显示会小
                subHeight = textPaint.measureText(measureText, it, 1) // 可能会大
            } else {
                // 字符高度
                subWidth = textPaint.measureText(measureText, it, 1) // 可能会小
                subHeight = (fontMetric.descent - fontMetric.ascent).toFloat() // 一般都这样
            }
    
            // 设置下一个位置
            val nextY = y + subHeight
    
            // 如果高度大于最大高度
            if (nextY > contentMaxHeight && it > 0) {
                // A glyph that would cross contentMaxHeight starts a new column, except the first
                // character, which stays in column 0. For example, with top padding 0, a limit of
                // 100 and glyphs 40 tall, indexes 0 and 1 end at y 40 and 80. Index 2 would reach
                // 120, so lineBreakIndexes[0] becomes 1 and index 2 starts column 1, ending at y
                // 40.
                if (x < y) {
                    x = y
                }
                // 保留一个索引符
                lineBreakIndexes[lineIndex] = it - 1
                // 累加该行宽度
                viewMeasureWidth += lineWidths[lineIndex]
                // 行数递增
                lineIndex++
                // 纵向坐标重置
                y = paddingTop + subHeight
            } else {
                // The bottom of the tallest column, held in x, becomes the content height.
                y = nextY
                // 竖版 整体高度
                if (x < y) {
                    x = y
                }
            }
    
            // 更新该行最大宽度
            if (lineWidths[lineIndex] < subWidth) {
                // A column is as wide as its widest glyph.
                lineWidths[lineIndex] = subWidth
            }
    
            // 竖版 整体宽度
            if (it == measureText.size - 1) {
                // 最后一个元素排版
                viewMeasureWidth += lineWidths[lineIndex]
                // 最终高度
                viewMeasureHeight = x + paddingBottom
            }
        }
    
        // 重新计算一次lineCount = 行数
        if (measureText.isNotEmpty()) {
            // The last column ends at the final character. For empty text, lineCount stays 0 and
            // the size is just the padding.
            lineCount = lineIndex + 1 // 实际是从 0到1 = 1行
            lineBreakIndexes[lineIndex] = measureText.size - 1
        }
    
        // 多行情况，整体宽度
        if (lineCount > 1) {
            for (it in 0 until lineCount - 1) {
                // 添加行间距
                if (Build.VERSION.SDK_INT >= 16) {
                    // On API 16 and above, every column but the last grows by (multiplier - 1)
                    // times its width plus the extra spacing.
                    viewMeasureWidth += (lineSpacingMultiplier - 1) * lineWidths[it] + lineSpacingExtra
                }
            }
        }
    
        // 高度尺寸
        when(heightMode){
            // EXACTLY takes the offered size, AT_MOST caps the content size at it, and UNSPECIFIED
            // keeps the content size.
            MeasureSpec.EXACTLY->{
                viewMeasureHeight = maxHeightSize.toFloat()
            }
            MeasureSpec.AT_MOST->{
                viewMeasureHeight = viewMeasureHeight.coerceAtMost(maxHeightSize.toFloat())
            }
        }
    
        when(widthMode){
            MeasureSpec.EXACTLY->{
                viewMeasureWidth = maxWidthSize.toFloat()
            }
            MeasureSpec.AT_MOST->{
                viewMeasureWidth = viewMeasureWidth.coerceAtMost(maxWidthSize.toFloat())
            }
        }
        // toInt truncates fractional sizes toward zero.
        setMeasuredDimension(
            viewMeasureWidth.toInt(),
            viewMeasureHeight.toInt(),
        )
    }
}
