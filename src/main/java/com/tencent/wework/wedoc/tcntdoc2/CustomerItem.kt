package com.tencent.wework.wedoc.tcntdoc2

import com.tencent.wework.qydisk.proto.QyDiskProto

import unnamed.ListItem

/**
 * One list row with type code 1; permissionItem may be null.
 */
class CustomerItem(
        val permissionItem: QyDiskProto.ShareAuthItem?,
        val name: String,
        val detailInfo: String,
        val iconRes: List<String>,
        // The kind of member (0 member, 1 department, 5/6 outside contacts); its getter keeps clear
        // of ListItem.getItemType, which gives the list type 1.
        @get:JvmName("getMemberItemType") val itemType: Int,
        val cropName: String,
        val permissionNameResId: Int,
        val isClickable : Boolean
) : ListItem<Any>(1)
