/*
 * Shows a system-notice bubble about a customer group send. It holds a title, an icon chosen by
 * send type, the content, a sub-description and a reference line with emoticons. findViews must
 * fill the lateinit views before bindData runs. bindData stores the item's GroupSendNotifyMsg in a
 * field, and updateContentText then reads that field. A tap opens the group send detail screen for
 * the bound item and the message's remote id.
 */
package com.tencent.wework.msg.views

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import com.google.protobuf.nano.MessageNano
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.foundation.model.pb.WwCustomer
import com.tencent.wework.msg.model.ConversationItem
import com.tencent.wework.msg.model.CustomerMassSendCombineMessageNotifyMessageItem
import com.tencent.wework.msg.model.MessageItem
import unnamed.CustomerServiceProvider
import unnamed.DrawableIds
import unnamed.ExpressionManager
import unnamed.LayoutIds
import unnamed.StringIds
import unnamed.StringUtil
import unnamed.UnicodeProtocol
import unnamed.ViewIds

class MessageListCustomerMassSendCombineMessageNotifyItemView(context: Context) : MessageListBaseItemView<CustomerMassSendCombineMessageNotifyMessageItem>(context) {
    /**
     * These five views are set in findViews; reading any of them before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mTitleTextView: TextView
    lateinit var mImageView: ImageView
    lateinit var mContentTextView: TextView
    lateinit var mSubContentTextView: TextView
    lateinit var mReferenceTextView: TextView
    /**
     * Entity of the last bound item. updateContentText reads it, so bindData must assign it before
     * calling that method.
     */
    var groupSendNotifyMsg: WwCustomer.GroupSendNotifyMsg? = null

    /**
     * Returns 0 when no message item is bound.
     */
    private val adminId: Long
        get() {
            var adminId: Long = 0
            if (this.messageItem != null) {
                adminId = this.messageItem!!.getAdminVid()
            }
            return adminId
        }

    override fun getLayoutResId(): Int {
        return LayoutIds.message_list_customer_mass_send_combine_notify_item
    }

    override fun getType(): Int {
        return 263
    }

    override fun hasBubbleBackground(): Boolean {
        return true
    }

    override fun getBubbleType(): Int {
        return MessageListBaseItemView.BubbleType.SYSTEM_NOTIFY
    }

    override fun findViews() {
        super.findViews()
        this.mTitleTextView = findViewById<TextView>(ViewIds.mass_send_notify_title_text_view)
        this.mImageView = findViewById<ImageView>(ViewIds.mass_send_notify_content_image_view)
        this.mContentTextView = findViewById<TextView>(ViewIds.mass_send_notify_content_text_view)
        this.mSubContentTextView = findViewById<TextView>(ViewIds.mass_send_notify_sub_content_text_view)
        this.mReferenceTextView = findViewById<TextView>(ViewIds.mass_send_notify_reference_text_view)
    }

    override fun bindData(conversationItem: ConversationItem, messageItem: MessageItem<*>) {
        super.bindData(conversationItem, messageItem)
        // Items of any other class leave all text views unchanged.
        if (messageItem is CustomerMassSendCombineMessageNotifyMessageItem) {
            this.mTitleTextView.setText(messageItem.getExtraContent())
            val subDesc = messageItem.getSubDesc()

            val messageEntity = messageItem.getMessageEntity()
            WwUtil.ensureNotNull(messageEntity)
            // This cast throws ClassCastException if the entity is a non-null object of another
            // type.
            this.groupSendNotifyMsg = messageEntity as WwCustomer.GroupSendNotifyMsg?

            if (this.groupSendNotifyMsg != null && (this.groupSendNotifyMsg!!.type == 6) || (this.groupSendNotifyMsg != null && (this.groupSendNotifyMsg!!.type == 3))) {
                this.mImageView.setImageResource(DrawableIds.group_send_notify_icon)
            } else if (this.groupSendNotifyMsg != null && this.groupSendNotifyMsg!!.type == 2) {
                this.mImageView.setImageResource(DrawableIds.group_send_notify_alt_icon)
            }
            this.mSubContentTextView.setText(subDesc)
            // Must run after groupSendNotifyMsg is assigned above, because it reads that field.
            updateContentText()
            this.mReferenceTextView.setText(ExpressionManager.buildTextWithEmoticons(messageItem.getDescription()))
        }
    }

    /**
     * Non-empty entity content is used as is; otherwise one of two fixed strings is used. Every
     * choice passes through StringUtil.leftSubsequence with 50. Nothing happens when no message
     * item is bound.
     */
    fun updateContentText() {
        if (this.messageItem != null) {
            val content = UnicodeProtocol.nonEmptyOrNull(if (this.groupSendNotifyMsg != null) this.groupSendNotifyMsg!!.content else null)
            // content is null when the entity is missing or when UnicodeProtocol.nonEmptyOrNull
            // returns null for its content.
            if (content == null || content.length == 0) {
                // no content: show a placeholder depending on whether the send is scheduled
                if (this.groupSendNotifyMsg != null && this.groupSendNotifyMsg!!.laterTimestamp > 0) {
                    this.mContentTextView.setText(StringUtil.leftSubsequence(
                        WwUtil.getString(StringIds.group_send_notify_later_content), 50
                    ))
                } else {
                    this.mContentTextView.setText(StringUtil.leftSubsequence(
                        WwUtil.getString(StringIds.group_send_notify_default_content), 50
                    ))
                }
            } else {
                this.mContentTextView.setText(StringUtil.leftSubsequence(
                    UnicodeProtocol.nonEmptyOrNull(if (this.groupSendNotifyMsg != null) this.groupSendNotifyMsg!!.content else null), 50
                ))
            }
        }
    }

    override fun canMultiSelect(): Boolean {
        return true
    }

    /**
     * Passes the context, the bound item and the remote id from the message info to the customer
     * service provider.
     */
    override fun onContentClick() {
        CustomerServiceProvider.getCustomerService().startCustomerServiceGroupSendCorpDetailActivityV2(
            getContext(), this.messageItem, this.message.getInfo().remoteId
        )
    }
}
