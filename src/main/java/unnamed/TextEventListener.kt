/*
 * Listener for status text, download progress with a speed string, and name and path changes.
 */
package unnamed

interface TextEventListener {
    fun onStatusUpdated(status: String, info: String)
    fun onProgressUpdated(downSize: Int, totalSize: Int, status: String, downSpeed: String)
    fun onNameUpdated(name: String, path: String)
}
