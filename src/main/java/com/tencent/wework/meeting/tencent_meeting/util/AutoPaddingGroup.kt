/*
 * Collects cells and lines up their views to the widest title. updateCellsWidthWithMaxWidth reads
 * each cell's text through cell2ViewFunc. calculateMaxWidth then measures every title on
 * Dispatchers.IO with a TextPaint sized by the saved font level, and records each width in
 * cellTextWidths. It passes the largest width to a callback through launchMain. The callback
 * either sets every view's width to that maximum or, with forceUsePadding, gives each view right
 * padding equal to its shortfall. That padding pairs cellTextWidths with cells by index.
 */
package com.tencent.wework.meeting.tencent_meeting.util

import android.content.Context
import android.graphics.Rect
import android.text.TextPaint
import android.view.ViewGroup
import com.tencent.wework.common.utils.WwUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import unnamed.CellItem
import unnamed.FontEngine
import unnamed.Logger
import unnamed.TextViewConfig
import unnamed.configure
import unnamed.launchMain

/**
 * 同一分组内的展示项按最长的标题文字对齐：
 * 根据字号设置测量每项标题的宽度，再统一设置宽度，或把宽度差转换成右侧 padding。
 */
class AutoPaddingGroup<T : TextViewConfig>(val cell2ViewFunc: (CellItem) -> T?) {
    private val cells: MutableList<CellItem> = mutableListOf()
    /**
     * Largest text size read from the views; the paint uses it only when fixedTextSize is null.
     */
    private var maxTextSize: Float = WwUtil.dpToPx(16f).toFloat()
    /**
     * Starts at 16dp and is never reassigned here, so measurement uses it instead of maxTextSize.
     */
    private var fixedTextSize: Float? = WwUtil.dpToPx(16f).toFloat()

    // 每项文字测量出的宽度
    private val cellTextWidths: MutableList<Int> = mutableListOf()

    fun appendCell(cell: CellItem) {
        addCell(cell)
    }

    fun addCell(cell: CellItem) {
        cells.add(cell)
    }

    // 直接更新计算字符串宽度，保存下来
    private fun calculateMaxWidth(
        titles: List<String>,
        coroutineScope: CoroutineScope,
        callback: (maxWidth: Int) -> Unit
    ) {
        // Cleared before the coroutine refills it in title order, which keeps each index matching
        // its cell.
        cellTextWidths.clear()
        coroutineScope.launch(Dispatchers.IO) {
            val paint = TextPaint()
            // The base size is scaled by the user's font level before measuring.
            paint.textSize = fixedTextSize?.scaleByFontLevel ?: maxTextSize.scaleByFontLevel
            // With no titles the coroutine ends without calling the callback, so no view is
            // changed.
            if (titles.isEmpty()) {
                return@launch
            }
            try {
                // maxOf measures each title and stores its width cut to Int. For example, widths
                // 40.7 and 52.3 give cellTextWidths [40, 52] and maxWidth 52.
                val maxWidth = titles.run {
                    maxOf { title ->
                        paint.measureText(title).also { cellTextWidths.add(it.toInt()) }
                    }
                }.toInt()
                Logger.log("calculateMaxWidth", "leftTxt maxWidth:$maxWidth")
                launchMain {
                    callback.invoke(maxWidth)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun reset() {
        clearCells()
    }

    fun clearCells() {
        cells.clear()
    }

    /**
     * 基础字号，必须根据字号设置算出真实大小
     */
    private val Float.scaleByFontLevel: Float
        get() {
            // Falls back to level 2 when the key is absent or reading preferences throws.
            val fontLevel: Int = try {
                WwUtil.appContext.getSharedPreferences(
                    "com.tencent.android.support.weworkui.FontEngine",
                    Context.MODE_PRIVATE
                ).getInt("key_setting_font_level", 2)
            } catch (t: Throwable) {
                2
            }
            return FontEngine.scaleTextSize(fontLevel, this, 0, 0)
        }

    private fun getMaxCellTextWidth(): Int? {
        return if (cellTextWidths.isNotEmpty()) {
            try {
                // Keeps the larger value at each step and returns null when nothing has been
                // measured.
                cellTextWidths.reduce { acc, num -> if (acc < num) num else acc }
            } catch (e: Exception) {
                null
            }
        } else {
            null
        }
    }

    /**
     * A null view yields an empty title, which keeps the list the same length as cells.
     */
    private fun getTitleFromEqList(): List<String> = cells.map { data ->
        this.cell2ViewFunc(data).run {
            // 重新计算 maxTextSize，防止字号更新
            this?.configure {
                // Only ever raises maxTextSize and never lowers it.
                if (maxTextSize < textSize) maxTextSize = textSize
            }
            this?.text?.toString() ?: ""
        }
    }.toList()

    fun updateCellsWidthWithMaxWidth(
        scope: CoroutineScope,
        forceUsePadding: Boolean,
    ) {
        // Titles are collected on the calling thread before the IO work starts.
        calculateMaxWidth(getTitleFromEqList(), scope) { maxWidth ->
            if (forceUsePadding) { // 用宽度转换成 padding ，然后给 padding
                applyPaddingWithMaxWidth(maxWidth)
                return@calculateMaxWidth
            }
            setCellPadding(maxWidth)
        }
    }

    /**
     * 用宽度转换成 padding ，然后给 padding
     */
    private fun applyPaddingWithMaxWidth(forcePadding: Int) {
        // First pass resets width and padding so padding from an earlier run does not pile up.
        cells.forEach {
            this.cell2ViewFunc(it).also { cellView ->
                cellView?.run {
                    width = ViewGroup.LayoutParams.WRAP_CONTENT
                    padding = Rect(0, 0, 0, 0)
                }
            }
        }
        // On a count mismatch the views stay wrap-content with zero padding.
        if (cellTextWidths.size != cells.size) {
            Logger.log("AutoPaddingGroup", "cellTextWidthList.size != cellGroupList.size")
            return
        }
        cells.forEachIndexed { index, cell ->
            this.cell2ViewFunc(cell).also { cellView ->
                cellView?.run {
                    // With a max of 52 and a width of 40 the padding is 12; the widest title gets
                    // 0, and negatives are clamped to 0.
                    val padding: Int = (forcePadding - cellTextWidths[index])
                        .let { rawPadding -> if (rawPadding > 0) rawPadding else 0 }
                    this.padding = Rect(0, 0, padding, 0)
                }
            }
        }
    }

    private fun setCellPadding(forcePadding: Int) {
        cells.forEach {
            this.cell2ViewFunc(it).also { cellView ->
                cellView?.run {
                    // Here forcePadding carries the max measured text width, which is applied as a
                    // fixed width.
                    width = forcePadding
                }
            }
        }
    }
}
