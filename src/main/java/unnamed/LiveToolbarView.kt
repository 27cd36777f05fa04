/*
 * Controls the visibility and click listeners of the invite, guide-share and link-mic buttons. It
 * also exposes the sign-in layout and sets an unread count for the mic.
 */
package unnamed

import android.view.View

interface LiveToolbarView {
    fun setInviteVisible(visible: Boolean)

    fun setInviteClick(listener: View.OnClickListener)

    fun setGuideShareVisible(visible: Boolean)

    fun setGuideShareClick(listener: View.OnClickListener)

    fun setLinkMicVisible(visible: Boolean)

    fun setLinkMicClick(listener: View.OnClickListener)

    fun setLinkMicDrawableByLiveCategory()

    fun getSignInLayout(): View

    fun setMicUnread(count: Int)
}
