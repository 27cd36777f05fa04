package unnamed

import androidx.annotation.VisibleForTesting
import androidx.paging.DataSource
import androidx.paging.LoadType
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Item-keyed data source: each suspending [load] request is forwarded to the matching
 * callback-based loader, depending on the load type.
 */
@Deprecated(
    "ItemKeyedDataSource is deprecated and has been replaced by PagingSource",
    ReplaceWith("PagingSource<Key, Value>", "androidx.paging.PagingSource")
)
/**
 * Adapts the callback-based loadInitial, loadBefore and loadAfter to the suspending load. Each
 * request suspends until the loader's callback resumes it.
 */
abstract class ItemKeyedDataSource<Key : Any, Value : Any> : DataSource<Key, Value>(DataSource.KeyType.ITEM_KEYED) {
    /**
     * DataSource asks for keys through getKeyInternal, and this forwards to the subclass's getKey.
     */
    @Suppress("DEPRECATION")
    override fun getKeyInternal(item: Value): Key = getKey(item)

    /**
     * Final, so subclasses supply the three callback loaders instead. REFRESH goes to loadInitial,
     * PREPEND to loadBefore, APPEND to loadAfter.
     */
    final override suspend fun load(params: Params<Key>): BaseResult<Value> = when (params.type) {
        // Only the initial load accepts a null key, which LoadInitialParams allows.
        LoadType.REFRESH -> {
            loadInitialSuspend(
                LoadInitialParams(
                    params.key,
                    params.initialLoadSize,
                    params.placeholdersEnabled
                )
            )
        }
        // Prepend and append need an anchor key. A null key throws NullPointerException here
        // before any loader runs.
        LoadType.PREPEND -> {
            @Suppress("UNCHECKED_CAST")
            loadBeforeSuspend(LoadParams(params.key!!, params.pageSize))
        }
        LoadType.APPEND -> {
            @Suppress("UNCHECKED_CAST")
            loadAfterSuspend(LoadParams(params.key!!, params.pageSize))
        }
    }

    /**
     * Holder object for inputs to [loadInitial].
     *
     * @param Key Type of data used to query pages.
     */
    open class LoadInitialParams<Key : Any>(
        @JvmField
        val key: Key?,
        @JvmField
        val requestedLoadSize: Int,
        @JvmField
        val placeholdersEnabled: Boolean
    )

    /**
     * Holder object for inputs to [loadBefore] and [loadAfter].
     *
     * @param Key Type of data used to query pages.
     */
    open class LoadParams<Key : Any>(
        @JvmField
        val key: Key,
        @JvmField
        val requestedLoadSize: Int
    )

    /**
     * Callback for [loadInitial].
     *
     * @param Value Type of items being loaded.
     */
    abstract class LoadInitialCallback<Value : Any> : LoadCallback<Value>()

    /**
     * Callback for [loadBefore] and [loadAfter].
     *
     * @param Value Type of items being loaded.
     */
    abstract class LoadCallback<Value : Any>

    /**
     * Holds the suspended continuation so the callback given to loadBefore or loadAfter can resume
     * the pending load.
     */
    private class ContinuationCallback<Value : Any> constructor(
        val continuation: CancellableContinuation<in BaseResult<Value>>
    ) : LoadCallback<Value>()

    /**
     * Same role for loadInitial, typed as LoadInitialCallback because loadInitial's signature
     * requires one.
     */
    private class InitialContinuationCallback<Value : Any> constructor(
        val continuation: CancellableContinuation<in BaseResult<Value>>
    ) : LoadInitialCallback<Value>()

    /**
     * Return an item's key.
     *
     * @param item Item to return the key for.
     * @return Key for `item`.
     */
    abstract fun getKey(item: Value): Key

    /**
     * Load initial data.
     *
     * @param params Parameters for initial load, including initial key and requested size.
     * @param callback Callback that receives initial load data.
     */
    abstract fun loadInitial(
        params: LoadInitialParams<Key>,
        callback: LoadInitialCallback<Value>
    )

    /**
     * Append page with the key specified by [LoadParams.key][LoadParams].
     *
     * @param params Parameters for the load, including the key to load after, and requested size.
     * @param callback Callback that receives loaded data.
     */
    abstract fun loadAfter(
        params: LoadParams<Key>,
        callback: LoadCallback<Value>
    )

    /**
     * Prepend page with the key specified by [LoadParams.key][LoadParams].
     *
     * @param params Parameters for the load, including the key to load before, and requested size.
     * @param callback Callback that receives loaded data.
     */
    abstract fun loadBefore(
        params: LoadParams<Key>,
        callback: LoadCallback<Value>
    )

    /**
     * Load initial data.
     */
    @VisibleForTesting
    internal suspend fun loadInitialSuspend(
        params: LoadInitialParams<Key>
    ): BaseResult<Value> = suspendCancellableCoroutine { cont ->
        loadInitial(
            params,
            InitialContinuationCallback(cont)
        )
    }

    /**
     * Append page.
     */
    @VisibleForTesting
    internal suspend fun loadAfterSuspend(
        params: LoadParams<Key>
    ): BaseResult<Value> = suspendCancellableCoroutine { cont ->
        loadAfter(params, ContinuationCallback(cont))
    }

    /**
     * Prepend page.
     */
    @VisibleForTesting
    internal suspend fun loadBeforeSuspend(
        params: LoadParams<Key>
    ): BaseResult<Value> = suspendCancellableCoroutine { cont ->
        loadBefore(params, ContinuationCallback(cont))
    }
}
