/*
 * Shows a paged list of per-member share statistics for one live broadcast, each row giving a
 * watch count and a pay amount. The living id comes from the fragment arguments under
 * EXTRA_LIVING_ID. refreshParam asks for the first page of that id, and loadMoreParam asks for the
 * next page using the nextKey kept in lastResponse. createCells stores each response in
 * lastResponse and turns its shareInfoList into rows, and checkNoMore reads hasMore from that
 * stored response.
 */
package com.tencent.wework.cloudlive.controller

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProviders
import com.tencent.wework.common.list.LoadMoreDirection
import com.tencent.wework.common.list.easy.EasyListFragment
import com.tencent.wework.common.list.easy.EasyViewModel
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.ConfigurableTextView
import com.tencent.wework.common.views.TopBarView
import com.tencent.wework.foundation.model.pb.GroupliveCgi.GetMemberShareInfoListReq
import com.tencent.wework.foundation.model.pb.GroupliveCgi.GetMemberShareInfoListRsp
import com.tencent.wework.foundation.model.pb.GroupliveCgi.MemberShareInfo
import unnamed.BaseCell
import unnamed.IdRes
import unnamed.LayoutRes
import unnamed.LiveMemberShareStatisticsReq
import unnamed.LiveMemberShareStatisticsRsp
import unnamed.ProtoDataItem
import unnamed.RepositoryViewModel8 as RepositoryViewModel
import unnamed.StringRes
import unnamed.ViewCacheHolder

open class LiveMemberShareStatisticsFragment : EasyListFragment<LiveMemberShareStatisticsReq, LiveMemberShareStatisticsRsp>(), TopBarView.OnButtonClickListener {
    /**
     * Defaults to 0 when the arguments or the EXTRA_LIVING_ID key are missing; it is sent as
     * livingid in every request.
     */
    private var livingId: Long = 0
    /**
     * The latest page received. Its nextKey drives the next load and its hasMore ends paging; it
     * is replaced on every page, refresh included.
     */
    private var lastResponse: GetMemberShareInfoListRsp? = null

    @Suppress("MemberVisibilityCanBePrivate")
    inner class MemberShareCell(data: MemberShareInfo) : ProtoDataItem<MemberShareInfo>(data) {
        override fun createViewHolder(parent: ViewGroup): ViewCacheHolder {
            return inflateLayout(LayoutRes.live_member_share_statistics_cell, parent)
        }

        override fun onBindViewHolder(viewHolder: ViewCacheHolder) {
            viewHolder.itemView.also { view ->
                view.findViewById<ConfigurableTextView>(IdRes.cell1_tv).also {
                    it.text = data.watchCnt.toString()
                }
                view.findViewById<ConfigurableTextView>(IdRes.cell2_tv).also {
                    it.text = data.payAmount.toString()
                }
            }
            // Empty task; has no effect.
            Runnable { }.run()
        }
    }

    init {
        // Load-more is switched on at construction, before any data is loaded.
        this.setEnableLoadMore(true)
    }

    override fun checkNoMore(data: LiveMemberShareStatisticsRsp, isRefresh: Boolean, scrollDirection: LoadMoreDirection): Boolean {
        // Ignores data and uses the stored response: a null lastResponse and a false hasMore both
        // report no more pages.
        return !(lastResponse?.hasMore ?: false)
    }

    override fun createCells(data: LiveMemberShareStatisticsRsp, isRefresh: Boolean): List<BaseCell<out Any>> {
        lastResponse = data.response
        val cells: MutableList<BaseCell<out Any>> = ArrayList()
        // A null response or a null shareInfoList gives an empty cell list, while lastResponse is
        // still overwritten, possibly with null.
        data.response?.also { response ->
            response.shareInfoList?.also { list ->
                for (info in list) {
                    cells.add(MemberShareCell(info))
                }
            }
        }
        return cells
    }

    override fun loadMoreParam(scrollDirection: LoadMoreDirection): LiveMemberShareStatisticsReq? {
        return LiveMemberShareStatisticsReq(
                GetMemberShareInfoListReq().also {
                    it.livingid = livingId
                    // With no stored response or nextKey, an empty key is sent, for example before
                    // the first page has arrived.
                    it.nextKey = lastResponse?.nextKey ?: ByteArray(0)
                }
        )
    }

    override fun refreshParam(): LiveMemberShareStatisticsReq {
        return LiveMemberShareStatisticsReq(
                GetMemberShareInfoListReq().also { it.livingid = livingId })
    }

    override fun initData() {
        // livingId is read before super.initData(), so it is already set for whatever the base
        // initialization does.
        arguments?.also { args ->
            livingId = args.getLong(EXTRA_LIVING_ID, 0)
        }
        super.initData()
    }

    override fun initTopBar(topBarView: TopBarView) {
        super.initTopBar(topBarView)
        topBarView.apply {
            this.setDefaultStyle(WwUtil.getString(StringRes.live_member_share_statistics_title))
            this.setOnButtonClickedListener(this@LiveMemberShareStatisticsFragment)
        }
    }

    override fun initViewModel(): EasyViewModel<LiveMemberShareStatisticsReq, LiveMemberShareStatisticsRsp> {
        // ViewModelProviders scopes the view model to this fragment, so the same instance survives
        // the fragment's configuration changes.
        return ViewModelProviders.of(this).get(
                RepositoryViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        return inflater.inflate(LayoutRes.live_member_share_statistics_fragment, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onTopBarViewButtonClicked(topBar: View?, buttonID: Int) {
    }

    companion object {
        const val EXTRA_LIVING_ID = "extra_intent_living_id"
    }
}
