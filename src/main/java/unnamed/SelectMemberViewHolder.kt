/*
 * Binds a list Variant to a member-selection row view by passing it to the view's setData.
 */
package unnamed

import com.tencent.wemeet.module.member.view.openappshare.SelectMemberItemView
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.base.widget.list.BindableViewHolder

class SelectMemberViewHolder(itemView: SelectMemberItemView) : BindableViewHolder<Variant>(itemView) {

    override fun onBind(index: Int, item: Variant) {
        // The cast holds because the constructor accepts only SelectMemberItemView.
        val itemView = itemView as SelectMemberItemView
        itemView.setData(item)
    }
}
