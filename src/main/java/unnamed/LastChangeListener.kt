package unnamed

import org.fourthline.cling.support.lastchange.EventedValue

/**
 * DLNA播放监听
 */
interface LastChangeListener {

    /**
     * 播放监听
     */
    fun onPlay(trackURI: String?) {
    }

    /**
     * 停止监听
     */
    fun onStop(trackURI: String?) {
    }

    /**
     * 暂停监听
     */
    fun onPause(trackURI: String?) {
    }

    /**
     * 事件监听
     */
    fun onEvent(
        remainTimeStr: String?,
        eventedValue: EventedValue<*>
    ) {
    }
}
