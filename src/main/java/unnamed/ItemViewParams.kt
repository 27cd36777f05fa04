/*
 * Holds optional display settings for a CommonItemView and applies only the non-null ones, so any
 * unset field leaves the view's current value in place.
 */
package unnamed

import com.tencent.wework.common.views.CommonItemView

/**
 * Every parameter defaults to null, so callers name only the settings they want changed; the class
 * is open so it can be subclassed.
 */
open class ItemViewParams(
    val content: CharSequence? = null,
    val title: CharSequence? = null,  //设置标题
    val rightText: CharSequence? = null,
    val rightIconType: Int? = null,
    val titleColor: Int? = null,
    val contentTextColor: Int? = null,
    val rightTextColor: Int? = null,
    val prefixIcon: Int? = null,
    val rightIconRes: Int? = null
) {
    /**
     * 将配置应用到 CommonItemView 上
     */
    fun applyTo(commonItemView: CommonItemView) {
        // Each setter runs only when its field is non-null; a null field never clears the view's
        // existing value.
        content?.let { commonItemView.setContentInfo(it) }
        rightText?.let { commonItemView.setRightText(it) }
        rightIconType?.let { commonItemView.setRightIconType(it) }
        title?.let { commonItemView.setTitle(it) }
        titleColor?.let { commonItemView.setTitleColor(it) }
        contentTextColor?.let { commonItemView.setContentTextColor(it) }
        rightTextColor?.let { commonItemView.setRightTextColor(it) }
        prefixIcon?.let { commonItemView.setPrefixIcon(it) }
        rightIconRes?.let { commonItemView.setRightIconResource(it) }
    }
}
