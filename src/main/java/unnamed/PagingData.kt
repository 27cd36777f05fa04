package unnamed

import androidx.paging.PageEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

/**
 * Pairs a flow of PageEvent values with the RefreshableCallback that receives viewport hints and
 * refresh requests.
 */
class PagingData<T : Any>(flow: Flow<PageEvent<T>>, val receiver: RefreshableCallback) {
    val flow: Flow<PageEvent<T>>

    init {
        this.flow = flow
    }

    companion object {
        /**
         * A receiver for data that needs no feedback: it ignores viewport hints and refresh calls.
         */
        val EMPTY_RECEIVER: RefreshableCallback = object : RefreshableCallback {
            override fun onViewportHint(viewportHint: DataSourceRef) {
            }

            override fun refresh() {
            }
        }

        init {
            PagingData<Any>(flowOf(PageEvent.Insert.g.e<Any>()), EMPTY_RECEIVER)
        }
    }
}
