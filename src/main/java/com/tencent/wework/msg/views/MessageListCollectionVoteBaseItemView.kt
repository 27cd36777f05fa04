/*
 * Binds a collection vote link message into a chat bubble and handles taps on it. bindData reads
 * the vote info from the bound LinkMessageItem and fills in the title and description. It shows up
 * to three option rows styled by item type and picks the link icon from the link URL; the bottom
 * bar is set even when there is no vote info. Each bind first resets every option row to hidden
 * and to its first-seen text color, so gray text from an earlier bind is undone. onContentClick
 * sends an open report for collect types 1 and 2 and then opens the link. The incoming and
 * outgoing subclasses supply only the type, bubble side and clipping.
 */
package com.tencent.wework.msg.views

import android.app.Activity
import android.content.Context
import android.content.res.ColorStateList
import android.text.TextUtils
import android.view.View
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.utils.toUtf8String
import com.tencent.wework.common.views.ConfigurableTextView
import com.tencent.wework.common.views.PhotoImageView
import com.tencent.wework.foundation.model.pb.LinkMessageProto
import com.tencent.wework.foundation.model.pb.VoteProtocol
import com.tencent.wework.msg.model.ConversationItem
import com.tencent.wework.msg.model.LinkMessageItem
import com.tencent.wework.msg.model.MessageItem
import com.tencent.wework.statistics.SS
import unnamed.CollectionCardHelper
import unnamed.ColorIds
import unnamed.DrawableIds
import unnamed.LayoutIds
import unnamed.QyDiskProvider
import unnamed.StringIds
import unnamed.StringUtil
import unnamed.ViewIds
import unnamed.ViewUtil

/**
 * Layout, bubble background and multi-select are fixed here for both sides; subclasses add the
 * type number, bubble side and clipping.
 */
abstract class MessageListCollectionVoteBaseItemView(context: Context?) : MessageListCommonItemView<LinkMessageItem?>(context) {
    // text colors of the option rows as first inflated, so each bind starts from them
    private val defaultOptionColors = HashMap<ConfigurableTextView, ColorStateList>()

    /**
     * Declared abstract again so each concrete side must return its own item type number.
     */
    abstract override fun getType(): Int

    override fun hasBubbleBackground(): Boolean {
        return true
    }

    override fun canMultiSelect(): Boolean {
        return true
    }

    override fun getLayoutResId(): Int {
        return LayoutIds.message_list_collection_vote_item
    }

    /**
     * Both lists keep the same order, and the restricted list is the full list without 101 and
     * 999. When no message entity is bound, the full list is returned.
     */
    override fun getMoreOperationTypes(): IntArray {
        val messageEntity: LinkMessageProto.LinkMessage? = messageItem?.getMessageEntity()
        // forwarding is left out of the menu when the link disallows it
        return if (messageEntity != null && messageEntity.disallowForward) intArrayOf(
            108,
            127,
            105,
            109,
            102
        ) else intArrayOf(
            108,
            127,
            105,
            109,
            101,
            102,
            999
        )
    }

    override fun bindData(conversationItem: ConversationItem?, messageItem: MessageItem<*>?) {
        super.bindData(conversationItem, messageItem)
        // Stays null when no item is bound or the item has no vote data; in that case only the
        // bottom bar at the end is set.
        var voteInfo: VoteProtocol.voteinfo? = null
        val linkMessageItem = this.messageItem
        if (linkMessageItem != null) {
            val messageVote = linkMessageItem.getCollectionVoteData()
            if (messageVote != null) {
                voteInfo = messageVote.info
            }
        }
        if (voteInfo != null) {
            val v = findViewById<ConfigurableTextView>(ViewIds.collection_vote_title)
            if (v != null) {
                v.setText(if (voteInfo.votetitle != null) voteInfo.votetitle.toUtf8String() else null)
            }
            // An empty description hides its view so no blank row remains. Otherwise the text is
            // set and the view is made visible again, because an earlier bind of a recycled view
            // may have hidden it.
            if (voteInfo.votedesc.toUtf8String().length == 0) {
                val desc = findViewById<ConfigurableTextView?>(ViewIds.collection_vote_desc)
                if (desc != null) {
                    desc.setVisibility(View.GONE)
                }
            } else {
                val desc = findViewById<ConfigurableTextView?>(ViewIds.collection_vote_desc)
                if (desc != null) {
                    desc.setText(if (voteInfo.votedesc != null) voteInfo.votedesc.toUtf8String() else null)
                }
                if (desc != null) {
                    desc.setVisibility(View.VISIBLE)
                }
            }
            val o1 = findViewById<ConfigurableTextView?>(ViewIds.collection_vote_option_1)
            val o2 = findViewById<ConfigurableTextView?>(ViewIds.collection_vote_option_2)
            val o3 = findViewById<ConfigurableTextView?>(ViewIds.collection_vote_option_3)
            val list: MutableList<ConfigurableTextView?> = ArrayList<ConfigurableTextView?>()
            list.add(o1)
            list.add(o2)
            list.add(o3)
            // getOrPut stores a row's color the first time that row is seen, before any type 1
            // item has grayed it, and returns the stored color on later binds.
            for (option in list) {
                option!!.setVisibility(View.GONE)
                option.setTextColor(defaultOptionColors.getOrPut(option) { option.textColors })
            }
            // Shows min(item count, 3) rows, and a null list counts as 0. For example, five items
            // fill rows 1 to 3 and drop the rest, while two items leave row 3 hidden.
            val optionCount = if ((if (voteInfo.items != null) voteInfo.items.size else 0) > list.size) list.size else (if (voteInfo.items != null) voteInfo.items.size else 0)
            for (i in 0..<optionCount) {
                ViewUtil.setVisible(list.get(i))
                // Null entries are skipped.
                val item: VoteProtocol.voteitem = voteInfo.items.get(i) ?: continue
                // text placed in front of the option name
                val prefix: CharSequence
                // Type 0 gets the regular option icon with no prefix. Type 1 gets the gray icon
                // and gray text. Any other type gets no icon and a gray prefix.
                if (item.itemtype == 0) {
                    list.get(i)!!.setCompoundDrawablesWithIntrinsicBounds(
                        DrawableIds.collection_vote_option_icon,
                        0,
                        0,
                        0
                    )
                    prefix = ""
                } else if (item.itemtype == 1) {
                    val textView = list.get(i)
                    textView?.setTextColor(WwUtil.getColor(ColorIds.common_gray_text_color))
                    list.get(i)!!.setCompoundDrawablesWithIntrinsicBounds(DrawableIds.collection_vote_option_gray_icon, 0, 0, 0)
                    prefix = ""
                } else {
                    list.get(i)!!.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                    // The prefix is itemtitle followed by a space. An item with title T and name N
                    // therefore reads "T N", with only T in gray.
                    val percent = (if (item.itemtitle != null) item.itemtitle.toUtf8String() else null) + " "
                    prefix = StringUtil.withForegroundColor(
                        percent,
                        WwUtil.getColor(ColorIds.common_gray_text_color)
                    )
                }
                // For types 0 and 1 the prefix is empty, so the row shows just the item name.
                list.get(i)!!.setText(
                    TextUtils.concat(
                        prefix,
                        if (item.itemname != null) item.itemname.toUtf8String() else null
                    )
                )
            }
            val linkMessage =
                this.messageItem?.getMessageEntity()
            // The icon drawable comes from CollectionCardHelper.getIconBitmap, applied to the
            // entity's link URL.
            val linkIconImg = findViewById<PhotoImageView>(ViewIds.collection_vote_link_icon)
            linkIconImg.setImageDrawable(
                WwUtil.getDrawable(
                    CollectionCardHelper.getIconBitmap(
                        (if (linkMessage != null) linkMessage.linkUrl else null).toUtf8String()
                    )
                )
            )
        }
        // This runs outside the vote-info check, so every bind sets the bottom icon and the
        // collection_vote_bottom_text string after ReplaceNameWithAdministrator.
        getBottomBar(true).setContent(
            DrawableIds.collection_vote_bottom_icon,
            QyDiskProvider.getInstance()
                .ReplaceNameWithAdministrator(context.getString(StringIds.collection_vote_bottom_text))
        )
    }

    override fun onContentClick() {
        val linkMessageItem =
            messageItem?.getMessageEntity()

        // Takes info from the vOTECRDMESSAGE extension; it is null when there is no entity or no
        // extension.
        val m_info = if (linkMessageItem != null) linkMessageItem.getExtension(
            LinkMessageProto.vOTECRDMESSAGE
        )?.info else null

        // Collect types 1 and 2 each send one report with the link URL under their own key, and
        // any other value sends none.
        if (m_info != null && m_info.collecttype == 1) {
            val link = if (linkMessageItem != null) linkMessageItem.linkUrl.toUtf8String() else null

            SS.report(
                79505456,
                "msg_open_form_report_invite", 1L,
                link
            )
        } else if (m_info != null && m_info.collecttype == 2) {
            val link = if (linkMessageItem != null) linkMessageItem.linkUrl.toUtf8String() else null

            SS.report(
                79505456,
                "msg_open_form_report_result", 1L,
                link
            )
        }
        // The link opens after any report, for every collect type. A Context that is not an
        // Activity is passed as null.
        MessageListLinkBaseItemView.openLinkMessage(
            if (context is Activity) context as Activity? else null,
            this.messageItem,
            getConversationItem()
        )
    }
}
