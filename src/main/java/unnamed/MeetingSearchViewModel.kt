/*
 * Holds meeting search results in the view model's data and keeps them consistent with deletions.
 * SearchRepository sends fresh searches and page loads to MeetingSearchRepository, and each reply
 * goes through SearchQueryCallback. That callback drops replies for an outdated keyword, merges
 * page loads with the current items, removes deleted meetings, keeps one item per meeting id and
 * sorts the result. An event listener registered in init records delete events in deletedItems and
 * strips those meetings from the shown list; onCleared unregisters it.
 */
package unnamed

import com.tencent.wework.common.list.easy.EasyViewModel
import com.tencent.wework.common.utils.WwUtil
import java.util.LinkedList

private const val TAG = "MeetingSearchViewModel"

class MeetingSearchViewModel : EasyViewModel<MeetingSearchReq, MeetingSearchResult>() {



    /**
     * Set only by requestData, not by page loads; onQueryDone discards any reply whose keyword
     * differs from it.
     */
    var searchKeyword: String = ""

    /**
     * Kept across searches until onCleared, so meetings deleted earlier stay filtered out of every
     * later reply.
     */
    val deletedItems = LinkedHashMap<MeetingId, MeetingRecordItem>()

    private val eventListener = object : TPFEventListener {
        override fun onTPFEvent(topic: String?, msgCode: Int, arg1: Int, arg2: Int, obj: Any?) {
            // Only events on this topic are handled; arg1 is passed to onDelete, which only logs
            // it.
            if (topic != TPFEventConstants.className) {
                return
            }
            if (msgCode == TPFEventConstants.typeOne) {
                // delete meeting
                (obj as? MeetingId)?.apply { onDelete(arg1, this) }
            }
        }

        private fun onDelete(result: Int, meetingId: MeetingId) {
            AppLogger.notice(TAG, "onTPFEvent onDelete[$result]: $meetingId")
            // Recorded before the list is filtered, so replies still in flight are also cleaned
            // when they arrive.
            deletedItems[meetingId] = MeetingRecordItem.createDeleteItem(meetingId)

            (data.value as? NormalData<MeetingSearchResult>)?.data?.items?.also { _items ->
                (data.value as? NormalData<MeetingSearchResult>)?.data?.also { _data ->
                    val items = mutableListOf<MeetingRecordItem>().apply {
                        // An item is dropped only when both meetingId and subMeetingId match; the
                        // same meeting with a different sub-meeting stays.
                        _items.forEach { item ->
                            if (item.record.meetingId != meetingId.meetingId
                                || item.record.currentSubMeetingId != meetingId.subMeetingId) {
                                add(item)
                            }
                        }
                    }

                    // Rebuilt only when the current value is NormalData with items; the locate
                    // item, keyword and paging flags are carried over.
                    data.value = NormalData(
                        MeetingSearchResult(items, _data.firstLocateItem, _data.keyword, _data.pageUpEndFlag, _data.pageDownEndFlag), false)
                }
            }

        }
    }

    init {
        // Paired with removeListener in onCleared; the same topics must be passed to both.
        WwUtil.getEventCenter().addListener(
            eventListener,
            *TPFEventConstants.classNames
        )
    }

    inner class SearchRepository: DataRepository<MeetingSearchReq, MeetingSearchResult>() {

        private val searchApi = MeetingSearchRepository()

        override fun loadMoreData(
            data: MeetingSearchReq?,
            pageData: Any?,
            callback: (data: MeetingSearchResult) -> Unit,
            errorCallback: (e: Int, msg: Any?) -> Unit
        ) {
            if (data != null) {
                // The page data becomes the offset, defaulting to 0 when it is not an Int, so a
                // page load always appends; a null request calls neither callback.
                SearchQueryCallback(callback, errorCallback, pageData as? Int ?: 0).run {
                    searchApi.loadMoreData(data, pageData, this, this)
                }
            }
        }

        override fun requestData(
            param: MeetingSearchReq,
            callback: (data: MeetingSearchResult) -> Unit,
            errorCallback: (e: Int, msg: Any?) -> Unit
        ) {
            searchKeyword = param.keyword

            // The default offset of -1 makes a fresh search replace the list rather than append.
            SearchQueryCallback(callback, errorCallback).run {
                searchApi.requestData(param, this, this)
            }
        }
    }

    inner class SearchQueryCallback(
        private val doneCallback: (MeetingSearchResult) -> Unit,
        private val failCallback: (Int, Any?) -> Unit,
        private val offset: Int = -1) : (MeetingSearchResult) -> Unit,  (Int, Any?) -> Unit {
        override fun invoke(p1: MeetingSearchResult) { onQueryDone(p1) }

        override fun invoke(p1: Int, p2: Any?) { onError(p1, p2) }

        fun onError(error: Int, msg: Any?) {
            // Errors are passed on to the caller.
            failCallback(error, msg)
        }

        fun onQueryDone(rsp: MeetingSearchResult) {
            AppLogger.trace(TAG, "SearchQueryCallback done, reqKeyword=${searchKeyword}, rsp.keyword=${rsp.keyword}, offset=${offset}")

            // A stale reply is dropped silently, and neither callback is invoked.
            if (searchKeyword != rsp.keyword) {
                return
            }

            // A non-negative offset means a page load, so the current items come first and the new
            // page follows.
            val oldItems = if (offset >= 0) {
                (data.value as? NormalData<MeetingSearchResult>)?.data?.items ?: emptyList()
            } else {
                emptyList()
            }

            val newItems = rsp.items
            AppLogger.trace(TAG, "SearchQueryCallback, oldItems.size=${oldItems.size}, newItems.size=${newItems.size}")

            val tmpResult = LinkedList<MeetingRecordItem>().apply {
                addAll(oldItems)
                addAll(newItems)
            }

            val result = mutableListOf<MeetingRecordItem>().apply {
                tmpResult.forEach {
                    if (!deletedItems.containsKey(MeetingId(it.record.meetingId, it.record.currentSubMeetingId))) {
                        add(it)
                    }
                }
            }.let { itemList ->
                val processedIds = HashSet<Long>()
                val uniqueItems = mutableListOf<MeetingRecordItem>()

                for (item in itemList) {
                    // Only the first item per meetingId is kept, so an existing item wins over a
                    // duplicate in the new page, and sub-meetings of one meeting collapse into one
                    // item.
                    if (processedIds.add(item.record.meetingId)) {
                        uniqueItems.add(item)
                    }
                }

                uniqueItems
            }.let {
                // Sorting happens after de-duplication, so which duplicate survives depends on
                // list order, not on sort order.
                it.sortedWith(MeetingRecordComparator())
            }

            AppLogger.trace(TAG, "SearchQueryCallback result.size=${result.size}")

            // Paging flags and firstLocateItem always come from the latest reply.
            data.value = NormalData(
                MeetingSearchResult(result.toMutableList(), rsp.firstLocateItem, rsp.keyword, rsp.pageUpEndFlag, rsp.pageDownEndFlag), false
            )
        }
    }

    override fun initEaysRepository(): DataRepository<MeetingSearchReq, MeetingSearchResult> {
        return SearchRepository()
    }

    override fun onCleared() {
        super.onCleared()

        deletedItems.clear()

        WwUtil.getEventCenter().removeListener(
            eventListener,
            *TPFEventConstants.classNames
        )
    }

}
