/*
 * Shows member-list tabs in a list row and forwards clicks on tabs other than this holder's own.
 * The tab index is fixed when the holder is built, and setListener supplies the listener that
 * receives clicks. setupIndicator hides the indicator or fills it with tab titles in a set order.
 * updateTabTitle changes one title later.
 */
package unnamed

import android.view.View
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.base.widget.list.BindableViewHolder
import com.tencent.wemeet.sdk.meeting.inmeeting.UserListTabIndicator
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import kotlin.properties.Delegates

class UserListTabViewHolder(itemView: View, index: UserListTabIndicator.ITabClickListener.TabIndex) : BindableViewHolder<Variant.Map>(itemView) {

    /**
     * Set once in init and never changed, so the same tab counts as current for every click this
     * holder handles.
     */
    private var mIndex by Delegates.notNull<UserListTabIndicator.ITabClickListener.TabIndex>()
    /**
     * Stays null until setListener runs; clicks before that are dropped.
     */
    private var listener: UserListTabIndicator.ITabClickListener? = null

    init {
        mIndex = index
    }

    override fun onBind(pos: Int, item: Variant.Map) {

    }

    fun setListener(listener: UserListTabIndicator.ITabClickListener) {
        this.listener = listener
    }

    fun setupIndicator(hasMeetingTabs: Boolean, hasNotConnectingTab: Boolean) {
        val tag = LogTag.DEFAULT
        LoggerHolder.log(6, tag.name, "${this.toString()} setupIndicator ${mIndex}", null, "unknown_file", "unknown_method", 0)
        val indicator = itemView.findViewById<UserListTabIndicator>(R.id.user_list_tab_indicator)
        // With neither flag set, the indicator is hidden and no tabs are built.
        if (!hasMeetingTabs && !hasNotConnectingTab) {
            indicator.visibility = View.GONE
        } else {
            // The map keeps insertion order, so tabs appear in meeting, waiting room, then not
            // connecting. With hasMeetingTabs false and hasNotConnectingTab true, the tabs are in
            // meeting, then not connecting.
            val tabContentMap = LinkedHashMap<UserListTabIndicator.ITabClickListener.TabIndex, String>()
            if (hasMeetingTabs) {
                tabContentMap[UserListTabIndicator.ITabClickListener.TabIndex.MemberTabInMeeting] = indicator.context.getString(R.string.member_tab_in_meeting)
                tabContentMap[UserListTabIndicator.ITabClickListener.TabIndex.MemberTabInWaitingRoom] = indicator.context.getString(R.string.member_tab_in_waiting_room)
            } else {
                tabContentMap[UserListTabIndicator.ITabClickListener.TabIndex.MemberTabInMeeting] = indicator.context.getString(R.string.member_tab_in_meeting)
            }
            if (hasNotConnectingTab) {
                tabContentMap[UserListTabIndicator.ITabClickListener.TabIndex.MemberTabNotConnecting] = indicator.context.getString(R.string.member_tab_not_connecting)
            }
            indicator.initTabs(tabContentMap, mIndex, object : UserListTabIndicator.ITabClickListener {
                override fun onTabClick(idx: UserListTabIndicator.ITabClickListener.TabIndex) {
                    // A click on the holder's own tab does nothing, so only switches to another
                    // tab reach the listener.
                    if (idx != mIndex) {
                        listener?.onTabClick(idx)
                    }
                }
            })
            indicator.visibility = View.VISIBLE
        }
    }

    fun updateTabTitle(idx: UserListTabIndicator.ITabClickListener.TabIndex, title: String) {
        val indicator = itemView.findViewById<UserListTabIndicator>(R.id.user_list_tab_indicator)
        // A row without the indicator view is left unchanged.
        if (indicator != null) {
            indicator.updateTabTitle(idx, title)
        }
    }

}
