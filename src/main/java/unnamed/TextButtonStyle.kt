/*
 * Describes the look and click handlers of a text button: text, text color, background, optional
 * leading icon by resource or URL, and a trailing arrow. The companion object builds shared preset
 * styles from string, color and drawable resources when the class is first loaded. Equality and
 * hashing use only the text and the four resource fields, ignoring iconImageUrl and both
 * listeners.
 */
package unnamed

import android.text.SpannableStringBuilder
import android.view.View
import com.tencent.wework.common.utils.WwUtil

/**
 * The presets pass -1 for iconImage or arrowImage when they want no leading icon or no arrow.
 */
class TextButtonStyle(
    var hint: SpannableStringBuilder, // 按钮文字
    val textColor: Int, // 文字色
    val backgroundId: Int, // 背景
    val iconImage: Int = -1, // 图标
    var iconImageUrl: String = "",
    val arrowImage: Int = -1, // 尾部箭头
    var onClickListener: View.OnClickListener? = null,
    var onClickArrowListener: View.OnClickListener? = null
) {
    /**
     * Secondary constructor without an icon URL; it forwards an empty iconImageUrl and leaves
     * onClickArrowListener null.
     */
    constructor(
        hint: SpannableStringBuilder,
        textColor: Int,
        backgroundId: Int,
        iconImage: Int = -1,
        arrowImage: Int = -1,
        onClickListener: View.OnClickListener? = null
    ) : this(hint, textColor, backgroundId, iconImage, "", arrowImage, onClickListener)

    /**
     * Each preset is one shared instance with mutable hint, URL and listener fields, so setting a
     * listener on a preset affects every place that uses it.
     */
    companion object {
        // 主要按钮
        val primaryStyle =
            TextButtonStyle(
                SpannableStringBuilder(WwUtil.getString(SdkResString.no_invite)),
                WwUtil.getColor(SdkResColor.corp_brand_base),
                SdkResDrawable.bg_corners_button_gray,
                SdkResDrawable.icon_short_vertical_line
            )

        // 次要按钮
        val secondaryStyle =
            TextButtonStyle(
                SpannableStringBuilder(WwUtil.getString(SdkResString.create_group)),
                WwUtil.getColor(SdkResColor.corp_brand_base),
                SdkResDrawable.bg_corners_button_gray,
                SdkResDrawable.icon_short_vertical_line
            )

        // Stroke-bordered style with no leading icon and a small play arrow; quaternaryApplyStyle
        // differs only in its text.
        val tertiaryPolicyStyle =
            TextButtonStyle(
                SpannableStringBuilder(WwUtil.getString(SdkResString.tertiary_policy_hint)),
                WwUtil.getColor(SdkResColor.CO1),
                SdkResDrawable.style_btn_stroke,
                -1,
                arrowImage = SdkResDrawable.icon_small_play
            )

        val quaternaryApplyStyle =
            TextButtonStyle(
                SpannableStringBuilder(WwUtil.getString(SdkResString.quaternary_apply_hint)),
                WwUtil.getColor(SdkResColor.CO1),
                SdkResDrawable.style_btn_stroke,
                -1,
                arrowImage = SdkResDrawable.icon_small_play
            )

        // quinaryInviteStyle and senaryManageStyle differ only in text: both use CO3, the gray
        // rounded background and the play arrow.
        val quinaryInviteStyle =
            TextButtonStyle(
                SpannableStringBuilder(WwUtil.getString(SdkResString.quinary_invite_hint)),
                WwUtil.getColor(SdkResColor.CO3),
                SdkResDrawable.bg_corners_button_gray,
                -1,
                arrowImage = SdkResDrawable.icon_small_play
            )

        val senaryManageStyle =
            TextButtonStyle(
                SpannableStringBuilder(WwUtil.getString(SdkResString.senary_manage_hint)),
                WwUtil.getColor(SdkResColor.CO3),
                SdkResDrawable.bg_corners_button_gray,
                -1,
                arrowImage = SdkResDrawable.icon_small_play
            )

        val septenaryInviteStyle =
            TextButtonStyle(
                SpannableStringBuilder(WwUtil.getString(SdkResString.septenary_invite_hint)),
                WwUtil.getColor(SdkResColor.corp_brand_base),
                SdkResDrawable.bg_corners_button_gray,
                SdkResDrawable.icon_short_vertical_line
            )

        val septenaryCreateStyle =
            TextButtonStyle(
                SpannableStringBuilder(WwUtil.getString(SdkResString.septenary_create_hint)),
                WwUtil.getColor(SdkResColor.CO3),
                SdkResDrawable.bg_corners_button_gray,
                SdkResDrawable.icon_short_vertical_line
            )

        // No leading icon (default -1), a grey small arrow and a solid white background.
        val tertiaryStyle =
            TextButtonStyle(
                SpannableStringBuilder(WwUtil.getString(SdkResString.create_channel)),
                WwUtil.getColor(SdkResColor.corp_brand_base),
                SdkResDrawable.style_btn_solid_white,
                arrowImage = SdkResDrawable.icon_small_v1_grey
            )

    }

    override fun equals(other: Any?): Boolean {
        if (other !is TextButtonStyle) {
            return false
        }

        // The fields compared here are the same ones hashed below, so equal styles always get
        // equal hashes.
        return this === other || (hint == other.hint &&
                textColor == other.textColor &&
                backgroundId == other.backgroundId &&
                iconImage == other.iconImage &&
                arrowImage == other.arrowImage)
    }

    override fun hashCode(): Int {
        // hint is a var, so reassigning it on an instance held as a hash key changes its hash.
        var result = hint.hashCode()
        result = 31 * result + textColor
        result = 31 * result + backgroundId
        result = 31 * result + iconImage
        result = 31 * result + arrowImage
        return result
    }
}
