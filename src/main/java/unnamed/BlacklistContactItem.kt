package unnamed

import com.tencent.qqmail.activity.namelist.NameListContact
import com.tencent.qqmail.activity.namelist.Type

/**
 * A BLACKLIST row; the contact is kept in its own field.
 */
class BlacklistContactItem(nameListContact: NameListContact) : NameListItem(Type.BLACKLIST) {
    val nameListContact: NameListContact = nameListContact
}
