/*
 * Property delegate on a Context that builds a new NamedStore for that context and key on every
 * read.
 */
package unnamed

import android.content.Context
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class ContextDelegate<T> : ReadOnlyProperty<Context, NamedStore<T>> {

    /**
     * Must be set before the first read, or the lateinit access throws.
     */
    lateinit var key: String

    override fun getValue(thisRef: Context, property: KProperty<*>): NamedStore<T> {
        return NamedStore(thisRef, key)
    }
}
