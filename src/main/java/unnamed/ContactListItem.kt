/*
 * List row that shows an avatar and a title from AvatarTitleInfo. createViewHolder inflates the
 * row layout, and onBindViewHolder fills that layout from data.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import com.tencent.wework.common.utils.dpToPx
import com.tencent.wework.common.views.ConfigurableTextView
import com.tencent.wework.common.views.PhotoImageView

class ContactListItem(data: AvatarTitleInfo) : BaseDecoratedItem<AvatarTitleInfo>(data) {
    override fun createViewHolder(parent: ViewGroup): ViewCacheHolder {
        return inflateLayout(ResourceIds6.contactListItem, parent)
    }

    override fun onBindViewHolder(viewHolder: ViewCacheHolder) {
        val itemView = viewHolder.itemView
        // Both branches set the icon's visibility, so a holder that was hidden for an empty URL
        // shows its icon again when it is bound to an item that has one.
        if (!StringUtil3.isEmpty(data.avatarUrl)) {
            itemView.findViewById<PhotoImageView>(ViewIds4.icon).setVisibility(View.VISIBLE)
            itemView.findViewById<PhotoImageView>(ViewIds4.icon).setContact(data.avatarUrl)
            // The corner radius is 3 dp, converted to pixels.
            itemView.findViewById<PhotoImageView>(ViewIds4.icon).setRoundedCornerMode(true, dpToPx(3).toFloat())
        } else {
            itemView.findViewById<PhotoImageView>(ViewIds4.icon).setVisibility(View.GONE)
        }
        itemView.findViewById<ConfigurableTextView>(ViewIds4.title).setText(data.title)
    }
}
