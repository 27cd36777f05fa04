/*
 * Configures a MultiPhotoImageView2 each time the target changes, after the base class applies the
 * shared view settings. It picks setUrls or setPhotoUrls, or the default group avatar, from
 * conversationType, isForceSingleMode, isTencent and tencentGroupHeadMode.
 */
package unnamed

import android.graphics.Rect
import android.view.View

import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.MultiPhotoImageView2

/**
 * 多图头像的 ViewBinder
 **/
class MultiPhotoAvatarBinder(
    var photoUrlList: List<String>,
    val defaultResId: Int,
    val isGrayStyle: Boolean = false,
    var isForceSingleMode: Boolean = false,
    val conversationType: Int,
    val isTencent: Boolean = false,
    val tencentGroupHeadMode: Int = 0,
    width: Int? = null,
    height: Int? = null,
    padding: Rect? = null,
    margin: Rect? = null,
    bgColor: Int? = null,
    minWidth: Int? = null,
    minHeight: Int? = null,
    onClickListener: View.OnClickListener? = null
) : ViewConfigData<MultiPhotoImageView2>(width, height, padding, margin, bgColor, minWidth, minHeight, onClickListener) {

    fun isSpecialConversation() = conversationType == 6

    override fun onTargetChanged(target: MultiPhotoImageView2) {
        super.onTargetChanged(target)
        target.setUseOri(isSpecialConversation())
        // 会话类型 1 且未强制单图时按群头像模式处理
        if (1 != conversationType || isForceSingleMode) {
            // Original images are requested only for conversationType 6, and that request is
            // turned off again when the joined URL list is already cached.
            if (isSpecialConversation() && MultiPhotoImageView2.isUrlCached(WwUtil.listToString(photoUrlList))) {  // 已有缓存时不使用原图
                target.setUseOri(false)
            }
            target.setDefaultAvataRes(defaultResId)
            target.setUrls(photoUrlList)
        } else {
            if (isTencent && tencentGroupHeadMode == 2) { // 模式 2：使用默认头像
                target.setDefaultAvataRes(DrawableRes3.defaultGroupAvatar)
                target.setPhotoUrls(null, false)
            } else if (isTencent && tencentGroupHeadMode == 1) { // 模式 1：超过 4 个头像时使用默认头像
                // Example: 5 URLs exceed 4, so the default group avatar replaces the photos; 4
                // URLs are still shown as photos.
                if (photoUrlList.size > 4) {
                    target.setDefaultAvataRes(DrawableRes3.defaultGroupAvatar)
                    target.setPhotoUrls(null, false)
                } else {
                    // 不超过 4 个头像时显示多张头像
                    target.setDefaultAvataRes(defaultResId)
                    target.setPhotoUrls(photoUrlList, true)
                }
            } else {
                target.setDefaultAvataRes(defaultResId)
                target.setPhotoUrls(photoUrlList, true)
            }
        }
        // The gray style is applied last, on every branch.
        target.setTranslucent(isGrayStyle)
    }

}
