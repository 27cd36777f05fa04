/*
 * Base list item that holds an optional user and an expanded flag.
 */
package unnamed

import com.tencent.weworklocal.foundation.model.User

abstract class ConversationItemBase2(name: String) :
    ViewTypeItem() {
    var user: User? = null
    var expanded = false
}
