/*
 * Renders a chat-list card for a shared channels profile, showing its avatar, name and optional
 * auth job text and auth icon, and reports forward and click events. bindData reads the typed
 * message item and its profile extension and updates views looked up through findCachedView, which
 * keeps found views in a per-instance map. Subclasses supply the message type and bubble styling.
 */
package com.tencent.wework.msg.views

import android.content.Context
import android.view.View
import com.rockerhieu.emojicon.EmojiconTextView
import com.tencent.wework.common.views.PhotoImageView
import com.tencent.wework.foundation.model.pb.WwRichmessage
import com.tencent.wework.msg.model.ConversationItem
import com.tencent.wework.msg.model.MessageItem
import com.tencent.wework.msg.model.WechatSphProfileMessageItem
import com.tencent.wework.statistics.SS
import unnamed.DrawableIds
import unnamed.LayoutIds
import unnamed.ViewIds
import unnamed.ViewUtil

abstract class MessageListWechatSphProfileMessageBaseItemView(context: Context?) : MessageListCommonItemView<WechatSphProfileMessageItem?>(context) {
    /**
     * Created on first use by findCachedView; maps a view id to the view found for it, for this
     * item view only.
     */
    private var viewCache: HashMap<Int, View?>? = null
    override fun reportForward() {
        super.reportForward()
        // The profile forward event is sent on every forward, after the base reporting.
        SS.reportEvent(79505857, "forward_channels_profile_single", 1)
    }

    override fun reportInteraction() {
        super.reportInteraction()
        // Only an explicit true selects the external event; false or a missing conversation sends
        // the internal one, with the remote id or an empty string as the extra.
        if (conversationItem?.isExternal() == true) {
            SS.reportEventWithExtra(79505857, "exgroup_click_channels_profile", 1, conversationItem?.getRemoteId()?.toString() ?: "")
        } else {
            SS.reportEventWithExtra(79505857, "ingroup_click_channels_profile", 1, conversationItem?.getRemoteId()?.toString() ?: "")
        }
    }

    override fun getLayoutResId(): Int {
        return LayoutIds.sphProfileMessage
    }

    abstract override fun getType(): Int

    override fun canMultiSelect(): Boolean {
        return true
    }

    override fun getMoreOperationTypes(): IntArray {
        val supValue: IntArray = super.getMoreOperationTypes()
        // Two extra operation ids are appended after the base class's ids.
        val values = intArrayOf(101, 102)
        return supValue + values
    }

    override fun bindData(conversationItem: ConversationItem?, messageItem: MessageItem<*>?) {
        // Reads the property rather than the parameter; with no typed item bound, no view is
        // changed.
        val profileItem = this.messageItem
        if (profileItem == null) {
            return
        }
        val messageExtension: WwRichmessage.WechatSphProfileMessage? = profileItem.getMessageExtension()
        // When the item has no profile extension, every view keeps whatever it showed before.
        if (messageExtension != null) {
            val avatar: PhotoImageView? = findCachedView(ViewIds.profileAvatar) as PhotoImageView?
            if (avatar != null) {
                avatar.setImageResized(messageExtension.avatar, DrawableIds.defaultImage, true, null)
            }
            val nickname: EmojiconTextView? = findCachedView(ViewIds.profileName) as EmojiconTextView?
            if (nickname != null) {
                nickname.setText(messageExtension.name)
            }
            var daren: EmojiconTextView? = findCachedView(ViewIds.profileAuthJob) as EmojiconTextView?
            if (ViewUtil.setVisibleOrGone(daren, messageExtension.authJob != null && !messageExtension.authJob.isBlank())) {
                daren = findCachedView(ViewIds.profileAuthJob) as EmojiconTextView?
                if (daren != null) {
                    daren.setText(messageExtension.authJob)
                }
            }
            var daren_icon: PhotoImageView? = findCachedView(ViewIds.profileAuthIcon) as PhotoImageView?
            if (messageExtension.authIconUrl.isEmpty()) {
                ViewUtil.setGone(daren_icon)
            } else {
                ViewUtil.setVisible(findCachedView(ViewIds.profileAuthIcon) as PhotoImageView?)
                daren_icon = findCachedView(ViewIds.profileAuthIcon) as PhotoImageView?
                if (daren_icon != null) {
                    daren_icon.setImageResized(messageExtension.authIconUrl, DrawableIds.defaultImage, true, null)
                }
            }
        }
    }

    /**
     * Returns the view for an id, searching the hierarchy only when the map has no non-null entry,
     * so a missing view is searched for again on each call.
     */
    open fun findCachedView(viewId: Int): View? {
        if (viewCache == null) {
            viewCache = HashMap<Int, View?>()
        }
        var view: View? = viewCache!![viewId]
        if (view == null) {
            view = super.findViewById(viewId)
            viewCache!![viewId] = view
        }
        return view
    }

}
