/*
 * Binds a document's permission member list, where each row is a section header, a member entry or
 * an add-member entry, picked by the item's type code. onCreateViewHolder inflates one layout per
 * view type and wraps it in ViewHolder, whose init calls installView for the ids that layout
 * carries. setData fills those views from the matching item class. Member rows take their default
 * avatar, name suffix and permission text from itemType, and use the next item to choose a
 * divider.
 */
package com.tencent.wework.wedoc.tcntdoc2

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.tencent.wework.common.controller.MultiPhotoImageView
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.CommonExternalContactDisplayView
import com.tencent.wework.wedoc.R

import unnamed.ItemAdapter2

/**
 * 文档权限成员列表的适配器
 */
class TcntPermissionMemberListAdapter : ItemAdapter2() {

    /**
     * View-type codes: setData compares them with ListItem.type and onCreateViewHolder receives
     * them, so each code needs a branch in both places.
     */
    companion object {
        const val CUSTOMER_ITEM = 1 // 权限成员列表item
        const val CUSTOMER_ITEM_HEADER = 2 // 权限成员列表item的header
        const val ADD_MEMBER = 3 // 添加权限成员
    }

    /**
     * Values of CustomerItem.itemType; they choose the default avatar, the name suffix and the
     * permission-text overrides in setData, not the layout.
     */
    object ItemType {
        const val USER = 0 //企业内部成员
        const val DEP = 1  //部门
        const val GROUP = 2 //企业群
        const val CREATOR = 3 //文档创建者
        const val SHARE_ROOM = 4 //分享群
        const val OUTER_VID = 5 //对外联系人(VID)
        const val WECHAT_VID = 6 //微信联系人(VID)
    }

    /**
     * One holder class for all three view types; init installs only the ids of the layout inflated
     * for viewType, so setData looks up only ids from the same branch.
     */
    inner class ViewHolder(view: View?, adapter: ItemAdapter2?, viewType: Int) : unnamed.BaseViewHolder4(view, adapter, viewType) {
        init {
            when (viewType) {
                CUSTOMER_ITEM -> {
                    installView(R.id.photo)
                    installView(R.id.name)
                    installView(R.id.detailInfo)
                    installView(R.id.item_layout)
                    installView(R.id.divider)
                    installView(R.id.whole_divider)
                    installView(R.id.perm_layout)
                    installView(R.id.permInfo)
                    installView(R.id.right_arrow)
                }
                CUSTOMER_ITEM_HEADER -> {
                    installView(R.id.item_header)
                }
                ADD_MEMBER -> {
                    installView(R.id.title)
                    installView(R.id.add_btn)
                    installView(R.id.add_image)
                }
            }
        }

        /**
         * Default avatar resource for a member row. DEP gets the group avatar and SHARE_ROOM its
         * own drawable. Every other value, including WECHAT_VID (6), falls to
         * contact_avatar_default.
         */
        private fun getDefaultIcon(item: CustomerItem): Int {
            return when (item.itemType) {
                ItemType.USER -> {
                    R.drawable.contact_avatar_default
                }
                ItemType.DEP -> {
                    R.drawable.contact_group_avatar_default
                }
                ItemType.GROUP -> {
                    R.drawable.contact_avatar_default
                }
                ItemType.OUTER_VID, ItemType.CREATOR -> {
                    R.drawable.contact_avatar_default
                }
                ItemType.SHARE_ROOM -> {
                    R.drawable.doc_perm_share_room
                }
                else -> {
                    R.drawable.contact_avatar_default
                }
            }
        }

        /**
         * Dispatches on current.type, then checks the concrete item class, so an item whose type
         * code and class disagree leaves the views untouched. Visibilities are set both ways
         * because a holder can be bound again to another row.
         */
        override fun setData(previous: unnamed.ListItem<*>?, current: unnamed.ListItem<*>?, next: unnamed.ListItem<*>?) {
            when (current?.type) {
                CUSTOMER_ITEM_HEADER -> {
                    if (current is CustomerItemHeader) {
                        val tv = (getView(R.id.item_header) as TextView)
                        tv.text = current.name
                    }
                }
                CUSTOMER_ITEM -> {
                    if (current is CustomerItem) {
                        (getView(R.id.photo) as MultiPhotoImageView).setDefaultAvataRes(getDefaultIcon(current))
                        (getView(R.id.photo) as MultiPhotoImageView).setUrls(current.iconRes)

                        // 显示权限
                        (getView(R.id.perm_layout) as LinearLayout).visibility = View.VISIBLE
                        (getView(R.id.permInfo) as TextView).text = WwUtil.getString(current.permissionNameResId)

                        //名字右侧是否有at
                        if (current.itemType == ItemType.OUTER_VID) {
                            // An outer contact with an empty cropName gets no suffix. Otherwise
                            // name A with cropName B shows A, followed by the common_sbc_at string
                            // and B, in outer_name_suffix color.
                            if (current.cropName.isNotEmpty()) {
                                val outerSuffix = TextUtils.concat(WwUtil.getString(R.string.common_sbc_at), current.cropName)
                                (getView(R.id.name) as CommonExternalContactDisplayView).setText(current.name, outerSuffix)
                                (getView(R.id.name) as CommonExternalContactDisplayView).setRightTextColor(WwUtil.getColor(R.color.outer_name_suffix))
                            } else {
                                (getView(R.id.name) as CommonExternalContactDisplayView).setText(current.name, "")
                            }
                        } else if (current.itemType == ItemType.WECHAT_VID) {
                            // There is no emptiness check here, so an empty cropName still yields
                            // a suffix of the common_sbc_at string alone.
                            val outerSuffix = TextUtils.concat(WwUtil.getString(R.string.common_sbc_at), current.cropName)
                            (getView(R.id.name) as CommonExternalContactDisplayView).setText(current.name, outerSuffix)
                            (getView(R.id.name) as CommonExternalContactDisplayView).setRightTextColor(WwUtil.getColor(R.color.wechat_green_text_color))
                        } else {
                            (getView(R.id.name) as CommonExternalContactDisplayView).setText(current.name, "")
                        }

                        // An empty detailInfo uses GONE, so the row collapses to the name instead
                        // of keeping a blank line.
                        if (current.detailInfo.isNotEmpty()) {
                            (getView(R.id.detailInfo) as TextView).visibility = View.VISIBLE
                            (getView(R.id.detailInfo) as TextView).text = current.detailInfo
                        } else {
                            (getView(R.id.detailInfo) as TextView).visibility = View.GONE
                        }

                        (getView(R.id.right_arrow) as ImageView).visibility = if (current.isClickable) View.VISIBLE else View.GONE
                        // These overrides must run after the generic permInfo text and arrow
                        // visibility above. Share rooms and the creator get a fixed label and no
                        // arrow, whatever permissionNameResId or isClickable hold.
                        if (current.itemType == ItemType.SHARE_ROOM) {
                            (getView(R.id.permInfo) as TextView).text = WwUtil.getString(R.string.tcntdoc_permission_room_member)
                            (getView(R.id.right_arrow) as ImageView).visibility = View.GONE
                        } else if (current.itemType == ItemType.CREATOR) {
                            (getView(R.id.permInfo) as TextView).text = WwUtil.getString(R.string.tcntdoc_permission_creator)
                            (getView(R.id.right_arrow) as ImageView).visibility = View.GONE
                        }

                        // Looks one item ahead. A following member gets divider. A following
                        // header, an add-member row or no next item gets whole_divider, so the
                        // last member of a section shows the full-width line.
                        when(next) {
                            is CustomerItemHeader -> {
                                (getView(R.id.divider) as View).visibility = View.GONE
                                (getView(R.id.whole_divider) as View).visibility = View.VISIBLE
                            }
                            is CustomerItem -> {
                                (getView(R.id.divider) as View).visibility = View.VISIBLE
                                (getView(R.id.whole_divider) as View).visibility = View.GONE
                            }
                            else -> {
                                // 这是最后一个member
                                (getView(R.id.divider) as View).visibility = View.GONE
                                (getView(R.id.whole_divider) as View).visibility = View.VISIBLE
                            }
                        }



                    }
                }
                // The add-member row only takes its title text from the item.
                ADD_MEMBER -> {
                    if (current is AddMemberItem) {
                        val tv = (getView(R.id.title) as TextView)
                        tv.text = current.title
                    }
                }
            }
        }


    }

    /**
     * Inflates without attaching (attachToRoot false), leaving the attach to the list's parent.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): unnamed.BaseViewHolder4 {
        // Any viewType other than the three codes leaves vh unassigned, so the return below throws
        // UninitializedPropertyAccessException.
        lateinit var vh: ViewHolder
        when (viewType) {
            CUSTOMER_ITEM -> {
                vh = ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.tcnt_perm_member_item, parent, false), this, viewType)
            }
            CUSTOMER_ITEM_HEADER -> {
                vh = ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.common_list_item_index_header, parent, false), this, viewType)
            }
            ADD_MEMBER -> {
                vh = ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.doc_permission_add_member_item, parent, false), this, viewType)
            }
        }
        return vh
    }
}
