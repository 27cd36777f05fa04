/*
 * Binds meeting member maps to InMeetingMemberItemView and opens an optional menu dialog on tap. A
 * map that carries an index or user_index sets only the view's user index, and any other map is
 * used as full user info. On tap the dialog gets the view's user info when an index is present, or
 * the tapped map otherwise. It shows only if the dialog allows item clicks.
 */
package unnamed

import android.view.View
import com.tencent.wemeet.module.member.view.InMeetingMemberMenuDialogView
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.base.widget.list.BindableViewHolder

class InMeetingMemberViewHolder(itemView: View) : BindableViewHolder<Variant.Map>(itemView) {
    private var menuDialogView: InMeetingMemberMenuDialogView? = null
    fun setMenuDialogView(menuDialogView: InMeetingMemberMenuDialogView?) {
        this.menuDialogView = menuDialogView
    }

    override fun onBind(pos: Int, item: Variant.Map) {
        val view = itemView
        if (view is InMeetingMemberItemView) {
            // When both keys are present, index takes priority over user_index.
            if (item.has("index")) {
                view.setUserIndexValue(Variant.ofInteger(item.getInteger("index")))
            } else if (item.has("user_index")) {
                view.setUserIndexValue(Variant.ofInteger(item.getInteger("user_index")))
            } else {
                view.setUserInfoMap(item)
                view.onUserInfoChanged(item)
            }
        }
    }

    override fun onSingleTap(pos: Int, item: Variant.Map) {
        super.onSingleTap(pos, item)
        if (menuDialogView != null) {
            val view = itemView
            var map: Variant.Map? = item
            if (view is InMeetingMemberItemView) {
                if (item.has("index")) {
                    view.setUserIndexValue(Variant.ofInteger(item.getInteger("index")))
                    // After the index is set, the item view supplies the user info that replaces
                    // the tapped map.
                    map = view.userInfo
                }
                menuDialogView!!.setUserInfo(map)
            }
            // 点击列表项
            if (menuDialogView!!.userItemClickable) {
                menuDialogView!!.show()
            }
        }
    }
}
