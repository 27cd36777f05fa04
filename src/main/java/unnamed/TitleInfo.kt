/*
 * Holds title data with an observable author property. Every assignment to author, even of the
 * same string, calls updateData on the attached ArticleInfoCell, if one is set.
 */
package unnamed

import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

internal class TitleInfo(var date: Long = 0) {

    private class TitleInfoAuthorObserver(initialValue: String, var observer: TitleInfo) :
        ObservableProperty<String>(initialValue) {
        override fun afterChange(
            property: KProperty<*>, oldValue: String, newValue: String
        ) {
            observer.observer?.updateData(observer)
        }
    }

    var authorField = ""
    var observer: ArticleInfoCell? = null
    var author by TitleInfoAuthorObserver("", this)

    /**
     * Equality and the hash use only date, so two instances with different authors but the same
     * date are equal.
     */
    override fun equals(other: Any?) = (this === other) || (other as? TitleInfo)?.let {
        date == it.date
    } ?: false

    override fun hashCode() = date.hashCode()

    override fun toString() = "TitleInfo(date=$date)"
}
