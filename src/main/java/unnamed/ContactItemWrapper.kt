/*
 * Holds an IContactItem as the customer field of a ListItem built with 1.
 */
package unnamed

import com.tencent.wework.contact.api.IContactItem

class ContactItemWrapper(val customer: IContactItem) : ListItem<Any>(1)
