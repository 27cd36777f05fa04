/*
 * Shows a horizontal row of equally weighted, single-line TextView tabs and keeps one of them
 * selected. The tab count comes from XML attributes and is replaced when setTabs brings a
 * different number of titles. updateTab is the one pass that syncs the children: it checks the
 * child and split-list counts, can restyle from TabBarLoader, can rewrite titles, and always sets
 * each child's selected flag. onLayout records the width, which split text needs. The theme
 * refresh, setSelectionIndex and setTabs call updateTab with different refresh flags.
 */
package com.tencent.wemeet.uikit.widget

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import com.tencent.wemeet.uikit.R
import com.tencent.wemeet.uikit.loader.SizeLoader
import com.tencent.wemeet.uikit.loader.tabbar.TabBarLoader
import com.tencent.wemeet.uikit.loader.tabbar.TabBarUiData
import com.tencent.wemeet.uikit.theme.IThemeView
import com.tencent.wemeet.uikit.theme.ThemeData
import com.tencent.wemeet.uikit.theme.UiKitManager
import com.tencent.wemeet.uikit.util.TextViewUtil
import kotlin.math.roundToInt

class WMTabBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes), IThemeView {
    companion object {
        const val DEFAULT_SELECTION_INDEX = 0
        const val DEFAULT_TAB_COUNT = 3

        const val TAB_TEXT_SIZE = 14f
        const val TAB_MARGIN = 2f
        const val TAB_HEIGHT = 28f
        const val TAB_HORIZONTAL_PADDING = 8f
        const val TAB_VERTICAL_PADDING = 2f
    }

    override var currentTheme: ThemeData = UiKitManager.currentTheme


    /**
     * Tab改变监听器
     */
    var tabChangeListener: OnTabChangedListener? = null

    /**
     * Tab选中索引
     */
    private var selectionIndex: Int = DEFAULT_SELECTION_INDEX

    /**
     * Tabs标题列表
     */
    private var tabTitles: List<String> = emptyList()

    /**
     * Tabs标题切分索引列表
     */
    private var splitIndexList: List<Int>? = null

    /**
     * 一共有多少Tab
     */
    var tabCount: Int = DEFAULT_TAB_COUNT
        private set

    /**
     * 当前TabBar的总宽度
     */
    private var currentWidth: Int = 0

    /**
     * 每一个Tab的宽度
     */
    private var tabWidth: Float = 0f

    /**
     * These sizes are declared above the init block, so they are already in pixels when
     * initTabViews reads them during construction.
     */
    private var tabHeight: Int = SizeLoader.loadDp(TAB_HEIGHT)
    private var tabMargin: Int = SizeLoader.loadDp(TAB_MARGIN)
    private var tabHorizontalPadding: Int = SizeLoader.loadDp(TAB_HORIZONTAL_PADDING)
    private var tabVerticalPadding: Int = SizeLoader.loadDp(TAB_VERTICAL_PADDING)

    init {
        onInit()
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        // Styles are parsed before the tabs are built because tabCount decides how many children
        // initTabViews creates. The theme is applied last because updateTab throws unless
        // childCount equals tabCount.
        parseStyles(context, attrs)
        initTabViews()
        applyCurrentTheme()
    }

    private fun initTabViews() {
        if (childCount > 0) {
            removeAllViews()
        }
        for (i in 0 until tabCount) {
            val childView = TextView(context)
            childView.gravity = Gravity.CENTER
            childView.isSingleLine = true
            childView.maxLines = 1
            childView.textSize = TAB_TEXT_SIZE
            childView.setPadding(
                tabHorizontalPadding, tabVerticalPadding, tabHorizontalPadding, tabVerticalPadding
            )
            // Each listener captures its own index i, so a click on the already selected tab does
            // nothing.
            childView.setOnClickListener {
                if (selectionIndex != i) {
                    setSelectionIndex(i)
                }
            }
            val layoutParams = LayoutParams(0, tabHeight)
            layoutParams.weight = 1f
            layoutParams.gravity = Gravity.CENTER_VERTICAL
            // Every tab gets a start margin and the last one also gets an end margin, so a row
            // holds tabCount + 1 margins. updateTabWidth subtracts the same number.
            layoutParams.marginStart = tabMargin
            if (i == tabCount - 1) {
                layoutParams.marginEnd = tabMargin
            }
            addView(childView, layoutParams)
        }
    }

    private fun parseStyles(context: Context, attrs: AttributeSet?) {
        val array = context.obtainStyledAttributes(attrs, R.styleable.WMTabBar)
        tabCount = array.getInt(R.styleable.WMTabBar_tab_bar_tabs_count, DEFAULT_TAB_COUNT)
        selectionIndex =
            array.getInt(R.styleable.WMTabBar_tab_bar_selection_index, DEFAULT_SELECTION_INDEX)
        array.recycle()
    }

    private fun updateTab(refreshStyle: Boolean, refreshText: Boolean) {
        // Children must match tabCount one to one, and a split list, when set, must hold one split
        // index per tab.
        if (tabCount != childCount) {
            throw IllegalStateException("tabCount:$tabCount not equals childCount:$childCount")
        }
        splitIndexList?.apply {
            if (size != tabCount) {
                throw IllegalStateException("tabCount:$tabCount not equals splitIndexListSize:$size")
            }
        }
        val data: TabBarUiData = TabBarLoader.loadTabBarUiData()
        for (i in 0 until tabCount) {
            val childView = getChildAt(i)
            if (childView is TextView) {
                if (refreshStyle) {
                    // The size is assigned only when TextViewUtil reports it differs from the
                    // themed size.
                    if (!TextViewUtil.isTextSizeEqual(childView.textSize, data.textSize)) {
                        childView.textSize = data.textSize
                    }
                    childView.setTextColor(TabBarLoader.loadTextColorStateList())
                    childView.background = TabBarLoader.loadTabBackgroundDrawable()
                }
                // Titles are written only when their count matches tabCount. With the default
                // three tabs and no titles yet, this pass leaves the text untouched.
                if (refreshText && tabCount == tabTitles.size) {
                    // Split text needs a measured width, so before the first layout the plain
                    // ellipsized title is used. onLayout reruns this text pass once the width is
                    // known.
                    if (splitIndexList != null && currentWidth > 0) {
                         splitIndexList?.apply {
                             TextViewUtil.applySplitText(
                                 childView,
                                 tabWidth.roundToInt(),
                                 tabTitles[i],
                                 get(i)
                             )
                         }
                    } else {
                        childView.ellipsize = TextUtils.TruncateAt.END
                        TextViewUtil.applyText(childView, tabTitles[i])
                    }
                }
                // The selected flag is refreshed on every call, whatever the refresh flags are.
                childView.isSelected = selectionIndex == i
            } else {
                throw IllegalStateException("TabBar should not has custom child:${childView.javaClass.canonicalName}")
            }

        }
    }

    private fun updateTabWidth() {
        if (currentWidth > 0) {
            // Margins are removed before dividing the width, for example (300 - 4 * (3 + 1)) / 3 =
            // 94.67 px per tab for width 300, margin 4 and 3 tabs.
            tabWidth = ((currentWidth - (tabMargin * (tabCount + 1))) * 1.0f) / tabCount
        }
    }

    public override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        // Work happens only when the width changes. Text is redrawn only when split text is in
        // use, because plain ellipsized titles do not depend on tabWidth.
        if (currentWidth != width) {
            currentWidth = width
            updateTabWidth()
            if (tabTitles.isNotEmpty() && splitIndexList != null) {
                updateTab(false, true)
            }
        }
    }

    override fun applyCurrentTheme() {
        super.applyCurrentTheme()
        updateTab(true, true)
    }

    /**
     * 设置TabBar选中项
     * @param selectionIndex Int 选中索引
     */
    fun setSelectionIndex(selectionIndex: Int) {
        // There is no bounds check. An index outside 0 until tabCount leaves every tab unselected,
        // yet the listener is still notified.
        if (this.selectionIndex != selectionIndex) {
            this.selectionIndex = selectionIndex
            updateTab(false, false)
            // The listener fires after the views show the new selection, and only when the index
            // actually changed.
            tabChangeListener?.onTabChanged(this.selectionIndex)
        }
    }

    /**
     * 设置tabs
     * @param titles List<String> 标题列表
     * @param selectionIndex Int 选中索引
     * @param splitIndexList List<Int>? 每个标题切分的索引列表
     */
    fun setTabs(
        titles: List<String>,
        selectionIndex: Int = DEFAULT_SELECTION_INDEX,
        splitIndexList: List<Int>? = null
    ) {
        // The lists are compared by content, so passing equal titles, selection and split list
        // again skips all view work. This path never notifies tabChangeListener.
        if (tabTitles == titles && this.selectionIndex == selectionIndex && this.splitIndexList == splitIndexList) {
            return
        }
        this.tabTitles = titles
        this.selectionIndex = selectionIndex
        this.splitIndexList = splitIndexList
        // A different title count rebuilds the children. The new TextViews carry no themed style
        // yet, so a full style and text refresh follows. When the count is unchanged, only text
        // and selection are updated.
        if (titles.size != tabCount) {
            this.tabCount = this.tabTitles.size
            // 更新Tab宽度
            updateTabWidth()
            // 初始化Tab视图
            initTabViews()
            // 更新Tab内容
            updateTab(true, true)
        } else {
            // 更新Tab内容
            updateTab(false, true)
        }
    }

    interface OnTabChangedListener {
        fun onTabChanged(index: Int)
    }
}
