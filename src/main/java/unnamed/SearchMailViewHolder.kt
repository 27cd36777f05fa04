/*
 * Provides a recycler view holder for one mail search result, shown in a
 * MailPluginWeworkMailItemView built from the parent's context. bindSearchMail passes the keyword,
 * the holder's style object and the mail to the view. It then wires clicks to report the MAIL item
 * type and that mail to the optional listener.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.tencent.qqmail.maillist.view.MailListItemView
import com.tencent.qqmail.maillist.view.MailPluginWeworkMailItemView
import com.tencent.qqmail.model.qmdomain.Mail
import com.tencent.qqmail.search.viewholder.SearchItemType

class SearchMailViewHolder(parent: ViewGroup, listener: SearchItemListener?) : RecyclerView.ViewHolder(
    MailPluginWeworkMailItemView(parent.context)
) {
    val itemType: SearchItemType
    val listener: SearchItemListener?
    private val itemStyle: MailListItemView.MailListItemData

    init {
        this.itemType = SearchItemType.MAIL
        this.listener = listener
        // One style object is kept per holder and reused on every bind.
        this.itemStyle = MailListItemView.MailListItemData()
    }

    fun bindSearchMail(keyword: String, mail: Mail) {
        (itemView as MailPluginWeworkMailItemView).setSearchMail(keyword, itemStyle, mail)
        // Each bind replaces the previous listener, so a click reports the most recently bound
        // mail.
        itemView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // With a null listener, clicks do nothing.
                if (listener != null) {
                    listener.onItemAction(itemType, mail)
                }
            }
        })
    }
}
