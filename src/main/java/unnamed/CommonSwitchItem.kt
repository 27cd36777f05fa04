/*
 * Configures a CommonSwitchView. The base ViewConfigData applies size, padding, margin,
 * background, click, visibility and animator settings. This class then adds the switch's own
 * checked state and click listener. Each of the three switch fields is applied only when it is
 * non-null, so a null field leaves the target as it is.
 */
package unnamed

import android.animation.ObjectAnimator
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import com.tencent.wework.common.views.CommonSwitchView

class CommonSwitchItem : ViewConfigData<CommonSwitchView> {

    var accessoryChecked: Boolean? = null

    var accessoryCheckedListener: View.OnClickListener? = null

    var accessoryCheckedAnimator: Boolean? = null

    /**
     * The order matters: accessoryChecked goes in via setChecked with false as the second
     * argument, then the listener, then accessoryCheckedAnimator via setChecked with true. When
     * both booleans are set, the second call runs last and its value wins.
     */
    override fun onTargetChanged(target: CommonSwitchView) {
        super.onTargetChanged(target)
        accessoryChecked?.let {
            target.setChecked(it, false)
        }
        accessoryCheckedListener?.let {
            target.setOnClickListener(it)
        }
        accessoryCheckedAnimator?.let {
            target.setChecked(it, true)
        }
    }

    constructor(
        accessoryChecked: Boolean? = null,
        accessoryCheckedListener: View.OnClickListener? = null,
        accessoryCheckedAnimator: Boolean? = null,
        width: Int? = null,
        height: Int? = null,
        padding: Rect? = null,
        margin: Rect? = null,
        bgColor: Int? = null,
        minWidth: Int? = null,
        minHeight: Int? = null,
        backgroundDrawable: Drawable? = null,
        onClickListener: View.OnClickListener? = null,
        visible: Int? = null,
        animator: ObjectAnimator? = null
    ) : super(
        width = width,
        height = height,
        padding = padding,
        margin = margin,
        bgColor = bgColor,
        minWidth = minWidth,
        minHeight = minHeight,
        onClickListener = onClickListener,
        backgroundDrawable = backgroundDrawable,
        visible = visible,
        animator = animator
    ) {
        this.accessoryChecked = accessoryChecked
        this.accessoryCheckedListener = accessoryCheckedListener
        this.accessoryCheckedAnimator = accessoryCheckedAnimator
    }

}
