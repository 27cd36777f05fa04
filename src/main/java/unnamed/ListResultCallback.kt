/*
 * Callback receiving an error code and a nullable list of nullable items.
 */
package unnamed

interface ListResultCallback {
    fun onResult(errorCode: Int, list: List<ListItemModel?>?)
}
