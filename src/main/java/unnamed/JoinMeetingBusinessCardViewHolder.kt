/*
 * Binds one business-card row of the join-meeting card picker from a Variant map: the avatar, the
 * name, position and company text, a certification label chosen by the flag value, and a selected
 * or normal background. Clicks send the bound position to the list view's listener through a
 * throttled click handler, and updateSelection changes only the background from a payload Bundle
 * without a full rebind.
 */
package unnamed

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.tencent.wemeet.ktextensions.setOnThrottleClickListener
import com.tencent.wemeet.module.account.view.JoinMeetingBusinessCardListView
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.base.widget.list.BindableViewHolder
import com.tencent.wemeet.sdk.business_card.BusinessCardAvatarView
import com.tencent.wemeet.sdk.view.setVisible

/**
 * 入会时选择名片的列表item
 */
class JoinMeetingBusinessCardViewHolder(itemView: View, val itemViewClickListener: JoinMeetingBusinessCardListView.ItemViewClickListener) : BindableViewHolder<Variant>(itemView) {

    val nameView: TextView = itemView.findViewById(R.id.tv_name)
    val positionView: TextView = itemView.findViewById(R.id.tv_position)
    val companyView: TextView = itemView.findViewById(R.id.tv_company)
    val avatarView: BusinessCardAvatarView = itemView.findViewById(R.id.avatar_view)
    val itemLayout: ConstraintLayout = itemView.findViewById(R.id.cl_business_card_item)

    val labelView: ImageView = itemView.findViewById(R.id.iv_business_card_label)


    override fun onBind(pos: Int, item: Variant) {
        val params = item.asMap()
        avatarView.setAvatar(params.getString("avatar"), params.getString("avatar_name"))
        nameView.text = params.getString("name")
        positionView.text = params.getString("position")
        companyView.text = params.getString("company")
        // flag = 0表示未实名; flag = 1表示已实名
        val flag = params.getInt("flag")
        // For flag 0 the uncertified label shows only when not_certified_enable is true; a flag
        // other than 0 or 1 leaves the label's background and visibility as the recycled view last
        // had them.
        if (flag == 0 ) {
            labelView.setBackgroundResource(R.drawable.business_card_label_uncertified)
            labelView.setVisible(params.getBoolean("not_certified_enable"))
        }
        if (flag == 1) {
            labelView.setBackgroundResource(R.drawable.business_card_label_certified)
            labelView.setVisible(true)
        }

        if (params.getBoolean("is_selected")) {
            itemLayout.setBackgroundResource(R.drawable.business_card_item_bg_selected)
        } else {
            itemLayout.setBackgroundResource(R.drawable.business_card_item_bg_normal)
        }

        // Set on every bind, so a click carries the position from the latest bind.
        itemView.setOnThrottleClickListener {
            itemViewClickListener.onItemClick(pos)
        }
    }

    fun updateSelection(payloads: Bundle) {
        // A missing is_selected key reads as false and gives the normal background.
        payloads.getBoolean("is_selected").let {
            if (it) {
                itemLayout.setBackgroundResource(R.drawable.business_card_item_bg_selected)
            } else {
                itemLayout.setBackgroundResource(R.drawable.business_card_item_bg_normal)
            }
        }
    }

}
