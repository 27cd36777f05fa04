/*
 * Maps a share target code to its icon and its title. Codes 1 to 11 are known, and any other code
 * gets the forward icon and title.
 */
package unnamed

import android.graphics.drawable.Drawable

import com.tencent.wework.common.utils.WwUtil

object ShareIconTextHelper {
    /**
     * Any unlisted code, such as 0 or 12, gets the same forward icon as code 1.
     */
    fun getShareIcon(i: Int): Drawable =
        when (i) {
            1 -> WwUtil.getDrawable(DrawableRes9.share_to_forward)
            // Codes 7, 8 and 9 reuse the icons of 2, 3 and 4 but keep their own admissions titles.
            // For example, code 8 shows the group icon with the group-admissions title.
            2, 7 -> WwUtil.getDrawable(DrawableRes9.share_to_mass)
            3, 8 -> WwUtil.getDrawable(DrawableRes9.share_to_group)
            4, 9 -> WwUtil.getDrawable(DrawableRes9.share_to_wx_moment_green)
            5 -> WwUtil.getDrawable(DrawableRes9.share_to_wechat)
            6 -> WwUtil.getDrawable(DrawableRes9.share_to_album)
            10 -> WwUtil.getDrawable(DrawableRes9.app_store_share_qr_code)
            11 -> WwUtil.getDrawable(DrawableRes9.appstore_copy_url_img)
            else -> WwUtil.getDrawable(DrawableRes9.share_to_forward)
        }

    fun getShareTitle(i: Int): String =
        when (i) {
            // Titles are matched code by code; the fallback for unknown codes is again the forward
            // title.
            1 -> WwUtil.getString(StringIds7.common_share_to_forward)
            2 -> WwUtil.getString(StringIds7.common_share_to_message)
            3 -> WwUtil.getString(StringIds7.common_share_to_group)
            4 -> WwUtil.getString(StringIds7.common_share_to_circle)
            5 -> WwUtil.getString(StringIds7.common_share_to_wx)
            6 -> WwUtil.getString(StringIds7.common_share_to_album)
            7 -> WwUtil.getString(StringIds7.common_share_to_message_admissions)
            8 -> WwUtil.getString(StringIds7.common_share_to_group_admissions)
            9 -> WwUtil.getString(StringIds7.common_share_to_circle_admissions)
            10 -> WwUtil.getString(StringIds7.app_store_look_qr_code)
            11 -> WwUtil.getString(StringIds7.app_store_copy_qr_code)
            else -> WwUtil.getString(StringIds7.common_share_to_forward)
        }
}
