package unnamed

import androidx.paging.Pager
import androidx.paging.PagingData
import io.reactivex.Flowable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExperimentalCoroutinesApi

/**
 * 分页数据流的扩展方法
 */
@ExperimentalCoroutinesApi
fun <T : Any> Flowable<PagingData<T>>.cachedIn(scope: CoroutineScope): Flowable<PagingData<T>> = cachedFlowable(scope)
/**
 * Exposes this pager as a flow, delegating entirely to pagerToFlowable.
 */
fun <Key : Any, Value : Any> Pager<Key, Value>.pagingDataFlow(): Flowable<PagingData<Value>> = pagerToFlowable()
