/*
 * Searches disk files by keyword and shows the matches in a paged list. Text typed in the top
 * bar's search box is debounced through a main-thread handler, and once a new keyword settles,
 * onDataRefresh starts a fresh query built by refreshParam. createCells stores each response's
 * syncKey, loadMoreParam sends it back to fetch the next page, and an empty syncKey ends paging.
 * An empty keyword clears the list instead of querying, and picking a result opens that file.
 */
package com.tencent.wework.qydisk.feature.search

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProviders
import com.google.protobuf.nano.WireFormatNano
import com.tencent.wework.common.list.BaseContentActivity
import com.tencent.wework.common.list.LoadMoreDirection
import com.tencent.wework.common.list.easy.EasyListFragment
import com.tencent.wework.common.list.easy.EasyViewModel
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.TopBarView
import com.tencent.wework.qydisk.proto.QyDiskProto.FileItem
import com.tencent.wework.qydisk.proto.QyDiskProto.SearchRsp
import com.tencent.wework.statistics.SS
import unnamed.BaseCell
import unnamed.ColorRes
import unnamed.ContactChooser
import unnamed.DataRepository
import unnamed.FileItemCallback
import unnamed.FileSearchResultItem
import unnamed.IconRes
import unnamed.LayoutRes
import unnamed.ListAdapter2
import unnamed.QyDiskFile
import unnamed.QyDiskSearchRepository
import unnamed.QyDiskSearchRepository.SearchParam2
import unnamed.StringRes

class QyDiskSearchFragment : EasyListFragment<SearchParam2, SearchRsp>(), TopBarView.OnButtonClickListener,
        FileItemCallback {
    companion object {
        fun start(context: Context) {
            val fragmentName = QyDiskSearchFragment::class.java.name
            BaseContentActivity.startFragment(context, fragmentName) { }
        }
    }

    private var keyword = ""
    /**
     * Paging cursor taken from the latest response; it is reset to empty bytes whenever the
     * keyword is cleared.
     */
    private var syncKey = WireFormatNano.EMPTY_BYTES

    init {
        enableLoadMore = true
    }

    // Debounces keyword input: a search runs once typing pauses
    private val searchHandler: Handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            // Message kind 1 carries the keyword captured when typing paused. Comparing it with
            // the current keyword skips a refresh when the text returns to the same value within
            // the delay.
            if (msg.what == 1) {
                val key = msg.obj as? String
                if (key != null && !TextUtils.equals(key, keyword)) {
                    keyword = key
                    onDataRefresh()
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(LayoutRes.QY_DISK_SEARCH, container, false)
    }

    override fun initView(view: View) {
        super.initView(view)
        initEmptyCell()
    }

    override fun initViewModel(): EasyViewModel<SearchParam2, SearchRsp> {
        return ViewModelProviders.of(this)[SearchViewModel::class.java]
    }

    override fun loadMoreParam(scrollDirection: LoadMoreDirection): SearchParam2? {
        return SearchParam2().apply {
            // Load-more sends the stored cursor, while refreshParam leaves it out so a new search
            // starts from the first page.
            keyword = this@QyDiskSearchFragment.keyword
            syncKey = this@QyDiskSearchFragment.syncKey
        }
    }

    override fun refreshParam(): SearchParam2 {
        return SearchParam2().apply {
            keyword = this@QyDiskSearchFragment.keyword
        }
    }

    override fun createCells(data: SearchRsp, isRefresh: Boolean): List<BaseCell<*>> {
        // The cursor is saved before the cells are built, so the next loadMoreParam continues from
        // this response.
        syncKey = data.syncKey
        return ArrayList<BaseCell<*>>().apply {
            // A null list or items field gives an empty cell list, and null entries are skipped.
            data.list?.items?.forEach { item ->
                if (item != null) {
                    add(FileSearchResultItem(this@QyDiskSearchFragment, item))
                }
            }
        }
    }

    override fun postProcessCells(adapter: ListAdapter2) {
        super.postProcessCells(adapter)
        adapter.removeLoadingCell()
    }

    override fun checkNoMore(data: SearchRsp, isRefresh: Boolean, scrollDirection: LoadMoreDirection): Boolean {
        // Paging stops once the server returns an empty syncKey. A page that still has a key
        // allows another load-more.
        return !data.syncKey.isNotEmpty()
    }

    public override fun initTopBar(topBarView: TopBarView) {
        topBarView.setIsAutoShowSoftInput(true)
        topBarView.setSearchMode(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                // Text that is still empty before a change means the first character is about to
                // be entered, so the count is reported once each time the box goes from empty to
                // non-empty.
                if (s.isNullOrEmpty()) {
                    SS.reportCount(
                            79505456,
                            "wwdoc_tab_search_entercontent",
                            1)
                }
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val key = if (s.isNullOrEmpty()) "" else s.toString()
                if (TextUtils.equals(key, keyword)) {
                    return
                }
                // Dropping the pending message restarts the 200 ms window. Typing "a", "ab" and
                // "abc" less than 200 ms apart runs one search, for "abc".
                searchHandler.removeMessages(1)
                searchHandler.sendMessageDelayed(searchHandler.obtainMessage(1, key), 200)
            }
        }, keyword, StringRes.SEARCH_HINT)
        // Button id 1 is the same id that onTopBarViewButtonClicked checks.
        topBarView.setButton(1, IconRes.TOP_BAR_BUTTON_ICON, 0)
        topBarView.setOnButtonClickedListener(this)
    }

    fun initEmptyCell() {
        emptyCell.configure {
            setBackgroundColor(WwUtil.getColor(ColorRes.EMPTY_BACKGROUND))
            setEmptyImage(IconRes.EMPTY_ICON)
            setDescText(WwUtil.getString(StringRes.EMPTY_DESC))
        }
    }

    override fun onTopBarViewButtonClicked(view: View?, buttonID: Int) {
        if (buttonID == 1) {
            // The keyboard was opened automatically by setIsAutoShowSoftInput, so it is hidden
            // before leaving.
            WwUtil.hideSoftInput(activity)
            onBackClick()
        }
    }

    override fun onFileItemSelected(fileItem: FileItem) {
        // Nothing happens when the fragment is no longer attached to an activity.
        val fragmentActivity = activity ?: return
        val fileJson = QyDiskFile.fromFileItem(fileItem)
        ContactChooser.openFile(fragmentActivity, fileJson, null, 100, false, false, null)
    }

    override fun onDataRefresh() {
        // With no keyword, the list is emptied locally rather than queried. Resetting the cursor
        // keeps a later load-more from resuming an old search.
        if (keyword.isEmpty()) {
            syncKey = WireFormatNano.EMPTY_BYTES
            adapter.clear()
            return
        }
        super.onDataRefresh()
    }

    class SearchViewModel : EasyViewModel<SearchParam2, SearchRsp>() {
        override fun initEaysRepository(): DataRepository<SearchParam2, SearchRsp> {
            return QyDiskSearchRepository()
        }
    }
}
