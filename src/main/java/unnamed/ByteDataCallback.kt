/*
 * Declares a callback that receives one block of bytes through onData.
 */
package unnamed

interface ByteDataCallback {

    fun onData(data: ByteArray)
}
