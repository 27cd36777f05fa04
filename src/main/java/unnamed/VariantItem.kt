/*
 * Holds a Variant.Map item and hands it back unchanged through getMap.
 */
package unnamed

import com.tencent.wemeet.sdk.appcommon.Variant

class VariantItem(
    private val item: Variant.Map,
    mSelf: Boolean,
    mMsgID: String,
    mMsgType: Int,
    mMsgState: Int,
    hasSubType: Boolean = false
) {
    fun getMap(): Variant.Map {
        return item
    }
}
