/*
 * Holds four process-wide LRU caches of 20 entries each, keyed by byte arrays or strings.
 */
package unnamed

import android.util.LruCache
import com.google.protobuf.nano.MessageNano

object ProtoCacheHolder {
    /**
     * ByteArray keys match only the same array instance, because arrays compare by reference.
     */
    var protoCache: LruCache<ByteArray?, MessageNano?> = LruCache<ByteArray?, MessageNano?>(20)
    var stringCache: LruCache<String?, String?> = LruCache<String?, String?>(20)
    var backupProtoCache: LruCache<ByteArray?, MessageNano?> = LruCache<ByteArray?, MessageNano?>(20)
    var charSequenceCache: LruCache<String?, CharSequence?> = LruCache<String?, CharSequence?>(20)

    /**
     * Replaces each cache with a new empty one. Any code still holding an old cache keeps seeing
     * its entries.
     */
    fun clearAll() {
        protoCache = LruCache<ByteArray?, MessageNano?>(20)
        stringCache = LruCache<String?, String?>(20)
        backupProtoCache = LruCache<ByteArray?, MessageNano?>(20)
        charSequenceCache = LruCache<String?, CharSequence?>(20)
    }
}
