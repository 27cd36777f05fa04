/*
 * Shows disk search results in a RecyclerView, with one item type per result kind, built on
 * ListAdapter so that submitted lists are diffed off the main thread. ViewTypeItem builds each
 * view holder from the item's own type code. The adapter hands the holder the hosting activity,
 * then binds it with the item at its position.
 */
package com.tencent.wework.qydisk.adapter

import android.app.Activity
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter

import unnamed.BaseActivityViewHolder
import unnamed.ConversationItemBase2
import unnamed.DiskFileItem
import unnamed.DiskFileListItem
import unnamed.DiskSpaceItem
import unnamed.StringUtil
import unnamed.ViewTypeItem

class EnterpriseDiskSearchListAdapter(private val activity: Activity) :
    ListAdapter<ConversationItemBase2, BaseActivityViewHolder>(DiffCallback.DIFF_CALLBACK) {

    class DiffCallback : DiffUtil.ItemCallback<ConversationItemBase2>() {
        override fun areItemsTheSame(p0: ConversationItemBase2, p1: ConversationItemBase2): Boolean {
            // Comparing classes first means p1 has p0's exact class in the branches below, so the
            // casts on p1 cannot fail.
            if (p0.javaClass != p1.javaClass) {
                return false
            } else if (p0 is DiskFileItem) {
                // Ids go through StringUtil.asString and are compared as strings, so two file
                // items match when those strings are equal.
                return StringUtil.asString(p0.fileItem.fileId) ==
                        StringUtil.asString((p1 as DiskFileItem).fileItem.fileId)
            } else if (p0 is DiskFileListItem) {
                return StringUtil.asString(p0.fileItem.fileId) ==
                        StringUtil.asString((p1 as DiskFileListItem).fileItem.fileId)
            } else if (p0 is DiskSpaceItem) {
                return StringUtil.asString(p0.spaceItem.spaceId) ==
                        StringUtil.asString((p1 as DiskSpaceItem).spaceItem.spaceId)
            }
            // Any other item class never matches here, even when compared with itself.
            return false
        }

        /**
         * Returning false makes DiffUtil report every matched item as changed, so it is rebound
         * after each submitted list.
         */
        override fun areContentsTheSame(p0: ConversationItemBase2, p1: ConversationItemBase2): Boolean {
            return false
        }

        companion object {
            val DIFF_CALLBACK = DiffCallback()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseActivityViewHolder =
        (ViewTypeItem.createViewHolderByType(viewType, parent, itemCount) {
            getItem(it)
        } as BaseActivityViewHolder).apply {
            // The activity is set right after creation, so it is in place before the first
            // bindData call.
            this.activity = this@EnterpriseDiskSearchListAdapter.activity
        }

    /**
     * The type code comes from the item and returns to createViewHolderByType as viewType.
     */
    override fun getItemViewType(position: Int): Int = getItem(position).getItemType()

    override fun onBindViewHolder(holder: BaseActivityViewHolder, position: Int) {
        holder.bindData(getItem(position))
    }
}
