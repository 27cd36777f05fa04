/*
 * Binds one map of values to a not-connected member row, handing it to both the row view and its
 * avatar.
 */
package unnamed

import com.tencent.wemeet.module.member.view.notconnected.NotConnectedItemView
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.base.widget.list.BindableViewHolder
import com.tencent.wemeet.sdk.meeting.AvatarView

class NotConnectedViewHolder(view: NotConnectedItemView) : BindableViewHolder<Variant.Map>(view) {

    val notConnectedView = view
    /**
     * Looked up once, when the holder is created, and reused on every bind.
     */
    private val avatarView = view.findViewById<AvatarView>(R.id.notConnectedItemAvatar)

    override fun onBind(pos: Int, data: Variant.Map) {
        notConnectedView.sendUserAction(data)
        avatarView.load(data)
    }
}
