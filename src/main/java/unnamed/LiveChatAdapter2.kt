/*
 * Renders live-stream chat messages in a RecyclerView in reverse order, so the last entry of
 * chatList is bound at adapter position 0. Each row joins the sender name, two spaces and all
 * content pieces into one spannable string. Default-type messages color the name by whether the
 * sender is the current user, and other types get their own text and background colors.
 * refreshChatList switches to the list held by LivePlayerController and rebinds every row.
 */
package unnamed

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.tencent.wemeet.ktextensions.getColor
import com.tencent.wemeet.sdk.live.LiveChatBean
import com.tencent.wemeet.sdk.live.LivePlayerController

class LiveChatAdapter2(
    private var chatList: ArrayList<LiveChatBean>,
    private var context: Context
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        private const val TYPE_DEFAULT = 0
    }

    class ChatViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    override fun getItemCount(): Int {
        return chatList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Reverses the index: with 5 messages, position 0 binds chatList[4] and position 4 binds
        // chatList[0].
        val truePosition = itemCount - position - 1
        if (truePosition < 0) {
            return
        }

        val bean = chatList[truePosition]
        val message = SpannableStringBuilder(bean.name)
        message.append("  ")
        bean.contentBeanList.forEach {
            message.append(it.content)
        }

        // Rows are reused, so each branch sets both text color and background, replacing whatever
        // a previous message left on the view.
        val textView = holder.itemView.findViewById<TextView>(ResourceIds26.chatContent)
        val type = bean.type
        if (type == TYPE_DEFAULT) {
            textView.setTextColor(context.resources.getColor(ChatColorRes.chatText))
            textView.background = context.resources.getDrawable(ChatDrawables2.chatBackground)
            val colorSpan = if (bean.isSelf) {
                ForegroundColorSpan(context.resources.getColor(ChatColorRes.selfName))
            } else {
                ForegroundColorSpan(context.resources.getColor(ChatColorRes.otherName))
            }

            var startIndex = 0
            var endIndex = 0
            // The span covers only the name characters, for example 0..3 for "Ann" in "Ann
            // hello". Because two spaces always follow the name, message is longer than any
            // non-empty name, so only an empty name skips the span.
            if (bean.name.isNotEmpty() && bean.name.length > 0) {
                endIndex = chatList[truePosition].name.length
            }
            if (endIndex > 0 && message.length > endIndex)
                message.setSpan(colorSpan, startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
        } else {
            textView.setBackgroundColor(holder.itemView.getColor(ChatColorRes.otherTypeBackground))
            textView.setTextColor(context.resources.getColor(ChatColorRes.otherTypeText))
        }

        textView.text = message
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view =
            LayoutInflater.from(context)
                .inflate(ChatLayoutIds.chatItem, parent, false)

        return ChatViewHolder(view)
    }

    fun refreshChatList() {
        // The adapter now holds the same list object as LivePlayerController, not a copy, so later
        // changes to that list appear at the next bind.
        chatList = LivePlayerController.chatList
        notifyDataSetChanged()
    }
}
