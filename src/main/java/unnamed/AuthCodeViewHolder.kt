/*
 * Inflates one list row and fills it from an auth code record: its purpose as the name, then its
 * creation and last-use times. Each time is converted from seconds, formatted into a string
 * resource, and shown as "-" when absent.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.tencent.qqmail.xmail.datasource.net.model.WeworkAuthCodeInfo

class AuthCodeViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(
    LayoutInflater.from(parent.context).inflate(LayoutIds15.auth_code_list_item, parent, false)
) {
    fun bind(authCodeInfo: WeworkAuthCodeInfo) {
        val itemView = this.itemView
        val tvName = itemView.findViewById<TextView>(IdRes12.auth_code_name)
        tvName.text = authCodeInfo.purpose

        // Timestamps arrive in seconds
        val creationTime = (authCodeInfo.createtime?.toLong() ?: 0L) * 1000
        val creationTimeString = if (creationTime > 0) DateFormatUtil3.formatDateTime(creationTime) else "-"
        val tvCreation = itemView.findViewById<TextView>(IdRes12.auth_code_add_time)
        tvCreation.text =
            String.format(itemView.context.getString(StringResourceIds.auth_code_add_time), creationTimeString)

        // Last use follows the same seconds-to-milliseconds rule, and null shows "-".
        val recentlyTime = (authCodeInfo.lasttime?.toLong() ?: 0L) * 1000
        val recentlyTimeString = if (recentlyTime > 0) DateFormatUtil3.formatDateTime(recentlyTime) else "-"
        val tvRecently = itemView.findViewById<TextView>(IdRes12.auth_code_last_use_time)
        tvRecently.text =
            String.format(itemView.context.getString(StringResourceIds.auth_code_last_used_time), recentlyTimeString)
    }
}
