/*
 * Contract for building a SubItemClickAdapter from a given Context.
 */
package unnamed

import android.content.Context

interface ViewModelFactory {
    fun createProvider(context: Context): SubItemClickAdapter
}
