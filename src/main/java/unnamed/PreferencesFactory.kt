package unnamed

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences

/**
 * Creates an empty [Preferences].
 */
fun createEmpty(): Preferences {
    // Created frozen, so this empty instance rejects later writes.
    return MutablePreferences(mutableMapOf(), true)
}

/**
 * Creates a mutable [Preferences] from pairs of [Preferences.Key] and values.
 */
fun createMutable(vararg pairs: Preferences.Pair<*>): MutablePreferences {
    // Left unfrozen so putAll can run and callers can keep editing.
    return MutablePreferences(mutableMapOf(), false).apply {
        putAll(*pairs)
    }
}
