/*
 * Pairs a contact list with optional index title strings.
 */
package unnamed

import com.tencent.wework.contact.api.IContactItem

data class CustomerBlackListRsp(val contactList: List<IContactItem>, val indexTitles: Array<String>?)
