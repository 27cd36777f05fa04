/*
 * Holds one page of a custom video layout: its page number, an active flag, the page kind and an
 * optional Variant.Map of user info. toParamMap turns an entry into a parameter map whose extra
 * keys depend on the kind. isSameContent compares page and kind first and then only the fields
 * that matter for that kind. equals and hashCode instead compare all four properties, info
 * included.
 */
package unnamed

import com.tencent.wemeet.module.video.view.CustomVideoPageType
import com.tencent.wemeet.sdk.appcommon.Variant

data class CustomVideoPageInfo(var page: Int, var active: Boolean = false, var itemType: CustomVideoPageType = CustomVideoPageType.Page,
                    var info: Variant.Map? = null) {
    /**
     * 转成参数字典
     */
    fun toParamMap(pageInfo: CustomVideoPageInfo): Any {
        val param = hashMapOf<String, Any>()
        param["active"] = pageInfo.active
        // For BigPageVideo the user id and stream id are added. A missing info map or a missing
        // key gives an empty string, so the map never holds null values.
        if (itemType == CustomVideoPageType.BigPageVideo) {
            param["user_id"] = pageInfo.info?.getString("GridVideoUserListFields_kStringUserInfoUserId") ?: ""
            param["stream_id"] = pageInfo.info?.getString("GridVideoUserListFields_kStringUserInfoStreamId") ?: ""
        }
        if (itemType == CustomVideoPageType.BigPageWeb) {
            param["web_url"] = pageInfo.info?.getString("GridVideoUserListFields_kStringUserInfoWebUrl") ?: ""
        }
        return param
    }

    /**
     * 是否与给定页面信息内容一致
     */
    fun isSameContent(pageInfo: CustomVideoPageInfo) : Boolean {
        if (!isSamePageAndType(pageInfo)) {
            return false
        }
        if (itemType == CustomVideoPageType.BigPageVideo) {
            return isSameInfoField(info, pageInfo.info, "GridVideoUserListFields_kStringUserInfoUserId")
                    && isSameInfoField(info, pageInfo.info, "GridVideoUserListFields_kStringUserInfoStreamId")
        }
        if(itemType == CustomVideoPageType.BigPageWeb) {
            return isSameInfoField(info, pageInfo.info, "GridVideoUserListFields_kStringUserInfoWebUrl")
        }
        // Only plain pages are compared by active flag. For the two big kinds the flag is ignored,
        // so a BigPageWeb entry with the same url but a different active value still counts as the
        // same content.
        return active == pageInfo.active
    }

    fun isSamePageAndType(pageInfo: CustomVideoPageInfo): Boolean {
        return page == pageInfo.page && itemType == pageInfo.itemType
    }

    fun isSameInfoField(info: Variant.Map?, pageInfo: Variant.Map?, key: String): Boolean {
        // If both maps are null, or both lack the key, each side yields null and the field counts
        // as equal.
        return info?.getString(key) == pageInfo?.getString(key)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CustomVideoPageInfo) return false

        if (page != other.page) return false
        if (active != other.active) return false
        if (itemType != other.itemType) return false
        if (info != other.info) return false

        return true
    }

    override fun hashCode(): Int {
        // Uses the same four properties as equals, so entries that are equal always get the same
        // hash.
        var result = page
        result = 31 * result + (if (active) 1 else 0)
        result = 31 * result + itemType.hashCode()
        result = 31 * result + (info?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "[page = $page, active = $active , itemType = $itemType , info = $info]"
    }


}
