/*
 * Provides a base screen for paged rule lists. It connects a RecyclerView to a lazily created
 * adapter, loads further pages when the endless scroll listener fires, and shows empty-view states
 * through a subclass hook. Every query shares one PageInfo cursor: initView and reload reset it,
 * and each successful queryRuleList copies the returned page info back into it. Coroutines run in
 * a MainScope owned by the activity, which onDestroy cancels, and a successful return from
 * RuleEditActivity triggers a reload.
 */
package com.tencent.wework.customerservice.spam.main.base

import android.content.Intent
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tencent.wework.common.controller.CommonActivity
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.EmptyViewStub
import com.tencent.wework.customerservice.spam.data.AntiSpamRulesListRepo
import com.tencent.wework.customerservice.spam.edit.RuleEditActivity
import com.tencent.wework.customerservice.spam.main.RuleDataCell
import com.tencent.wework.customerservice.spam.main.RuleListViewModel
import com.tencent.wework.customerservice.spam.main.adapter.RuleListAdapter
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus
import unnamed.EndlessScrollListener
import unnamed.Logger3
import unnamed.StringRes8

abstract class BaseRuleListActivity<E> : CommonActivity() {

    companion object {
        const val TAG = "BaseRuleListActivity"

    }

    /**
     * MainScope dispatches on the main thread, so coroutine bodies can touch views and the adapter
     * directly. The coroutine name is set to TAG.
     */
    private val scope: CoroutineScope = MainScope() + CoroutineName(TAG)


    /**
     * Created on first access, which happens in initView, so createAdapter runs once per activity
     * instance.
     */
    val adapter: RuleListAdapter by lazy {
        createAdapter()
    }

    private val pageInfo = AntiSpamRulesListRepo.PageInfo()

    val viewModel: RuleListViewModel by lazy {
        // ViewModelProvider(this) scopes the view model to this activity, so repeated lookups
        // return the same instance while the activity's ViewModelStore lives.
        ViewModelProvider(this)[RuleListViewModel::class.java]
    }

    abstract fun getEmptyView(): EmptyViewStub

    abstract fun getRecyclerView(): RecyclerView

    abstract fun createAdapter(): RuleListAdapter

    /**
     * The default does nothing, so setEmptyViewState has no visible effect unless a subclass
     * overrides this.
     */
    open fun updateEmptyView(emptyView: EmptyViewStub, state: E) {
    }

    abstract fun onRuleClicked(cell: RuleDataCell)

    abstract fun refreshData()

    abstract fun getQueryParams(): RuleListViewModel.QueryParams

    fun getScope(): CoroutineScope {
        return scope
    }


    override fun initView() {
        super.initView()
        resetPageInfo()
        getRecyclerView().layoutManager = LinearLayoutManager(this)
        getRecyclerView().adapter = adapter
        getRecyclerView().addOnScrollListener(object : EndlessScrollListener() {
            override fun loadMore() {
                this@BaseRuleListActivity.loadMore()
            }
        })
        adapter.itemClickListener = { cell ->
            onRuleClicked(cell)
        }
    }

    open fun loadMore() {
        scope.launch {
            try {
                // Once the cursor reports the end, no request is made and nothing is appended, but
                // the page info is still logged below.
                if (!pageInfo.end) {
                    val moreData = queryRuleList()
                    adapter.appendCells(moreData)
                }
                Logger3.info(TAG, "request more rule list, page: $pageInfo")
            } catch (e: Exception) {
                Logger3.error(TAG, "pull load data failed", e)
            }
        }
    }

    fun reload() {
        // Resetting first makes refreshData query from the first page instead of continuing after
        // the last loaded page.
        resetPageInfo()
        refreshData()
    }

    fun resetPageInfo() {
        pageInfo.reset()
    }

    /**
     * Shows a loading indicator, queries the page the cursor points to, and advances the cursor
     * with the returned page info. Exceptions reach the caller only after the finally block has
     * dismissed the indicator.
     */
    suspend fun queryRuleList(): List<RuleDataCell> {
        showProgress(WwUtil.getString(StringRes8.loading))
        val params = getQueryParams()
        try {
            val result = viewModel.queryRuleList(params, pageInfo)
            pageInfo.copyFrom(result.pageInfo)
            return result.result
        } finally {
            dismissProgress()
        }
    }

    fun setEmptyViewState(state: E) {
        updateEmptyView(getEmptyView(), state)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any result that RuleEditActivity.isSuccessfulRequest rejects leaves the list as it is.
        if (!RuleEditActivity.isSuccessfulRequest(requestCode, resultCode, data)) {
            return
        }
        reload()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling the scope stops any page load still running once the activity is destroyed.
        scope.cancel()
    }
}
