/*
 * Receives a batch of RemindWrapper items as a mutable ArrayList.
 */
package unnamed

import java.util.ArrayList

interface ItemsCallback {
    fun onItems(items: ArrayList<RemindWrapper>)
}
