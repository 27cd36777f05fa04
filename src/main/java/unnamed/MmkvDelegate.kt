/*
 * Creates delegated properties backed by an MMKV instance, each reading and writing the key formed
 * by putting id in front of the property key. Int, long and boolean properties fall back to the
 * given default when the key is absent. Only the boolean properties log their reads and writes,
 * and only in debug builds.
 */
package unnamed

import com.tencent.mmkv.MMKV
import com.tencent.wework.common.build.BuildConfig
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * [id] 每个实例化类带唯一标志,区分不同preference key的属性
 */
internal class MmkvDelegate(val id: String, val mmkv: MMKV) :
    PreferenceDelegateFactory {

    /**
     * Prints id followed by key, which matches the stored entry name; outside debug builds it
     * returns before building the message.
     */
    private fun logGet(key: String?, value: Any?) {
        if (!BuildConfig.DEBUG) return
        Logger2.d("MMKVDelegate", "get $id$key = $value")
    }

    private fun logSet(key: String?, value: Any?) {
        if (!BuildConfig.DEBUG) return
        Logger2.d("MMKVDelegate", "set $id$key = $value")
    }

    /**
     * Neither the int nor the long property logs its reads or writes.
     */
    override fun createIntProperty(key: String, defaultValue: Int): ReadWriteProperty<Any?, Int> {
        return object : ReadWriteProperty<Any?, Int> {
            override fun getValue(thisRef: Any?, property: KProperty<*>): Int {
                // Example: id "chat_" with key "unread" reads the entry "chat_unread"; the two
                // parts are joined with no separator.
                return mmkv.getInt(id + key, defaultValue)
            }

            override fun setValue(thisRef: Any?, property: KProperty<*>, value: Int) {
                mmkv.putInt(id + key, value)
            }
        }
    }

    override fun createLongProperty(key: String, defaultValue: Long): ReadWriteProperty<Any?, Long> {
        return object : ReadWriteProperty<Any?, Long> {
            override fun getValue(thisRef: Any?, property: KProperty<*>): Long {
                return mmkv.getLong(id + key, defaultValue)
            }

            override fun setValue(thisRef: Any?, property: KProperty<*>, value: Long) {
                mmkv.putLong(id + key, value)
            }
        }
    }

    override fun createBooleanProperty(key: String, defaultValue: Boolean): ReadWriteProperty<Any?, Boolean> {
        return object : ReadWriteProperty<Any?, Boolean> {
            override fun getValue(thisRef: Any?, property: KProperty<*>): Boolean {
                val value = mmkv.getBoolean(id + key, defaultValue)
                logGet(key, value)
                return value
            }

            override fun setValue(thisRef: Any?, property: KProperty<*>, value: Boolean) {
                logSet(key, value)
                mmkv.putBoolean(id + key, value)
            }
        }
    }
}
