package unnamed

/**
 * One DataWrapper2 case holding the loaded data and whether it came from a load-more.
 */
data class NormalData<DATA>(
    val data: DATA,
    val isLoadMore: Boolean,
) : DataWrapper2<DATA>()
