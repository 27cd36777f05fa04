/*
 * Wraps a CustomerTagItem together with its position so it can sit in a ListItem list.
 */
package unnamed

import com.tencent.wework.customerservice.api.CustomerTagItem

class CustomerTagEntry(
        val item: CustomerTagItem,
        val index: Int
): ListItem<Any>(0) {

}
