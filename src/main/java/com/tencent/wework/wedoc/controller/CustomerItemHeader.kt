/*
 * Section header row whose name becomes the header text.
 */
package com.tencent.wework.wedoc.controller

import unnamed.ListItem

class CustomerItemHeader(val name: String) : ListItem<Any>(PermissionMemberListAdapter.CUSTOMER_ITEM_HEADER)
