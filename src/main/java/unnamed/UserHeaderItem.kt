/*
 * List cell that shows its string data as the header text of the online reader user header layout.
 */
package unnamed

import android.view.ViewGroup
import com.rockerhieu.emojicon.EmojiconTextView
import com.tencent.wework.wedoc.R

class UserHeaderItem(data: String) : BaseCell<String>(data) {
    override fun createViewHolder(parent: ViewGroup): ViewCacheHolder {
        return inflateLayout(R.layout.online_reader_user_header, parent)
    }

    override fun onBindViewHolder(viewHolder: ViewCacheHolder) {
        // The header view is looked up on every bind rather than cached.
        viewHolder.itemView.findViewById<EmojiconTextView>(R.id.header_text).text = data
    }
}
