/*
 * Builds a debug screen that shows each paired light and dark color resource as a tile in a
 * two-column grid and lets a search box jump to one. initView reads the static fields of ColorRes8
 * by reflection, keeps the names that exist in both a plain and a dark_ form, and fills
 * colorSearchList with alternating light and dark ColorEntry items for a
 * SelectedItemHighlightAdapter. Text starting with # goes through findNearestColorByHex, and any
 * other text through findColorIndexByName. Either result is stored in currentIndex, which drives
 * scrolling, the name label and the highlighted tile.
 */
package com.tencent.wework.setting.controller.demos

import android.graphics.Color
import android.graphics.Paint
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.BaseRelativeLayout
import com.tencent.wework.common.views.ConfigurableEditText
import com.tencent.wework.common.views.ConfigurableTextView
import com.tencent.wework.setting.controller.debugswitch.demos.DemoBaseFragment
import kotlin.math.abs
import unnamed.AbstractItemList
import unnamed.ColorRes8
import unnamed.HsvColor
import unnamed.IdRes5
import unnamed.ItemViewHolder2
import unnamed.LayoutRes6
import unnamed.ListItem3
import unnamed.RecordColor
import unnamed.SelectedItemHighlightAdapter
import unnamed.ViewUtil

class DemoNewColorsFragment : DemoBaseFragment() {
    /**
     * Set once in initView and read by both finders. Even indices hold light colors and odd ones
     * their dark partners, each as a Pair of resolved ARGB value and field name.
     */
    lateinit var colorSearchList: List<ListItem3<*>>
    /**
     * Latest search hit, or -1 when nothing matched; recomputed on every text change.
     */
    var currentIndex = 0

    override fun baseContentLayout(): Int {
        return LayoutRes6.fragment_demo_colors
    }

    override fun initView() {
        super.initView()

        val colorsList = findView(IdRes5.colors_list) as? RecyclerView
        val futureColor = findView(IdRes5.selected_color_name) as? ConfigurableTextView

        colorsList?.addOnScrollListener(ColorScrollListener())

        // 提取颜色
        val colorMap = mutableMapOf<String, Int>()
        val darkColorMap = mutableMapOf<String, Int>()
        val pairsCached = setOf<Pair<Int, String>>()
        // Accepts names such as final_color_blue50_opaque or dark_final_color_blue50; all other
        // ColorRes8 fields are skipped.
        val regex = "^(dark_)?final_color_([a-z_]+?)(\\d*)?(_opaque)?$".toRegex()
        for (field in ColorRes8::class.java.declaredFields) {
            val fieldName = field.name

            if (!regex.matches(fieldName)) {
                continue
            }

            // The fields are static, so the receiver is null; the int is a resource id that is
            // only turned into a color later through WwUtil.getColor.
            val value = field.getInt(null)
            if (fieldName.startsWith("dark_final_color")) {
                darkColorMap[fieldName] = value
            } else if (fieldName.startsWith("final_color")) {
                colorMap[fieldName] = value
            }
        }

        // substring(5) drops the dark_ prefix, so dark_final_color_x becomes final_color_x. A
        // color that lacks either variant is left out, which is what lets the !! lookups below
        // succeed.
        val commonKeys = darkColorMap.keys.map { it.substring(5) }.toSet().intersect(colorMap.keys)
        // Each key yields its light entry and then its dark one, so the pair lands side by side in
        // one grid row.
        colorSearchList = commonKeys.flatMap {
            listOf(
                ColorEntry().also { entry ->
                    entry.setData(Pair(WwUtil.getColor(colorMap[it]!!), it))
                },
                ColorEntry().also { entry ->
                    entry.setData(Pair(WwUtil.getColor(darkColorMap["dark_${it}"]!!), "dark_${it}"))
                }
            )
        }

        val colorVal = (findView(IdRes5.color_search_edit) as? ConfigurableEditText)
        colorVal?.addTextChangedListener(object: TextWatcher {
            override fun afterTextChanged(p0: Editable?) {
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(cs: CharSequence?, p1: Int, p2: Int, p3: Int) {
                if (cs == null) {
                    return
                }

                currentIndex = 0
                // A leading # means a hex search with the # stripped. Anything else, including
                // empty text, is a name search, and empty text matches index 0.
                if (cs.startsWith("#")) {
                    currentIndex = findNearestColorByHex(cs.subSequence(1, cs.length))
                } else {
                    currentIndex = findColorIndexByName(cs)
                }

                Log.d(TAG, "onTextChanged: jump to index $currentIndex")

                // A -1 from either finder leaves the scroll position, label and highlight
                // unchanged.
                if (currentIndex >= 0) {
                    colorsList?.scrollToPosition(currentIndex)

                    val name = (colorSearchList[currentIndex].getData() as Pair<*, *>).second as String
                    futureColor?.setText(name)

                    // notifyDataSetChanged rebinds every tile, so the previous highlight is
                    // cleared as well.
                    val adapter = colorsList?.adapter as? SelectedItemHighlightAdapter
                    adapter?.selectedPosition = currentIndex
                    adapter?.notifyDataSetChanged()
                }
            }
        })

        val content = contentView
        content?.setBackgroundColor(WwUtil.getColor(ColorRes8.page_background))

        colorsList?.layoutManager = GridLayoutManager(context, 2).apply {
            spanSizeLookup = ColorSpanSizeLookup()
        }
        colorsList?.adapter = SelectedItemHighlightAdapter().also {
            it.bindData(colorSearchList)
        }
    }

    /**
     * Masks the top byte, then shr sign-extends, and the final and 0xFF brings the result back
     * into 0..255; for example, 0x80FF0000 gives 128.
     */
    fun getAlpha(colorVal: Int): Int {
        return colorVal.and(0xFF000000.toInt()).shr(24).and(0x00FF)
    }

    /**
     * Pads the input to eight hex digits and returns the index of the entry with the smallest
     * HsvColor.distance. Ties go to the smaller alpha difference and then to the earlier index,
     * and the result is -1 only when colorSearchList is empty. Up to six digits are zero-padded on
     * the left and prefixed with FF, so abc becomes FF000abc and empty input becomes opaque black.
     * Seven digits get one leading F, and longer input keeps its last eight.
     */
    fun findNearestColorByHex(colorHex: CharSequence): Int {
        val hexToCompare = colorHex
        val colorValStr: String
        val len = colorHex.length

        // len cannot be negative, so this branch is taken exactly when there are more than six
        // digits.
        if (0 > len || len > 6) {

            if (7 <= len && len <= 8) {
                // 前补 F 以补成 8 位
                colorValStr = run {
                    var str: CharSequence = hexToCompare.takeLast(8)
                    for (i in 0 until 8 - str.length) {
                        str = "F${str}"
                    }
                    return@run str.toString()
                }
            } else {
                colorValStr = hexToCompare.takeLast(8).toString()
            }
        } else {
            // 附加 FF 以补成 8 位
            var str = ""
            for (i in 0 until 6 - hexToCompare.length) {
                str += "0"
            }
            colorValStr = "FF$str$hexToCompare"
        }

        // toLongOrNull only checks that the text is valid hex; text that fails falls back to
        // opaque white. parseUnsignedInt lets values above 7FFFFFFF wrap into a negative Int.
        val colorVal = colorValStr.toLongOrNull(radix = 16)?.let {
            Integer.parseUnsignedInt(colorValStr, 16)
        } ?: Integer.parseUnsignedInt("FFFFFFFF", 16)

        val hsv = floatArrayOf(0f, 0f, 0f)
        val alpha = getAlpha(colorVal)
        // colorToHSV uses only red, green and blue, so alpha is compared separately as the
        // tie-breaker.
        Color.colorToHSV(colorVal, hsv)

        // Starts at index -1 with the largest distance, so the first entry always replaces it.
        var record = RecordColor(-1, Double.MAX_VALUE, Int.MAX_VALUE)

        colorSearchList.forEachIndexed { idx, item ->
            val pair = item.getData() as Pair<*, *>
            val otherColorVal = pair.first as Int
            val otherAlpha = getAlpha(otherColorVal)
            val otherHsv = floatArrayOf(0f, 0f, 0f)
            Color.colorToHSV(otherColorVal, otherHsv)
            val distance = HsvColor.distance(
                HsvColor(hsv[0], hsv[1], hsv[2]),
                HsvColor(otherHsv[0], otherHsv[1], otherHsv[2])
            )
            val alphaDiff = abs(alpha - otherAlpha)
            // The strict comparison keeps the earlier index on equal distance unless the new
            // entry's alpha is closer.
            if (record.colorDiff > distance) {
                record = RecordColor(idx, distance, alphaDiff)
            } else if (record.colorDiff == distance && alphaDiff < record.alphaDiff) {
                record = RecordColor(idx, distance, alphaDiff)
            }
        }

        return record.index
    }

    /**
     * Splits the query on runs of non-alphanumerics and joins the pieces with .*, so blue 50
     * becomes .*blue.*50.* and must match the whole entry name. The search is case-sensitive and
     * returns the first hit in list order, or -1.
     */
    fun findColorIndexByName(colorNamePrefix: CharSequence): Int {
        var entryName = ""
        colorSearchList.forEachIndexed { idx, colorEntry ->
            (colorEntry.getData() as? Pair<*, *>)?.let { entryName = it.second as String }
            val name = colorNamePrefix
                    .split("[^a-zA-Z0-9]+".toRegex())
                    .joinToString(separator = ".*", prefix = ".*", postfix = ".*")
            if (name.toRegex().matches(entryName)) {
                return idx
            }
        }

        return -1
    }

    class ColorEntry : ListItem3<Pair<Int, String>>() {
        /**
         * Binds the item passed as second. Its color fills the tile background, and its hex and
         * name go into both the stroke-style outline views and the plain text views.
         */
        override fun onBindViewHolder(
            holder: ItemViewHolder2?,
            first: ListItem3<*>?,
            second: ListItem3<*>?,
            third: ListItem3<*>?
        ) {
            val colorsUnit = holder?.itemView as? BaseRelativeLayout
            val data = second as? ColorEntry
            // Missing or non-Pair data falls back to black with an empty name.
            val colorVal: Int = ((data?.data as? Pair<*, *>)?.first as? Int) ?: Color.BLACK
            // %08X prints all four ARGB bytes; for example, 0xFF1A2B3C becomes #FF1A2B3C.
            val colorHex = String.format("#%08X", colorVal)
            val name = ((data?.data as? Pair<*, *>)?.second as? String) ?: ""

            colorsUnit?.let {
                it.findViewById<TextView?>(IdRes5.color_hex_outline)?.let { tv ->
                    tv.text = colorHex
                    tv.paint.strokeWidth = 4f
                    tv.paint.style = Paint.Style.STROKE
                }
            }
            colorsUnit?.let {
                it.findViewById<TextView?>(IdRes5.color_name_outline)?.let { tv ->
                    tv.text = name
                    tv.paint.strokeWidth = 4f
                    tv.paint.style = Paint.Style.STROKE
                }
            }


            colorsUnit?.setBackgroundColor(colorVal)

            colorsUnit?.findViewById<TextView?>(IdRes5.color_hex_text)?.text = colorHex

            colorsUnit?.findViewById<TextView?>(IdRes5.color_name_text)?.text = name
        }

        override fun onCreateViewHolder(parent: ViewGroup?, recyclerViewType: Int): ItemViewHolder2 {
            // Needs a non-null parent. Each tile gets a 100dp minimum size and a 5dp margin on
            // every side.
            val colorView = AbstractItemList.inflate(parent!!, LayoutRes6.item_demo_color) as? BaseRelativeLayout
            colorView?.minimumHeight = WwUtil.dip2px(100f)
            colorView?.minimumWidth = WwUtil.dip2px(100f)

            val margin = WwUtil.dip2px(5f)
            ViewUtil.setMargins(colorView, margin, margin, margin, margin)

            return ItemViewHolder2(colorView, recyclerViewType)
        }
    }

    private class ColorScrollListener : RecyclerView.OnScrollListener() {

    }

    private class ColorSpanSizeLookup : GridLayoutManager.SpanSizeLookup() {
        /**
         * Each item takes one of the grid's two spans, so every row holds a light entry followed
         * by its dark partner.
         */
        override fun getSpanSize(position: Int): Int {
            return 1
        }

    }

    companion object {
        /**
         * Tag for the jump messages logged in onTextChanged.
         */
        const val TAG = "DemoColorsFragment"
    }
}
