/*
 * Declares suspending loaders returning nullable DiskFile lists for append, cache, prepend,
 * refresh and snapshot, plus a synchronous tab list.
 */
package unnamed

interface ItemSource2 {

    suspend fun loadAppend(): List<DiskFile>?
    suspend fun loadCached(): List<DiskFile>?
    suspend fun loadPrepend(): List<DiskFile>?
    suspend fun loadRefresh(): List<DiskFile>?
    suspend fun loadSnapshot(): List<DiskFile>?
    fun getItems(cache: Boolean): List<SwitchTab2>

}
