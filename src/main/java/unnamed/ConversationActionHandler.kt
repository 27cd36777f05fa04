/*
 * Conversation list action that is enabled only for certain conversation items. It styles its view
 * with a background, a title and a text color, and the color depends on whether the item has a
 * mixed draft.
 */
package unnamed

import android.content.Context
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.msg.model.ConversationItem

class ConversationActionHandler(conversationItem: ConversationItem?) : ConversationActionHolder.ConversationAction(conversationItem) {

    override fun isEnabled(): Boolean {
        val item = conversationItem ?: return false
        // A null item disables the action. Otherwise the feature flag must be on and the item
        // valid, and it must be an owner room, a special room or unread.
        return MessageListPicTxtEditHelper.isFeatureEnabled() && !item.isInvalid && (item.isValidOwnerRoom || item.isSpecialRoom || item.isUnread)
    }

    override fun bindView(hostCallback: ActionViewBinder.ViewHolderHost?) {
        hostCallback?.setBackgroundRes(DrawableIds.action_background)
        // A null item gets the normal color, because null == true is false.
        if (conversationItem?.hasMixedDraft() == true) {
            hostCallback?.setTextColor(WwUtil.getColor(ColorRes3.action_text_color_highlight))
        } else {
            hostCallback?.setTextColor(WwUtil.getColor(ColorRes3.action_text_color_normal))
        }
        hostCallback?.setText(WwUtil.getResString(ResourceIds11.action_title))
    }

    override fun performAction(context: Context) {

    }
}
