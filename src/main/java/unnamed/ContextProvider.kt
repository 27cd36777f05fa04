/*
 * getContext never returns a context. Every call throws NullPointerException.
 */
package unnamed

import android.content.Context

class ContextProvider {
    fun getContext(): Context {
        throw NullPointerException()
    }
}
