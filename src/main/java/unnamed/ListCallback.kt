/*
 * Receives the whole list of RemindTimeData whenever it changes.
 */
package unnamed

interface ListCallback {
    fun onListChanged(list: ArrayList<RemindTimeData>)
}
