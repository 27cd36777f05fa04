package com.tencent.wework.setting.controller

import com.tencent.wework.contact.api.IContactItem

import unnamed.CustomerBlackListRsp
import unnamed.IndexUtil

/**
 * Index key is the contact's user display name. Items without a user get an empty key.
 */
class DisplayNameIndexer(data: CustomerBlackListRsp, size: Int) :
    IndexUtil.IndexKeyProvider<IContactItem>(size) {
    override fun getIndexKey(item: IContactItem?): String {
        return item?.user?.displayName ?: ""
    }
}
