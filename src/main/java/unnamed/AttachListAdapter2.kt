/*
 * Shows a list of AttachInfo in a RecyclerView, building an image-style or a plain attachment item
 * view according to the flag fixed at construction. Each new view receives whatever listener is
 * set at that moment, so setItemListener must run before views are created to reach them.
 * setAttachList replaces the list and redraws every row. removeAttach builds a filtered copy and
 * passes it through setAttachList, and refreshAttach redraws only the rows matched by hashId.
 */
package unnamed

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.tencent.qqmail.activity.compose.AttachItemView
import com.tencent.qqmail.activity.compose.ComposeAttachItem
import com.tencent.qqmail.activity.compose.ImgAttachItemView
import com.tencent.qqmail.model.qmdomain.AttachInfo

/**
 * 附件列表适配器
 */
class AttachListAdapter2 constructor(@JvmField val isImgAttach: Boolean) :
	RecyclerView.Adapter<RecyclerView.ViewHolder>() {

	@JvmField
	var itemListener : OnAttachClickListener? = null
	@JvmField
	var attachList : List<AttachInfo>? = null

	class AttachViewHolder(composeAttachItemView : ComposeAttachItem) : RecyclerView.ViewHolder(composeAttachItemView)

	interface OnAttachClickListener {
		fun onAttachClick(item : ComposeAttachItem)
	}

	override fun getItemCount(): Int = attachList?.size ?: 0

	override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
		val attachItemView = holder.itemView as ComposeAttachItem
		// The !! cannot fail here, since a null list gives an item count of 0 and so no row is
		// ever bound.
		attachItemView.setAttach(attachList!![position], position)
	}

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
		return if(isImgAttach) {
			AttachViewHolder(ImgAttachItemView(parent.context, itemListener))
		} else {
			AttachViewHolder(AttachItemView(parent.context, itemListener))
		}
	}

	fun setItemListener(itemListener: OnAttachClickListener?) {
		this.itemListener = itemListener
	}

	fun refreshAttach(info: AttachInfo) {
		this.attachList?.let {
			for(i in 0 until it.size) {
				if(it[i].hashId == info.hashId) {
					notifyItemChanged(i)
				}
			}
		}
	}

	fun setAttachList(attachList: List<AttachInfo>) {
		this.attachList = attachList
		notifyDataSetChanged()
	}

	fun removeAttach(info: AttachInfo) {
		val attachList = mutableListOf<AttachInfo>()
		attachList.addAll(this.attachList!!.filter { it != info })
		this.setAttachList(attachList)
	}

}
