/*
 * Generic list fragment that links a ViewModel manager, a RecyclerView load-more controller and a
 * main-thread message dispatcher, and forwards lifecycle events to a list of plugins. onCreate
 * attaches the ViewModel manager, hands it to the list controller and rebuilds the plugins.
 * onViewCreated subscribes to the ViewModel's item LiveData, binds the RecyclerView to the
 * inflated root and reloads when more data is reported. Item updates flow from the LiveData
 * through onCellDataChanged back into the ViewModel manager.
 */
package com.tencent.wework.msg.controller.conversation

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import com.tencent.wework.common.controller.SuperFragment
import com.tencent.wework.common.list.LoadMoreDirection
import com.tencent.wework.common.list.datalist.BaseDataCell
import unnamed.CellDataObserver
import unnamed.FeatureToggle
import unnamed.FragmentLifecycleHandler
import unnamed.ListItem5

abstract class BaseListFragmentV2<T : unnamed.BaseListViewModel>(

    /**
     * 列表管理
     */
    open val recyclerViewManager: unnamed.LoadMoreController2 = unnamed.LoadMoreController2(),

    /**
     * ViewModel管理
     */
    open val viewModelManager: ViewModelManager<T> = ViewModelManager(),

    /**
     * 消息分发管理
     */
    open val handlerManager: unnamed.MainThreadMessageDispatcher = unnamed.MainThreadMessageDispatcher(),
) :
    SuperFragment(),
    FeatureToggle,
    CellDataObserver<T> {
    val className: String = javaClass.simpleName

    /**
     * Read from the manager on every access rather than cached here; subclasses may override it.
     */
    open val viewModel: T
        get() = viewModelManager.getViewModelChecked()

    /**
     * 插件对象
     */
    val plugins: MutableList<FragmentLifecycleHandler> = mutableListOf()

    /**
     * 是否允许加载更多的功能开关
     */
    override fun enableLoadMore(): Boolean = recyclerViewManager.enableLoadMore()

    /**
     * 是否需要加载更多
     */
    override fun checkLoadMore(): Boolean = recyclerViewManager.checkLoadMore()

    /**
     * 创建适配器
     */
    open fun initAdapter(): unnamed.ListAdapter2? = unnamed.ListAdapter2()

    /**
     * 添加插件列表，这个在onCreate里执行
     */
    open fun initPlugins() {}

    /**
     * 绑定UI Recyclerview
     */
    open fun bindRecyclerView(view: View): Unit {
        recyclerViewManager.bindRecyclerView(view)
    }

    /**
     * 初始化 Recyclerview 适配器等相关内容
     */
    open fun initRecyclerView(): Unit {
        recyclerViewManager.setupRecyclerView()
    }

    /**
     * 监听ViewModel数据变化
     */
    override fun onCellDataChanged(dataList: List<ListItem5>, forceUpdate: Boolean) {
        viewModelManager.onCellDataChanged(dataList, forceUpdate)
    }

    /**
     * 是否需要加载第一页数据
     */
    open fun shouldLoadFirstPage(): Boolean {
        // Overriding this lets a subclass skip the initial reload in onViewCreated.
        return recyclerViewManager.hasMoreData()
    }

    /**
     * Handler dispatch的入口
     */
    open fun dispatchHandlerStart(messageId: Int): Unit {
        // Only removes pending messages with this id from the dispatcher; nothing is sent.
        handlerManager.removeMessages(messageId)
    }

    /**
     * Handler dispatch的入口
     */
    open fun dispatchHandlerStop(messageId: Int) {
        // Hands the message to the dispatcher's main-thread dispatch.
        handlerManager.dispatchIfOnMainThread(messageId)
    }

    /**
     * 上拉加载更多的入口
     */
    open fun onLoadMore(direction: LoadMoreDirection) {
        recyclerViewManager.loadMore(direction)
    }

    /**
     * 创建 DataCell 对象的入口
     */
    open fun createDataCell(data: ListItem5): BaseDataCell<*> {
        return viewModelManager.createCell(data)
    }

    /** region fragment 的方法和生命周期 **/
    override fun initLayout(layoutInflater: LayoutInflater?): View {
        // Inflated without a parent and kept in mRootView, which onViewCreated dereferences with
        // !!.
        mRootView = layoutInflater?.inflate(unnamed.LayoutIds10.baseListFragment, null)
        return mRootView
    }

    override fun hideFragment() {
        super.hideFragment()
        plugins.forEach {
            it.releaseResources()
        }
    }

    override fun showFragment() {
        super.showFragment()
        plugins.forEach {
            it.refreshContent()
        }
    }

    override fun onBackClick() {
        plugins.forEach {
            // The first plugin that consumes back ends the loop and skips super.
            if (it.onBackPressed()) {
                return@onBackClick
            }
        }
        super.onBackClick()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        plugins.forEach {
            // Super runs first, then plugins are offered the result in order until one returns
            // true; later plugins never see it.
            if (it.onActivityResult(requestCode, resultCode, data)) {
                return@onActivityResult
            }
        }
    }

    override fun onCreate(savedInstance: Bundle?) {
        super.onCreate(savedInstance)
        viewModelManager.attachFragment(this)
        recyclerViewManager.setViewModelManager(viewModelManager)

        // Clearing first keeps plugins from being duplicated if onCreate runs again on this
        // instance.
        plugins.clear()
        initPlugins()

        plugins.forEach {
            it.attachFragment(this)

            // Each plugin is attached before it receives the activity intent, which is null if
            // there is no activity.
            it.onNewIntent(this.getActivity()?.intent)
        }
    }

    override fun onCreateView(
        layoutInflater: LayoutInflater,
        viewGroup: ViewGroup?,
        savedInstance: Bundle?,
    ): View? {
        val result = super.onCreateView(layoutInflater, viewGroup, savedInstance)

        plugins.forEach {
            // Plugin views are created after the fragment's own view, and their results are
            // ignored.
            it.createView(layoutInflater, viewGroup, savedInstance)
        }

        return result
    }

    override fun onDestroy() {
        super.onDestroy()

        plugins.forEach {
            it.onDestroy()
        }
        viewModelManager.release()
    }

    override fun onDestroyView() {
        super.onDestroyView()

        plugins.forEach {
            it.onDestroyView()
        }

        // Only view-bound work is released here; the ViewModel manager itself lives until
        // onDestroy releases it.
        recyclerViewManager.releaseResources()
        viewModelManager.updateJob?.cancel()
    }

    override fun onPause() {
        super.onPause()
        plugins.forEach {
            it.onPause()
        }
    }

    override fun onResume() {
        super.onResume()
        plugins.forEach {
            it.onResume()
        }
    }

    override fun onStart() {
        super.onStart()
        plugins.forEach {
            it.onStart()
        }
    }

    override fun onStop() {
        super.onStop()
        plugins.forEach {
            it.onStop()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Stores the possibly overridden viewModel in the manager before super.onViewCreated runs.
        viewModelManager.viewModel = viewModel
        super.onViewCreated(view, savedInstanceState)

        val localViewModel = viewModelManager.viewModel
        val liveData = localViewModel.itemsLiveData
        val observer = Observer<List<ListItem5>>(::onCellDataChanged)
        // Bound to viewLifecycleOwner, so the subscription ends with the view and a recreated view
        // gets a new observer.
        liveData.observe(viewLifecycleOwner, observer)

        bindRecyclerView(mRootView!!)
        initRecyclerView()

        if (shouldLoadFirstPage()) {
            recyclerViewManager.reload()
        }

        // Plugins see the view last, after the list is bound and any first load has started.
        plugins.forEach {
            it.onViewCreated(view)
        }
    }

    /** endregion fragment 的方法和生命周期 **/
}
