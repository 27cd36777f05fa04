/*
 * Binds one subscription message into a list row. It reports an exposure, fills in time, title,
 * content and the action label, and shows the user name only when it is non-empty. Tapping the
 * action reports a click and passes the message's schema and id to SchemaUtil.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.tencent.qqmail.schema.SchemaUtil
import com.tencent.qqmail.subscribe2.model.SubscribeMessage
import com.tencent.qqmail.view.pressedview.PressedTextView

import java.util.Date

class SubscribeMessageHolder(parent :ViewGroup) : BaseViewHolder2<SubscribeMessage>(
    LayoutInflater.from(parent.context).inflate(
        R.layout.subscribe_message_item, parent, false)
) {
    val context: Context = parent.context

    override fun bindData(subscribeMessage: SubscribeMessage) {
        // Runs on every bind, so a row bound again reports its exposure again.
        ReportHelper.reportExpose(subscribeMessage.msgId)

        val msgTime = itemView.findViewById<TextView>(R.id.time)
        // The time is treated as seconds and scaled to the milliseconds Date takes.
        msgTime.text = DateFormatUtil2.formatTime(Date(subscribeMessage.time * 1000))

        val title = itemView.findViewById<TextView>(R.id.title)
        title.text = subscribeMessage.title

        val desc = itemView.findViewById<TextView>(R.id.message)
        desc.text = subscribeMessage.content

        val button = itemView.findViewById<PressedTextView>(R.id.schema)
        button.text = subscribeMessage.schemaTips
        // A recycled row may have been hidden, so the else branch sets the view visible again.
        if (subscribeMessage.userName.isEmpty()) {
            val time = itemView.findViewById<TextView>(R.id.username)
            time.visibility = View.GONE
        } else {
            val time = itemView.findViewById<TextView>(R.id.username)
            time.visibility = View.VISIBLE
            time.text = subscribeMessage.userName
        }

        // The listener captures this bind's message and replaces any listener left from an earlier
        // bind of the recycled row.
        itemView.findViewById<PressedTextView>(R.id.schema).setOnClickListener { v ->
            ReportHelper.reportClick(subscribeMessage.msgId)
            SchemaUtil.handleSchemaAction(context, subscribeMessage.schema,
                2,
                4,
                subscribeMessage.msgId)
        }
    }
}
