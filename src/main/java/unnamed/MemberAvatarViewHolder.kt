/*
 * Binds one entry of a member avatar list. An entry flagged isMore shows only the
 * more-participants view; any other entry shows the avatar view and loads memberData into it.
 */
package unnamed

import android.view.View
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.base.widget.list.BindableViewHolder
import com.tencent.wemeet.sdk.meeting.AvatarView

/**
 *  成员头像列表的 ViewHolder
 *
 */
class MemberAvatarViewHolder(itemView: View) : BindableViewHolder<MemberAvatarViewHolder.MemberItemData>(itemView) {

    private var avatarView: AvatarView? = null
    private var moreView: View? = null

    init {
        avatarView = itemView.findViewById(R.id.avatar_view)
        moreView = itemView.findViewById(R.id.tv_more_participants)
    }

    override fun onBind(
        position: Int,
        item: MemberItemData
    ) {
        if (item.isMore) {
            avatarView?.visibility = View.GONE
            moreView?.visibility = View.VISIBLE
        } else {
            // If the avatar view was not found, this branch changes nothing, including moreView's
            // visibility.
            avatarView?.let {
                it.visibility = View.VISIBLE
                moreView?.visibility = View.GONE
                it.load(item.memberData)
            }
        }
    }

    data class MemberItemData(
        var isMore: Boolean,
        val memberData: Variant.Map
    )
}
