/*
 * Sets a fixed layout on a contact detail activity and refreshes its nickname. createView installs
 * the layout itself and returns null.
 */
package unnamed

import android.view.View
import com.tencent.wework.contact.controller.ContactDetailActivity

class ContactDetailHelper(private val contactDetailActivity: ContactDetailActivity) {
    fun createView(): View? {
        contactDetailActivity.setContentView(R.layout.wework_contact_detail_vid_header)
        return null
    }

    fun refresh() {
        contactDetailActivity.configNickName()
    }
}
