/*
 * Shows one reply group's items in a list that can be reordered by long-press drag and whose items
 * can be deleted, and reports each change to the hosting QuickReplyActivity. Assigning replyItems
 * runs updateData, which pushes the list and edit mode into the adapter and toggles between the
 * list and the empty view. The adapter only exists after setupRecyclerView runs from
 * onViewCreated, so earlier updates change nothing. The fragment registers with the activity as a
 * sub pager once its view exists and unregisters when the view is destroyed.
 */
package com.tencent.wework.customerservice.controller

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tencent.wework.common.controller.SuperFragment
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.ConfigurableTextView
import com.tencent.wework.foundation.model.pb.WwCustomer.RapidReplyGroupInfo
import com.tencent.wework.foundation.model.pb.WwCustomer.RapidReplyItem
import java.util.Collections
import unnamed.BaseDialogUtil
import unnamed.DragItemTouchHelper
import unnamed.Ids
import unnamed.ListItemAnimator
import unnamed.Layouts
import unnamed.QuickReplyAdapter
import unnamed.Strings
import unnamed.ViewUtil

class QuickReplyFragment : SuperFragment(), QuickReplyAdapter.ItemListener, QuickReplyActivity.DataRefreshable {

    /**
     * Null until setupRecyclerView creates it, so every use goes through a safe call.
     */
    var adapter: QuickReplyAdapter? = null
    var replyItems: MutableList<RapidReplyItem>? = null
        set(value) {
            field = value
            updateData()
        }
    var groupInfo: RapidReplyGroupInfo? = null
    /**
     * Attached to the list in setupRecyclerView. A drag starts from a long press or from
     * onStartDrag.
     */
    private val touchHelper = DragItemTouchHelper(object : DragItemTouchHelper.ItemTouchHelperCallback() {
        override fun isLongPressDragEnabled(): Boolean {
            return true
        }

        override fun isItemViewSwipeEnabled(): Boolean {
            return false
        }

        override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
            // vertical drag only, no swipe
            return makeMovementFlags(3, 0)
        }

        override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
            val srcPos = viewHolder.adapterPosition
            val tarPos = target.adapterPosition
            // Both positions must lie inside replyItems. A holder that is not bound reports -1,
            // and then nothing moves and false is returned.
            if (srcPos >= 0 && srcPos < (replyItems?.size ?: 0) && tarPos >= 0 && tarPos < (replyItems?.size ?: 0)) {
                // Adjacent swaps carry the dragged item to the target while the others keep their
                // order. Moving 1 to 3 in [A,B,C,D] swaps (1,2) then (2,3), giving [A,C,D,B].
                if (srcPos < tarPos) {
                    for (i in srcPos until tarPos) {
                        Collections.swap(replyItems, i, i + 1)
                    }
                } else if (srcPos >= tarPos + 1) {
                    for (i in srcPos downTo tarPos + 1) {
                        Collections.swap(replyItems, i, i - 1)
                    }
                }

                // Flags this group in the activity as reordered, once per step of the drag.
                val info = groupInfo
                val activity = activity
                if (info != null && activity is QuickReplyActivity) {
                    activity.addSortedGroupId(info.replyGroupid)
                }

                // notifyItemMoved animates only the moved row instead of rebinding the whole list.
                adapter?.items = replyItems
                adapter?.notifyItemMoved(srcPos, tarPos)

                return true
            }

            return false
        }

        override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        }
    })

    override fun onDeleteClick(checked: Boolean, pos: Int, view: View?) {
        confirmRemoveItem(checked, pos)
    }

    override fun onStartDrag(pos: Int, viewHolder: RecyclerView.ViewHolder?): Boolean {
        // Throws if the adapter passes a null holder.
        touchHelper.startDrag(viewHolder!!)
        return false
    }

    fun isEditMode(): Boolean {
        // False when the fragment is not hosted by a QuickReplyActivity.
        return (activity as? QuickReplyActivity)?.isEditMode ?: return false
    }

    /**
     * Positions outside the list do nothing. With alwaysConfirm, a confirm dialog may remove the
     * item. Without it, types 2 and 3 only get a notice whose single button does nothing, and
     * other types get no response.
     */
    fun confirmRemoveItem(alwaysConfirm: Boolean, position: Int) {
        if (position >= 0 && position < (replyItems?.size ?: 0)) {
            val item = replyItems?.get(position)
            if (alwaysConfirm) {
                BaseDialogUtil.showMessageDialog(
                    context,
                    null,
                    WwUtil.getString(Strings.delete_reply_confirm),
                    WwUtil.getString(Strings.delete_reply_confirm_button),
                    WwUtil.getString(Strings.delete_reply_cancel_button),
                    DialogInterface.OnClickListener { _, which ->
                        if (which == DialogInterface.BUTTON_POSITIVE && position >= 0 && position < (replyItems?.size ?: 0)) {
                            // Bounds are checked again on the click because the list may change
                            // while the dialog is open. The removed item goes to the activity
                            // before the list is redrawn.
                            val item = replyItems?.removeAt(position)
                            (activity as? QuickReplyActivity)?.addDeletedItem(item)
                            updateData()
                        }
                    })
            } else if (item?.replyType == 2 || item?.replyType == 3) {
                BaseDialogUtil.showMessageDialog(
                    context,
                    null,
                    WwUtil.getString(Strings.delete_reply_notice),
                    WwUtil.getString(Strings.delete_reply_notice_button),
                    null,
                    DialogInterface.OnClickListener { _, _ -> })
            }
        }
    }

    override fun onItemClick(i: Int, view: View?, childView: View?, item: RapidReplyItem?) {
        val activity = activity
        if (item != null && activity is QuickReplyActivity) {
            // The detail view also receives the current group, which may be null.
            activity.openDetail(item, groupInfo)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecyclerView()
        val activity = activity
        if (activity is QuickReplyActivity) {
            // Paired with removeSubPager in onDestroyView, so the activity only holds fragments
            // that have a view.
            activity.addSubPager(this)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        val activity = activity
        if (activity is QuickReplyActivity) {
            activity.removeSubPager(this)
        }
    }

    override fun initLayout(inflater: LayoutInflater): View {
        // Inflated without a parent, so the layout's root layout params are not applied.
        return inflater.inflate(Layouts.fragment_quick_reply, null)
    }

    override fun updateData() {
        adapter?.apply {
            val editMode = this@QuickReplyFragment.isEditMode()
            setEditMode(editMode)
            items = replyItems
            // True only in edit mode on page 0 when some item's replyType is not 1. For example,
            // types [1,2] give true and [1,1] give false.
            isEmptyState = if (editMode && this@QuickReplyFragment.getReplyPage() == 0) {
                replyItems?.any { it.replyType != 1 } ?: false
            } else false
            notifyDataSetChanged()
        }

        view?.findViewById<ConfigurableTextView>(Ids.empty_view)?.apply {
            // With no adapter the count is taken as 0, so the empty view shows.
            visibility = if ((adapter?.itemCount ?: 0) <= 0) View.VISIBLE else View.GONE
        }

        // The list is always the opposite of the empty view.
        ViewUtil.setVisibleOrGone(view?.findViewById<RecyclerView>(Ids.reply_list),
            !ViewUtil.isVisible(view?.findViewById<ConfigurableTextView>(Ids.empty_view)))
    }

    /**
     * Falls back to 0 when not hosted by a QuickReplyActivity.
     */
    fun getReplyPage(): Int = (activity as? QuickReplyActivity)?.replyPage ?: 0

    fun setupRecyclerView() {
        view?.findViewById<RecyclerView>(Ids.reply_list)?.apply {
            itemAnimator = ListItemAnimator()
            layoutManager = LinearLayoutManager(this@QuickReplyFragment.context)
            adapter = QuickReplyAdapter(this@QuickReplyFragment.context).apply {
                setItemListener(this@QuickReplyFragment)
                // The reply page is read only here, when the adapter is created.
                setReplyPage(this@QuickReplyFragment.getReplyPage())
                this@QuickReplyFragment.adapter = this
            }

            // 关联拖拽Item帮助类
            touchHelper.attachToRecyclerView(this)
        }

        // Fills the new adapter with whatever replyItems already holds.
        updateData()
    }
}
