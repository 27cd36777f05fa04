/*
 * Implements KeyValueStore on TMKV.kvDelegate, adding "tm_global_" to every key, so
 * getString("lang", d) reads "tm_global_lang"; defaults and values pass through unchanged.
 */
package unnamed

import com.tencent.wemeet.sdk.util.TMKV

/**
 * 全局KV存储
 */
object GlobalKvStore : KeyValueStore {
    override fun getBoolean(key: String, defaultValue: Boolean) = TMKV.kvDelegate.getBoolean("tm_global_$key", defaultValue)

    override fun getString(key: String, default: String) = TMKV.kvDelegate.getString("tm_global_$key", default)

    override fun putBoolean(key: String, value: Boolean) = TMKV.kvDelegate.putBoolean("tm_global_$key", value)

    override fun putString(key: String, value: String) = TMKV.kvDelegate.putString("tm_global_$key", value)
}
