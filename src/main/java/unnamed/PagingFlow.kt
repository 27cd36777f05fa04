package unnamed

import androidx.paging.Pager
import androidx.paging.PagingData as mz
import io.reactivex.Flowable as q6h
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExperimentalCoroutinesApi

/**
 * 分页数据流的扩展方法
 */
@ExperimentalCoroutinesApi
fun <T : Any> q6h<mz<T>>.cachedIn(scope: CoroutineScope): q6h<mz<T>> = cachedFlowable(scope)
/**
 * Exposes this pager as a flow, delegating entirely to pagerToFlowable.
 */
fun <Key : Any, Value : Any> Pager<Key, Value>.pagingDataFlow(): q6h<mz<Value>> = pagerToFlowable()
