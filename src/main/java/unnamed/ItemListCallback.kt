/*
 * Callback that receives a loaded list of AlarmTimeData items in one call.
 */
package unnamed

interface ItemListCallback {
    fun onItemsLoaded(list: ArrayList<AlarmTimeData>)
}
