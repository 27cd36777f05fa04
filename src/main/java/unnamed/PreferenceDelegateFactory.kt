/*
 * Makes read-write property delegates for int, long and boolean values stored under a key, each
 * with a default.
 */
package unnamed

import kotlin.properties.ReadWriteProperty

interface PreferenceDelegateFactory {
    fun createIntProperty(key: String, defaultValue: Int): ReadWriteProperty<Any?, Int>
    fun createLongProperty(key: String, defaultValue: Long): ReadWriteProperty<Any?, Long>
    fun createBooleanProperty(key: String, defaultValue: Boolean): ReadWriteProperty<Any?, Boolean>
}
