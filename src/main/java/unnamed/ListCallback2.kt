/*
 * Receives a count together with a list of wrapped calendar occurrences.
 */
package unnamed

interface ListCallback2 {
    fun onListLoaded(count: Int, list: ArrayList<WrapCalOccurrence>)
}
