/*
 * Installs concrete implementations into static hooks on the emoji input, search result, message
 * text, conversation list and member info views, and on the file download helper.
 */
package unnamed

import com.tencent.pb.emoji.ui.EmojiInputLayout
import com.tencent.wework.msg.views.ConversationListBaseItemView
import com.tencent.wework.msg.views.ConversationListBaseItemViewV2
import com.tencent.wework.msg.views.ConversationMemberInfoView
import com.tencent.wework.msg.views.MessageItemTextView
import com.tencent.wework.msg.views.SearchResultConverItemView

/**
 * 视图注入注册表
 * 
 * 集中注册各视图组件的注入实现。
 * 
 */
object ViewInjectorRegistry {
    
    /**
     * 注册所有视图注入器
     */
    fun registerViewInjectors() {
        // Each setter is called on a class, not on a view instance, so it sets a hook shared by
        // every view of that type.
        EmojiInputLayout.setEmojiInputLayout(ExpressionPanelFactoryImpl())
        SearchResultConverItemView.setViewInjector(SearchResultViewInjector())
        MessageItemTextView.setMessageItemTextView(CloudDiskBridge())
        ConversationListBaseItemView.setViewInjector(ConversationHeadConfig())
        // Both conversation list item view variants receive their own separate
        // ConversationHeadConfig instance.
        ConversationListBaseItemViewV2.setViewInjector(ConversationHeadConfig())
        ConversationMemberInfoView.setMemberInfoView(WkEmptyImpl())
        FileDownloadHelper.setFavoriteSender(FileFavoriteSender())
    }
}
