/*
 * Holds display settings for a CommonListItemView and pushes them onto the view when it becomes
 * the target. The base ViewConfigData takes the generic layout values. This class keeps the
 * row-specific ones as mutable fields, where null means leave the view as it is.
 */
package unnamed

import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import com.tencent.wework.common.utils.dpToPx
import com.tencent.wework.contact.views.CommonListItemView

/**
 * Every row-specific argument defaults to null, so a caller sets only what should change. Only
 * isBackgroundTransparent is required, though it has an effect only together with a drawable.
 */
class CommonListItemModel(
    isBackgroundTransparent: Boolean,
    mainInfo: CharSequence? = null,
    mainInfoWidth: Int? = null,
    contentInfo: CharSequence? = null,
    detailInfo: CharSequence? = null,
    backgroundCheckTransparent: Drawable? = null,
    isShowIndicator: Boolean? = null,
    showHeadImage: Int? = null,
    isShowTopDivider: Boolean? = null,
    isTopDividerNoMargin: Boolean? = null,
    isShowBottomDivider: Boolean? = null,
    isBottomDividerNoMargin: Boolean? = null,
    width: Int? = null,
    height: Int? = null,
    padding: Rect? = null,
    margin: Rect? = null,
    bgColor: Int? = null,
    minWidth: Int? = null,
    minHeight: Int? = null,
    onClickListener: View.OnClickListener? = null,
    iconUrl: String? = null,
    paddingDp: Int? = null,
    isEnableClick: Boolean? = null
) : ViewConfigData<CommonListItemView>(
    width, height, padding, margin, bgColor, minWidth, minHeight, onClickListener
) {
    var backgroundTransparent = isBackgroundTransparent
    var mainInfo: CharSequence? = mainInfo
    var mainInfoWidth: Int? = mainInfoWidth
    var contentInfo: CharSequence? = contentInfo
    var detailInfo: CharSequence? = detailInfo
    /**
     * Overrides the base drawable property and is seeded from backgroundCheckTransparent instead
     * of being passed to the base constructor.
     */
    override var backgroundDrawable: Drawable? = backgroundCheckTransparent
    var showIndicator: Boolean? = isShowIndicator
    var showHeadImage: Int? = showHeadImage
    var showTopDivider: Boolean? = isShowTopDivider
    var topDividerNoMargin: Boolean? = isTopDividerNoMargin
    var showBottomDivider: Boolean? = isShowBottomDivider
    var bottomDividerNoMargin: Boolean? = isBottomDividerNoMargin
    /** The row's photo: an http URL, or else a file id. */
    var iconUrl: String? = iconUrl
    /** The content's right padding, in dp. */
    var paddingDp: Int? = paddingDp
    var enableClick: Boolean? = isEnableClick

    /**
     * Calls super first so the base layout values are applied, then applies each non-null field in
     * turn. Setting a field to null after a binding leaves the view's earlier state in place.
     */
    override fun onTargetChanged(target: CommonListItemView) {
        super.onTargetChanged(target)
        // backgroundTransparent takes effect only here, so without a drawable it changes nothing.
        backgroundDrawable?.run { target.setItemBackgroundCheckTransparent(this, backgroundTransparent) }
        mainInfo?.run { target.setMainInfoOrEmpty(this, "") }
        mainInfoWidth?.run { target.setMainInfoWidth(this) }
        contentInfo?.run { target.setContentInfo(this) }
        detailInfo?.run { target.setDetailInfo(this, 32767) }
        showIndicator?.run { target.setIndicatorOnlyVisible(this) }
        showHeadImage?.run { target.setHeadVisibility(this) }
        showTopDivider?.run { target.setTopDividerVisible(this) }
        topDividerNoMargin?.run { target.setTopDividerNoMargin(this) }
        showBottomDivider?.run { target.setBottomDividerVisible(this) }
        bottomDividerNoMargin?.run { target.setBottomDividerNoMargin(this) }
        iconUrl?.run { target.setCollectionNormalImageOrVideo(this, 0) }
        // Stored in dp and converted by dpToPx only when applied.
        paddingDp?.run { target.setContentRightPadding(dpToPx(this)) }
        enableClick?.run { target.isClickable = this }
    }
}
