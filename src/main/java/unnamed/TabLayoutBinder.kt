/*
 * Holds tab data and style options and pushes them onto a Material TabLayout each time
 * onTargetChanged receives it. Most styles go through public setters, while text size and padding
 * are written into private TabLayout fields by reflection. Tabs are rebuilt only when the shown
 * tabs' tags no longer match the list, and each new tab is tagged with its data item. It is
 * observed through a lifecycle owner only if attachOwner ran first. The tab at selectedPosition is
 * then selected, with the scroll deferred by post in non-fixed modes before layout.
 */
package unnamed

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.widget.LinearLayout
import androidx.lifecycle.LifecycleOwner
import com.google.android.material.tabs.TabLayout
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.utils.getColorRes

/**
 * Tab data and style settings applied to a [TabLayout].
 */
class TabLayoutBinder(
    val tabs: List<TabItemData>,
    var selectedPosition: Int = 0,
    var tabTextSize: Float = 14f,
    var tabTextColor: ColorStateList = createColorStateList(getColorRes(ColorIds.tabTextNormal), getColorRes(ColorIds.tabTextSelected)),
    var tabMode: Int = TabLayout.MODE_FIXED,
    var tabGravity: Int = TabLayout.GRAVITY_FILL,
    var tabPadding: Rect? = null,      // start/top/end/bottom padding of each tab
    var tabIconTint: ColorStateList? = null,
    var tabRippleColor: ColorStateList? = null,
    var selectedTabIndicatorResId: Int? = null,   // takes precedence over selectedTabIndicatorDrawable
    var selectedTabIndicatorDrawable: Drawable? = null,
    var tabIndicatorFullWidth: Boolean? = null,
    var selectedTabIndicatorColor: Int? = null,
    var selectedTabIndicatorHeight: Int? = null,
    var tabIndicatorAnimationMode: Int? = null,
    var selectedTabIndicatorGravity: Int? = null,
    var onTabSelectedListener: TabLayout.OnTabSelectedListener? = null,
    var tabStyle: Int? = null,
    textColor: ColorStateList? = null,                    // tabTextColor, under the callers' name
    var tabBackgroundColor: ColorStateList? = null,       // each tab's background, by state
    var subTitleColor: ColorStateList? = null,            // colour of TabItemData.subTitle
    var subSelectedBackground: Int? = null,               // a selected tab's background colour
    var subSelectedRadius: Int = 0,                       // corner radius of the tab background
    var dividerThickness: Int = 0,                        // width of the line between tabs; 0 shows none
    var textBold: Boolean = true,                         // whether the selected tab's text is bold
    indicatorColor: Int? = null,                          // selectedTabIndicatorColor, under the callers' name
    width: Int? = null,
    height: Int? = null,
    margin: Rect? = null,
    padding: Rect? = null,
    minWidth: Int? = null,
    minHeight: Int? = null,
    visibility: Int? = null,
    background: Drawable? = null,
    backgroundColor: Int? = null
) : ViewConfigData<TabLayout>(
    width = width, height = height, padding = padding, margin = margin, bgColor = backgroundColor,
    minWidth = minWidth, minHeight = minHeight, backgroundDrawable = background, visible = visibility
) {

    // Read only while tabs are rebuilt, so attachOwner must be called before onTargetChanged for
    // new tabs to be observed.
    var lifecycleOwner: LifecycleOwner? = null

    // Runs after the property defaults, so textColor overrides tabTextColor and indicatorColor
    // overrides selectedTabIndicatorColor when both are given.
    init {
        textColor?.let { tabTextColor = it }
        indicatorColor?.let { selectedTabIndicatorColor = it }
    }

    fun attachOwner(owner: LifecycleOwner) {
        lifecycleOwner = owner
    }

    /** Whether the tabs currently shown differ from [tabs]. */
    fun hasTabsChanged(tabLayout: TabLayout): Boolean {
        // A count mismatch answers at once; with equal counts each tag is compared by equals to
        // the item at the same index, so an empty list on an empty layout reports no change.
        if (tabLayout.tabCount != tabs.size) return true

        tabs.forEachIndexed { index, newTab ->
            val currentTab = tabLayout.getTabAt(index)
            if (currentTab?.tag != newTab) return true
        }
        return false
    }

    override fun onTargetChanged(target: TabLayout) {
        super.onTargetChanged(target)
        // The private field needs a Float, so the converted size is turned into one before being
        // set.
        setTabField(target, "tabTextSize", WwUtil.spToPx(tabTextSize).toFloat())
        target.setTabTextColors(tabTextColor)
        target.setTabMode(tabMode)
        target.setTabGravity(tabGravity)

        tabPadding?.let {
            setTabField(target, "tabPaddingStart", it.left)
            setTabField(target, "tabPaddingTop", it.top)
            setTabField(target, "tabPaddingEnd", it.right)
            setTabField(target, "tabPaddingBottom", it.bottom)
        }

        tabIconTint?.let { target.setTabIconTint(it) }
        tabRippleColor?.let { target.setTabRippleColor(it) }

        // The setter returns Unit, which is non-null, so run executes only when no resource id is
        // set.
        selectedTabIndicatorResId?.let {
            target.setSelectedTabIndicator(it)
        } ?: run {
            selectedTabIndicatorDrawable?.let {

                target.setSelectedTabIndicator(it)
            }
        }

        tabIndicatorFullWidth?.let {
            target.setTabIndicatorFullWidth(it)
        }

        selectedTabIndicatorColor?.let {
            target.setSelectedTabIndicatorColor(it)
        }
        // Nothing is drawn if the first child is not a LinearLayout. The colour is tabTextColor's
        // default, which for lists from createColorStateList is the unselected colour, because the
        // empty state set defines the default.
        if (dividerThickness > 0) {
            (target.getChildAt(0) as? LinearLayout)?.let { strip ->
                strip.showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
                strip.dividerDrawable = GradientDrawable().apply {
                    setColor(tabTextColor.defaultColor)
                    setSize(dividerThickness, 1)
                }
            }
        }
        selectedTabIndicatorHeight?.let {
            target.setSelectedTabIndicatorHeight(it)
        }
        tabIndicatorAnimationMode?.let {
            target.setTabIndicatorAnimationMode(it)
        }
        selectedTabIndicatorGravity?.let {
            target.setSelectedTabIndicatorGravity(it)
        }


        // Rebuild the tabs only when the data changed
        if (hasTabsChanged(target)) {
            // Tabs are rebuilt in list order, and the tag set on each one is what hasTabsChanged
            // compares on the next call.
            target.removeAllTabs()
            tabs.forEach { data ->
                val newTab = target.newTab()
                lifecycleOwner?.let { owner ->
                    data.observe(newTab, owner)
                }
                newTab.setTag(data)
                // Called once per tab so that no drawable instance is shared between tab views.
                tabBackground()?.let { newTab.view.background = it }
                target.addTab(newTab)
            }
        }

        target.selectTab(target.getTabAt(selectedPosition))

        // A width of 0 means the layout has not been measured yet, so in scrollable modes the
        // scroll to the selection waits for post.
        if (target.width == 0 && tabMode != TabLayout.MODE_FIXED) {
            target.post {
                target.setScrollPosition(selectedPosition, 0f, true, true)
            }
        }
    }

    /** A tab's background from tabBackgroundColor and subSelectedBackground; null when neither is set. */
    private fun tabBackground(): Drawable? {
        // With only subSelectedBackground set, normal is transparent and selected is that colour.
        // With only tabBackgroundColor set, both come from it, and selected falls back to normal
        // when the list has no match for the selected state.
        if (tabBackgroundColor == null && subSelectedBackground == null) return null
        val normal = tabBackgroundColor?.defaultColor ?: Color.TRANSPARENT
        val selected = subSelectedBackground
            ?: tabBackgroundColor?.getColorForState(intArrayOf(android.R.attr.state_selected), normal) ?: normal
        return GradientDrawable().apply {
            cornerRadius = subSelectedRadius.toFloat()
            setColor(createColorStateList(normal, selected))
        }
    }

    /**
     * Sets a private field of [TabLayout] by reflection.
     */
    fun setTabField(view: TabLayout, fieldName: String, value: Any) {
        // getDeclaredField finds only fields declared on the runtime class itself, so on a
        // TabLayout subclass it throws NoSuchFieldException.
        val field = view.javaClass.getDeclaredField(fieldName)
        field.isAccessible = true
        field.set(view, value)
    }

    companion object {
        /** Color list using [selectedColor] when selected and [mainColor] otherwise. */
        fun createColorStateList(mainColor: Int, selectedColor: Int): ColorStateList {
            // The selected set comes first because a ColorStateList uses the first set that
            // matches, and the empty set matches every state.
            val states = arrayOf(
                intArrayOf(android.R.attr.state_selected),
                intArrayOf()
            )
            val colors = intArrayOf(selectedColor, mainColor)
            return ColorStateList(states, colors)
        }
    }
}
