package unnamed

import android.graphics.Outline
import android.graphics.Rect
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.text.method.MovementMethod
import android.view.Gravity
import android.view.View
import android.view.ViewOutlineProvider
import android.widget.TextView
import com.tencent.wework.common.utils.dpToPx
import com.tencent.wework.common.utils.getColorRes
import com.tencent.wework.common.views.ConfigurableTextView

/**
 * Every field defaults to null, and a null field leaves the view's current value untouched. The
 * last ten parameters go to ViewConfigData.
 */
open class TextViewConfig(
    var text: CharSequence? = null,
    var textSizeSp: Int? = null,
    var textColor: Int? = null,
    var gravity: Int? = null,
    var typeface: Typeface? = null,
    var maxLine: Int? = null,
    var maxWidth: Int? = null,
    var maxHeight: Int? = null,
    var ellipsize: TextUtils.TruncateAt? = null,
    var movementMethod: MovementMethod? = null,
    var textStyle: Int? = null,
    var textMinWidth: Int? = null,
    var textMinHeight: Int? = null,
    width: Int? = null,
    height: Int? = null,
    padding: Rect? = null,
    margin: Rect? = null,
    bgColor: Int? = null,
    minWidth: Int? = null,
    minHeight: Int? = null,
    backgroundDrawable: Drawable? = null,
    onClickListener: View.OnClickListener? = null,
    visibility: Int? = null,
    /** Rounds the view's corners (its background and content) by this many pixels. */
    var cornerRadius: Int? = null,
    /** Shown at the end of the text, beside the other compound drawables. */
    var endDrawable: Drawable? = null,
    /** The kinds of text (Linkify's mask) the view turns into links; set before the text. */
    var linkifyMask: Int? = null
) : ViewConfigData<TextView>(width, height, padding, margin, bgColor, minWidth, minHeight, onClickListener, backgroundDrawable, visibility) {

    /**
     * The form the account list pages call: textSize is textSizeSp, maxLines is maxLine and
     * statusVisibility is the view's visibility. The first four parameters keep the primary
     * constructor's order, so positional calls mean the same with either.
     */
    constructor(
        text: CharSequence? = null,
        textSize: Int? = null,
        textColor: Int? = null,
        gravity: Int? = null,
        maxLines: Int? = null,
        margin: Rect? = null,
        movementMethod: MovementMethod? = null,
        statusVisibility: Int? = null
    ) : this(text = text, textSizeSp = textSize, textColor = textColor, gravity = gravity, maxLine = maxLines, margin = margin, movementMethod = movementMethod, visibility = statusVisibility)

    /**
     * Passed to ConfigurableTextView's size-changed callback on every apply, even when null, so a
     * null value is handed on as well.
     */
    var bindListener: ((target: ConfigurableTextView, w: Int, h: Int) -> Unit)? = null

    /** The view's visibility, the constructor's `visibility` (kept by the base class as `visible`). */
    var visibility: Int?
        get() = visible
        set(value) {
            visible = value
        }

    // The setter forms the header-button callbacks call inside update { } (MeetingStatusCallback;
    // setText is TextData.kt's).
    /** The text size in sp (textSizeSp). */
    fun setTextSize(sp: Int) {
        textSizeSp = sp
    }

    @JvmName("setGravityValue")
    fun setGravity(gravity: Int) {
        this.gravity = gravity
    }

    @JvmName("setTextColorValue")
    fun setTextColor(color: Int) {
        textColor = color
    }

    override fun onTargetChanged(target: TextView) {
        val rtv = this.replaceView(target)

        linkifyMask?.let { rtv.autoLinkMask = it }

        // Assigned only when the text differs, so reapplying the same config does not reset the
        // text.
        text?.apply { if (rtv.text != this) rtv.text = this }
        textStyle?.let { target.setTextStyle(it) }
        // TextView.setTextSize(float) takes scaled sp units.
        textSizeSp?.let { rtv.setTextSize(it.toFloat()) }
        textColor?.let { rtv.setTextColor(it) }
        gravity?.let { rtv.gravity = it }
        typeface?.let { rtv.typeface = it }
        maxLine?.let { rtv.maxLines = it }
        ellipsize?.let { rtv.ellipsize = it }
        movementMethod?.let { rtv.movementMethod = it }
        maxWidth?.let { target.maxWidth = it }
        maxHeight?.let { target.maxHeight = it }
        textMinWidth?.let { target.minWidth = it }
        textMinHeight?.let { target.minHeight = it }
        (target as? ConfigurableTextView)?.setSizeChangedCallback(bindListener)
        endDrawable?.let {
            val drawables = rtv.compoundDrawablesRelative
            rtv.setCompoundDrawablesRelativeWithIntrinsicBounds(drawables[0], drawables[1], it, drawables[3])
        }
        cornerRadius?.let { radius ->
            rtv.outlineProvider = object : ViewOutlineProvider() {
                override fun getOutline(view: View, outline: Outline) {
                    outline.setRoundRect(0, 0, view.width, view.height, radius.toFloat())
                }
            }
            rtv.clipToOutline = true
        }

        // The base properties (size, padding, margin, background, click, visibility) are applied
        // last, to the replaced view.
        super.onTargetChanged(rtv)
    }

    companion object {
        /**
         * Defaults are 13 sp, default_text colour, start and vertically centred, with 16 dp
         * horizontal and 8 dp vertical padding.
         */
        fun create(
            text: CharSequence,
            textSizeSp: Int = 13,
            textColor: Int = R.color.default_text.getColorRes(),
            gravity: Int = Gravity.START or Gravity.CENTER_VERTICAL
        ): TextViewConfig {
            return TextViewConfig(
                text = text,
                textSizeSp = textSizeSp,
                textColor = textColor,
                gravity = gravity,
                padding = Rect(16.dpToPx(), 8.dpToPx(), 16.dpToPx(), 8.dpToPx())
            )
        }
    }
}

/** Runs listener on the text view each time the config is applied to it, after the config's own block. */
fun setInitListener(config: TextViewConfig, listener: TextView.() -> Unit) {
    val previous = config.config
    config.config = { view ->
        previous?.invoke(view)
        view.listener()
    }
}
