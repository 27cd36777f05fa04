/*
 * Wraps a replaceable inner Drawable. setDrawable swaps it, copying the wrapper's own visibility,
 * state, level, bounds and layout direction onto the new one, then invalidates and asks the host
 * View to re-layout when the intrinsic size changed. Setting frozen blocks every swap.
 * setDrawableWithAlpha records an alpha number alongside the swap, and restoreDrawable swaps back
 * to mPendingDrawable.
 */
package unnamed

import android.graphics.drawable.Drawable
import android.os.Build
import android.view.View
import android.widget.ImageView

class WrappedDrawable protected constructor() : DrawableWrapperBase(null) {

    /**
     * 透明值
     */
    private var alphaValue: Int = 0

    /**
     * 受保护的状态
     */
    var frozen: Boolean = false

    /**
     * 替换原始的drawable资源
     * @param drawable
     */
    override fun setDrawable(drawable: Drawable) {
        if (frozen) {
            return
        }

        val cache = this.drawable
        if (drawable === cache) {
            return
        }

        // State is copied only when an inner drawable already exists; the first assignment keeps
        // the new drawable's own state.
        if (cache != null) {
            drawable.callback = null
            drawable.setVisible(isVisible, true)
            drawable.state = state
            drawable.level = level
            drawable.bounds = bounds

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                drawable.layoutDirection = layoutDirection
            }
        }

        super.setDrawable(drawable)

        invalidateSelf()

        // A missing previous drawable counts as 0x0, so any sized first drawable triggers
        // requestLayout, while 48x48 replaced by 48x48 does not.
        val oldWidth = (cache?.intrinsicWidth ?: 0)
        val oldHeight = (cache?.intrinsicHeight ?: 0)
        val newWidth = drawable.intrinsicWidth
        val newHeight = drawable.intrinsicHeight

        // 触发重新layout，Layout里面会调用measure
        if (oldWidth != newWidth || oldHeight != newHeight) {
            val view = this.callback as? View
            view?.requestLayout()
        }
        (this.callback as? ImageView)?.setImageDrawable(this)
    }

    fun getAlphaValue(): Int {
        return alphaValue
    }

    /**
     * 替换原始的Drawable，并记录透明值
     *
     * @param drawable
     * @param alpha
     */
    fun setDrawableWithAlpha(drawable: Drawable, alpha: Int): WrappedDrawable {
        if (frozen) {
            return this
        }
        setDrawable(drawable)
        // Only recorded for getAlphaValue; it is not applied to either drawable here, and a frozen
        // wrapper keeps the old value.
        alphaValue = alpha
        return this
    }

    /**
     * 还原原始的Drawable资源
     */
    fun restoreDrawable(): WrappedDrawable {
        if (frozen) {
            return this
        }
        // Throws NullPointerException when mPendingDrawable is null.
        setDrawable(mPendingDrawable!!)
        return this
    }

    override fun setVisible(visible: Boolean, restart: Boolean): Boolean {
        val superChanged = super.setVisible(visible, restart)
        val drawable = this.drawable
        // Calls the inner setVisible only when its visibility differs; a null inner drawable
        // counts as unchanged, and the result is true if either level changed.
        val innerChanged = drawable.takeIf { it?.isVisible != visible }
            ?.setVisible(visible, restart) ?: false
        return superChanged || innerChanged
    }

    var mPendingDrawable: Drawable? = null
}
