package com.tencent.wework.qydisk.adapter

import android.app.Activity
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter

import unnamed.BaseActivityViewHolder
import unnamed.DiskFileItem
import unnamed.DiskFileListItem
import unnamed.DiskSpaceItem
import unnamed.ListItem
import unnamed.StringUtil
import unnamed.ViewTypeItem

class EnterpriseDiskSearchListAdapter(private val activity: Activity) :
    ListAdapter<ListItem<*>, BaseActivityViewHolder>(DiffCallback.DIFF_CALLBACK) {

    class DiffCallback : DiffUtil.ItemCallback<ListItem<*>>() {
        override fun areItemsTheSame(p0: ListItem<*>, p1: ListItem<*>): Boolean {
            // Items of different runtime classes never match, so the casts to p1's type in the
            // branches below cannot fail.
            if (p0.javaClass != p1.javaClass) {
                return false
            } else if (p0 is DiskFileItem) {
                return StringUtil.asString(p0.getFileItem().fileId) ==
                        StringUtil.asString((p1 as DiskFileItem).getFileItem().fileId)
            } else if (p0 is DiskFileListItem) {
                return StringUtil.asString(p0.getFileItem().fileId) ==
                        StringUtil.asString((p1 as DiskFileListItem).getFileItem().fileId)
            } else if (p0 is DiskSpaceItem) {
                return StringUtil.asString(p0.getSpaceItem().spaceId) ==
                        StringUtil.asString((p1 as DiskSpaceItem).getSpaceItem().spaceId)
            }
            // Any other ListItem subclass never matches here, even when compared with itself.
            return false
        }

        override fun areContentsTheSame(p0: ListItem<*>, p1: ListItem<*>): Boolean {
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
            // Every holder made here gets the owning activity before it is bound.
            setActivity(activity)
        }

    override fun getItemViewType(position: Int): Int = getItem(position).getViewType()

    override fun onBindViewHolder(holder: BaseActivityViewHolder, position: Int) {
        holder.bindData(getItem(position))
    }
}
