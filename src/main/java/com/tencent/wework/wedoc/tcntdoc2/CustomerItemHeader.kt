/*
 * List header row carrying a name, created with list item type 2.
 */
package com.tencent.wework.wedoc.tcntdoc2

import unnamed.ListItem

class CustomerItemHeader(val name: String) : ListItem<Any>(2)
