/*
 * A LiveData that publishes PagedList values. It is built from a paging config, an optional
 * boundary callback, a coroutine scope, fetch and notify dispatchers, and a factory that creates
 * PagingSource instances.
 */
package unnamed

import androidx.lifecycle.LiveData
import androidx.paging.PagedList
import androidx.paging.PagingSource
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope

class PagedLiveData<Key : Any, Value : Any>(
    private var config: PagedList.Config,
    private var boundaryCallback: PagedList.BoundaryCallback<Value>?,
    private var scope: CoroutineScope,
    private var fetchDispatcher: CoroutineDispatcher,
    private var notifyDispatcher: CoroutineDispatcher,
    private var pagingSourceFactory: () -> PagingSource<Key, Value>,
) : LiveData<PagedList<Value>>() {

    /**
     * Because this is lateinit, reading it before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var currentList: PagedList<Value>

    /**
     * Defaults to a no-op, so it can be invoked without a null check.
     */
    private var refreshCallback: () -> Unit = { }

    private fun refresh(force: Boolean) {
        throw NullPointerException()
    }

    private fun dispatchDiff(oldList: PagedList<Value>, newList: PagedList<Value>) {
        throw NullPointerException()
    }

}
