/*
 * RecyclerView holder whose whole item view is a single TextView.
 */
package unnamed

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

class TextViewHolder(val textView: TextView) : RecyclerView.ViewHolder(textView) {
    fun setText(text: String) {
        this.textView.text = text
    }
}
