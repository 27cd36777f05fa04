/*
 * Declares a callback that reports a type code, an optional dialog list item and an optional
 * string value.
 */
package unnamed

interface ResultCallback5 {
    fun onCallback(type: Int, item: DialogListItem?, value: String?)
}
