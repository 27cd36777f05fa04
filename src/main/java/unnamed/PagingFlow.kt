package unnamed

import androidx.paging.Pager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExperimentalCoroutinesApi

/**
 * 分页数据流的扩展方法
 */
@ExperimentalCoroutinesApi
fun <T : Any> q6h<mz<T>>.cachedIn(scope: CoroutineScope): q6h<mz<T>> = k00.a(this, scope)
/**
 * Exposes this pager as a flow, delegating entirely to k00.b.
 */
fun <Key : Any, Value : Any> Pager<Key, Value>.pagingDataFlow(): q6h<mz<Value>> = k00.b(this)
