/*
 * A meeting member row that shows only the head and the name. It hands the head url to uiResolve,
 * and HeadUrlCallback sets the image. It hides two text views and writes the display name into a
 * third.
 */
package unnamed

import android.view.View
import com.tencent.wework.common.views.ConfigurableTextView

internal class MemberHeadItem(
    member: MeetingMember,
    invert: Boolean,
    highlightKeys: LinkedHashMap<Long, Long>? = null,
    compactMode: Boolean = false,
    isSpeaker: Boolean = false,
    useWideIcon: Boolean = true,
) : MeetingMemberCell(
    member,
    invert,
    highlightKeys,
    compactMode,
    isSpeaker,
    useWideIcon
) {

    override fun bindHeadAndTitle(viewHolder: ViewCacheHolder) {
        uiResolve(data.headUrl, HeadUrlCallback(viewHolder))
        viewHolder.itemView.findViewById<ConfigurableTextView>(R.id.j3)?.visibility = View.GONE
        // Each view lookup is null-safe, so a layout without one of these ids skips that step
        // instead of crashing.
        viewHolder.itemView.findViewById<ConfigurableTextView>(R.id.s4)?.let {
            it.visibility = View.GONE
        }
        viewHolder.itemView.findViewById<ConfigurableTextView>(R.id.u4)?.let {
            it.text = data.displayName
        }
    }
}
