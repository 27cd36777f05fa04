/*
 * Binds one ChatMessage-backed comment row: avatar, text, time, rendered name, and a like button
 * with its icon and liker summary. Subclasses call each bind method with their own views. The bind
 * methods read the cell's data and send clicks back through the CommentCellListener passed in. The
 * like toggle edits data.atPersons in place, then asks the subclass to redraw through
 * refreshLikeState before it notifies the listener. displayName and sharedUserKey live in the
 * companion, so all cells share them.
 */
package com.tencent.wework.doccommon.comment.cell

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.CommonExternalContactDisplayView
import com.tencent.wework.common.views.PhotoImageView
import com.tencent.wework.common.views.textview.TouchConsumeFixedTextView
import com.tencent.wework.doccommon.comment.TcntDocCommentAdapter
import unnamed.AccountProvider
import unnamed.BaseCell
import unnamed.ChatMessage
import unnamed.CommentCellListener
import unnamed.EmotionCodes
import unnamed.ResIds
import unnamed.ResultCallback13
import unnamed.ViewCacheHolder
import unnamed.ViewUtil
import unnamed.isArchive

abstract class TcntDocBaseCommentCell(data: ChatMessage, private
                 val listener: CommentCellListener) : BaseCell<ChatMessage>(data) {
    /**
     * Public read-only view of the constructor's private listener; every click handler below goes
     * through it.
     */
    val Listener: CommentCellListener
        get() = listener

    /**
     * Shows the contact taken from data.displayTime; tapping the avatar reports
     * onCommentReplyClick for this cell.
     */
    fun bindAvatar(avatar: PhotoImageView) {
        avatar.setContact(data!!.displayTime)
        avatar.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                Listener.onCommentReplyClick(this@TcntDocBaseCommentCell)
             } })
    }

    override fun onBindViewHolder(viewHolder: ViewCacheHolder) {
        // A tap anywhere on the row reports onCommentAvatarClick; this replaces any click listener
        // already set on itemView.
        viewHolder.itemView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                Listener.onCommentAvatarClick(this@TcntDocBaseCommentCell)
             } })
    }

    fun bindContent(textView: TouchConsumeFixedTextView) {
        textView.setText(data!!.renderMentions())
        textView.setMovementMethodWithBgChangeAndReturnEventToParent()
    }

    fun bindLikeButton(imageView: ImageView) {
        // The button only shows when data.isShareable holds.
        ViewUtil.setVisibleOrGone(imageView, data!!.isShareable)
        imageView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // isReadByAll is flipped first, and its new value picks the branch: false removes
                // this user's entry, true appends one. For example, with two entries and the state
                // at true, a tap leaves one entry, or still two if no entry matches.
                data.isReadByAll = !data.isReadByAll
                val vid: String = AccountProvider.get().getCurrentVid().toString()
                val name: String = displayName
                if (!data.isReadByAll) {
                    // Entries without a vid are matched by the shared user key instead
                    val atPerson: ChatMessage.AtPerson? = data.atPersons
                            .firstOrNull { p: ChatMessage.AtPerson ->
                                if (p.vid != "")
                                    p.vid == vid
                                else
                                    p.openId == sharedUserKey
                            }
                    // Only the first matching entry is removed; if none matches, the list stays as
                    // it is.
                    atPerson?.let { data.atPersons.remove(it) }
                } else {
                    // The new entry carries the current vid, the companion's displayName and
                    // data.summary; nothing checks for an existing entry, so the same user can be
                    // added twice.
                    data.atPersons.add(ChatMessage.AtPerson(vid, name, data.summary))
                }
                // The subclass redraws before the listener is told, so its views already show the
                // new state.
                refreshLikeState()
                Listener.onCommentClick(this@TcntDocBaseCommentCell)
             }
        })
    }

    abstract fun refreshLikeState()

    fun bindExternalName(textView: CommonExternalContactDisplayView) {
        // With no rendered content yet, plainText shows at once and resolveContent later swaps in
        // its result; a null result leaves plainText in place.
        if (data.renderedContent == null) {
            textView.setText(data.plainText)
            data.resolveContent(object : ResultCallback13<CharSequence> {
                public override fun call(cs: CharSequence?) {
                    if (cs != null) {
                        textView.setText(cs)
                    }
                }
            })
        } else {
            textView.setText(data.renderedContent)
        }
    }

    fun bindSubtitle(textView: TextView) {
        textView.setText(data!!.getFormattedTime())
    }

    fun bindLikeIcon(imageView: ImageView, like: Boolean) {
        // Nothing changes unless the cell's adapter is a TcntDocCommentAdapter; with any other
        // adapter the view keeps its earlier visibility and image.
        val adapter: TcntDocCommentAdapter? = adapter as? TcntDocCommentAdapter
        if (adapter != null) {
            // Archive comment types hide the icon; otherwise like picks EmotionCodes.l when true
            // and EmotionCodes.k when false.
            if (!adapter.commentType.isArchive()) {
                imageView.setVisibility(View.VISIBLE)
                if (like) {
                    imageView.setImageResource(EmotionCodes.l)
                } else {
                    imageView.setImageResource(EmotionCodes.k)
                }
            } else {
                imageView.setVisibility(View.GONE)
            }
        }
    }

    fun bindLikeText(textView: TextView) {
        // An empty atPersons hides the line.
        if (!data.atPersons.isEmpty()) {
            var likeText: String?
            if (data.atPersons.size == 1 || data.replies.isEmpty() || data.isUrgent || !data.isEncrypted) {
            likeText = data.atPersons.joinToString("\u3001", WwUtil.t1(ResIds.D), transform = { it.name })
            } else {
            likeText = WwUtil.u1(ResIds.C, data.atPersons.get(0).name, data.atPersons.size)
            }
            // The trailing icon follows dark mode: EmotionCodes.q when it is on, p when it is off.
            textView.setText(ViewUtil.createTextWithIcon(likeText, if (WwUtil.isDarkMode()) EmotionCodes.q else EmotionCodes.p))
            textView.setVisibility(View.VISIBLE)
        } else {
            textView.setVisibility(View.GONE)
        }
    }

    companion object {
        // Falls back to the logged-in user's name while none has been set
        var displayName: String = ""
            get() = if (field.length == 0) AccountProvider.get().getLoginUser().displayName else field
        /**
         * When a like is removed, this is compared with the openId of entries that have no vid;
         * every cell uses the same value.
         */
        var sharedUserKey: String = ""
    }
}
