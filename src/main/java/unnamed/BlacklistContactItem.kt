package unnamed

import com.tencent.qqmail.activity.namelist.NameListContact
import com.tencent.qqmail.activity.namelist.Type

/**
 * Passes null to the base; the contact is kept in its own field.
 */
class BlacklistContactItem(nameListContact: NameListContact) : NameListItem(Type.BLACKLIST, null) {
    val nameListContact: NameListContact = nameListContact
}
