/*
 * Row view for a password item: it inflates item_password and fills in the title, creation time
 * and last-use time. A time of zero or less shows the "never" string instead of a formatted time.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.tencent.wework.common.utils.WwUtil

class PasswordViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(LayoutInflater.from(parent.context)
		.inflate(R.layout.item_password, parent, false)) {

	fun formatTime(time: Long): String {
		return if (time > 0) {
			time.formatTimeOnly()
		} else {
			WwUtil.getString(R.string.password_never)
		}
	}

	/**
	 * The views are looked up on every bind rather than cached. Each time line is its label string
	 * followed directly by the formatted time, with no separator added.
	 */
	fun bindPasswordItem(item: SpecializedPasswordItem) {
		val title = itemView.findViewById<TextView>(R.id.title)
		val createTime = itemView.findViewById<TextView>(R.id.createTime)
		val lastUseTime = itemView.findViewById<TextView>(R.id.lastUseTime)
		title.text = item.remark
		createTime.text = StringBuilder(WwUtil.getString(R.string.password_create_time)).apply { append(formatTime(item.createTime)) }.toString()
		lastUseTime.text = StringBuilder(WwUtil.getString(R.string.password_last_use_time)).apply { append(formatTime(item.lastUseTime)) }.toString()
	}
}
