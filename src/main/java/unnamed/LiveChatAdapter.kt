/*
 * Shows live chat entries in reverse list order, so adapter position 0 binds the last entry. Each
 * row's text is the sender name, two spaces, then every content piece joined together. Type 0 rows
 * get chat colors, a drawable background and a colored name; any other type gets notice colors on
 * a plain color background. refreshChatList swaps in LivePlayerController.chatList and rebinds
 * every row.
 */
package unnamed

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.tencent.wemeet.ktextensions.getColor
import com.tencent.wemeet.sdk.live.LiveChatBean
import com.tencent.wemeet.sdk.live.LivePlayerController
import java.util.ArrayList

class LiveChatAdapter(private var chatList: ArrayList<LiveChatBean>, private var context: Context) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        /**
         * The only type value compared during binding; every other value is drawn as a notice.
         */
        private const val TYPE_CHAT = 0 // 聊天消息
    }

    class ChatViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    override fun getItemCount(): Int {
        return chatList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        // 因为效果从后面插入，所以item position取反
        val position0 = itemCount - position - 1
        // With 5 entries, position 0 reads index 4 and position 4 reads index 0; a negative index
        // binds nothing.
        if (position0 < 0) return

        val liveChatBean = chatList[position0]
        val nickBuilder  = SpannableStringBuilder(liveChatBean.name)
        nickBuilder .append("  ")
        liveChatBean.contentBeanList.forEach {
            nickBuilder.append(it.content)

        }

        val textView = holder.itemView.findViewById<TextView>(ChatListIds.chatContentText)

        // Both branches set the text color and the background, because RecyclerView reuses row
        // views and a row would otherwise keep the previous row's style.
        if (liveChatBean.type == TYPE_CHAT) {
            textView.setTextColor(context.resources.getColor(ChatColorRes.chatText))
            textView.background = context.resources.getDrawable(ChatDrawables.chatBackground)

            val nameColor = if (liveChatBean.isSelf){
                ForegroundColorSpan(context.resources.getColor(ChatColorRes.selfName))
            } else {
                ForegroundColorSpan(context.resources.getColor(ChatColorRes.otherName))
            }

            if (liveChatBean.name.isNotEmpty()) {
                // 设置昵称颜色
                val colorIndex = liveChatBean.name.length
                // The builder always holds the name plus two spaces, so this check passes for any
                // non-empty name; the span covers only the name's characters.
                if (colorIndex > 0 && nickBuilder.length > colorIndex) {
                    nickBuilder.setSpan(nameColor, 0, colorIndex, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
                }
            }
        } else {
            textView.setBackgroundColor(holder.itemView.getColor(ChatColorRes.noticeBackground))
            textView.setTextColor(context.resources.getColor(ChatColorRes.noticeText))
        }

        textView.text = nickBuilder
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Every row inflates the same layout, and viewType is never consulted.
        val itemView = LayoutInflater.from(context).inflate(ChatLayoutIds.chatItem, parent, false)
        return ChatViewHolder(itemView)
    }

    fun refreshChatList() {
        chatList = LivePlayerController.chatList
        notifyDataSetChanged()
    }
}
