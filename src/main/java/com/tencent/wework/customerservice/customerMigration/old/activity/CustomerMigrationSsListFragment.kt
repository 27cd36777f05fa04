/*
 * Shows a paged list of member migration details, one row per member with name and two counts,
 * under a header that is hidden when there is nothing to show. Each loaded page becomes cells in
 * createCells, which also records the last item's vid in cursor so the next load-more request
 * continues from it. After every load, onDataLoaded re-sorts all adapter cells by name, so
 * on-screen order follows names rather than arrival order. The fragment is opened through launch,
 * which hosts it in BaseContentActivity.
 */
package com.tencent.wework.customerservice.customerMigration.old.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.lifecycle.ViewModelProviders
import com.tencent.wework.common.list.BaseContentActivity
import com.tencent.wework.common.list.LoadMoreDirection
import com.tencent.wework.common.list.easy.EasyListFragment
import com.tencent.wework.common.list.easy.EasyViewModel
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.ConfigurableTextView
import com.tencent.wework.common.views.TopBarView
import java.util.Comparator
import unnamed.BaseCell
import unnamed.BaseStringUtil
import unnamed.LongListViewModel
import unnamed.MemberTransferDetail
import unnamed.R
import unnamed.TextComparator
import unnamed.ViewCacheHolder

class CustomerMigrationSsListFragment
    : EasyListFragment<Long, List<MemberTransferDetail>>(), TopBarView.OnButtonClickListener {

    init {
        // Load-more must be switched on for loadMoreParam and checkNoMore to be used.
        setEnableLoadMore(true)
    }

    override fun checkNoMore(data: List<MemberTransferDetail>, remote: Boolean, scrollDirection: LoadMoreDirection): Boolean {
        // An empty page ends paging, so the list stops only after a request returns no items.
        return data.isEmpty()
    }

    override fun createCells(data: List<MemberTransferDetail>, first: Boolean): List<BaseCell<*>> {
        val cells = mutableListOf<BaseCell<*>>()
        // The empty state needs both an empty page and an empty adapter; an empty page after
        // earlier pages leaves existing rows and the header as they are.
        if (WwUtil.isEmpty(data) && adapter.isEmpty()) {
            requireView().findViewById<RelativeLayout>(R.id.headerLayout).visibility = View.GONE
            emptyCell.configure {
                setDescText(WwUtil.getString(R.string.customer_migration_ss_list_empty))
            }
            adapter.showEmptyCell()
            return emptyList()
        }
        // A page that follows the empty state brings the header back.
        requireView().findViewById<RelativeLayout>(R.id.headerLayout).visibility = View.VISIBLE

        if (!WwUtil.isEmpty(data)) {
            // The cursor comes from the received data before any sorting, so re-sorting the
            // adapter never changes where the next page starts.
            cursor = data.last().vid
        }

        data.forEach {
            cells.add(CustomerItemCell(it))
        }
        return cells
    }

    override fun getOffset(data: List<MemberTransferDetail>, first: Boolean): Any? {
        // The offset is the number of cells already in the adapter, e.g. 20 after one page of 20
        // items.
        return adapter.itemCount
    }

    override fun initTopBar(topBarView: TopBarView) {
        super.initTopBar(topBarView)
        topBarView.setDefaultStyle(WwUtil.getString(R.string.customer_migration_ss_list_title))
        topBarView.setOnButtonClickedListener(this)
    }

    override fun initView(view: View) {
        super.initView(view)
        requireView().findViewById<ConfigurableTextView>(R.id.mgCustomerCount).text =
            BaseStringUtil.getString(R.string.customer_migration_customer_cnt)
        requireView().findViewById<ConfigurableTextView>(R.id.mgGroupCustomerCount).text =
            BaseStringUtil.getString(R.string.customer_migration_group_customer_cnt)
    }

    override fun initViewModel(): EasyViewModel<Long, List<MemberTransferDetail>> {
        return ViewModelProviders.of(this).get(LongListViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_customer_migration_ss_list, container, false)
    }

    // Load more sends the cursor. It is 0 until a page has loaded and then the vid of the last
    // item received. Refresh starts again from 0.
    override fun loadMoreParam(scrollDirection: LoadMoreDirection): Long? {
        return cursor
    }

    override fun refreshParam(): Long {
        return 0L
    }

    override fun onDataLoaded() {
        super.onDataLoaded()
        // The whole adapter is re-sorted, so rows from earlier pages are merged with the new page
        // by name.
        adapter.cells.sortWith((NameComparator))
    }

    override fun onTopBarViewButtonClicked(topBarView: View?, buttonID: Int) {
        if (buttonID == 1) {
            // Other button ids are ignored.
            activity?.finish()
        }
    }

    private object NameComparator : Comparator<BaseCell<*>> {
        override fun compare(o1: BaseCell<*>, o2: BaseCell<*>): Int {
            return compareByName(o1, o2)
        }

        private fun compareByName(left: BaseCell<*>, right: BaseCell<*>): Int {
            val leftCell = left as? CustomerItemCell
            val rightCell = right as? CustomerItemCell
            if (leftCell != null && rightCell != null) {
                // Both names are lowercased with the default locale first, so "Bob" and "bob"
                // compare as equal before TextComparator sees them.
                return TextComparator.DEFAULT.compare(leftCell.data.name.lowercase(java.util.Locale.getDefault()), rightCell.data.name.lowercase(java.util.Locale.getDefault()))
            }
            // Cells of other types sort before member cells.
            return when {
                leftCell != null -> 1
                rightCell != null -> -1
                else -> 0
            }
        }
    }

    companion object {
        fun launch(activity: Activity) {
            val intent = Intent(activity, BaseContentActivity::class.java)
            // The host activity is told which fragment to show by passing this class's name under
            // "fragment_class".
            intent.putExtra("fragment_class", CustomerMigrationSsListFragment::class.java.name)
            activity.startActivity(intent)
        }
    }

    // Inner so it can be created from the fragment's createCells; it holds one
    // MemberTransferDetail and binds it to a row.
    inner class CustomerItemCell(data: MemberTransferDetail) : BaseCell<MemberTransferDetail>(data) {
        override fun createViewHolder(parent: ViewGroup): ViewCacheHolder {
            return inflateLayout(R.layout.item_customer_migration_ss, parent)
        }

        override fun onBindViewHolder(viewHolder: ViewCacheHolder) {
            val itemView = viewHolder.itemView
            itemView.findViewById<ConfigurableTextView>(R.id.nameTxt).text = data.name
            // The counts are shown as plain decimal strings with no formatting.
            itemView.findViewById<ConfigurableTextView>(R.id.wxCntTxt).text = data.transferCustomerCnt.toString()
            itemView.findViewById<ConfigurableTextView>(R.id.wxGroupCntTxt).text = data.transferRoomCustomerCnt.toString()
        }
    }

    // The vid of the last item of the most recent non-empty page, read by loadMoreParam.
    private var cursor: Long = 0
}
