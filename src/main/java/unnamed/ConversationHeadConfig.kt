/*
 * Supplies group head mode settings by forwarding to the config manager, the enterprise manager
 * and ConversationItem, with the view type fixed at 0.
 */
package unnamed

import com.tencent.wework.msg.model.ConversationItem

class ConversationHeadConfig :GroupHeadModeProvider{

    override val tencentGroupHeadMode: Int
        get() = ConfigManager.getInstance().getTencentGroupHeadMode()

    override val viewType: Int
        get() = 0

    override val isTencent: Boolean
        get() = EnterpriseMgrProvider.getInstance().isTencent

    override fun isVisibleForMode(mode: Int): Boolean {
        return ConversationItem.isVisibleForMode(mode)
    }
}
