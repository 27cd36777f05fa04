/*
 * Base handler with a mutable type tag; onMessage does nothing by default.
 */
package unnamed

import android.os.Message

open class TypedMessageHandler(var type: Int) {
    open fun onMessage(what: Int, msg: Message) {}
}
