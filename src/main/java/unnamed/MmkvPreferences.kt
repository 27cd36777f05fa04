package unnamed

import android.os.Parcel
import android.os.Parcelable
import com.tencent.mmkv.MMKV
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class MmkvPreferences(val namespace: String, val store: MMKV) {
    fun stringProperty(key: String): ReadWriteProperty<Any?, String> =
        object : ReadWriteProperty<Any?, String> {
            override fun getValue(thisRef: Any?, property: KProperty<*>): String = store.getString(namespace + key, "")!!
            override fun setValue(thisRef: Any?, property: KProperty<*>, value: String) {
                store.putString(namespace + key, value)
            }
        }

    fun intProperty(key: String, defaultValue: Int): ReadWriteProperty<Any?, Int> =
        object : ReadWriteProperty<Any?, Int> {
            override fun getValue(thisRef: Any?, property: KProperty<*>): Int = store.getInt(namespace + key, defaultValue)
            override fun setValue(thisRef: Any?, property: KProperty<*>, value: Int) {
                store.putInt(namespace + key, value)
            }
        }

    fun longProperty(key: String, defaultValue: Long): ReadWriteProperty<Any?, Long> =
        object : ReadWriteProperty<Any?, Long> {
            override fun getValue(thisRef: Any?, property: KProperty<*>): Long = store.getLong(namespace + key, defaultValue)
            override fun setValue(thisRef: Any?, property: KProperty<*>, value: Long) {
                store.putLong(namespace + key, value)
            }
        }

    fun <T: Parcelable> parcelableProperty(key: String, creator: Parcelable.Creator<T>): ReadWriteProperty<Any?, T> =
        object : ReadWriteProperty<Any?, T> {
            override fun getValue(thisRef: Any?, property: KProperty<*>): T {
                val parcel: Parcel = Parcel.obtain()
                try {
                    val bytes: ByteArray = store.I(namespace + key, ByteArray(0))
                    parcel.unmarshall(bytes, 0, bytes.size)
                    parcel.setDataPosition(0)
                    val parcelable: T = creator.createFromParcel(parcel)
                    return parcelable
                } finally {
                    parcel.recycle()
                }
            }

            override fun setValue(
                thisRef: Any?,
                property: KProperty<*>,
                value: T
            ) {
                val parcel: Parcel = Parcel.obtain()
                try {
                    // Copy into parcel
                    value.writeToParcel(parcel, 0)
                    val bytes: ByteArray = parcel.marshall()

                    // Persist
                    store.W(namespace + key, bytes)
                } finally {
                    parcel.recycle()
                }
            }
        }

    fun booleanProperty(key: String, defaultValue: Boolean): ReadWriteProperty<Any?, Boolean> =
        object : ReadWriteProperty<Any?, Boolean> {
            override fun getValue(thisRef: Any?, property: KProperty<*>): Boolean = store.getBoolean(namespace + key, defaultValue)
            override fun setValue(thisRef: Any?, property: KProperty<*>, value: Boolean) {
                store.putBoolean(namespace + key, value)
            }
        }

    fun longArrayProperty(key: String, defaultValue: LongArray): ReadWriteProperty<Any?, LongArray> =
        object : ReadWriteProperty<Any?, LongArray> {
            override fun getValue(thisRef: Any?, property: KProperty<*>): LongArray {
                val parcel: Parcel = Parcel.obtain()
                try {
                    val bytes: ByteArray = store.I(namespace + key, ByteArray(0))
                    parcel.unmarshall(bytes, 0, bytes.size)
                    parcel.setDataPosition(0)
                    val result = parcel.createLongArray() ?: defaultValue
                    return result
                } finally {
                    parcel.recycle()
                }
            }

            override fun setValue(thisRef: Any?, property: KProperty<*>, value: LongArray) {
                val parcel: Parcel = Parcel.obtain()
                try {
                    // Copy into parcel
                    parcel.writeLongArray(value)
                    val bytes: ByteArray = parcel.marshall()

                    // Persist
                    store.W(namespace + key, bytes)
                } finally {
                    parcel.recycle()
                }
            }
        }

    fun stringArrayProperty(key: String, defaultValue: Array<String>): ReadWriteProperty<Any?, Array<String>> =
        object : ReadWriteProperty<Any?, Array<String>> {
            override fun getValue(thisRef: Any?, property: KProperty<*>): Array<String> {
                val parcel: Parcel = Parcel.obtain()
                try {
                    val bytes: ByteArray = store.I(namespace + key, ByteArray(0))
                    parcel.unmarshall(bytes, 0, bytes.size)
                    parcel.setDataPosition(0)
                    val result = parcel.createStringArray() ?: defaultValue
                    return result
                } finally {
                    parcel.recycle()
                }
            }

            override fun setValue(thisRef: Any?, property: KProperty<*>, value: Array<String>) {
                val parcel: Parcel = Parcel.obtain()
                try {
                    // Copy into parcel
                    parcel.writeStringArray(value)
                    val bytes: ByteArray = parcel.marshall()

                    // Persist
                    store.W(namespace + key, bytes)
                } finally {
                    parcel.recycle()
                }
            }
        }
}
