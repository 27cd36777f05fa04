/*
 * Takes decode results, copies each successful one into a single reused VideoDecodeRequest and
 * passes it to the registered listener. reset swaps in a fresh request and drops the listener.
 */
package unnamed

import com.tencent.wework.foundation.model.ILinkGetVideoResult

object VideoDecodeHelper {

    private var callback: VideoDecodeListener? = null

    private val TAG = "ILinkVideoDecodeHelper"

    /**
     * The same object is filled for every frame, so a listener that keeps it sees its fields
     * overwritten by later frames.
     */
    private var frameBuffer: TalkRoomContext.VideoDecodeRequest = TalkRoomContext.VideoDecodeRequest(IntArray(4))

    fun reset() {
        frameBuffer = TalkRoomContext.VideoDecodeRequest(IntArray(4))
        callback = null
    }

    fun registerCallback(callback: VideoDecodeListener) {
        this.callback = callback
    }

    @Synchronized
    fun onDecodeResult(result: ILinkGetVideoResult) {
        // Only ret 1 counts as success; any other value is logged and the listener is not called.
        if (result.ret != 1) {
            Logger.error(TAG, "decode frame failed")
        } else {
            frameBuffer.decodeResult = result.ret
            frameBuffer.width = result.width
            frameBuffer.height = result.height
            frameBuffer.length = result.videoDataLen
            frameBuffer.buffer = result.videoData
            frameBuffer.timestampNs = result.vid
            frameBuffer.mode = -1

            if (result.isScreen) {
                // Screen frames add bit 8 to whatever videoMode already holds, while other frames
                // set it back to 0.
                frameBuffer.videoMode = frameBuffer.videoMode or 8
            } else {
                frameBuffer.videoMode = 0
            }

            callback?.onFrameDecoded(frameBuffer)
        }
    }
}
