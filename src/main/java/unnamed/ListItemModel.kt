/*
 * Holds a list row's key, title, image, banner item and display flags. The title getter
 * substitutes text based on the banner item's type, and the secondary constructors fill key, title
 * and image fields on top of the no-argument one.
 */
package unnamed

import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.foundation.model.pb.WwCustomer

class ListItemModel : ListItem<Any?> {
    lateinit var itemKey: String
    var title: String? = null
        // 根据不同的itemType显示不同的内容
        get() {
            var typeTip = field
            // Without a banner item the type counts as 0, which has no tip.
            val itemType = if (bannerItem != null) bannerItem!!.itemType else 0
            // An empty stored title falls back to getTipForType, so type 0 with title "" returns
            // "".
            if (typeTip == null || typeTip.isEmpty()) {
                typeTip = getTipForType(itemType)
            } else {
                // Type 13 always shows the class-group notice string, even over a stored title;
                // other types keep the stored title.
                typeTip = if (itemType != 13) {
                    typeTip
                } else {
                    WwUtil.getString(R.string.class_group_notice_tips)
                }
            }
            return typeTip
        }
    /**
     * Only type 13 has a tip; every other type returns an empty string.
     */
    fun getTipForType(itemType: Int): String {
        return when (itemType) {
            13 -> WwUtil.getString(R.string.class_group_notice_tips)
            else -> ""
        }
    }

    var isShowInCapsule: Boolean = false
    var imageUrl: String? = null
    var defaultImageRes: Int = DrawableRes2.default_item_image
    var bannerItem: WwCustomer.BannerItem? = null
    var isEnabled: Boolean = false
    var isSelected: Boolean = false
    var isClickable: Boolean = true
    var isPinned: Boolean = false
    var isExpanded: Boolean = false

    /**
     * itemKey is lateinit, so reading it before assignment throws.
     */
    constructor() : super(0)

    /**
     * The title passes through its setter here, but the getter's type-based substitution still
     * applies when it is read.
     */
    constructor(key: String, title: String, jumpUrl: String, imageUrl: String?, defaultImage: Int) : this() {
        this.itemKey = key
        this.title = title
        this.imageUrl = imageUrl
        this.defaultImageRes = defaultImage
    }

    constructor(key: String, title: String, jumpUrl: String, imageUrl: String?, defaultImage: Int, showInCapsule: Boolean) : this() {
        this.itemKey = key
        this.title = title
        this.imageUrl = imageUrl
        this.defaultImageRes = defaultImage
        this.isShowInCapsule = showInCapsule
    }
}
