/*
 * Holds the load-more state for a BaseQuickAdapter: whether the trailing load-more item shows, its
 * status, and when to call the listener. checkLoadMore takes a bound position and, once it is
 * within preloadCount of the end with status Complete, loadMore sets Loading and calls onLoadMore.
 * The caller reports back through loadMoreComplete, and a tap on the item retries through
 * retryLoadMore. Visibility changes notify the adapter of insertion or removal at
 * getLoadMorePosition.
 */
package unnamed

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.loadmore.LoadMoreStatus
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class LoadMoreHelper(val adapter: BaseQuickAdapter<*, *>) {

    var endReached : Boolean = false

    var allowRetryAtEnd : Boolean = false

    var loadMoreVisible : Boolean = false

    /**
     * Cleared by checkInitialLoadMore and set again once the list overflows the screen;
     * checkLoadMore does not load while it is false.
     */
    var canLoadMore : Boolean = true

    var loadMoreStatus : LoadMoreStatus = LoadMoreStatus.Complete

    var loadMoreView : LoadMoreView = LoadMoreViews.defaultLoadMoreView()

    var loadMoreEnabled : Boolean = true

    var isInitialLoad : Boolean = true

    var preloadCount : Int = 1

    var listener: LoadMoreListener? = null

    // Inserts or removes the load-more item when its availability changes
    fun updateLoadMoreVisible(loadMoreVisible:Boolean){
        // Availability is compared before and after the change, so the adapter is notified only
        // when it actually flips.
        val pre = isLoadMoreAvailable()
        this.loadMoreVisible = loadMoreVisible
        val last = isLoadMoreAvailable()
        if(pre){
            if(!last){
                adapter.notifyItemRemoved(getLoadMorePosition())
            }
        }else if(last){
            loadMoreStatus = LoadMoreStatus.Complete
            adapter.notifyItemInserted(getLoadMorePosition())
        }
    }



    fun getLoadMorePosition(): Int {
        // Returns -1 while the adapter shows its empty view.
        if (adapter.hasEmptyView()) {
            return -1
        } else {
            // The item sits after headers, data and footers; for example 1 header, 10 items and 0
            // footers put it at 11.
            return adapter.headerLayoutCount + adapter.data.size + adapter.footerLayoutCount
        }
    }

    /**
     * Gives -1 for a null or empty array, otherwise the largest value, e.g. [4, 7, 5] gives 7.
     */
    fun findMaxPosition(into: IntArray?): Int {
        var max = -1
        if (into != null && into.isNotEmpty()) {
            for (i in into) {
                if (i > max){
                    max = i
                }
            }
        }
        return max
    }

    fun isLoadMoreAvailable(): Boolean {
        if(listener == null || !loadMoreVisible){
            return false
        }
        // End hides the item only when endReached is also set.
        if(loadMoreStatus == LoadMoreStatus.End && endReached){
            return false
        }

        // An empty list never shows the load-more item.
        return adapter.data.isNotEmpty()
    }

    fun loadMore() {
        loadMoreStatus = LoadMoreStatus.Loading
        val recyclerView = adapter.mRecyclerView
        if(recyclerView != null){
            // Posting runs the listener in a later message on the view's thread instead of inside
            // the current call.
            recyclerView.post { listener?.onLoadMore() }
        }else{
            listener?.onLoadMore()
        }
    }

    fun isNotAllVisible(manager: LinearLayoutManager):Boolean{
        // True when the list doesn't fully fit: the last fully visible item isn't the final one,
        // or the first fully visible isn't position 0.
        return (manager.findLastCompletelyVisibleItemPosition()+1 != adapter.itemCount
            || manager.findFirstCompletelyVisibleItemPosition() != 0)
    }

    // Disables load more, then re-enables it once the list turns out not to fit on one screen
    fun checkInitialLoadMore(){
        // Runs only when isInitialLoad is false; with no RecyclerView or layout manager, load more
        // stays disabled.
        if(!isInitialLoad){
            canLoadMore = false
            val recyclerView = adapter.mRecyclerView ?: return
            val manager = recyclerView.layoutManager ?: return
            if(manager is LinearLayoutManager){
                // The check runs 50 ms later and reads positions from the layout at that moment.
                recyclerView.postDelayed({
                    if(isNotAllVisible(manager)){
                        canLoadMore = true
                    }
                },50)
            }else if(manager is StaggeredGridLayoutManager){
                recyclerView.postDelayed({
                    val into = IntArray(manager.Q())
                    manager.E(into)
                    if (findMaxPosition(into) + 1 != adapter.itemCount){
                        canLoadMore = true
                    }
                },50)
            }
        }
    }

    fun checkLoadMore(position: Int){
        if (!loadMoreEnabled){
            return
        }
        if (!isLoadMoreAvailable()){
            return
        }
        // With preloadCount 1 and 20 items, only positions 19 and up get past this check.
        if (position < adapter.itemCount - preloadCount){
            return
        }
        if (loadMoreStatus != LoadMoreStatus.Complete){
            return
        }
        if(loadMoreStatus == LoadMoreStatus.Loading){
            return
        }

        if (!canLoadMore){
            return
        }
        loadMore()
    }

    fun retryLoadMore(){
        // A call while Loading is ignored, so repeated taps can't start a second request.
        if(loadMoreStatus == LoadMoreStatus.Loading){
            return
        }
        loadMoreStatus = LoadMoreStatus.Loading
        adapter.notifyItemChanged(getLoadMorePosition())
        loadMore()
    }

    fun loadMoreComplete() {
        if(listener != null){
            val wasAvailable = isLoadMoreAvailable()
            // Showing the item first inserts it if it was hidden; the change notification goes out
            // only if it was already shown, so a new item isn't also reported as changed.
            updateLoadMoreVisible(true)
            loadMoreStatus = LoadMoreStatus.Complete
            if(wasAvailable){
                adapter.notifyItemChanged(getLoadMorePosition())
            }
        }
    }

    fun setRetryOnClick(holder: BaseViewHolder){
        holder.itemView.setOnClickListener {
            // Taps retry on Fail or Complete, and on End only when allowRetryAtEnd is set; a tap
            // while Loading does nothing.
            if(loadMoreStatus == LoadMoreStatus.Fail){
                retryLoadMore()
            }else if(loadMoreStatus == LoadMoreStatus.Complete){
                retryLoadMore()
            }else if(allowRetryAtEnd && loadMoreStatus == LoadMoreStatus.End){
                retryLoadMore()
            }
        }
    }

}
