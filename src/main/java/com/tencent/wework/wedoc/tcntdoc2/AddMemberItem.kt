/*
 * List row holding a title, created with list item type 3.
 */
package com.tencent.wework.wedoc.tcntdoc2

import unnamed.ListItem

class AddMemberItem(val title: String) : ListItem<Any>(3)
