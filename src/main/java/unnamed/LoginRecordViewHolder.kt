/*
 * Fills one login record row with time, location, login method and device texts from a
 * LoginRecord, and toggles the header and separators.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.tencent.wework.common.views.ConfigurableTextView

class LoginRecordViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(
    LayoutInflater.from(parent.context).inflate(LayoutIds15.login_record_item, parent, false)
) {

    // 长度超过 3 时在前两个字符后插入两个空格
    fun formatTime(time: String): String {
        // Example: "1230" becomes "12  30", while "930" stays unchanged.
        if (time.length <= 3) return time
        return "${time.subSequence(0, 2)}" + "  " + "${time.subSequence(2, time.length)}"
    }


    /**
     * A null time, city or device is shown as empty text.
     */
    fun bind(loginRecord: LoginRecord, isLastItem: Boolean) {
        itemView.findViewById<ConfigurableTextView>(R.id.time).text = formatTime(loginRecord.time ?: "")

        itemView.findViewById<ConfigurableTextView>(R.id.location).text = loginRecord.city ?: ""

        itemView.findViewById<ConfigurableTextView>(R.id.login_method).text = loginRecord.entranceName

        itemView.findViewById<ConfigurableTextView>(R.id.device).text = loginRecord.device ?: ""

        // Reads back the device text just set, so the separator is visible only when a device is
        // present.
        itemView.findViewById<ConfigurableTextView>(R.id.device_seperator).visibility = if (itemView.findViewById<ConfigurableTextView>(R.id.device).text.isNotEmpty()) View.VISIBLE else View.GONE

        // Rows are reused, so the else branch must hide a header left over from an earlier bind.
        if (loginRecord.label != null) {
            itemView.findViewById<ConfigurableTextView>(R.id.header).text = loginRecord.label
            itemView.findViewById<ConfigurableTextView>(R.id.header).visibility = View.VISIBLE
        } else {
            itemView.findViewById<ConfigurableTextView>(R.id.header).visibility = View.GONE
        }

        // The bottom separator appears only on the last item.
        itemView.findViewById<ConfigurableTextView>(R.id.separator_bottom).visibility = if (isLastItem) View.VISIBLE else View.GONE
    }


}
