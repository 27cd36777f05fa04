/*
 * Models one block-list entry: the blocked contact, the contact who shared it, and the creation
 * time, plus three mutable display flags. Only the three constructor values travel through the
 * Parcel. duplicate, getUniqueKey, equals and hashCode all include the flags too, so two entries
 * that differ only in a flag are unequal and get different keys.
 */
package com.tencent.wework.contact.blacklist.model

import android.os.Parcelable
import com.tencent.wework.contact.api.IContactItem
import kotlinx.android.parcel.Parcelize
import unnamed.AccountProvider

@Parcelize
class BlackListContactItem(
    val contactItem: IContactItem,
    val shared: IContactItem,
    val createAt: Long
) : Parcelable {
    var showCheckBox: Boolean = false
    var showHeader: Boolean = false
    var isCorpBlackOpen: Boolean = false

    // Copies the parcelled fields together with the view state flags
    fun duplicate(): BlackListContactItem {
        return BlackListContactItem(contactItem, shared, createAt).also {
            it.showCheckBox = showCheckBox
            it.showHeader = showHeader
            it.isCorpBlackOpen = isCorpBlackOpen
        }
    }

    fun getUniqueKey(): String {
        return "${contactItem.user.remoteId}_${shared.user.remoteId}_${createAt}_${showCheckBox}_${showHeader}_${isCorpBlackOpen}"
    }
    fun getShownName(): String {
        // When the sharer is the signed-in account, the literal "我" ("me") is shown instead; a
        // missing sharer user yields an empty string.
        if (shared.user?.remoteId == AccountProvider.get().currentVid) {
            return "我"
        }
        return shared.user?.displayName ?: ""
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is BlackListContactItem) {
            return false
        }
        return contactItem == other.contactItem &&
            shared == other.shared &&
            createAt == other.createAt &&
            showCheckBox == other.showCheckBox &&
            showHeader == other.showHeader &&
            isCorpBlackOpen == other.isCorpBlackOpen
    }

    /**
     * Folds the same six values that equals compares, multiplying by 31 at each step, so equal
     * items always get equal hashes.
     */
    override fun hashCode(): Int {
        var result = contactItem.hashCode()
        result = result * 31 + shared.hashCode()
        result = result * 31 + createAt.hashCode()
        result = result * 31 + showCheckBox.hashCode()
        result = result * 31 + showHeader.hashCode()
        result = result * 31 + isCorpBlackOpen.hashCode()
        return result
    }
}
