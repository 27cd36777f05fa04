/*
 * Builds a table indexed by VoipEvent ordinal that holds 1 to 4 for the four listed events and 0
 * for every other event.
 */
package unnamed

import com.tencent.wework.multitalk.data.VoipEvent

/**
 * VoipEvent 到分支序号的映射
 */
object VoipEventSwitchMap {
    @JvmField
    val voipEventMapping: IntArray = IntArray(VoipEvent.values().size).apply {
        this[VoipEvent.STATE_DESKTOP_CHANGE_CONTROLER.ordinal] = 1
        this[VoipEvent.STATE_DESKTOP_CANCEL_CONTROL.ordinal] = 2
        this[VoipEvent.STATE_DESKTOP_APPLY_CONTROL.ordinal] = 3
        this[VoipEvent.STATE_SCENE_CHANGE_SHARE_DOC.ordinal] = 4
    }
}
