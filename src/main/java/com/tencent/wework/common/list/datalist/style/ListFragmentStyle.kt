/*
 * Holds the look of a list fragment (background and status bar colour, top bar data, RecyclerView
 * style) and applies it to each Fragment it is bound to. The companion presets build instances
 * with theme colours. When a target arrives, onTargetChanged binds the top bar and RecyclerView to
 * their data under the view lifecycle, paints the colours once and starts observing
 * viewChangeLiveData. onViewChanged acts on the values posted there only while a
 * CommonDataListFragment is held.
 */
package com.tencent.wework.common.list.datalist.style

import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.tencent.wework.common.controller.SuperActivity
import com.tencent.wework.common.list.CommonDataListFragment
import com.tencent.wework.common.list.datalist.data.ObservableData
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.utils.getColorRes
import com.tencent.wework.common.views.TopBarView
import unnamed.ColorIds
import unnamed.IdRes2
import unnamed.RecyclerViewStyle
import unnamed.ViewIds
import unnamed.observeData
import unnamed.observeDataDefault
import unnamed.p

/**
 * 列表样式
 */
class ListFragmentStyle(
    backgroundColor: Int,
    statusBarColor: Int? = null,
    topBarData: ListTopBarData = ListTopBarData.create(""),
    recycleViewData: RecyclerViewStyle = RecyclerViewStyle()
) : ObservableData<Fragment>() {
    /**
     * Presets differ only in colours and top bar data; each call returns a fresh instance, so
     * changing one style does not affect another.
     */
    companion object {
        /**
         * 列表背景色为 BG_1
         */
        fun defaultStyle() = ListFragmentStyle(
            getColorRes(ColorIds.BG_1)
        )

        /**
         * The default style (defaultStyle) under the names its callers use; they then set the
         * top bar and background themselves.
         */
        fun create() = defaultStyle()

        fun createDefault() = defaultStyle()

        /**
         * 列表背景色为 BG_2
         */
        fun plainStyle() = ListFragmentStyle(
            getColorRes(ColorIds.BG_2)
        )

        /**
         * 列表背景色为 BG_1，状态栏颜色为 Standard_W2
         */
        fun topBarStyle() = ListFragmentStyle(
            WwUtil.getColor(ColorIds.BG_1),
            WwUtil.getColor(ColorIds.Standard_W2),
            ListTopBarData.create("", 258)
        )

        /**
         * 列表背景色与状态栏颜色均为 BG_1
         */
        fun statusBarStyle() = ListFragmentStyle(
            getColorRes(ColorIds.BG_1),
            getColorRes(ColorIds.BG_1),
            ListTopBarData.create("", 3)
        )

        /**
         * 列表背景色与状态栏颜色均为 BG_2
         */
        fun plainStatusBarStyle() = ListFragmentStyle(
            getColorRes(ColorIds.BG_2),
            getColorRes(ColorIds.BG_2),
            ListTopBarData.create("", 2)
        )
    }

    /**
     * View tag key that markRecyclerView sets to true on the view that should be listened to.
     */
    private val tagKey = ViewIds.list_view_should_listen_change

    /**
     * RecyclerView显示在viewGroup内的情况下的容器生成工厂
     */
    var groupFactory: ((RecyclerView) -> ViewGroup)? = null

    /**
     * 背景颜色
     */
    var backgroundColor = backgroundColor

    /**
     * 状态栏颜色
     */
    var statusBarColor = statusBarColor

    /**
     * 头部信息数据
     */
    var topBarData = topBarData

    /**
     * RecyclerView 样式
     */
    var recycleViewData = recycleViewData

    /**
     * Values posted here reach onViewChanged only while the current target's view lifecycle is
     * active, because the observer is tied to viewLifecycleOwner.
     */
    val viewChangeLiveData = MutableLiveData<ViewChange>()
    /**
     * One observer instance is kept for the style's lifetime, so onTargetChanged can remove it
     * before adding it again.
     */
    private val _viewChangeObserver: Observer<ViewChange> = Observer<ViewChange>(::onViewChanged)

    /**
     * 目前持有的CommonDataListFragment
     */
    val listFragment
        get() = targets.firstOrNull() as? CommonDataListFragment

    /**
     * Runs for each new target; target.view must already exist or the !! calls throw. The colours
     * are read once here, so later changes to backgroundColor or statusBarColor show only on the
     * next target. A null statusBarColor, or an activity that is not a SuperActivity, leaves the
     * status bar as it is.
     */
    override fun onTargetChanged(target: Fragment) {
        // 观察头部信息数据
        target.view!!.findViewById<TopBarView>(IdRes2.topBarView).observeData(
            topBarData,
            target.viewLifecycleOwner,
            false
        )

        // 观察RecyclerView样式
        target.view!!.findViewById<RecyclerView>(IdRes2.recyclerView).observeDataDefault(
            recycleViewData,
            target.viewLifecycleOwner
        )

        // 更新布局背景颜色
        target.view?.setBackgroundColor(backgroundColor)

        // 更新状态栏颜色
        statusBarColor?.let {
            (target.activity as? SuperActivity)?.adjustSystemStatusBar(null, it, true)
        }

        // 生命周期内持续观察数据变化
        viewChangeLiveData.removeObserver(_viewChangeObserver)
        // LiveData rejects the same observer added with two different lifecycle owners, so the
        // removal above lets one observer follow each new view lifecycle.
        viewChangeLiveData.observe(target.viewLifecycleOwner, _viewChangeObserver)
    }

    /** 声明变化原因 */
    enum class ViewChange {
        NONE,
        HEADER_VIEW,
        BOTTOM_VIEW,
    }

    /**
     * 观察到某部分发生了变更
     */
    private fun onViewChanged(it: ViewChange) {
        // With no CommonDataListFragment held, the change is dropped and the posted value stays as
        // it is.
        listFragment ?: return
        when (it) {
            ViewChange.NONE -> {
                // 不从这里触发更新
            }
            else -> {
                // 处理后重置为 NONE
                viewChangeLiveData.p(ViewChange.NONE)
            }
        }
    }

    /**
     * Tags the container built by groupFactory when one is set, else the RecyclerView itself; the
     * factory is invoked again on every call.
     */
    fun markRecyclerView(recyclerView: RecyclerView) {
        val shouldListenView = groupFactory?.invoke(recyclerView) ?: recyclerView
        shouldListenView.setTag(tagKey, true)
    }
}
