/*
 * Callback interface that hands a finished byte array to onDataReady.
 */
package unnamed

interface ByteDataCallback2 {
    fun onDataReady(data: ByteArray)
}
