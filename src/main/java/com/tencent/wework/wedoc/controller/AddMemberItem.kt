/*
 * List row for the add-member entry, carrying only its title text.
 */
package com.tencent.wework.wedoc.controller

import unnamed.ListItem

class AddMemberItem(val title: String) : ListItem<Any>(PermissionMemberListAdapter.ADD_MEMBER)
