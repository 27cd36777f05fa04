/*
 * Reads the chip's checked state, text, id, type, enabled and custom flags, and tips text from a
 * Variant map once, when the object is built.
 */
package unnamed

import com.tencent.wemeet.sdk.appcommon.Variant

class ChipItem(map: Variant.Map) {
    val variant = map
    val checked = map.getBoolean("checked")
    val text = map.getString("text")

    val id = map.getInt("id")
    val itemType = map.getString("item_type")
    val enabled = map.getBoolean("enable")
    val custom = map.getBoolean("is_custom") // 是否自定义
    val tipsContent = map.getString("tips_content")
}
