/*
 * Shows the not-connected member list as a RecyclerView whose first two rows are always a search
 * entry and a tab indicator header, followed by one row per submitted member map. Callers supply
 * rows through submitInviteUsers and the empty hint through updateEmptyState. Header settings from
 * updateHeaderState and setTabTitle are kept in fields, so the indicator holder picks them up when
 * the adapter builds it and gets them directly if it already exists. Scrolling records the last
 * nonzero dy, which goes to SnappyScrollLogic once the list stops. Tab clicks in the header are
 * forwarded to the lambda given to setSwitchTabListener.
 */
package com.tencent.wemeet.module.member.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.widget.RelativeLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tencent.wemeet.module.member.view.notconnected.NotConnectedItemView
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.base.widget.list.BindableViewHolder
import com.tencent.wemeet.sdk.base.widget.list.MultiTypeBindableAdapter
import com.tencent.wemeet.sdk.meeting.inmeeting.UserListTabIndicator.ITabClickListener
import com.tencent.wemeet.sdk.meeting.inmeeting.view.waitingroom.SnappyScrollLogic
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import unnamed.HeaderIndicatorHolder
import unnamed.LayoutIds11
import unnamed.MeetingMemberBinding
import unnamed.NotConnectedViewHolder
import unnamed.SearchEntryViewHolder

/**
 * 未入会列表
 */
@WemeetModule(name = "member")
@SuppressLint("NotifyDataSetChanged")
class NotConnectingTabView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    /**
     * View type ids returned by getItemViewType: rows carrying a "holder_view_type" key are
     * headers, and rows without it are member rows.
     */
    companion object {
        const val VIEW_TYPE_NOT_CONNECTED = 1
        const val VIEW_TYPE_SEARCH = 2
        const val VIEW_TYPE_INDICATOR = 3
    }

    /**
     * Holds the last nonzero vertical delta, not a running total; scrolling by 12 and then by 5
     * leaves 5 here.
     */
    private var scrollOffset = 0

    var waitingMemberClickListener: WaitingMemberClickListener? = null
    /**
     * These header flags are cached so an indicator row the adapter creates later is set up with
     * the current values.
     */
    private var searchEnabled: Boolean = false
    private var indicatorVisible: Boolean = true

    private var scrollListener: RecyclerView.OnScrollListener =
        object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    snappyScrollLogic.onScrollStateIdle(scrollOffset)
                }
            }

            // Zero deltas are skipped so a final dy of 0 cannot erase the last real scroll
            // direction before the idle callback reads it.
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                if (dy != 0) {
                    scrollOffset = dy
                }
            }
        }
    /**
     * Inflates into this RelativeLayout with attachToRoot true and then binds against this view;
     * property initializers run in declaration order, so binding is ready before init reads
     * binding.memberList.
     */
    val binding: MeetingMemberBinding = run {
        LayoutInflater.from(context).inflate(LayoutIds11.view_not_connecting_tab, this, true)
        MeetingMemberBinding.bind(this)
    }
    private lateinit var snappyScrollLogic: SnappyScrollLogic

    interface WaitingMemberClickListener {
    }

    /**
     * No-op default, so tab clicks that arrive before setSwitchTabListener is called do nothing.
     */
    private var mSwitchTabListener: (tab: ITabClickListener.TabIndex) -> Unit = { }

    /**
     * Tab titles by index; a LinkedHashMap keeps the order keys were first set, and a newly
     * created indicator replays them in that order with the latest value for each key.
     */
    var mTitleMap: LinkedHashMap<ITabClickListener.TabIndex, String> = LinkedHashMap(2)

    init {
        binding.memberList.layoutManager = LinearLayoutManager(context)
        binding.memberList.adapter = InviteUserAdapter(context)
        binding.memberList.addOnScrollListener(scrollListener)
        // Allows up to 20 recycled member rows to stay pooled.
        binding.memberList.setRecycledViewPoolMaxSize(VIEW_TYPE_NOT_CONNECTED, 20)
        snappyScrollLogic = SnappyScrollLogic(context, binding.memberList.layoutManager as LinearLayoutManager)
        // Shows the two header rows before any member data arrives.
        ArrayList<Variant.Map>().apply {
            addHeaderItems(this)
            (binding.memberList.adapter as InviteUserAdapter).notifyDataSetChanged(this)
        }
    }

    fun setSwitchTabListener(block: (tab: ITabClickListener.TabIndex) -> Unit) {
        mSwitchTabListener = block
    }

    /**
     * Adds the search row and then the indicator row, so they always sit at positions 0 and 1
     * ahead of any member rows.
     */
    private fun addHeaderItems(list: ArrayList<Variant.Map>) {
        val map = Variant.CREATOR.ofMap("holder_view_type" to "search")
        list.add(map.copy())
        map.set("holder_view_type", "indicator")
        list.add(map.copy())
    }

    /**
     * Logs each touch event passing through and returns the default dispatch result unchanged.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "dispatchTouchEvent $ev", null, "unknown_file", "unknown_method", 0)
        return super.dispatchTouchEvent(ev)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "onTouchEvent $event", null, "unknown_file", "unknown_method", 0)
        return super.onTouchEvent(event)
    }

    /**
     * Rebuilds the whole list on every call: the header rows followed by a copy of each entry in
     * data, replacing all earlier content; an empty data list leaves only the two headers.
     */
    fun submitInviteUsers(data: Variant.List) {
        Log.e("app", "onInviteUserList:$data")
        val inviteUserList = ArrayList<Variant.Map>().also { list ->
            addHeaderItems(list)
            for (i in 0 until data.sizeDeprecated()) {
                list.add(data.get(i).asMap().copy())
            }
        }
        (binding.memberList.adapter as InviteUserAdapter).notifyDataSetChanged(inviteUserList)
    }

    fun updateEmptyState(emptyStatus: Variant.Map) {
        val shouldEmpty = emptyStatus.getBoolean("show")
        val emptyText = emptyStatus.getString("empty_text")
        // Only an exact true shows the title; false or a missing value hides it, and the text is
        // set either way.
        binding.titleText.visibility = if (shouldEmpty == true) VISIBLE else GONE
        binding.titleText.text = emptyText
    }

    private inner class InviteUserAdapter(context: Context) :
        MultiTypeBindableAdapter<Variant.Map>() {
        /**
         * Kept so updateHeaderState and setTabTitle can update the header in place; null until the
         * indicator row is first created.
         */
        var indicator: HeaderIndicatorHolder? = null
            private set

        override fun createViewHolder(
            inflater: MultiTypeBindableAdapter.SimpleLayoutInflater, viewType: Int
        ): BindableViewHolder<Variant.Map> {
            return when (viewType) {
                VIEW_TYPE_NOT_CONNECTED -> {
                    val view = inflater.inflate(
                        LayoutIds11.meeting_member_not_connected_list_item
                    ) as NotConnectedItemView
                    NotConnectedViewHolder(view)
                }
                VIEW_TYPE_SEARCH -> {
                    val view = inflater.inflate(
                        LayoutIds11.bo_view_user_list_search
                    )
                    SearchEntryViewHolder(view)
                }
                // A new indicator holder gets the cached flags and every stored title, then its
                // click listener; it replaces any earlier holder reference.
                VIEW_TYPE_INDICATOR -> {
                    val view = inflater.inflate(
                        LayoutIds11.bo_view_user_list_tab
                    )
                    indicator = HeaderIndicatorHolder(
                        view, UserListMeetingFragment.currentTabIndex()
                    )
                    indicator?.setupIndicator(searchEnabled, indicatorVisible)
                    mTitleMap.forEach { (tabIndex, str) ->
                        indicator?.updateTabTitle(tabIndex, str)
                    }
                    indicator?.setListener(TabClickForwarder(this@NotConnectingTabView))
                    indicator!!
                }
                else -> {
                    throw IllegalArgumentException("wrong viewType $viewType")
                }
            }
        }

        override fun getItemViewType(position: Int): Int {
            // A "holder_view_type" of search or indicator selects a header type, any other value
            // throws, and a row without the key is a member row.
            return if (data[position].has("holder_view_type")) {
                when (data[position].getString("holder_view_type")) {
                    "search" -> VIEW_TYPE_SEARCH
                    "indicator" -> VIEW_TYPE_INDICATOR
                    else -> throw IllegalArgumentException()
                }
            } else VIEW_TYPE_NOT_CONNECTED
        }

        /**
         * Reads the outer view's listener at click time, so a listener set after the header was
         * built is still used.
         */
        inner class TabClickForwarder(private val tabView: NotConnectingTabView) : ITabClickListener {
            override fun onTabClick(idx: ITabClickListener.TabIndex) {
                tabView.mSwitchTabListener.invoke(idx)
            }
        }
    }

    /**
     * Stores the flags for later indicator creation and applies them now if the indicator already
     * exists.
     */
    fun updateHeaderState(
        searchEnabled: Boolean,
        indicatorVisible: Boolean,
    ) {
        this.searchEnabled = searchEnabled
        this.indicatorVisible = indicatorVisible
        val indicator = (binding.memberList.adapter as InviteUserAdapter).indicator
        indicator?.setupIndicator(searchEnabled, indicatorVisible)
    }

    /**
     * Records the title so a later-built indicator gets it, and pushes it now to an existing one.
     */
    fun setTabTitle(idx: ITabClickListener.TabIndex, value: String) {
        mTitleMap[idx] = value
        val indicator = (binding.memberList.adapter as InviteUserAdapter).indicator
        indicator?.updateTabTitle(idx, value)
    }
}
