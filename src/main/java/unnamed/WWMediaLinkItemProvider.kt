/*
 * Converts a WWMediaLink into a LinkShareItem and returns null for any other input, including
 * null.
 */
package unnamed

import com.tencent.wework.api.model.WWMediaLink

class WWMediaLinkItemProvider : ItemProvider {

    override fun process(data: Any?): ShareItemBase<*>? {
        when(data) {
            is WWMediaLink -> return LinkShareItem(data)
        }

        return null
    }
}
