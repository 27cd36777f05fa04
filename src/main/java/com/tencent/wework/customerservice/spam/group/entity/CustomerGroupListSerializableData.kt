/*
 * A Parcelable holder for a rule's selected room ids and filter keywords, with a flag that marks
 * pending edits.
 */
package com.tencent.wework.customerservice.spam.group.entity

import android.os.Parcel
import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * 可序列化的客户群列表数据。
 * modified标识是否已有修改项。
 */
@Parcelize
data class CustomerGroupListSerializableData(
    val roomIdList: MutableList<Long> = mutableListOf(),
    var keywords: String = "",
    var modified: Boolean = false
) : Parcelable {

    /**
     * Copies the ids and keywords in place and keeps the same list instance. It leaves modified
     * unchanged.
     */
    fun assignFrom(data: CustomerGroupListSerializableData) {
        this.roomIdList.clear()
        this.roomIdList.addAll(data.roomIdList)
        this.keywords = data.keywords
    }

    /**
     * Counts as empty only when there are no ids and no keywords.
     */
    fun isEmpty() = this.roomIdList.isEmpty() && this.keywords.isEmpty()
}
