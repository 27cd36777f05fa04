/*
 * Bundles recipient arrays of users, parties, corp parties, tags and corps with a group id and
 * name into one Parcelable value, with hand-written equality replacing the data-class default.
 */
package com.tencent.wework.common.model

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.android.parcel.Parcelize

/**
 * Parcelize generates the parcel code for every constructor property, so all seven fields are
 * written and restored.
 */
@Keep
@Parcelize
data class VisualRangeSendGroup(
    var touserlist: Array<SendGroupUserItem> = arrayOf(),
    var topartylist: Array<SendGroupPartyItem> = arrayOf(),
    var tocorppartylist: Array<SendGroupCorpPartyItem> = arrayOf(),
    var totaglist: Array<SendGroupTagItem> = arrayOf(),
    var tocorplist: Array<SendGroupCorpItem> = arrayOf(),
    var groupid: String = "",
    var groupname: String = ""
) : Parcelable {
    // Equality and hashing consider only the group id and name, not the member lists.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // A null or different runtime class yields false.
        if (javaClass != other?.javaClass) return false

        other as VisualRangeSendGroup

        if (groupid != other.groupid) return false
        if (groupname != other.groupname) return false

        return true
    }

    override fun hashCode(): Int {
        // Hashing the same two strings equals compares keeps equal groups on equal hashes, and
        // editing the arrays never changes the hash.
        var result = groupid.hashCode()
        result = 31 * result + groupname.hashCode()
        return result
    }
}
