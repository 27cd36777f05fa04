/*
 * View holder that inflates item_name_list without attaching it to the parent and shows a
 * contact's email in it.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup

import com.tencent.qqmail.activity.namelist.NameListContact
import com.tencent.wework.common.views.ConfigurableTextView

class NameListViewHolder(private val parent: ViewGroup) :
    BaseFragmentViewHolder<NameListContact>(
        LayoutInflater.from(parent.context).inflate(R.layout.item_name_list, parent, false)
    ) {
    fun bindContact(data: NameListContact) {
        // The view is looked up again on every bind rather than cached in the holder.
        val email = itemView.findViewById<ConfigurableTextView>(R.id.email)
        email.text = data.email
    }
}
