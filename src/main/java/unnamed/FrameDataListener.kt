/*
 * Callback that receives one frame's raw bytes and returns a Boolean.
 */
package unnamed

interface FrameDataListener {
    fun onFrameData(res: ByteArray): Boolean;
}
