/*
 * Wraps a contact list with value equality: two instances are equal and hash alike exactly when
 * their lists are equal, so they compare as plain data.
 */
package unnamed

import com.tencent.wework.contact.api.IContactItem

class MeetingMemberList(
    val contactList: List<IContactItem>
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        return other is MeetingMemberList && contactList == other.contactList
    }

    override fun hashCode(): Int {
        return contactList.hashCode()
    }

    override fun toString(): String {
        return "MeetingMemberListRsp(contactList=$contactList)"
    }
}
