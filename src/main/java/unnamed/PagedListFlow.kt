/*
 * RxJava ObservableOnSubscribe for PagedList values. subscribe only stores the emitter, and a
 * later subscription overwrites it, so only the latest subscriber's emitter is kept.
 */
package unnamed

import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import androidx.paging.PagedList
import androidx.paging.PagingSource
import kotlinx.coroutines.CoroutineDispatcher

class PagedListFlow<Key : Any, Value : Any> : ObservableOnSubscribe<PagedList<Value>>, a8h {
    /**
     * These lateinit fields throw UninitializedPropertyAccessException if read before they are
     * set.
     */
    private lateinit var config: PagedList.c_2
    private lateinit var notifyDispatcher: CoroutineDispatcher
    private lateinit var fetchDispatcher: CoroutineDispatcher
    /**
     * The boundary callback is optional and starts null.
     */
    private var boundaryCallback: PagedList.a<Value>? = null
    private lateinit var currentList: PagedList<Value>
    private lateinit var pagingSourceFactory: () -> PagingSource<Key, Value>
    private lateinit var invalidateCallback: () -> Unit
    private lateinit var callback: ObservableEmitter<PagedList<Value>>

    override fun subscribe(emitter: ObservableEmitter<PagedList<Value>>) {
        callback = emitter
    }

    private fun setLoading(flag: Boolean) {
        throw NullPointerException()
    }

    private fun dispatchDiff(diffLocal: PagedList<Value>, newList: PagedList<Value>) {
        throw NullPointerException()
    }
}
