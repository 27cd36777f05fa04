package unnamed

import androidx.annotation.RestrictTo
import androidx.paging.PagedList
import androidx.paging.PagingSource

/** @suppress */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
fun <Key : Any> PagedList.c_2.createLoadParams(
    loadKey: Key?
): PagingSource.a<Key> = PagingSource.a.d(loadKey, this.d, this.c)
