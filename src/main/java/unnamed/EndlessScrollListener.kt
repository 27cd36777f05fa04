/*
 * Calls loadMore when a downward scroll comes to rest with the last item fully visible. onScrolled
 * records the direction of the latest movement, and onScrollStateChanged checks the position once
 * scrolling turns idle. Subclasses decide what loading means.
 */
package unnamed

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

abstract class EndlessScrollListener : RecyclerView.OnScrollListener() {

    private var scrollingDown = false

    abstract fun loadMore()

    /**
     * scroll to the end of RecyclerView
     * @see [RecyclerView.OnScrollListener.onScrollStateChanged]
     */
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (newState != RecyclerView.SCROLL_STATE_IDLE) return
        if (!scrollingDown) return
        (recyclerView.layoutManager as LinearLayoutManager?)?.let {
            val currentItemCount = it.itemCount
            val currentLastItemPos = it.findLastCompletelyVisibleItemPosition()
            // With 20 items the threshold is 19, so loading fires only when position 19 is
            // completely visible. An empty list never fires.
            val endThreshold = currentItemCount - 1
            if (currentItemCount > 0 && currentLastItemPos >= endThreshold)
                loadMore()
        }
    }

    /**
     * determine whether it is scrolling down
     * @see [RecyclerView.OnScrollListener.onScrolled]
     */
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // Only the last delta counts, so a final upward nudge before the scroll settles prevents
        // loading.
        scrollingDown = dy > 0
    }
}
