/*
 * Builds a row of equal-width TextView tabs, each tagged with its TabIndex, and remembers which
 * tab is selected. initTabs must run first: it stores the click callback and recreates the
 * children, and titles cached by updateTabTitle override the passed titles. A tab click only
 * forwards the TabIndex to the callback. The caller must then call onSelectedChanged to move the
 * highlight from the old tab to the new one.
 */
package com.tencent.wemeet.sdk.meeting.inmeeting

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.Log
import android.util.SparseArray
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import unnamed.ColorCompat
import unnamed.ColorIds2
import unnamed.DrawableRes4

// UserListTabView Tab指示器
// 每个Tab可记录额外数据
// 自动管理选中状态
// 使用 ITabClickListener 来监听
class UserListTabIndicator : LinearLayout {
    interface ITabClickListener {
        enum class TabIndex(val index: Int) {
            MemberTabInMeeting(0),
            MemberTabInWaitingRoom(1),
            MemberTabNotConnecting(2);

            fun toIntType(): Int {
                return this.index
            }

            companion object {
                /**
                 * Looks up by position in values(), which matches each index. Any index outside
                 * 0..2 throws ArrayIndexOutOfBoundsException.
                 */
                fun toTabIndex(index: Int): TabIndex {
                    return values()[index]
                }
            }
        }

        /**
         * Lets listener implementations convert ints directly, e.g. 2.toTabIndex() gives
         * MemberTabNotConnecting.
         */
        fun Int.toTabIndex(): TabIndex {
            return TabIndex.toTabIndex(this)
        }

        fun onTabClick(idx: TabIndex)
    }

    constructor(ctx: Context):super(ctx)
    constructor(ctx: Context, set: AttributeSet):super(ctx, set)
    constructor(ctx: Context, set: AttributeSet, defstyle: Int):super(ctx, set, defstyle)

    /**
     * Assigned in initTabs before any tab receives mOnClickListener, so clicks never see it
     * uninitialized.
     */
    private lateinit var mTabClickCallback: ITabClickListener
    /**
     * May name a tab that has no view; getTabAt then returns null and restyling is skipped.
     */
    private var mCurSelecetd: ITabClickListener.TabIndex = ITabClickListener.TabIndex.MemberTabInMeeting
    private var mSelResId = DrawableRes4.tabSelectedBackground
    private var mUnSelResId = android.R.color.transparent

    /**
     * Keyed by TabIndex.index. It survives removeAllViews, so rebuilt tabs keep titles updated
     * earlier.
     */
    private var mTitleMap = SparseArray<String>()

    /**
     * Reports the tapped tab only and does not restyle anything.
     */
    private val mOnClickListener = OnClickListener { v ->
        val tab = v.tag as ITabClickListener.TabIndex
        mTabClickCallback.onTabClick(tab)
    }

    /**
     * Returns the first child whose tag is the same enum constant. If that child is not a
     * TextView, the search stops and null is returned.
     */
    private fun getTabAt(index: ITabClickListener.TabIndex): TextView? {
        val size = childCount
        temp@for (i in 0 until size) {
            val child = getChildAt(i)
            val tag = child.tag

            if (tag === index) {
                if (child is TextView) {
                    return child
                } else {
                    break@temp
                }
            }
        }

        return null
    }

    fun currentSelect(): ITabClickListener.TabIndex {
        return mCurSelecetd
    }

    /**
     * List positions map to TabIndex in order, e.g. three titles become indices 0, 1 and 2. More
     * than three titles, or a defaultSelected outside 0..2, throws.
     */
    fun initTabs(tabs: List<String>, defaultSelected: Int, callback: ITabClickListener) {
        // The linked map keeps list order, which becomes the child view order.
        val map = linkedMapOf<ITabClickListener.TabIndex, String>()
        tabs.forEachIndexed { index, tab ->
            map[ITabClickListener.TabIndex.toTabIndex(index)] = tab
        }
        initTabs(map, ITabClickListener.TabIndex.toTabIndex(defaultSelected), callback)
    }

    fun onSelectedChanged(newSelected: ITabClickListener.TabIndex) {
        // Deselected tabs use tabUnselectedText, which differs from the tabInitialText colour
        // given when tabs are created.
        val preTV = getTabAt(mCurSelecetd)
        if (preTV != null) {
            preTV.setBackgroundResource(mUnSelResId)
            preTV.setTextColor(ColorCompat.getColor(preTV.context, ColorIds2.tabUnselectedText))
        }

        val newTV = getTabAt(newSelected)
        if (newTV != null) {
            newTV.setBackgroundResource(mSelResId)
            newTV.setTextColor(Color.WHITE)
        }

        // Stored even when neither tab view exists.
        mCurSelecetd = newSelected
    }

    fun updateTabTitle(idx: ITabClickListener.TabIndex, title: String) {
        // Cached even if the tab view doesn't exist yet, so a later initTabs applies it.
        mTitleMap.put(idx.toIntType(), title)
        val tv = getTabAt(idx)
        if (tv != null) {
            tv.text = title
        }
    }

    fun initTabs(tabs: Map<ITabClickListener.TabIndex, String>, defaultSelected: ITabClickListener.TabIndex, callback: ITabClickListener) {
        mTabClickCallback = callback
        removeAllViews()

        for (entry in tabs ) {
            val index = entry.key.toIntType()
            val item = entry.value
            val tv = TextView(context)

            tv.gravity = Gravity.CENTER
            tv.setTextColor(ColorCompat.getColor(context, ColorIds2.tabInitialText))
            tv.textSize = 13f
            // Width 0 with weight 1 splits the row width equally; -1 is MATCH_PARENT height.
            val lp = LayoutParams(0, -1)
            lp.weight = 1f
            tv.layoutParams = lp

            tv.text = item
            // A non-empty cached title wins over the title passed in.
            if (!mTitleMap[index].isNullOrEmpty()) {
                tv.text = mTitleMap[index]
            }
            tv.setBackgroundResource(mUnSelResId)
            // getTabAt and mOnClickListener both rely on this tag being the TabIndex.
            tv.tag = entry.key

            tv.setOnClickListener(mOnClickListener)

            addView(tv)
        }

        // Set directly, not through onSelectedChanged, because the previously selected view was
        // already removed. Only the default tab gets the selected style.
        mCurSelecetd = defaultSelected
        LoggerHolder.log(Log.ERROR, LogTag.DEFAULT.name, "${this} initTabs ${defaultSelected} ${mCurSelecetd}", null, "unknown_file", "unknown_method", 0)

        val defTV = getTabAt(mCurSelecetd)
        if (defTV != null) {
            defTV.setBackgroundResource(mSelResId)
            defTV.setTextColor(Color.WHITE)
        }
    }
}
