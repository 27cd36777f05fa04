/*
 * Callback contract for a contact picker: it handles cancelling, decides whether a chosen list may
 * be selected, reacts to conversation member changes, and merges two contact lists into one.
 */
package unnamed

import com.tencent.wework.contact.api.IContactItem
import com.tencent.wework.foundation.model.pb.WwConversation

interface ContactPickerCallback {
    fun cancel()

    fun canSelect(list: List<IContactItem>): Boolean

    fun onConvMembersChanged(list: List<WwConversation.ConvMember>?)

    fun mergeItems(list: List<IContactItem>, list2: List<IContactItem>): List<IContactItem>
}
