/*
 * Wraps one muted contact as a mute entry of contact type, with a custom toString label.
 */
package unnamed

import com.tencent.qqmail.activity.mutemanager.MuteContact
import com.tencent.qqmail.activity.mutemanager.Type

data class ContactMuteData(
        val contact: MuteContact
) : MuteTypeHolder(Type.CONTACT) {
    override fun toString() = "ContactData(contact=$contact)"
}
