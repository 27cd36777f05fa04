/*
 * Holds a date and a title; setting title notifies the current listener with this object, while
 * setting date does not.
 */
package unnamed

import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

data class AuthorInfo(var date: Long = 0) {

    var listener: AuthorInfoObserver? = null

    /**
     * Fires on every assignment, even one that keeps the same value.
     */
    private val titleObserver = object : ObservableProperty<String>("") {
        override fun afterChange(property: KProperty<*>, oldValue: String, newValue: String) {
            listener?.updateData(this@AuthorInfo)
        }
    }

    var title: String by titleObserver
}
