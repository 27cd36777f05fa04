/*
 * Binds a string into the title text view of a reason-title item, whose view is inflated from the
 * parent's context without attaching it.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import com.tencent.wework.common.views.ConfigurableTextView

class ReasonTitleViewHolder(private val parent: ViewGroup) :
    BaseFragmentViewHolder<String>(LayoutInflater.from(parent.context)
        .inflate(LayoutRes.reasonTitle, parent, false)) {

    override fun doBinding(data: String) {
        val textView = itemView.findViewById<ConfigurableTextView>(IdRes.reasonTitle)
        textView.text = data
    }
}
