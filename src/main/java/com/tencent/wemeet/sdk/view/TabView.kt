/*
 * Presents view-model-driven tabs as the pages of a ViewPager that a subclass supplies. The tab
 * list comes from the view model, through onChildViewsChanged and the VMProperty handlers that
 * add, remove and show a tab. Each change goes to the subclass through onTabsChanged and, in most
 * paths, to the pager adapter. Selecting a page, by swiping or by selectTab, sends that tab's
 * extension_id back to the view model. showTab attaches the view the model sends and moves the
 * pager without sending that selection back. init runs at most once and is what attaches the
 * adapter, so no pages appear until it has been called.
 */
package com.tencent.wemeet.sdk.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.viewpager.widget.ViewPager
import com.tencent.wemeet.ktextensions.children
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.mvvm.viewModel
import com.tencent.wemeet.sdk.appcommon.mvvm.getChildViewFromRef
import com.tencent.wemeet.sdk.appcommon.mvvm._MVVMViewGroup
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import kotlin.random.Random
import unnamed.BasePagerAdapter

abstract class TabView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr),
    _MVVMViewGroup<StatefulViewModel, TabView.TabChildItem>,
    ViewPager.OnPageChangeListener {

    /**
     * Set to true only after the adapter and the page listener are attached, so a second init call
     * fails the check.
     */
    internal var initCalled = false

    /**
     * Ordered like the pager pages: an index here is the pager position, and ChildPageAdapter
     * reads this list directly.
     */
    private val tabs = ArrayList<TabChildItem>()
    private val adapter = ChildPageAdapter()
    /**
     * False only while setTabNotFromUser runs, so onPageSelected does not send a programmatic page
     * change back to the view model.
     */
    private var setTabFromUser = true

    abstract val viewPager: ViewPager

    /**
     * instantiateItem, instantiateView and showTab can all offer the same view, and
     * ViewGroup.addView throws for a child that already has a parent, so the view is added only
     * once.
     */
    private fun addViewIfNeeded(view: View) {
        val viewPager: ViewGroup = viewPager
        if (view !in viewPager.children) {
            viewPager.addView(view)
        }
    }

    /**
     * onPageSelected fires during setCurrentItem and sees the flag as false; the flag is then
     * reset so later swipes are reported again.
     */
    private fun setTabNotFromUser(position: Int) {
        setTabFromUser = false
        viewPager.setCurrentItem(position, false)
        setTabFromUser = true
    }

    /**
     * Checks the range itself so the exception message states both the index and the current tab
     * count.
     */
    fun getTab(position: Int): TabChildItem {
        if (position < 0 || position >= tabs.size) {
            throw IndexOutOfBoundsException("the index $position is out of bounds of tabs size ${tabs.size}")
        }
        return tabs[position]
    }

    override val viewItemFactory: _MVVMViewGroup.ViewItemFactory<TabChildItem>
        get() = TabChildItem.Factory

    fun init() {
        check(!initCalled) { "init already called" }
        val viewPager = viewPager
        viewPager.adapter = adapter
        viewPager.addOnPageChangeListener(this)
        initCalled = true
    }

    /**
     * Replaces the whole list and refreshes the adapter, because the page count may have changed.
     */
    override fun onChildViewsChanged(childrenItems: List<TabChildItem>) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, childrenItems.toString(), null, "unknown_file", "unknown_method", 0)
        tabs.clear()
        tabs.addAll(childrenItems)
        notifyTabsChanged(true)
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) = Unit

    /**
     * The position maps straight to tabs, which matches the pager's pages.
     */
    override fun onPageSelected(position: Int) {
        if (!setTabFromUser) {
            return
        }
        // 显示哪个tab就发送哪个tab的extensionId
        viewModel.handle(android.R.attr.theme, Variant.ofMap("extension_id" to tabs[position].extensionId))
    }

    override fun onPageScrollStateChanged(state: Int) = Unit

    abstract fun onTabsChanged(tabs: List<TabChildItem>)

    /**
     * onChildViewUpdate passes false here, because it only swaps a view and the count stays the
     * same.
     */
    private fun notifyTabsChanged(notifyAdapter: Boolean = false) {
        onTabsChanged(tabs)
        if (notifyAdapter) {
            adapter.notifyDataSetChanged()
        }
    }

    /**
     * insert_index must lie within 0..tabs.size, or ArrayList.add throws; for example, with 3
     * tabs, index 3 appends.
     */
    @VMProperty(name = 537927680)
    internal fun onTabAdd(newTab: Variant.Map) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, newTab.toString(), null, "unknown_file", "unknown_method", 0)
        val newTabObj = TabChildItem.Factory.createViewItem(this, newTab)
        tabs.add(newTab.getInt("insert_index"), newTabObj)
        notifyTabsChanged(true)
    }

    @VMProperty(name = 537927681)
    internal fun onTabRemove(tab: Variant.Map) {
        // This item is built only to match against: equality uses extensionId alone, so remove
        // drops the stored tab with that id, and the view removed is the one the map refers to.
        val tabObj = TabChildItem.Factory.createViewItem(this, tab)
        tabs.remove(tabObj)
        tabObj.view?.run {
            viewPager.removeView(this)
        }
        notifyTabsChanged(true)
    }

    fun selectTab(position: Int) {
        val extensionId = tabs[position].extensionId
        viewModel.handle(android.R.attr.theme, Variant.ofMap("extension_id" to extensionId))
    }

    /**
     * Finds the stored tab by extension_id, gives it the view from the map (null if the map has no
     * "view"), attaches that view to the pager and moves to that page.
     */
    @VMProperty(name = 537927682)
    internal fun showTab(tabContent: Variant.Map) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, tabContent.toString(), null, "unknown_file", "unknown_method", 0)
        val tabObj = TabItemCore.create(this, tabContent)
        val index = tabs.indexOfFirst {
            it.extensionId == tabObj.extensionId
        }
        if (index < 0) {
            LoggerHolder.log(1, LogTag.DEFAULT.name, "tab not found: $tabContent", null, "unknown_file", "unknown_method", 0)
            return
        }
        tabs[index] = tabs[index].copy(
            core = tabs[index].core.copy(
                view = tabObj.view
            )
        )
        tabObj.view?.run {
            // addView
            addViewIfNeeded(this)
        }
        setTabNotFromUser(index)
    }

    override fun onChildViewUpdate(childItem: TabChildItem) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, childItem.toString(), null, "unknown_file", "unknown_method", 0)
        val index = tabs.indexOf(childItem)
        // indexOf matches by extensionId; an item not in the list gives -1, and tabs[-1] throws.
        tabs[index] = tabs[index].copy(core = tabs[index].core.copy(view = childItem.view))
        notifyTabsChanged()
    }

    @Suppress("unused")
    data class TabChildItem(
        val name: String,
        val icon_selected: String,
        val icon_normal: String,
        val style: Long,
        internal val core: TabItemCore
    ) {
        val view: View?
            get() = core.view
        val extensionId: String
            get() = core.extensionId

        /**
         * Two items are equal whenever their extensionIds match, even if their names, icons or
         * views differ; hashCode uses the same key so the two stay consistent.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (javaClass != other?.javaClass) {
                return false
            }

            other as TabChildItem

            if (extensionId != other.extensionId) {
                return false
            }

            return true
        }

        override fun hashCode(): Int {
            return extensionId.hashCode()
        }

        object Factory : _MVVMViewGroup.ViewItemFactory<TabChildItem> {
            override fun createViewItem(
                parent: _MVVMViewGroup<*, TabChildItem>,
                item: Variant.Map
            ): TabChildItem {
                // The display fields come from the nested "propertites" map, while extension_id
                // and the view reference come from the outer map.
                val properties = item["propertites"].asMap()
                return TabChildItem(
                    properties.getString("tab_name"),
                    properties.getString("tab_icon_path_select"),
                    properties.getString("tab_icon_path_normal"),
                    properties.getInteger("tab_style_type"),
                    TabItemCore.create(parent, item)
                )
            }
        }
    }

    data class TabItemCore(
        val view: View?,
        val extensionId: String,
        val raw: Variant.Map
    ) {
        companion object {
            fun create(
                parent: _MVVMViewGroup<*, TabChildItem>,
                item: Variant.Map
            ): TabItemCore {
                // The view is resolved from its integer reference only if the map has a "view"
                // key; raw keeps a copy of the incoming map.
                return TabItemCore(
                    if (item.has("view")) {
                        parent.getChildViewFromRef(item.getInteger("view"))
                    } else {
                        null
                    },
                    item.getString("extension_id"),
                    item.copy()
                )
            }
        }
    }

    /**
     * Each page object is the tab's View itself, which is why isViewFromObject compares by
     * identity.
     */
    inner class ChildPageAdapter : BasePagerAdapter() {

        override fun getCount() = tabs.size

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val view = tabs[position].view?.also { addViewIfNeeded(it) } ?: instantiateView(position)
            return view
        }

        /**
         * Pages are never detached here, so a view stays in the pager until onTabRemove removes
         * it.
         */
        override fun destroyItem(container: ViewGroup, position: Int, obj: Any) = Unit

        override fun isViewFromObject(view: View, obj: Any) = view === obj

        /**
         * Asks the view model for the tab's content, then reads tabs again. If a view arrived
         * during handle, for example through showTab, that view is used; if not, a randomly
         * coloured placeholder holds the page until a view is added later.
         */
        private fun instantiateView(position: Int): View {
            viewModel.handle(
                android.R.attr.label, Variant.ofMap(
                    "extension_id" to tabs[position].extensionId
                )
            )
            // 如果没有回调，先放一个view在那里，后续UI通过addView显示
            val placeHolder = tabs[position].view ?: View(context).also {
                it.setBackgroundColor(
                    Color.argb(
                        255,
                        Random.nextInt(256),
                        Random.nextInt(256),
                        Random.nextInt(256)
                    )
                )
            }
            addViewIfNeeded(placeHolder)
            return placeHolder
        }
    }
}
