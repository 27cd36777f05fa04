/*
 * Returns the AndroidX WindowInfoTracker for the given context, from
 * WindowInfoTracker.getOrCreate.
 */
package unnamed

import android.content.Context

import androidx.window.layout.WindowInfoTracker

fun getOrCreate(context: Context): WindowInfoTracker {
    return WindowInfoTracker.getOrCreate(context)
}
