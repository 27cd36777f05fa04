/*
 * Bridges Paging data streams to RxJava 2 Flowables by converting through Kotlin Flow in both
 * directions.
 */
package unnamed

import androidx.paging.Pager
import androidx.paging.PagingData
import androidx.paging.cachedIn
import io.reactivex.Flowable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.reactive.asFlow
import kotlinx.coroutines.rx2.asFlowable

/**
 * rxJava版
 */
@ExperimentalCoroutinesApi
fun <T : Any> Flowable<PagingData<T>>.cachedFlowable(scope: CoroutineScope): Flowable<PagingData<T>> {
    // The Flowable becomes a Flow so cachedIn can share and keep the paged data alive for as long
    // as the scope lives.
    var flow = asFlow()
        .cachedIn(scope)
    return flow.asFlowable()
}

fun <Key : Any, Value : Any> Pager<Key, Value>.pagerToFlowable(): Flowable<PagingData<Value>> {
    return this
        .flow
        .conflate()
        .asFlowable()
}
