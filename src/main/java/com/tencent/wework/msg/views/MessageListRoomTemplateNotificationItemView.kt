/*
 * Shows a room-template notification as a centered single-bubble row with a footer. findViews
 * looks up the five child views once. bindData fills them from the item's title, content, button
 * text and template name and sets a fixed icon. A tap opens the template preview using the id and
 * type held in the rich-message entity. findViews must run before bindData, since the view fields
 * are lateinit.
 */
package com.tencent.wework.msg.views

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import com.tencent.wework.foundation.model.pb.WwRichmessage
import com.tencent.wework.msg.model.ConversationItem
import com.tencent.wework.msg.model.MessageItem
import com.tencent.wework.msg.model.RoomTemplateNotificationMessageItem
import unnamed.CustomerServiceProvider
import unnamed.DrawableRes2
import unnamed.ResourceIds6
import unnamed.RoomTemplateParams
import unnamed.ViewIds4

class MessageListRoomTemplateNotificationItemView(context: Context) : MessageListBaseItemView<RoomTemplateNotificationMessageItem>(context) {
    private lateinit var titleTextView: TextView
    private lateinit var contentTextView: TextView
    private lateinit var subContentTextView: TextView
    private lateinit var referenceTextView: TextView
    private lateinit var imageView: ImageView

    override fun findViews() {
        super.findViews()
        titleTextView = findViewById(ViewIds4.room_template_notify_title_text_view)
        imageView = findViewById(ViewIds4.room_template_notify_content_image_view)
        contentTextView = findViewById(ViewIds4.room_template_notify_content_text_view)
        subContentTextView = findViewById(ViewIds4.room_template_notify_sub_content_text_view)
        referenceTextView =findViewById(ViewIds4.room_template_notify_reference_text_view)
    }

    override fun bindData(conversationItem: ConversationItem?, messageItem: MessageItem<*>?) {
        // For any other item type, bindData returns without changing the views.
        if(messageItem !is RoomTemplateNotificationMessageItem){
            return
        }

        titleTextView.text = messageItem.notifyTitle
        imageView.setImageResource(DrawableRes2.room_template_notify_icon)
        contentTextView.text = messageItem.notifyContent
        // The item's button text is shown in the sub-content view.
        subContentTextView.text = messageItem.button
        referenceTextView.text = messageItem.templateName
    }


    override fun getType() = 262

    override fun getContentLayoutId() = ResourceIds6.layoutRes2

    override fun getLayoutType() = ResourceIds.CENTER

    override fun hasFooter() :Boolean{
        return true
    }

    override fun isSingleBubble() = true

    override fun onItemClick() {
        // The tap does nothing unless an activity is available, the item is a
        // RoomTemplateNotificationMessageItem and its entity is a RoomTemplteNotifyMsg. templateId
        // and templateType are read from that entity inside apply.
        activity?.let { activity2 ->
            (messageItem as? RoomTemplateNotificationMessageItem)?.let { messageItem2 ->
                (messageItem2.messageEntity as? WwRichmessage.RoomTemplteNotifyMsg)?.apply {
                     CustomerServiceProvider.getCustomerService().launchRoomTemplatePreviewActivity(activity2,
                            RoomTemplateParams(templateId, templateType))
                }
            }
        }
    }
}
