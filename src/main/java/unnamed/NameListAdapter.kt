/*
 * RecyclerView adapter over a mixed list of title rows and blacklist contact rows. The view type
 * of each position is its item's Type ordinal, which onCreateViewHolder maps back to a holder
 * class. onBindViewHolder then casts the item to the data class matching that holder.
 */
package unnamed

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.tencent.qqmail.activity.namelist.Type
import com.tencent.qqmail.utilities.exception.DevRuntimeException

class NameListAdapter (datalist: List<NameListItem> ) : ListenerAdapter() {

        private val items: List<NameListItem> = datalist

        override fun getItemCount(): Int {
            return items.size
        }

        override fun getItemViewType(position: Int): Int {
            // Returns the enum ordinal, so it must match the Type.TITLE or Type.BLACKLIST checks
            // in onCreateViewHolder.
            return items[position].type.ordinal;
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // The casts assume title holders only ever sit at TitleData2 positions and contact
            // holders at BlacklistContactItem positions; a mismatch throws ClassCastException.
            if (holder is ReasonTitleViewHolder) {
                (items[position] as TitleData2).let {
                    holder.doBinding(it.title)
                }
            } else if (holder is NameListViewHolder) {
                (items[position] as BlacklistContactItem).let {
                    holder.bindContact(it.nameListContact)
                    holder.itemView.setOnClickListener {
                        // The inner it is the clicked View, and position is the one captured at
                        // bind time.
                        getListener()?.onClick(position, it)
                    }
                }
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            // Any view type other than the two known ordinals throws.
            return if (viewType == Type.TITLE.ordinal) ReasonTitleViewHolder(parent)
            else if (viewType == Type.BLACKLIST.ordinal) NameListViewHolder(parent)
            else throw DevRuntimeException("onCreateViewHolder error beacause type $viewType can not know")
        }
    }
