/*
 * Binds a fixed row offering to create a space and ignores the passed data. It sets the icon and
 * label, shows the row's bottom line but hides its bottom divider. On click it reports a statistic
 * and opens the space-creation screen for a result.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.tencent.wework.common.views.ConfigurableTextView
import com.tencent.wework.common.views.PhotoImageView
import com.tencent.wework.qydisk.controller.zone.SpaceCreateActivity
import com.tencent.wework.statistics.SS

class CreateSpaceViewHolder(parent: ViewGroup) : BaseViewHolder5(
    LayoutInflater.from(parent.getContext()).inflate(R.layout.space_create_item_layout, parent, false)
) {
    override fun bindData(data: BaseConversationPage) {
        (itemView.findViewById<View>(R.id.space_icon) as PhotoImageView).setImageResource(
            R.drawable.space_create_icon
        )
        (itemView.findViewById<View>(R.id.space_name) as ConfigurableTextView).setText(R.string.create_space_text)
        itemView.findViewById<View>(R.id.space_divider_line_bottom).setVisibility(View.VISIBLE)
        itemView.setOnClickListener View@{ v: View? ->
            SS.report(79505456, "index_clicked_create_space", 1)
            // The outcome comes back to activity's onActivityResult under request code 257, so the
            // handler there must check for the same number.
            activity.startActivityForResult(SpaceCreateActivity.obtainIntent(activity), 257)
        }
        itemView.findViewById<View>(R.id.space_bottom_divider).setVisibility(View.GONE)
    }
}
