/*
 * Creates session and cache objects and records each in a map keyed by its hashCode, holding only
 * a weak reference so the registry alone does not keep them alive.
 */
package unnamed

import android.annotation.SuppressLint
import java.lang.ref.WeakReference
import java.util.HashMap
import kotlin.jvm.JvmStatic

object ObjectRegistry {

    @JvmField
    @SuppressLint("UseSparseArrays")
    val sessionRefs: HashMap<Int, WeakReference<SessionObject>> = HashMap<Int, WeakReference<SessionObject>>()

    @JvmField
    val cacheRefs: HashMap<Int, WeakReference<CacheObject>> = HashMap<Int, WeakReference<CacheObject>>()

    @JvmStatic
    fun createSession(alwaysAttachToCurrentCall: Boolean, trackingScope: Long): SessionObject = SessionObject(alwaysAttachToCurrentCall, trackingScope).also {
        // A second object with an equal hashCode replaces the earlier entry under that key.
        sessionRefs[it.hashCode()] = WeakReference<SessionObject>(it)
    }


    fun createCache(trackingScope: Long): CacheObject {
        val cache = CacheObject(trackingScope)
        cacheRefs[cache.hashCode()] = WeakReference(cache)
        return cache
    }

}
