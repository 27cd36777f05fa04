/*
 * Lays out four text labels in one row with 8dp gaps, and moves the fourth to a second row when it
 * would pass the view's right edge. onMeasure measures each label at its natural size and picks a
 * one-row or two-row height. onLayout then places the labels from the top-left padding using those
 * measured sizes, so it depends on measure having run first. Children are looked up by id through
 * findCachedView.
 */
package com.tencent.wework.common.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import com.tencent.wework.common.utils.dpToPx
import unnamed.IdRes2

class ExPayCustomerViewModelLayout : ViewGroup {

    @JvmField
    var viewCache: HashMap<Int, View?>? = null

    constructor(context: Context?) : super(context) {

    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {

    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {

    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        var left = paddingLeft
        var top = paddingTop

        // 第一个词条
        var label = findCachedView(IdRes2.mid1Txt) as ConfigurableTextView
        label.layout(left, top, left + label.measuredWidth, top + label.measuredHeight)

        // 第二个词条
        left += (findCachedView(IdRes2.mid1Txt) as ConfigurableTextView).measuredWidth + dpToPx(8)
        label = findCachedView(IdRes2.mid2Txt) as ConfigurableTextView
        label.layout(left, top, left + label.measuredWidth, top + label.measuredHeight)

        // 第三个词条
        left += (findCachedView(IdRes2.mid2Txt) as ConfigurableTextView).measuredWidth + dpToPx(8)
        label = findCachedView(IdRes2.mid3Txt) as ConfigurableTextView
        label.layout(left, top, left + label.measuredWidth, top + label.measuredHeight)

        // 第四个词条
        left += (findCachedView(IdRes2.mid3Txt) as ConfigurableTextView).measuredWidth + dpToPx(8)
        label = findCachedView(IdRes2.mid4Txt) as ConfigurableTextView

        // 计算第四个词条所需要的宽度是否刚刚好
        val labelRight = left + label.measuredWidth
        // Compared against the full measured width, padding included: with width 300, left 200 and
        // a 90px label, the right edge is 290 and fits, while a 120px label gives 320 and wraps.
        if (labelRight <= measuredWidth) {
            label.layout(left, top, labelRight, top + label.measuredHeight)
        }
        else {
            // 如果第四个词条是放不下，则放到下一行，与第一个词条下超过8dp的距离对齐展示
            left = paddingLeft
            // The second row's offset uses only the first label's height, as onMeasure does.
            top += dpToPx(8) + (findCachedView(IdRes2.mid1Txt) as ConfigurableTextView).measuredHeight
            label = findCachedView(IdRes2.mid4Txt) as ConfigurableTextView
            label.layout(left, top, left + label.measuredWidth, top + label.measuredHeight)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        // 1 shl 30 minus 1 is the largest size a MeasureSpec holds, so AT_MOST lets each label
        // take its natural size.
        val childWidthMeasureSpec = MeasureSpec.makeMeasureSpec((1 shl 30) - 1, MeasureSpec.AT_MOST)
        val childHeightMeasureSpec = MeasureSpec.makeMeasureSpec((1 shl 30) - 1, MeasureSpec.AT_MOST)

        (findCachedView(IdRes2.mid1Txt) as ConfigurableTextView).measure(childWidthMeasureSpec, childHeightMeasureSpec)
        (findCachedView(IdRes2.mid2Txt) as ConfigurableTextView).measure(childWidthMeasureSpec, childHeightMeasureSpec)
        (findCachedView(IdRes2.mid3Txt) as ConfigurableTextView).measure(childWidthMeasureSpec, childHeightMeasureSpec)
        (findCachedView(IdRes2.mid4Txt) as ConfigurableTextView).measure(childWidthMeasureSpec, childHeightMeasureSpec)

        // 判断宽度总和
        val labelsWidth = ((findCachedView(IdRes2.mid1Txt) as ConfigurableTextView).measuredWidth
                + (findCachedView(IdRes2.mid2Txt) as ConfigurableTextView).measuredWidth
                + (findCachedView(IdRes2.mid3Txt) as ConfigurableTextView).measuredWidth
                + (findCachedView(IdRes2.mid4Txt) as ConfigurableTextView).measuredWidth)

        val finalHeight: Int
        // Counts 12dp side margins and three 8dp gaps instead of the real padding: at density 1,
        // labels totalling 300px need 348px, so a 360px width gives one row.
        if (labelsWidth + dpToPx(12) * 2 + dpToPx(8) * 3 <= MeasureSpec.getSize(widthMeasureSpec)) {
            // 1 行可以展示
            finalHeight = (findCachedView(IdRes2.mid1Txt) as ConfigurableTextView).measuredHeight + paddingTop + paddingBottom
        }
        else {
            // 1 行展示不完整，两行展示
            finalHeight = (findCachedView(IdRes2.mid1Txt) as ConfigurableTextView).measuredHeight * 2 + paddingTop + paddingBottom +
                dpToPx(8)
        }

        // Width comes from the spec whatever its mode, and only the height is computed here.
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), finalHeight)
    }

    fun findCachedView(id: Int): View? {
        if (viewCache == null) {
            viewCache = hashMapOf()
        }
        // A null lookup result is not kept, so a missing id is searched again on each call and
        // then fails the callers' casts.
        return viewCache!!.getOrPut(id, { findViewById(id) })
    }
}
