/*
 * Adapter for the permission member list with three row kinds: member rows, section headers and an
 * add-member row. onCreateViewHolder inflates a layout for each row code, and the ViewHolder
 * registers that layout's view ids. setData then fills those views from the matching ListItem
 * subclass. Member rows also look at the next item to choose their divider.
 */
package com.tencent.wework.wedoc.controller

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import com.tencent.wework.common.controller.MultiPhotoImageView
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.wedoc.R

import unnamed.BaseViewHolder4
import unnamed.ItemAdapter2
import unnamed.ListItem

class PermissionMemberListAdapter : ItemAdapter2() {
    /**
     * Row type codes that CustomerItem, CustomerItemHeader and AddMemberItem pass to ListItem.
     * They are matched both as viewType and in setData.
     */
    companion object {
        const val CUSTOMER_ITEM = 1
        const val CUSTOMER_ITEM_HEADER = 2
        const val ADD_MEMBER = 3
    }

    /**
     * Member kinds stored in CustomerItem.itemType. This is a separate scale from the row codes,
     * even though 1 and 2 appear in both.
     */
    object ItemType {
        /**
         * 普通用户
         */
        const val USER = 0

        /**
         * 部门
         */
        const val DEP = 1

        /**
         * 群
         */
        const val GROUP = 2
    }

    /**
     * viewType must be one of the three row codes. Any other value leaves vh unset, and reading it
     * at the return throws UninitializedPropertyAccessException.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder4 {
        lateinit var vh: ViewHolder

        when (viewType) {
            CUSTOMER_ITEM -> vh = ViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.mail_perm_member_item, parent, false), this,
                CUSTOMER_ITEM
            )
            CUSTOMER_ITEM_HEADER -> vh = ViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.common_list_item_index_header, parent, false), this,
                CUSTOMER_ITEM_HEADER
            )
            ADD_MEMBER -> vh = ViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.doc_permission_add_member_item, parent, false), this,
                ADD_MEMBER
            )
            else -> {
            }
        }
        return vh
    }

    class ViewHolder(view: View?, adapter: ItemAdapter2?, type: Int) : BaseViewHolder4(view, adapter, type) {
        /**
         * The ids installed for each type are the ones setData reads with getView for that type. A
         * view that setData newly reads needs a matching installView here.
         */
        init {
            when (type) {
                CUSTOMER_ITEM -> {
                    installView(R.id.photo)
                    installView(R.id.name)
                    installView(R.id.detailInfo)
                    installView(R.id.item_layout)
                    installView(R.id.divider)
                    installView(R.id.whole_divider)
                    installView(R.id.perm_layout)
                    installView(R.id.permInfo)
                }
                CUSTOMER_ITEM_HEADER -> {
                    installView(R.id.item_header)
                }
                ADD_MEMBER -> {
                    installView(R.id.title)
                    installView(R.id.add_btn)
                    installView(R.id.add_image)
                }
                else -> {
                }
            }
        }

        /**
         * Only DEP gets the group avatar; USER, GROUP and any unlisted value get the contact
         * default.
         */
        private fun getDefaultIcon(item: CustomerItem): Int {
            when (item.itemType) {
                ItemType.USER -> {
                    return R.drawable.contact_avatar_default
                }

                ItemType.DEP -> {
                    return R.drawable.contact_group_avatar_default
                }
                ItemType.GROUP -> {
                    return R.drawable.contact_avatar_default
                }
            }
            return R.drawable.contact_avatar_default
        }


        override fun setData(prevItem: ListItem<*>?, currentItem: ListItem<*>?, nextItem: ListItem<*>?) {
            // A null currentItem matches no branch, so nothing is set. Each branch also checks the
            // class before it reads fields.
            when (currentItem?.type) {
                CUSTOMER_ITEM -> {
                    // permInfo shows the browse string only when permissionItem is present with
                    // flag 1. A null permissionItem or any other flag shows the modify string.
                    if (currentItem is CustomerItem) {
                        (getView(R.id.photo) as MultiPhotoImageView).setDefaultAvataRes(getDefaultIcon(currentItem))
                        (getView(R.id.photo) as MultiPhotoImageView).setUrls(currentItem.iconRes)
                        (getView(R.id.name) as TextView).text = currentItem.name
                        (getView(R.id.perm_layout) as LinearLayout).visibility = View.VISIBLE
                        (getView(R.id.permInfo) as TextView).text =
                            if (currentItem.permissionItem != null && currentItem.permissionItem.flag == 1) WwUtil.getString(R.string.tcnt_doc_permission_browse) else WwUtil.getString(
                                R.string.tcnt_doc_permission_modify
                            )
                        // An empty detailInfo sets the line to GONE, so it takes no space in the
                        // row.
                        val hasDetail = currentItem.detailInfo.isNotEmpty()
                        if (hasDetail) {
                            (getView(R.id.detailInfo) as TextView).visibility = View.VISIBLE
                            (getView(R.id.detailInfo) as TextView).text = currentItem.detailInfo
                        } else {
                            (getView(R.id.detailInfo) as TextView).visibility = View.GONE
                        }

                        // A following CustomerItem gets the short divider. A header, an add-member
                        // row, or null at the end of the list gets the full-width one. For
                        // example, items [member A, member B, header] give A a short divider and B
                        // a full one.
                        if (nextItem is CustomerItemHeader) {
                            (getView(R.id.divider) as View).visibility = View.GONE
                            (getView(R.id.whole_divider) as View).visibility = View.VISIBLE
                        } else if (nextItem is CustomerItem) {
                            (getView(R.id.divider) as View).visibility = View.VISIBLE
                            (getView(R.id.whole_divider) as View).visibility = View.GONE
                        } else {
                            (getView(R.id.divider) as View).visibility = View.GONE
                            (getView(R.id.whole_divider) as View).visibility = View.VISIBLE
                        }
                    }
                }
                CUSTOMER_ITEM_HEADER -> {
                    if (currentItem is CustomerItemHeader) {

                        (getView(R.id.item_header) as TextView).text = currentItem.name
                    }
                }
                ADD_MEMBER -> {
                    if (currentItem is AddMemberItem) {
                        (getView(R.id.title) as TextView).text = currentItem.title
                    }
                }
            }
        }
    }

}
