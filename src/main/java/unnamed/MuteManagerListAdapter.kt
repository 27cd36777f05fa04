/*
 * Feeds a RecyclerView of mute-manager rows, using each row's type enum ordinal as the view type.
 * Title rows map to PersonTitleViewHolder and contact rows to MutePersonViewHolder, and any other
 * type throws. Contact clicks are forwarded to listener3 along with that row's data.
 */
package unnamed

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.tencent.qqmail.activity.mutemanager.Type
import com.tencent.qqmail.activity.mutemanager.person.MutePersonViewHolder
import com.tencent.qqmail.fragment.base.QMBaseFragment
import com.tencent.qqmail.utilities.exception.DevRuntimeException

class MuteManagerListAdapter(
    private val fragment: QMBaseFragment,
    private val dataList: List<MuteTypeHolder>,
    private val muteManagerListViewModel: MuteListViewModel
) : ListenerAdapter() {
    /**
     * onCreateViewHolder copies the current value into each new contact holder, so a later change
     * reaches existing holders only through the click handler set in onBindViewHolder.
     */
    var listener3: MuteContactListener? = null

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun getItemViewType(position: Int): Int {
        return dataList[position].type.ordinal
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is PersonTitleViewHolder -> {
                // These casts assume each row's class matches its type; a mismatch throws
                // ClassCastException.
                val lc = dataList[position] as TitleData
                holder.bindTitle(lc.title)
            }
            is MutePersonViewHolder -> {
                val ic = dataList[position] as ContactMuteData
                holder.bindData(ic.contact)
                holder.itemView.setOnClickListener {
                    listener3?.onContactEvent(ic)
                }
            }
        }
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            Type.TITLE.ordinal -> {
                PersonTitleViewHolder(parent)
            }
            Type.CONTACT.ordinal -> {
                MutePersonViewHolder(parent).apply {
                    setFragment(fragment)
                    setContactCallback(muteManagerListViewModel)
                    listener = listener3
                }
            }
            else -> {
                throw DevRuntimeException("onCreateViewHolder error beacause type $viewType can not know")
            }
        }
    }
}
