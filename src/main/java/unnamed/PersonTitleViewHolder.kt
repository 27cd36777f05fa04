/*
 * Inflates the person_title layout against its parent without attaching it, then shows the bound
 * string in the title text view.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.tencent.wework.common.views.ConfigurableTextView

class PersonTitleViewHolder(private val parent: ViewGroup)
    : ViewHolderBase2<String>(LayoutInflater.from(parent.context).inflate(LayoutIds15.person_title, parent, false)) {

    override fun bindTitle(data: String){
        (itemView.findViewById<View>(IdResources.title_text) as ConfigurableTextView).run {
            text = data
        }
    }
}
