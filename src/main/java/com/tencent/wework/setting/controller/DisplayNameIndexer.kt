/*
 * Supplies the IndexUtil grouping key for each contact: its user's display name, or an empty
 * string when the item or user is null.
 */
package com.tencent.wework.setting.controller

import com.tencent.wework.contact.api.IContactItem

import unnamed.CustomerBlackListRsp
import unnamed.IndexUtil

class DisplayNameIndexer(data: CustomerBlackListRsp, size: Int) :
    IndexUtil.KeyProvider<IContactItem>(size) {
    override fun getKey(data: IContactItem?): String {
        return data?.user?.displayName ?: ""
    }
}
