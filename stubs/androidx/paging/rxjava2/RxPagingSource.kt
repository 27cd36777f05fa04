// Stand-in for androidx.paging:paging-rxjava2's RxPagingSource (the registry refuses that artifact): a PagingSource
// whose pages come from an RxJava2 Single, awaited on top of paging-common's suspending load.
package androidx.paging.rxjava2

import androidx.paging.PagingSource
import io.reactivex.Single
import kotlinx.coroutines.rx2.await

abstract class RxPagingSource<Key : Any, Value : Any> : PagingSource<Key, Value>() {
    /** Loads one page; the Single's error fails the load. */
    abstract fun loadSingle(params: LoadParams<Key>): Single<LoadResult<Key, Value>>

    final override suspend fun load(params: LoadParams<Key>): LoadResult<Key, Value> =
        loadSingle(params).await()
}
