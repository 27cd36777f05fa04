/*
 * Turns chat messages pushed by the view model into LiveChatBean entries on
 * LivePlayerController.chatList, and passes an empty-discussion text up to the enclosing
 * discussion view. Each bound message is appended to the end of that list and then announced with
 * notifyChatList, so the list order follows the order in which messages are bound.
 */
package com.tencent.wemeet.module.chat.view.live

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.live.LiveChatBean
import com.tencent.wemeet.sdk.live.LiveChatContentBean
import com.tencent.wemeet.sdk.live.LivePlayerController

@WemeetModule(name = "chat")
class LiveChatReceiverView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr),
    MVVMView<StatefulViewModel> {

    @VMProperty(name = 974440)
    fun onBindMessageElem(data: Variant.Map) {
        val msgIsSelf =
            data.getBoolean("WatchLiveChatReceiverMessageElemFields_kBooleanMessageMsgIsSelf")
        val wemeetName =
            data.get("WatchLiveChatReceiverMessageElemFields_kStringMessageMsgSender")
                .asString()
        val msgContentList =
            data.get("WatchLiveChatReceiverMessageElemFields_kStringMessageMsgContent")
                .asList()
        val type =
            data.getInteger("WatchLiveChatReceiverMessageElemFields_kIntegerMessageMsgType").toInt()

        // Each element of the content list is a map whose item_content and item_type become one
        // LiveChatContentBean, kept in list order; an empty content list yields a bean with no
        // content entries.
        val liveChatBean = LiveChatBean()
        msgContentList.forEach {
            val item = it.asMap()
            val liveChatContent =
                LiveChatContentBean()
            liveChatContent.content = item.getString("item_content")
            // This item_type is the per-item content type and shadows the message-level type read
            // above, which is the one stored in liveChatBean.type below.
            val type = item.getInteger("item_type")
            liveChatContent.contentType = type
            liveChatBean.contentBeanList.add(liveChatContent)
        }
        liveChatBean.isSelf = msgIsSelf
        liveChatBean.type = type
        liveChatBean.name = wemeetName
        LivePlayerController.chatList.add(liveChatBean)
        LivePlayerController.notifyChatList()
    }

    @VMProperty(name = 137069)
    fun updateEmptyDiscussion(emptyDiscussion: String) {
        // The cast requires this view to sit directly inside a LivePlayerDiscussionView; any other
        // parent throws ClassCastException.
        val parent: LivePlayerDiscussionView =
            parent as LivePlayerDiscussionView
        parent.setEmptyDiscussion(emptyDiscussion)
    }

    override val viewModelType: Int get() = 834658972
}
