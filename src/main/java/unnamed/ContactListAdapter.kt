/*
 * Builds a list that mixes contact rows and header rows. onCreateViewHolder inflates a layout for
 * view type 1 (contact) or 2 (header). Each ContactViewHolder registers in init the views of its
 * type. setData then fills them by item.type. For a contact row, the item to its right decides
 * which of two dividers shows. A view type and an item type are expected to agree, since setData
 * only reads views that init registered for that type.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.tencent.wework.common.views.CommonExternalContactDisplayView
import com.tencent.wework.common.views.PhotoImageView

class ContactListAdapter : ItemAdapter2() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder4 {
        // Any viewType other than 1 or 2 leaves vh unassigned, so the return throws
        // UninitializedPropertyAccessException.
        lateinit var vh: BaseViewHolder4
        when (viewType) {
            1 -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.yw, parent, false)
                vh = ContactViewHolder(view, this, viewType)
            }
            2 -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.yt, parent, false)
                vh = ContactViewHolder(view, this, viewType)
            }
        }
        return vh
    }

    class ContactViewHolder(
        view: View?,
        adapter: ItemAdapter2?,
        viewType: Int,
    ) :
        BaseViewHolder4(view, adapter, viewType) {

        /**
         * Only the IDs registered here can be fetched by getView in setData, so a type-1 holder
         * has no header view and a type-2 holder has no avatar, name or dividers.
         */
        init {
            when (viewType) {
                1 -> {
                    installView(R.id.na)
                    installView(R.id.bal)
                    installView(R.id.divider)
                    installView(R.id.whole_divider)
                }
                2 -> {
                    installView(R.id.item_header)
                }
            }
        }

        /**
         * lItem is not read. A mismatched class under a matching type is skipped silently by the
         * as? casts.
         */
        override fun setData(lItem: ListItem<*>?, item: ListItem<*>?, rItem: ListItem<*>?) {
            when (item?.type) {
                1 -> {
                    (item as? ContactItemWrapper)?.let {
                        (getView(R.id.na) as PhotoImageView)
                            .setContact(it.customer.avatarUrl)
                        (getView(R.id.bal) as CommonExternalContactDisplayView)
                            .setText(it.customer.realName)

                        // Only a following contact shows the short divider. A following header, or
                        // no item or any other kind, shows the whole-width one, so a contact right
                        // before a header ends its group with whole_divider.
                        if (rItem is NamedItem4) {
                            (getView(R.id.divider) as View).visibility = View.GONE
                            (getView(R.id.whole_divider) as View).visibility = View.VISIBLE
                        } else if (rItem is ContactItemWrapper) {
                            (getView(R.id.divider) as View).visibility = View.VISIBLE
                            (getView(R.id.whole_divider) as View).visibility = View.GONE
                        } else {
                            (getView(R.id.divider) as View).visibility = View.GONE
                            (getView(R.id.whole_divider) as View).visibility = View.VISIBLE
                        }
                    }
                }

                2 -> {
                    (item as? NamedItem4)?.let {
                        (getView(R.id.item_header) as View).let { it as TextView }.text = it.name
                    }

                }
            }
        }


    }

}
