package unnamed

import android.content.SharedPreferences

/**
 * Creates a snapshot of an app's SharedPreferences, optionally limited to the given keys.
 */
internal class PrefsSnapshot(
    private val prefs: SharedPreferences,
    private val keys: Set<String>?
) {
    /** Creates a snapshot of the current state of the SharedPreferences; set values are copied. */
    fun snapshot(): Map<String, Any?> = prefs.all
        .filterKeys { keys == null || it in keys }
        .mapValues { if (it.value is Set<*>) (it.value as Set<*>).toSet() else it.value }
}
