/*
 * Shows a paged list of document readers inside DocOnlineReaderActivity. When it attaches, it
 * copies the doc id, share code, history flag and reader info from the activity, and parses the
 * reader info into visitingList. Refresh and load-more both build the same request. createCells
 * turns each page into cells: when clearData is false, it adds a section of current visitors with
 * a count header and then a history header. Page entries that are already visitors are dropped.
 * Loading more continues downward until a page comes back empty.
 */
package com.tencent.wework.office.editor.collaborator

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.ViewModelProviders

import com.tencent.wework.common.list.LoadMoreDirection
import com.tencent.wework.common.list.easy.EasyListFragment
import com.tencent.wework.common.list.easy.EasyViewModel
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.TopBarView
import com.tencent.wework.wedoc.R

import unnamed.BaseCell
import unnamed.OnlineReaderRepo
import unnamed.PageListViewModel
import unnamed.ReaderUserItem
import unnamed.UserHeaderItem
import unnamed.WeDocViewer

class DocOnlineReaderListFragment : EasyListFragment<OnlineReaderRepo.ReqParam, List<WeDocViewer>>() {

    init {
        // Set in init so the base class sees load-more enabled before it sets up the list.
        enableLoadMore = true
    }

    var readerInfo: String? = null
    var docId: String?= null
    var scode: String?= null
    var showHistory: Boolean = false
    var visitingList: List<WeDocViewer>? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.wedoc_online_reader_list_fragment, container, false)
    }

    /**
     * Only bottom scrolling can continue, and it stops once a page is empty; any other direction
     * always reports no more.
     */
    override fun checkNoMore(data: List<WeDocViewer>, clearData: Boolean, scrollDirection: LoadMoreDirection): Boolean {
        if (scrollDirection == LoadMoreDirection.BOTTOM) {
            return data.isEmpty()
        }
        return true
    }

    override fun initDivider() {
        // 不需要分隔线
    }

    override fun createCells(data: List<WeDocViewer>, clearData: Boolean): MutableList<BaseCell<out Any>> {
        val cells = mutableListOf<BaseCell<out Any>>()
        // Example: with visitingList [A, B] and clearData false, this adds a header showing count
        // 2, then cells for A and B.
        if (!clearData) {
            // 拼接当前观看者的 cell
            visitingList?.let {
                if (it.isNotEmpty()) {
                    cells.add(UserHeaderItem(WwUtil.u1(R.string.we_doc_current_visiting, it.size)))
                    it.forEach {
                        cells.add(ReaderUserItem(it))
                    }
                }
            }
        }
        val data2 = mutableListOf<ReaderUserItem>()
        data.forEach {
            // Matching uses WeDocViewer equality. For example, page [A, B, C] with visitors [B]
            // gives data2 [A, C].
            val item = if (visitingList?.contains(it) == true) {
                // 过滤掉当前的观看者
                null
            } else {
                ReaderUserItem(it)
            }
            if (item != null) {
                data2.add(item)
            }
        }
        // With clearData true, neither header is added and only the filtered page entries are
        // returned.
        if (data2.isNotEmpty() && !clearData) {
            cells.add(UserHeaderItem(WwUtil.t1(R.string.history_view)))
        }
        cells.addAll(data2)
        return cells
    }

    override fun loadMoreParam(scrollDirection: LoadMoreDirection): OnlineReaderRepo.ReqParam? {
        // A null docId or scode becomes an empty string, and the scroll direction is ignored, so
        // this request is identical to refreshParam's.
        return OnlineReaderRepo.ReqParam(docId ?: "", scode ?: "", showHistory)
    }

    override fun refreshParam(): OnlineReaderRepo.ReqParam {
        return OnlineReaderRepo.ReqParam(docId?: "", scode?: "", showHistory)
    }

    override fun initTopBar(topBarView: TopBarView) {
        super.initTopBar(topBarView)
        topBarView.visibility = View.GONE
    }

    override fun initViewModel(): EasyViewModel<OnlineReaderRepo.ReqParam, List<WeDocViewer>> {
        // Scoped to this fragment; the cast to the generic EasyViewModel type is unchecked.
        return ViewModelProviders.of(this).get(PageListViewModel::class.java) as EasyViewModel<OnlineReaderRepo.ReqParam, List<WeDocViewer>>
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // If the host is not a DocOnlineReaderActivity, the fields keep their defaults,
        // visitingList stays null and requests carry empty strings.
        val activity = context as? DocOnlineReaderActivity
        if (activity != null) {
            readerInfo = activity.getUserInfo()
            docId = activity.getDocId()
            scode = activity.getScode()
            showHistory = activity.isShowHistory()
            // A null readerInfo is parsed as an empty string.
            visitingList = OnlineReaderRepo.parseOnlineReaders(readerInfo ?: "")
        }
    }

}
