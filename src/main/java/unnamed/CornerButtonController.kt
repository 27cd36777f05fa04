/*
 * Declares control of an in-meeting corner button: its state and whether a state is enabled, its
 * placement and size, visibility with optional animation, listener registration and a tap
 * callback, plus a hook for collecting data about visible video.
 */
package unnamed

import com.tencent.wemeet.module.provider.InMeetingCornerButtonProvider
import com.tencent.wemeet.sdk.appcommon.Variant

interface CornerButtonController {
    fun setCornerButtonState(state: Int)

    fun isCornerButtonEnabled(state: Int): Boolean

    fun setCornerButtonPosition(x: Float, y: Float)

    fun setCornerButtonWidth(width: Int)

    fun setCornerButtonHeight(height: Int)

    fun addCornerButtonListener(listener: InMeetingCornerButtonProvider.ButtonEntry)

    fun removeCornerButtonListener(listener: InMeetingCornerButtonProvider.ButtonEntry)

    val tapCallback: Runnable?

    fun setCornerButtonVisible(visible: Boolean, animated: Boolean)

    fun showCornerButton()

    fun hideCornerButton()

    fun bindCornerButtonListener(listener: InMeetingCornerButtonProvider.ButtonEntry)

    fun setCollectVisibleVideoCallback(callback: VisibleVideoCollector?)

    /**
     * Takes collected data as a Variant.List and hands back a Variant.Map.
     */
    interface VisibleVideoCollector {
        fun onCollected(data: Variant.List)
        fun getCollectedData(): Variant.Map
    }
}
