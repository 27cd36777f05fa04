/*
 * Maps a contact item to an integer relation code plus an optional related id. The conditions are
 * checked in a fixed priority order, and the first one that matches wins. Any exception thrown
 * during the checks gives the none code with a null id.
 */
package unnamed

import com.tencent.wework.contact.api.IContactItem
import com.tencent.wework.foundation.logic.ContactService
import com.tencent.wework.msg.api.ConversationID

object ContactItemClassifier {
    // Returns the contact's relation type and, where there is one, the id of the related conversation, group or circle.
    fun classify(contactItem: IContactItem): Pair<Int, Long?> = try {
        when {
            // The same-corp check comes first, so a contact from the account's own corp is
            // reported as corp-myself even when it also has extraData or has been added.
            contactItem.user.corpId == AccountProvider.getAccount().corpId -> {
                CONTACT_TYPE_CORP_MYSELF to null
            }

            contactItem.extraData != null -> {
                // If extraData is not a ConversationID, the cast throws, and the catch below turns
                // the result into none.
                CONTACT_TYPE_PROFILE_CONV to (contactItem.extraData as ConversationID).remoteId
            }

            ContactService.getService().IsContactAdded(contactItem.user.remoteId) -> {
                CONTACT_TYPE_ADDED to null
            }

            ContactService.getService().IsExtraContact(contactItem.user.remoteId) -> {
                CONTACT_TYPE_EXTRA to null
            }

            contactItem.user.isGroupCorpFriend -> {
                // A group friend uses the parent department's groupId when it is non-zero, and
                // otherwise its circleId when that is non-zero. A missing department or info
                // counts as 0. For example, groupId 0 and circleId 9 give (6, 9).
                if ((contactItem.parentDepartment?.info?.extras?.groupId ?: 0L) != 0L) {
                    CONTACT_TYPE_GROUP_FRIEND to contactItem.parentDepartment?.info?.extras?.groupId
                } else if ((contactItem.parentDepartment?.info?.circleId ?: 0L) != 0L) {
                    CONTACT_TYPE_SCC_FRIEND to contactItem.parentDepartment?.info?.circleId
                } else {
                    CONTACT_TYPE_NONE to null
                }
            }

            contactItem.user.isB2BCorpFriend -> {
                if ((contactItem.parentDepartment?.info?.extras?.groupId ?: 0L) != 0L) {
                    CONTACT_TYPE_B2B_FRIEND to contactItem.parentDepartment!!.info?.extras!!.groupId
                } else if ((contactItem.parentDepartment?.info?.circleId ?: 0L) != 0L) {
                    CONTACT_TYPE_SCC_FRIEND to contactItem.parentDepartment?.info?.circleId
                } else {
                    CONTACT_TYPE_NONE to null
                }
            }

            contactItem.user.isCircleCorpFriend -> {
                // This branch tests only for null, so a circleId of 0 still gives the circle code
                // with id 0.
                if (contactItem.parentDepartment?.info?.circleId != null) {
                    CONTACT_TYPE_SCC_FRIEND to contactItem.parentDepartment?.info?.circleId
                } else {
                    CONTACT_TYPE_NONE to null
                }
            }

            else -> {
                CONTACT_TYPE_NONE to null
            }
        }
    } catch (e: Exception) {
        // An exception from the service lookups, the account lookup or the cast falls back to none
        // with no id.
        CONTACT_TYPE_NONE to null
    }

    /**
     * Callers get these plain integers. The declaration order differs from the numeric order:
     * corp-myself is 1 and extra is 7.
     */
    private const val CONTACT_TYPE_NONE = 0
    private const val CONTACT_TYPE_ADDED = 2
    private const val CONTACT_TYPE_PROFILE_CONV = 3
    private const val CONTACT_TYPE_GROUP_FRIEND = 4
    private const val CONTACT_TYPE_B2B_FRIEND = 5
    private const val CONTACT_TYPE_SCC_FRIEND = 6
    private const val CONTACT_TYPE_CORP_MYSELF = 1
    private const val CONTACT_TYPE_EXTRA = 7
}
