/*
 * RecyclerView adapter for reply groups, with an optional extra footer row after them. Each bind
 * works out hasAuth, meaning whether the current member may act on that group, and this drives
 * icon images, visibility, text dimming and click handling. In edit mode, the select icon, delete
 * button and drag handle pass events to OnItemActionListener. Outside edit mode, tapping a row
 * either shows a no-permission dialog or stores selectedGroupInfo, refreshes and calls the
 * activity's back action. setReplyGroups and setEditMode do not notify the adapter, so callers
 * must refresh it themselves.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.tencent.wework.common.controller.SuperActivity
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.foundation.model.pb.WwCustomer

class ReplyGroupAdapter(val context: Context, val replyType: Int) : RecyclerView.Adapter<ViewCacheHolder>() {

    companion object {
        private const val VIEW_TYPE_ITEM = 0
        /**
         * The footer row uses this type and is inflated but never bound to data.
         */
        private const val VIEW_TYPE_COVER = 1
    }

    private var replyGroups: MutableList<WwCustomer.MergedRapidReplyGroup>? = null
    var isInEditMode = false
        private set
    /**
     * When true, getItemCount adds one footer row after the groups.
     */
    var showFooter = false

    fun setReplyGroups(groups: MutableList<WwCustomer.MergedRapidReplyGroup>?) {
        this.replyGroups = groups
    }

    fun setEditMode(isEditMode: Boolean) {
        this.isInEditMode = isEditMode
    }

    var listener: OnItemActionListener? = null

    /**
     * Set when a row is tapped and compared with isSameGroup to place the check mark.
     */
    var selectedGroupInfo: WwCustomer.RapidReplyGroupInfo? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewCacheHolder {
        // Any view type other than VIEW_TYPE_ITEM inflates the footer layout.
        val itemViewId = if (viewType == VIEW_TYPE_ITEM) {
            CustomerLayoutRes.replyGroupItem
        } else {
            CustomerLayoutRes.replyGroupFooter
        }
        val itemView = LayoutInflater.from(parent.context).inflate(itemViewId, parent, false)
        return ViewCacheHolder(itemView)
    }

    override fun onBindViewHolder(holder: ViewCacheHolder, position: Int) {
        val viewType = getItemViewType(position)
        if (viewType == VIEW_TYPE_COVER) {
            return
        }

        // The footer position has already returned, so position indexes replyGroups directly;
        // group is null only when the list is null.
        val group = replyGroups?.get(position)
        // Authority starts as a match between the group's reply type and the type mapped from
        // replyType.
        var hasAuth = group?.groupInfo?.replyType == RapidReplyManager.replyTypeFor(replyType)

        // Mini-service reply groups may also be managed by the member who created them.
        if (!hasAuth && replyType == 1) {
            // hasAuth is false here, so this passes only when isMiniServiceManagableForMember is
            // true.
            if (hasAuth != MessageManager.get().isMiniServiceManagableForMember) {
                if (group?.groupInfo != null && group.groupInfo?.creatorVid == AccountProvider.get().getVid()) {
                    hasAuth = true
                }
            }
        }

        // A single listener serves every view and branches on the view id or on itemView. It reads
        // holder.adapterPosition at click time, so rows moved after binding report their current
        // position.
        val clickListener = View.OnClickListener { view ->
            if (view.id == CustomerIdRes.selectIcon) {
                listener?.onItemClick(holder.adapterPosition, holder)
            } else if (view.id == CustomerIdRes.deleteButton) {
                if (isInEditMode) {
                    listener?.onItemDelete(hasAuth, holder.adapterPosition, holder)
                }
            } else if (view == holder.itemView) {
                if (!hasAuth) {
                    BaseDialogUtil.showMessageDialog(
                            context,
                            WwUtil.getString(CustomerStringRes.noPermissionTip),
                            null,
                            WwUtil.getString(CustomerStringRes.confirm),
                            null,
                            DismissDialogClickListener
                    )
                } else {
                    selectedGroupInfo = group?.groupInfo
                    notifyDataSetChanged()
                    (context as? SuperActivity)?.onBackClick()
                }
            }
        }
        // The let block runs only when setVisibleOrGone returns true.
        holder.getView<ImageView>(CustomerIdRes.selectIcon)?.takeIf {
            ViewUtil.setVisibleOrGone(it, isInEditMode)
        }?.let {
            if (hasAuth) {
                it.setImageResource(CustomerDrawableRes.selectEnabled)
            } else {
                it.setImageResource(CustomerDrawableRes.selectDisabled)
            }
            it.setOnClickListener(clickListener)
        }
        holder.getView<View>(CustomerIdRes.deleteButton)?.takeIf {
            ViewUtil.setVisibleOrGone(it, isInEditMode && hasAuth)
        }?.setOnClickListener(clickListener)
        holder.getView<ImageView>(CustomerIdRes.sideIcon)?.takeIf {
            // && binds tighter than ||: the icon shows in edit mode when replyType is 0, or
            // outside edit mode on an authorized group that matches the selection; in edit mode
            // with replyType 1 it is hidden.
            ViewUtil.setVisibleOrGone(it, isInEditMode && replyType == 0 || !isInEditMode && hasAuth && isSameGroup(group?.groupInfo, selectedGroupInfo))
        }?.let {
            if (isInEditMode) {
                it.setImageResource(CustomerDrawableRes.dragHandle)
                // Only ACTION_DOWN is consumed and reported, so the listener can start a drag from
                // the handle.
                it.setOnTouchListener { _, event ->
                    if (event.action == MotionEvent.ACTION_DOWN) {
                        listener?.onItemTouchDown(holder.adapterPosition, holder)
                        true
                    } else {
                        false
                    }
                }
            } else {
                it.setImageResource(CustomerDrawableRes.checkMark)
                // Clearing the touch listener keeps a recycled holder from starting drags outside
                // edit mode.
                it.setOnTouchListener(null)
            }
        }
        // The divider is visible only when both the delete button and the side icon are visible.
        ViewUtil.setVisibleOrGone(holder.getView<View>(CustomerIdRes.divider), ViewUtil.isVisible(holder.getView<View>(CustomerIdRes.deleteButton)) && ViewUtil.isVisible(holder.getView<View>(CustomerIdRes.sideIcon)))

        // Row taps are disabled in edit mode; only the per-item controls respond then.
        holder.itemView.setOnClickListener(if (isInEditMode) null else clickListener)

        holder.getView<TextView>(CustomerIdRes.groupName)?.let {
            it.isEnabled = hasAuth
            // Groups without authority are dimmed to 40% opacity and disabled.
            it.alpha = if (hasAuth) 1f else 0.4f
            it.text = group?.groupInfo?.replyGroupname?.toUtf8StringAlt()
        }
    }

    override fun getItemCount(): Int {
        // For example, 3 groups with the footer on gives 4 items.
        return (replyGroups?.size ?: 0) + if (showFooter) 1 else 0
    }

    override fun getItemViewType(position: Int): Int {
        // The position equal to the group count is the footer; with a null list, position 0 is the
        // footer.
        return if (position == (replyGroups?.size ?: 0)) VIEW_TYPE_COVER else VIEW_TYPE_ITEM
    }

    fun isSameGroup(info1: WwCustomer.RapidReplyGroupInfo?, info2: WwCustomer.RapidReplyGroupInfo?): Boolean {
        // Two nulls compare equal, so a null selection matches a group whose info is null.
        return info1?.businessGroupid == info2?.businessGroupid && info1?.replyGroupid == info2?.replyGroupid
    }

    interface OnItemActionListener {
        fun onItemClick(position: Int, holder: RecyclerView.ViewHolder)

        fun onItemDelete(canDelete: Boolean, position: Int, holder: RecyclerView.ViewHolder)

        fun onItemTouchDown(position: Int, holder: RecyclerView.ViewHolder): Boolean
    }
}
