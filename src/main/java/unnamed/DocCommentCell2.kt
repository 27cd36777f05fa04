/*
 * Renders one comment entry in a list. It inflates the comment cell layout, then on bind looks up
 * the avatar, author name, time, content and like views by id and passes each to a binder
 * inherited from TcntDocBaseCommentCell. The like text and icon are set through refreshLikeState,
 * which can also run on its own after the cell is bound.
 */
package unnamed

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.tencent.wework.common.views.CommonExternalContactDisplayView
import com.tencent.wework.common.views.PhotoImageView
import com.tencent.wework.common.views.textview.TouchConsumeFixedTextView
import com.tencent.wework.doccommon.comment.cell.TcntDocBaseCommentCell

class DocCommentCell2(data: ChatMessage, listener: CommentCellListener) :
    TcntDocBaseCommentCell(data, listener) {
    override fun createViewHolder(parent: ViewGroup): ViewCacheHolder {
        return inflateLayout(CommentCellLayout.comment_cell, parent)
    }

    override fun onBindViewHolder(viewHolder: ViewCacheHolder) {
        // The base class binds first; the field-specific binders below run after it.
        super.onBindViewHolder(viewHolder)
        val view = viewHolder.itemView
        val avatarView = view.findViewById<PhotoImageView>(CommentViewIds.avatar)
        bindAvatar(avatarView)
        val authorView =
            view.findViewById<CommonExternalContactDisplayView>(CommentViewIds.name)
        bindExternalName(authorView)
        val timeView = view.findViewById<TextView>(CommentViewIds.time)
        bindSubtitle(timeView)
        val contentView =
            view.findViewById<TouchConsumeFixedTextView>(CommentViewIds.content)
        bindContent(contentView)
        // The like text and icon are refreshed before bindLikeButton, and both work on the same
        // right_button view.
        refreshLikeState()
        val iconView = view.findViewById<ImageView>(CommentViewIds.right_button)
        bindLikeButton(iconView)
    }

    override fun refreshLikeState() {
        val holder = viewHolder
        // With no holder or no itemView the refresh does nothing, so it can be called before the
        // cell is bound.
        if (holder?.itemView != null) {
            val view = holder.itemView
            val textView = view!!.findViewById<TextView>(CommentViewIds.like_content)
            bindLikeText(textView)
            val iconView = view.findViewById<ImageView>(CommentViewIds.right_button)
            // The icon state passed in comes from data.isReadByAll, not from a separate like flag.
            bindLikeIcon(iconView, data.isReadByAll)
        }
    }
}
