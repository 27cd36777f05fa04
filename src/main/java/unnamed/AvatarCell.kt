/*
 * Describes how a PhotoImageView should look and applies it when a view is bound. The base
 * ViewConfigData handles size, spacing, background, click and visibility. onTargetChanged then
 * sets the tint, scale type, image source, shape and border. Every image field is nullable, and a
 * null field leaves that setting on the view unchanged, except the tint, which is cleared.
 */
package unnamed

import android.content.res.ColorStateList
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import com.tencent.wework.common.utils.dpToPxFloat
import com.tencent.wework.common.views.PhotoImageView

open class AvatarCell(
    var url: String? = null,
    var drawable: Drawable? = null,
    var resId: Int? = null,
    var defaultResId: Int? = null,
    var imageTintColor: Int? = null,
    var scaleType: ImageView.ScaleType? = null,
    var circularMode: Boolean? = null,
    var roundCorner: Boolean? = null,
    var roundCornerRadius: Float = dpToPxFloat(6f),
    var borderWidth: Int? = null,
    var boardColor: Int? = null,
    /** The image's background drawable (a pressed-state selector for a tappable image). */
    var imageClickBg: Int? = null,
    width: Int? = null,
    height: Int? = null,
    padding: Rect? = null,
    margin: Rect? = null,
    bgColor: Int? = null,
    minWidth: Int? = null,
    minHeight: Int? = null,
    onClickListener: View.OnClickListener? = null,
    visible: Int? = null,
) : ViewConfigData<PhotoImageView>(
    width,
    height,
    padding,
    margin,
    bgColor,
    minWidth,
    minHeight,
    onClickListener,
    visible = visible,
) {

    /** The form the account list header calls: a local image of the given size and margin. */
    constructor(avatarDrawableResId: Int, avatarWidth: Int? = null, avatarHeight: Int? = null, avatarLayoutMarginParams: Rect? = null) :
        this(resId = avatarDrawableResId, width = avatarWidth, height = avatarHeight, margin = avatarLayoutMarginParams)

    override fun onTargetChanged(target: PhotoImageView) {
        super.onTargetChanged(target)
        // A null tint color clears any earlier tint, so a reused view does not keep the tint of a
        // previous cell.
        imageTintColor?.let {
            target.imageTintList = ColorStateList.valueOf(it)
        } ?: run {
            target.imageTintList = null
        }
        scaleType?.let { target.scaleType = it }
        // The image source is chosen in order: url first (with defaultResId as its fallback when
        // set), then drawable, then resId; done keeps resId from overriding an earlier source.
        // Example: with url and resId both set, setContact(url) runs and resId is ignored.
        var done = false
        url?.let { url ->
            defaultResId?.let { resId ->
                target.setContact(url, resId)
            } ?: kotlin.run {
                target.setContact(url)
            }
            done = true
        } ?: kotlin.run {
            drawable?.let { drawable ->
                target.setImageDrawable(drawable)
                done = true
            }
        }
        if (!done) {
            resId?.let { target.setImageResource(it) }
        }
        circularMode?.let { target.setCircularMode(it) }
        // roundCornerRadius is read only here, when roundCorner is set; it defaults to 6dp
        // converted to pixels.
        roundCorner?.let { target.setRoundedCornerMode(it, roundCornerRadius) }
        borderWidth?.let { target.setBorderWidth(it) }
        boardColor?.let { target.setBorderColor(it) }
        imageClickBg?.let { target.setBackgroundResource(it) }
    }
}
