/*
 * Functional interface that resolves a string against a CalendarMapSource, possibly to null.
 */
package unnamed

import android.os.RemoteException

fun interface RemoteResolver {

    @Throws(RemoteException::class)
    fun resolve(string: String, mapSource: CalendarMapSource): ElementLifecycle?
}
