/*
 * Holds one shared TranslateData list, null until some code assigns it.
 */
package unnamed

object ItemListHolder2 {
    var items: List<TranslateData>? = null
}
