/*
 * Generic holder declaring a late-initialized ValueLoader for type T.
 */
package unnamed

import android.annotation.SuppressLint

@SuppressLint("TopLevelBuilder")
class DataHolder<T> {
    private lateinit var wrapper: ValueLoader<T>

}
