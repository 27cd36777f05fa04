/*
 * Declares suspend mappers from PageEvent of T to PageEvent of its supertype R; as written, each
 * call throws NullPointerException.
 */
package unnamed

import androidx.paging.PageEvent

internal class PagingEventMapper<R : Any, T : R> {
    suspend fun mapEvent(event: PageEvent<T>): PageEvent<R> = throw NullPointerException()

    suspend fun mapInsertEvent(event: PageEvent.Insert<T>): PageEvent.Insert<R> = throw NullPointerException()
}
