/*
 * Arranges in-meeting corner buttons in one horizontal row, keeping children sorted by descending
 * order index (the low byte of each entry's type). Each button is drawn with a layered drawable: a
 * centred icon over a background, with alpha following the pressed and checked state. Callers get
 * entries from createButtonEntry; attachView on an entry inserts or replaces the child holding
 * that index, then forces an icon apply. Children whose category bits miss visibleCategoryBits are
 * measured and laid out at zero size, while GONE children are skipped entirely. Layout also
 * records the largest getIconRes value of sized IconBinder children as bottomExcessHeight.
 */
package com.tencent.wemeet.sdk.meeting.inmeeting.view.immersive

import android.content.Context
import android.content.res.Configuration
import android.content.res.TypedArray
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StyleableRes
import androidx.core.view.ViewCompat
import com.tencent.wemeet.ktextensions.getDrawable
import com.tencent.wemeet.module.provider.InMeetingCornerButtonProvider
import com.tencent.wemeet.sdk.view.setVisible
import java.lang.ref.WeakReference
import kotlin.math.max
import unnamed.CornerButtonDimens
import unnamed.CornerButtonStyleable

class CornerButtonGroup @JvmOverloads constructor(
    ctx: Context, attrs: AttributeSet? = null, style: Int = 0
) : ViewGroup(ctx, attrs, style),
    InMeetingCornerButtonProvider.ButtonFactory,
    ImmersiveBarsLayout.ClipResolver,
    ImmersiveBarsLayout.DependentIdsResolver {

    /**
     * Added only to the measured width, never to layout offsets, so it reserves space to the right
     * of the last button; which of the two values applies is chosen at measure time from the
     * current orientation.
     */
    private val extraPaddingRightPortrait
        = resources.getDimensionPixelOffset(CornerButtonDimens.extraPaddingRightPortrait)

    private val extraPaddingRightLandscape
        = resources.getDimensionPixelOffset(CornerButtonDimens.extraPaddingRightLandscape)

    /**
     * Inserted before every shown button except the first shown one; see forEachLayoutChild.
     */
    private val buttonGap: Int
    private val buttonBackground: Drawable
    /**
     * The three alphas are 0..255 values converted from float attributes by getAlpha, defaulting
     * to 255.
     */
    private val buttonNormalAlpha: Int
    private val buttonPressedAlpha: Int
    private val buttonCheckedAlpha: Int

    /**
     * Created lazily and shared by every slot that has no real drawable.
     */
    private var dummyDrawable: Drawable? = null

    init {
        val array = ctx.obtainStyledAttributes(attrs, CornerButtonStyleable.CornerButtonGroup, style, 0)
        buttonGap = array.getDimensionPixelOffset(CornerButtonStyleable.CornerButtonGroup_buttonGap, 0)
        // A missing background attribute falls back to the shared placeholder.
        buttonBackground = array.getDrawable(CornerButtonStyleable.CornerButtonGroup_buttonBackground) ?: ensureDummyDrawable()
        buttonNormalAlpha = array.getAlpha(CornerButtonStyleable.CornerButtonGroup_buttonNormalAlpha)
        buttonPressedAlpha = array.getAlpha(CornerButtonStyleable.CornerButtonGroup_buttonPressedAlpha)
        buttonCheckedAlpha = array.getAlpha(CornerButtonStyleable.CornerButtonGroup_buttonCheckedAlpha)
        array.recycle()
    }

    /**
     * A zero or unresolvable icon resource becomes the placeholder, so ButtonDrawable always
     * receives two layers.
     */
    private fun createButtonDrawable(child: View, icon: Int)
        : ButtonDrawable {
        val iconSrc = if (icon != 0) {
            getDrawable(icon) ?: ensureDummyDrawable()
        } else {
            ensureDummyDrawable()
        }
        // Each button gets a new, mutated instance from the constant state rather than the shared
        // buttonBackground, so alpha can be set per button.
        val bgSrc = buttonBackground.constantState?.newDrawable()?.mutate() ?: ensureDummyDrawable()
        val target = ButtonDrawable(bgSrc, iconSrc)
        updateButtonDrawableAlpha(child, target)
        return target
    }

    /**
     * Without force, applying the icon already recorded in the params does nothing. attachView
     * must force, because fresh params already hold icon 0 and an unforced apply of 0 would return
     * early. IconBinder children receive the drawable through bindIcon; any other child gets it as
     * its background.
     */
    private fun doApplyIcon(
        child: View, icon: Int, force: Boolean = false) {
        val params = getCastedParams(child) ?: return
        if (!force) {
            if (params.icon == icon) return
        }
        val result = createButtonDrawable(child, icon)
        if (child is InMeetingCornerButtonProvider.IconBinder) {
            child.bindIcon(child, result)
        } else {
            ViewCompat.setBackground(child, result)
        }
        params.icon = icon
        params.drawable = result
    }

    /**
     * When no drawable exists yet, only the flag is stored, and createButtonDrawable picks it up
     * later through updateButtonDrawableAlpha.
     */
    private fun doUpdateCheckState(child: View, checked: Boolean) {
        val params = getCastedParams(child) ?: return
        params.checked = checked
        params.drawable?.let {
            updateButtonDrawableAlpha(child, it)
        }
    }

    /**
     * Runs when a child's drawable state changes, for example on press, and recomputes alphas so
     * the pressed background alpha follows the touch.
     */
    override fun childDrawableStateChanged(child: View) {
        super.childDrawableStateChanged(child)
        val params = getCastedParams(child)
        params?.drawable?.let {
            updateButtonDrawableAlpha(child, it)
        }
    }

    private fun ensureDummyDrawable(): Drawable {
        if (dummyDrawable == null) {
            dummyDrawable = DummyDrawable()
        }
        return dummyDrawable!!
    }

    /**
     * Relies on the descending order: it reports the child with the same index, or the position
     * before the first child with a smaller index (view null), or childCount with null when every
     * index is larger.
     */
    private fun findButtonView(type: Int, cb: (Int, View?) -> Unit) {
        val index = getBitsIndex(type)
        val count = childCount
        for (it in 0 until count) {
            val view = getChildAt(it) ?: continue
            val impl = getCastedParams(view) ?: continue
            val implIndex = getBitsIndex(impl.provider.type)
            if (implIndex == index) {
                cb(it, view)
                return
            }
            if (implIndex < index) {
                cb(it, null)
                return
            }
        }
        cb(count, null)
    }

    /**
     * Holds the group only weakly, so an entry never keeps the group alive; every operation
     * silently does nothing once the group is gone.
     */
    class ButtonEntryImpl(
        val type: Int, val ref: WeakReference<CornerButtonGroup>
    ) : InMeetingCornerButtonProvider.ButtonEntry {

        private val parent: CornerButtonGroup? get() = ref.get()

        /**
         * Stops at the first child with a smaller index, since the sorted order means no match can
         * follow; the callback runs with the group as receiver.
         */
        private inline fun getAttachedView(cb: CornerButtonGroup.(View) -> Unit) {
            val parent = this.parent ?: return
            val index = getBitsIndex(type)
            val count = parent.childCount
            for (it in 0 until count) {
                val view = parent.getChildAt(it) ?: continue
                val impl = parent.getCastedParams(view) ?: continue
                val implIndex = getBitsIndex(impl.provider.type)
                if (implIndex == index) {
                    cb(parent, view)
                    return
                }
                if (implIndex < index) return
            }
        }

        /**
         * Example: with children at indices 5, 3 and 1, attaching index 2 inserts at position 2,
         * before index 1. Replacing a child uses new params, so the icon and checked state of the
         * old view are not carried over.
         */
        override fun attachView(view: View) {
            val parent = parent ?: return
            val index = getBitsIndex(type)
            val count = parent.childCount
            run {
                for (i in 0 until count) {
                    val cview = parent.getChildAt(i) ?: continue
                    val impl = parent.getCastedParams(cview) ?: continue
                    val implIndex = getBitsIndex(impl.provider.type)
                    if (implIndex == index) {
                        // replace
                        parent.removeView(cview)
                        val params = LayoutParamsImpl(this)
                        parent.addView(view, i, params)
                        return@run
                    }
                    if (implIndex < index) {
                        var params = LayoutParamsImpl(this)
                        parent.addView(view, i, params)
                        return@run
                    }
                }
                val params = LayoutParamsImpl(this)
                parent.addView(view, parent.childCount, params)
            }
            parent.doApplyIcon(view, 0, true)
        }

        /**
         * Removes only the child whose index matches this entry's type.
         */
        override fun detachView() {
            getAttachedView {
                removeView(it)
            }
        }

        override fun setChecked(checked: Boolean) {
            getAttachedView {
                doUpdateCheckState(it, checked)
            }
        }

        override fun setIcon(icon: Int) {
            getAttachedView {
                doApplyIcon(it, icon)
            }
        }

        override fun setVisible(visible: Boolean) {
            getAttachedView {
                it.setVisible(visible)
            }
        }
    }

    /**
     * Draws nothing and ignores alpha and filters; it fills a layer when no real drawable is
     * available.
     */
    class DummyDrawable : Drawable() {

        override fun draw(c: Canvas) = Unit
        override fun setAlpha(alpha: Int) = Unit
        override fun setColorFilter(filter: ColorFilter?) = Unit
        override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
    }

    /**
     * Layer 0 is the background, which fills the bounds; layer 1 is the icon, which onBoundsChange
     * re-centres at its intrinsic size.
     */
    class ButtonDrawable(
        background: Drawable, icon: Drawable
    ) : LayerDrawable(arrayOf(background, icon)) {
        private val background: Drawable get() = getDrawable(IDX_BG)
        private val icon: Drawable get() = getDrawable(IDX_ICON)

        /**
         * Example: bounds 48x40 with a 24x24 icon give paddings 12 and 8, so the icon spans
         * left+12..left+36 and top+8..top+32. If the icon is larger than the bounds, it keeps the
         * full bounds that the LayerDrawable assigned.
         */
        override fun onBoundsChange(bounds: Rect) {
            super.onBoundsChange(bounds)
            val icon = this.icon
            val iconW = icon.intrinsicWidth
            val iconH = icon.intrinsicHeight
            val paddingX = (bounds.width() - iconW) / 2
            val paddingY = (bounds.height() - iconH) / 2
            if (paddingX < 0 || paddingY < 0) return
            val left = bounds.left + paddingX
            val top = bounds.top + paddingY
            icon.setBounds(left, top, left + iconW, top + iconH)
        }

        fun setBackgroundAlpha(alpha: Int) {
            background.alpha = alpha
        }
        fun setIconAlpha(alpha: Int) {
            icon.alpha = alpha
        }

        private companion object {
            const val IDX_BG = 0
            const val IDX_ICON = 1
        }
    }

    /**
     * Per-child state: the icon resource last applied, the drawable built for it and the checked
     * flag. The WRAP_CONTENT sizes are not consulted by onMeasure.
     */
    class LayoutParamsImpl(val provider: ButtonEntryImpl)
        : ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT) {
        var icon = 0
        var drawable: ButtonDrawable? = null
        var checked = false
    }

    /**
     * Pressed state reaches children at once, not after the delay used for scrolling containers.
     */
    override fun shouldDelayChildPressedState(): Boolean {
        return false
    }

    private fun getCastedParams(view: View): LayoutParamsImpl? {
        return view.layoutParams as? LayoutParamsImpl
    }

    /**
     * Example: children A (shown), B (category hidden) and C (shown) get offsets 0, 0 and
     * buttonGap, because hidden children neither get a gap nor count as the first shown child.
     */
    private inline fun forEachLayoutChild(
        cb: (offsetX: Int, child: View, gone: Boolean) -> Unit) {
        var visited = false
        val visible = visibleCategoryBits
        for (i in 0 until childCount) {
            val child = getChildAt(i) ?: continue
            if (child.visibility == GONE) continue
            val gone = !isVisibleCategory(child, visible)
            cb(if (visited && !gone) buttonGap else 0, child, gone)
            if (!gone) visited = true
        }
    }

    /**
     * Example: 0.5f becomes 127, since the product is truncated.
     */
    private fun TypedArray.getAlpha(@StyleableRes id: Int)
        = (getFloat(id, 1f) * ALPHA_MAX).toInt()

    private val extraPaddingRightResolved: Int
        get() {
            return if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
                extraPaddingRightPortrait
            } else {
                extraPaddingRightLandscape
            }
        }

    /**
     * Children without this group's params count as hidden.
     */
    private fun isVisibleCategory(view: View, visibleBits: Int): Boolean {
        val params = getCastedParams(view) ?: return false
        return (getBitsCategory(params.provider.type) and visibleBits) != 0
    }

    /**
     * The icon alpha reflects only the checked state, while the background alpha reflects only the
     * pressed state.
     */
    private fun updateButtonDrawableAlpha(child: View, drawable: ButtonDrawable) {
        fun isCheckedByParams(): Boolean = getCastedParams(child)?.checked == true
        drawable.setIconAlpha(if (isCheckedByParams()) buttonCheckedAlpha else ALPHA_MAX)
        drawable.setBackgroundAlpha(if (child.isPressed) buttonPressedAlpha else buttonNormalAlpha)
    }

    /**
     * Written only by a layout pass in which some child has a non-zero size, so a layout with
     * nothing shown keeps the previous value.
     */
    private var bottomExcessHeight = 0

    val bottomExcessHeightCache: Int get() = bottomExcessHeight

    /**
     * Shown children are measured unconstrained, and category-hidden ones exactly 0x0. Example:
     * padding 8 per side, extra 4, two 40-wide buttons and gap 6 give 8+8+4+40+6+40 = 106 wide.
     */
    override fun onMeasure(widthSpec: Int, heightSpec: Int) {
        var w = 0
        w += paddingLeft + paddingRight
        w += extraPaddingRightResolved

        var h = 0
        val vpadding = paddingTop + paddingBottom

        var mxy = 0
        val unspecified = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
        val exactly0 = MeasureSpec.makeMeasureSpec(0, MeasureSpec.EXACTLY)
        forEachLayoutChild { offsetX, child, gone ->
            val spec = if (gone) {
                exactly0
            } else {
                unspecified
            }
            child.measure(spec, spec)
            w += child.measuredWidth
            w += offsetX
            h = max(h, child.measuredHeight)
            mxy = combineMeasuredStates(mxy, child.measuredState)
        }
        // Nothing is shown unless at least one child has a height.
        val hasHeight = h > 0
        // When no child has height, both sizes collapse to 0 before resolution, so padding and
        // extra padding reserve nothing.
        fun applyValue(original: Int, viewSpec: Int, state: Int): Int {
            val result = if (hasHeight) {
                original
            } else {
                0
            }
            return resolveSizeAndState(result, viewSpec, state)
        }
        w = applyValue(w, widthSpec, mxy)
        h = if (hasHeight) {
            h + vpadding
        } else {
            0
        }
        // The combined state keeps the height bits shifted down by 16, and resolveSizeAndState
        // expects them shifted back up.
        h = applyValue(h, heightSpec, mxy shl 16)

        setMeasuredDimension(w, h)
    }

    /**
     * Places children left to right from paddingLeft at paddingTop. Hidden-category children are
     * still laid out at zero size at the current x.
     */
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        var x = paddingLeft
        val y = paddingTop
        var hasSize = false
        var excessHeight = 0
        forEachLayoutChild { offsetX, child, gone ->
            x += offsetX
            val w = child.measuredWidth
            val h = child.measuredHeight
            if (w > 0 && h > 0) {
                hasSize = true
            }
            child.layout(x, y, x + w, y + h)
            x += w
            if (h > 0 && child is InMeetingCornerButtonProvider.IconBinder) {
                val res = child.getIconRes()
                excessHeight = max(excessHeight, res)
            }
        }
        if (hasSize) {
            bottomExcessHeight = excessHeight
        }
    }

    /**
     * Returns the ids with the bit of value 4 cleared and every other bit unchanged.
     */
    override fun onResolveDependentIdsLandscape(ids: Int): Int {
        return ids and 4.inv()
    }

    /**
     * Ignores both arguments and reports the bottom padding.
     */
    override fun onResolveClipHeight(
        aboveIds: Int, params: ImmersiveBarsLayout.LayoutParams): Int {
        return paddingBottom
    }

    /**
     * Each call builds a new entry; nothing is added to the group until attachView is called on
     * it.
     */
    override fun createButtonEntry(type: Int): InMeetingCornerButtonProvider.ButtonEntry {
        return ButtonEntryImpl(type, WeakReference(this))
    }

    /**
     * Children that don't implement ImmersiveListener are skipped.
     */
    fun dispatchImmersiveState(enter: Boolean) {
        for (i in 0 until childCount) {
            val view = getChildAt(i) ?: continue
            (view as? InMeetingCornerButtonProvider.ImmersiveListener)
                ?.onUpdateImmersiveState(enter)
        }
    }

    fun dispatchImmersiveStateWithFinished(enter: Boolean, finished: Boolean) {
        for (i in 0 until childCount) {
            val view = getChildAt(i) ?: continue
            (view as? InMeetingCornerButtonProvider.ImmersiveListener)
                ?.onUpdateVisibility(enter, finished)
        }
    }

    /**
     * Starts with only bit 256 set, which lies in the category range above the low byte.
     * setCategoryVisible requests layout only when the bits actually change, and remeasuring then
     * shrinks newly hidden buttons to zero.
     */
    private var visibleCategoryBits = 256
    override fun setCategoryVisible(layer: Int, visible: Boolean) {
        val oldBits = visibleCategoryBits
        val newBits = updateBit(oldBits, layer, visible)
        if (oldBits == newBits) return
        visibleCategoryBits = newBits
        requestLayout()
    }

    private companion object {
        const val ALPHA_MAX = 255
        // A button type keeps its order index in the low byte and its category bits above it.
        fun getBitsCategory(bits: Int) = bits and 0xffff00
        fun getBitsIndex(bits: Int) = bits and 0xff
        /**
         * layer may carry several bits. Example: bits 0x100 with layer 0x200 give 0x300 when
         * visible; hiding 0x200 clears it again.
         */
        fun updateBit(bits: Int, layer: Int, visible: Boolean): Int {
            return if (visible) {
                bits or layer
            } else {
                bits and layer.inv()
            }
        }
    }
}
