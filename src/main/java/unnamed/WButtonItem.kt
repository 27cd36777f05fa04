/*
 * Holds a WButton's look in a ViewConfigData and applies it when a target button is bound.
 * onTargetChanged applies styleRes to the button first. Next the base class applies the shared
 * view settings. The nullable overrides then follow, each applied only when set, so null means
 * keep the button's current value. Width, height, padding, margin, background colour, minimum
 * sizes and the click listener are handed to the base constructor.
 */
package unnamed

import android.graphics.Rect
import android.view.View
import android.widget.FrameLayout
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.button.WButton

class WButtonItem(
    val titleData: TextViewConfig,
    private var styleRes: Int = CommonConstants.DEFAULT_BUTTON_STYLE,
    private val gravity: Int? = null,
    val subTitleData: TextViewConfig? = null,
    val leftButton: ImageCellStyle? = null,
    val rightButton: ImageCellStyle? = null,
    private var enabled: Boolean? = null,
    private var loading: Boolean? = null,
    private var lockFlag: Boolean? = null,

    private var strokeColor: Int? = null,
    minWidth: Int? = -1,
    minHeight: Int? = null,
    padding: Rect? = null,
    margin: Rect? = null,
    width: Int? = null,
    height: Int? = null,
    backgroundColor: Int? = null,
    callback: View.OnClickListener? = null
) : ViewConfigData<WButton>(
    width = width, height = height, padding = padding, margin = margin, bgColor = backgroundColor,
    minWidth = minWidth, minHeight = minHeight, onClickListener = callback
) {
    override fun onTargetChanged(target: WButton) {
        // A styleRes of 0 skips all style application; the default is
        // CommonConstants.DEFAULT_BUTTON_STYLE.
        if (styleRes != 0) {
            target.primaryStyleApplier().apply(styleRes)
            target.secondaryStyleApplier().apply(styleRes)
            // The WButton styleable attributes are resolved against the application context, not
            // the button's own context.
            val totalTypeArray = WwUtil.APPLICATION_CONTEXT.obtainStyledAttributes(
                styleRes, R.styleable.WButton
            )
            target.applyAttributes(totalTypeArray)
        }
        // Runs after the style and before the overrides below, so the overrides are always applied
        // last.
        super.onTargetChanged(target)
        // bgColor is the base-class field filled from backgroundColor and is applied again through
        // the button's own setter.
        bgColor?.let {
            target.setButtonBackgroundColor(it)
        }
        enabled?.let {
            target.setWButtonEnableState(it)
        }
        loading?.let {
            target.setLoadingState(it)
        }
        gravity?.let {
            (target.layoutParams as? FrameLayout.LayoutParams)?.apply {
                gravity = it
                target.layoutParams = this
            }
        }
        lockFlag?.let {
            // lockFlag is passed to setRoundMode.
            target.setRoundMode(it)
        }
        strokeColor?.let {
            target.setStrokeColor(it)
        }
    }
}
