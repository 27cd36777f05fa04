package unnamed

import android.view.View
import com.tencent.wemeet.module.member.view.halfscreen.HalfScreenUnConnectUserItemView
import com.tencent.wemeet.module.member.view.halfscreen.HalfScreenUserItemView
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.base.widget.list.BindableViewHolder
import com.tencent.wemeet.sdk.view.dp
import com.tencent.wemeet.sdk.view.setMarginStart

/**
 * Binds a half-screen member entry to whichever of two item views the holder wraps; any other view
 * type is left untouched.
 */
class MemberItemViewHolder(itemView: View) : BindableViewHolder<HalfScreenUserInfo>(itemView) {
    override fun onBind(position: Int, item: HalfScreenUserInfo) {
        val view = itemView
        if (view is HalfScreenUserItemView) {
            // The first row sits flush at the start; every later row is indented by 14dp.
            view.binding.halfScreenHeaderView.setMarginStart(if (position == 0) 0 else 14.dp)
            // Keys are checked in order: index first, then user_index, otherwise the whole map
            // goes to onUserInfoChanged. An item carrying either index key therefore updates only
            // the index, not the rest of the user info.
            if (item.map.has("index")) {
                (this.itemView as HalfScreenUserItemView).setUserIndexValue(Variant.ofInteger(item.map.getInteger("index")))
            } else if (item.map.has("user_index")) {
                (this.itemView as HalfScreenUserItemView).setUserIndexValue(Variant.ofInteger(item.map.getInteger("user_index")))
            } else {
                (this.itemView as HalfScreenUserItemView).onUserInfoChanged(item.map)
            }
        } else if (view is HalfScreenUnConnectUserItemView) {
            view.binding.halfScreenHeaderView.setMarginStart(if (position == 0) 0 else 14.dp)
            // Unconnected rows receive the whole map through setUserId.
            view.setUserId(item.map)
        }
    }
}
