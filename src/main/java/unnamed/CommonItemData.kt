/*
 * Holds optional display settings for a CommonItemView and applies them in onTargetChanged. The
 * base ViewConfigData is handed size, padding, margin, background, minimum size and click
 * listener, and then each non-null item field is pushed onto the view. A null field leaves that
 * part of the view as it is, except content, where null hides the content text. Height defaults to
 * the common item height resource. The set... methods and titleSize only change stored fields, so
 * nothing on screen changes until onTargetChanged runs again.
 */
package unnamed

import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.text.SpannableStringBuilder
import android.view.View
import android.view.ViewGroup
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.utils.getDimensionPixelSizeRes
import com.tencent.wework.common.views.CommonItemView

/**
 * @Description: 常用条目UI配置
 */
class CommonItemData constructor(
    var title: CharSequence? = null,
    private var titleSizeSp: Int? = null,
    var content: CharSequence? = null,
    private var contentHint: String? = null,
    var rightText: CharSequence? = null,
    private var rightTextSizeSp: Int? = null,
    private var rightIconType: Int? = null,
    private var rightIconRes: Int? = null,
    private var leftIcon: Drawable? = null,
    private var contentRightIcon: Int? = null,
    private var contentRightIconPadding: Int? = null,
    private var rightDrawableSize: Int? = null, // width and height of contentRightIcon, in px
    var titleColor: Int? = null,
    private var titleVisible: Boolean? = null,
    var contentTextColor: Int? = null,
    private var rightTextColor: Int? = null,
    private var prefixIcon: Int? = null,
    private var accessoryChecked: Boolean? = null,
    private var accessoryCheckedListener: View.OnClickListener? = null,
    private var contentInfoSingleLine: Boolean? = null,
    var contentTextSize: Int? = null,
    private var contentTextMaxLine: Int? = null,
    private var contentPadding: Rect? = null, //内容的Padding
    private var showDetailIcon: Boolean? = null,
    private var isClipDivider: Boolean? = null, //是否剪切
    private var titleContentGap: Int? = null, // the gap after the title, before the content, in px

    width: Int? = null,
    height: Int? = DimenRes4.commonItemHeight.getDimensionPixelSizeRes(),
    padding: Rect? = null,
    margin: Rect? = null,
    bgColor: Int? = null,
    minWidth: Int? = null,
    minHeight: Int? = null,
    onClickListener: View.OnClickListener? = null
) : ViewConfigData<CommonItemView>(width, height, padding, margin, bgColor, minWidth, minHeight, onClickListener) {

    override fun onTargetChanged(target: CommonItemView) {
        // The base class runs first, so every item-specific setting below is applied after
        // whatever it sets.
        super.onTargetChanged(target)
        title?.apply {
            // A plain String goes straight through; any other CharSequence, such as spanned text,
            // is wrapped in a SpannableStringBuilder before it is passed on.
            if (this is String) {
                target.setBlackTitle(this)
            } else {
                target.setBlackTitle(SpannableStringBuilder(this))
            }
        }

        titleSizeSp?.apply {
            // TextView.setTextSize(float) takes sp, so the stored Int is used as sp.
            target.titleView.setTextSize(this.toFloat())
        }

        // Null content is not skipped like the other fields: it hides the content view. Non-null
        // content is set, but this code does not make it visible again.
        content?.apply {
            target.contentInfo = this
        } ?: target.setContentInfoVisible(false)

        contentHint?.apply {
            target.contentHint = this
        }

        showDetailIcon?.apply {
            target.setDetailIconVisible(this)
        }

        rightText?.apply {
            target.setRightText(this)
        }

        rightTextSizeSp?.apply {
            target.rightTextView.setTextSize(this.toFloat())
        }

        rightIconType?.apply {
            target.setRightIconType(this)
        }

        titleColor?.apply {
            target.setTitleColor(this)
        }

        titleVisible?.apply {
            target.titleVisible = this
        }

        contentTextColor?.apply {
            target.contentTextColor = this
        }

        contentTextSize?.apply {
            target.setContentTextSize(this)
        }

        rightTextColor?.apply {
            target.setRightTextColor(this)
        }

        prefixIcon?.apply {
            target.setPrefixIcon(this)
        }

        rightIconRes?.apply {
            target.setRightIconResource(this)
        }
        leftIcon?.apply {
            target.setItemIconWithDrawable(this)
        }
        // The checked state is applied only together with a listener; with no listener,
        // accessoryChecked has no effect.
        accessoryChecked?.apply {
            accessoryCheckedListener?.let {
                target.setAccessoryChecked(this, it)
            }
        }
        contentInfoSingleLine?.apply {
            target.contentInfoSingleLine = this
        }
        contentTextMaxLine?.apply {
            // Zero or negative values leave the view's max line count unchanged.
            if (this > 0) {
                target.contentInfoMaxLine = this
            }
        }
        contentRightIcon?.apply {
            // A positive resource id is placed at the end of the content text at its intrinsic
            // size; zero or below clears the text's drawables.
            if (this > 0) {
                target.contentInfoTv?.setCompoundDrawablesWithIntrinsicBounds(0, 0, this, 0)
                // A positive rightDrawableSize draws the icon at that width and height instead.
                rightDrawableSize?.takeIf { it > 0 }?.let { size ->
                    val icon = WwUtil.getDrawable(this)?.apply { setBounds(0, 0, size, size) }
                    // For example, a size of 48 gives bounds (0, 0, 48, 48). If no drawable is
                    // found, null is passed, and the end drawable is removed.
                    target.contentInfoTv?.setCompoundDrawables(null, null, icon, null)
                }
                // Null, zero or negative padding falls back to WwUtil.x(8f).
                target.contentInfoTv?.compoundDrawablePadding = (contentRightIconPadding?.takeIf { it>0 } ?: WwUtil.x(8f))

            } else {
                // This clears all four compound drawables, not just the end one, and resets their
                // padding.
                target.contentInfoTv?.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                target.contentInfoTv?.compoundDrawablePadding = 0
            }

        }
        titleContentGap?.apply {
            (target.titleView.layoutParams as? ViewGroup.MarginLayoutParams)?.let {
                it.marginEnd = this
                // The params are assigned back so that the view requests a new layout with the new
                // margin.
                target.titleView.layoutParams = it
            }
        }
        contentPadding?.apply {
            target.contentInfoTv.setPadding(this.left, this.top, this.right, this.bottom)
        }
        isClipDivider?.apply {
            target.setClipDivider(this)
        }
    }

    /** The title's size in sp (titleSizeSp), under the name the pages set. */
    var titleSize: Int?
        get() = titleSizeSp
        set(value) {
            // Same effect as setTitleSize.
            titleSizeSp = value
        }

    // Setters only store the value; it reaches the view on the next bind. (Their JVM names differ
    // from the public properties' own setters, which do the same.)
    @JvmName("updateContent")
    fun setContent(content: CharSequence?) {
        this.content = content
    }

    @JvmName("updateContentTextColor")
    fun setContentTextColor(value: Int?) {
        this.contentTextColor = value
    }

    @JvmName("updateContentTextSize")
    fun setContentTextSize(value: Int?) {
        this.contentTextSize = value
    }

    @JvmName("updateRightText")
    fun setRightText(value: CharSequence?) {
        this.rightText = value
    }

    @JvmName("updateTitle")
    fun setTitle(value: CharSequence?) {
        this.title = value
    }

    @JvmName("updateTitleColor")
    fun setTitleColor(value: Int?) {
        this.titleColor = value
    }

    @JvmName("updateTitleSize")
    fun setTitleSize(value: Int?) {
        this.titleSizeSp = value
    }
}
