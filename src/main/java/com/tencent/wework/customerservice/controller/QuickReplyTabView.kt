/*
 * Draws a horizontal strip of tabs that mirrors a ViewPager's pages, plus an add button shown only
 * in edit mode. Assigning viewPager makes this view its page-change and adapter-change listener
 * and registers a DataSetObserver on its adapter. Data changes, adapter swaps and page selection
 * therefore all call refreshTabs, which rebinds the strip. TabAdapter reads the page count, titles
 * and current page from the pager at bind time, and tapping a tab selects its page. Child views
 * are looked up once by id and cached.
 */
package com.tencent.wework.customerservice.controller

import android.content.Context
import android.database.DataSetObserver
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import java.util.HashMap
import unnamed.Ids
import unnamed.Layouts
import unnamed.ViewCacheHolder
import unnamed.ViewUtil

class QuickReplyTabView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0)
    : LinearLayout(context, attrs, defStyle), ViewPager.OnPageChangeListener, ViewPager.OnAdapterChangeListener, View.OnClickListener {

    var viewPager: ViewPager? = null
        set(newValue) {
            // Listeners are attached on every assignment, including null, which only refreshes.
            field = newValue
            attachListeners()
        }

    var replyType = 0
    var tabListener: TabListener? = null

    /**
     * setEditMode changes visibilities only when this value actually changes.
     */
    private var editMode = false
    /**
     * Created on first use in findCachedView.
     */
    private var viewCache: HashMap<Int, View?>? = null
    private val tabAdapter = TabAdapter()
    /**
     * Kept in a field so the same instance can be unregistered from an old adapter.
     */
    private val dataSetObserver: DataSetObserver = TabDataSetObserver(this)

    init {
        orientation = HORIZONTAL

        LayoutInflater.from(context).inflate(Layouts.quick_reply_tab_view, this)
        findCachedView<RecyclerView>(Ids.tab_list)?.layoutManager = LinearLayoutManager(context, HORIZONTAL, false)
        findCachedView<RecyclerView>(Ids.tab_list)?.adapter = tabAdapter
        findCachedView<ImageView>(Ids.tab_add)?.setOnClickListener(this)
    }

    inner class TabAdapter : RecyclerView.Adapter<ViewCacheHolder>() {
        /**
         * No pager or no adapter means no tabs.
         */
        override fun getItemCount(): Int = viewPager?.adapter?.count ?: 0

        override fun onBindViewHolder(holder: ViewCacheHolder, position: Int) {
            // The selected tab is fully opaque with its indicator shown. The others drop to 0.35
            // alpha, and their indicator is INVISIBLE so it keeps its space.
            val selected = viewPager?.currentItem == position
            holder.getView<TextView>(Ids.tab_title)?.apply {
                text = viewPager?.adapter?.getPageTitle(position)
                alpha = if (selected) 1f else 0.35f
            }
            holder.getView<View>(Ids.tab_indicator)?.visibility = if (selected) View.VISIBLE else View.INVISIBLE
            // Captures the bound position. refreshTabs rebinds every tab, so it stays current
            // after changes.
            holder.itemView.setOnClickListener { viewPager?.currentItem = position }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewCacheHolder {
            return ViewCacheHolder(LayoutInflater.from(parent.context).inflate(Layouts.quick_reply_tab_item, parent, false))
        }
    }

    private class TabDataSetObserver(private val tabView: QuickReplyTabView) : DataSetObserver() {
        override fun onChanged() {
            tabView.refreshTabs()
        }

        override fun onInvalidated() {
            tabView.refreshTabs()
        }
    }

    interface TabListener {
        fun onAddClick()
    }

    override fun onAdapterChanged(viewPager: ViewPager, oldAdapter: PagerAdapter?, newAdapter: PagerAdapter?) {
        // Moves the observer from the old adapter to the new one, so only the current adapter
        // triggers refreshes.
        unregisterObserver(oldAdapter)
        registerObserver(newAdapter)
        refreshTabs()
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

    override fun onPageScrollStateChanged(state: Int) {}

    override fun onClick(v: View?) {
        if (v == findCachedView<ImageView>(Ids.tab_add)) {
            tabListener?.onAddClick()
        }
    }

    override fun onPageSelected(position: Int) {
        // Scrolls the strip to the new tab and rebinds so the highlight follows.
        findCachedView<RecyclerView>(Ids.tab_list)?.smoothScrollToPosition(position)
        refreshTabs()
    }

    fun setEditMode(edit: Boolean) {
        if (editMode == edit) {
            return
        }
        editMode = edit
        ViewUtil.setVisibleOrGone(findCachedView<View>(Ids.tab_edit_panel), edit)
        ViewUtil.setVisibleOrGone(findCachedView<View>(Ids.tab_edit_divider), edit)
        ViewUtil.setVisibleOrGone(findCachedView<ImageView>(Ids.tab_add), edit)
    }

    fun refreshTabs() {
        tabAdapter.notifyDataSetChanged()
    }

    fun registerObserver(adapter: PagerAdapter?) {
        try {
            // DataSetObservable throws IllegalStateException when an observer is registered twice
            // or was never registered. Catching it lets attachListeners run again on the same
            // adapter.
            adapter?.registerDataSetObserver(dataSetObserver)
        } catch (th: Throwable) {
        }
    }

    fun unregisterObserver(adapter: PagerAdapter?) {
        try {
            adapter?.unregisterDataSetObserver(dataSetObserver)
        } catch (th: Throwable) {
        }
    }

    fun attachListeners() {
        viewPager?.apply {
            // Removing first keeps repeated assignments from adding this listener twice.
            removeOnPageChangeListener(this@QuickReplyTabView)
            addOnPageChangeListener(this@QuickReplyTabView)

            removeOnAdapterChangeListener(this@QuickReplyTabView)
            addOnAdapterChangeListener(this@QuickReplyTabView)

            registerObserver(adapter)
        }
        refreshTabs()
    }

    fun <T : View> findCachedView(id: Int): T? {
        if (viewCache == null) {
            viewCache = HashMap()
        }
        // The cast is unchecked. A missing id caches null, and null triggers a fresh lookup, so
        // such an id is searched on every call.
        var view = viewCache!![id] as T?
        if (view == null) {
            view = this.findViewById<T>(id)
            viewCache!![id] = view
        }
        return view
    }
}
