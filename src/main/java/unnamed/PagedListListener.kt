/*
 * A PagedListObserver that holds a callback taking two PagedList values. The callback must be
 * assigned before it is read.
 */
package unnamed

import androidx.paging.PagedList

class PagedListListener<T : Any> : PagedListObserver<T> {
    lateinit var listChangeCallback:(PagedList<T>,PagedList<T>) ->Unit
}
