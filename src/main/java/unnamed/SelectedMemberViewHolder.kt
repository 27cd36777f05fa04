/*
 * Binds each Variant by passing it to its SelectedMemberItemView; the cast in onBind holds because
 * the constructor accepts only that view type.
 */
package unnamed

import com.tencent.wemeet.module.member.view.openappshare.SelectedMemberItemView
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.base.widget.list.BindableViewHolder

class SelectedMemberViewHolder(itemView: SelectedMemberItemView) : BindableViewHolder<Variant>(itemView) {
    override fun onBind(pos: Int, item: Variant) {
        (itemView as SelectedMemberItemView).setData(item)
    }
}
