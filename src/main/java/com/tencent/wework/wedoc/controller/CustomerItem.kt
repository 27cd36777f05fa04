package com.tencent.wework.wedoc.controller

import com.tencent.wework.foundation.model.pb.Tcntdoc

import unnamed.ListItem

/**
 * Row of type CUSTOMER_ITEM. itemType takes a PermissionMemberListAdapter.ItemType value and picks
 * the default avatar.
 */
class CustomerItem(
    val permissionItem: Tcntdoc.QQDocPermissionItem?,
    val name: String,
    val detailInfo: String,
    val iconRes: List<String>,
    // Its getter keeps clear of ListItem.getItemType, which gives the list type.
    @get:JvmName("getMemberItemType") val itemType: Int
) : ListItem<Any>(PermissionMemberListAdapter.CUSTOMER_ITEM)
