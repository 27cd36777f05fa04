/*
 * Builds one row of a moments top author bar. At construction it inflates a fixed layout into
 * itself. Callers then fill in an avatar, a title line, an optional description line with side
 * icons, an optional right action button and a bottom divider. Each setter looks up its child by
 * id on every call, so it relies on the constructor's inflation having run.
 */
package com.tencent.wework.moments.views

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import com.tencent.wework.common.views.ConfigurableTextView
import com.tencent.wework.common.views.PhotoImageView
import unnamed.LayoutIds9
import unnamed.StringUtil3
import unnamed.ViewIds9

class MomentsTopAuthorBarItemView : RelativeLayout {

    /**
     * Holds what inflate returns; with attachToRoot set to true, that is this layout itself, not
     * the inflated child.
     */
    lateinit var itemRootView: View

    constructor(context: Context) : super(context) {
        initView(context)
    }

    /**
     * The context argument is not read; inflation uses the view's own context and places the
     * layout's children directly under this RelativeLayout.
     */
    private fun initView(context: Context?) {
        itemRootView = LayoutInflater.from(getContext())
            .inflate(LayoutIds9.moments_top_author_bar_item, this, true)
    }

    /**
     * A maxLines of 1 gives one line cut with an ellipsis at the end; any other value, including 0
     * or a negative, takes the multi-line branch.
     */
    fun setText(text: CharSequence, maxLines: Int) {
        findViewById<ConfigurableTextView>(ViewIds9.first_line_tv).text = text

        findViewById<ConfigurableTextView>(ViewIds9.first_line_tv).maxLines = maxLines
        if (maxLines == 1) {
            findViewById<ConfigurableTextView>(ViewIds9.first_line_tv).isSingleLine = true
            findViewById<ConfigurableTextView>(ViewIds9.first_line_tv).ellipsize =
                TextUtils.TruncateAt.END
        } else {
            // In a standard TextView, turning single-line off resets the line limit, so maxLines
            // is applied again on the next line to keep, for example, a limit of 3.
            findViewById<ConfigurableTextView>(ViewIds9.first_line_tv).isSingleLine =
                false
            findViewById<ConfigurableTextView>(ViewIds9.first_line_tv).maxLines = maxLines
        }
    }

    fun setAvator(url: String, defaultDrawableRes: Int) {
        findViewById<PhotoImageView>(ViewIds9.avatar).setContact(url, defaultDrawableRes)
    }

    fun setRightActionBtnText(text: CharSequence) {
        findViewById<ConfigurableTextView>(ViewIds9.right_action_btn).text = text
        // Empty text hides the button with GONE, so it gives up its space; non-empty text shows it
        // again, so a reused row recovers the button.
        if (StringUtil3.isEmpty(text)) {
            findViewById<ConfigurableTextView>(ViewIds9.right_action_btn).visibility = View.GONE
        } else {
            findViewById<ConfigurableTextView>(ViewIds9.right_action_btn).visibility = View.VISIBLE
        }
    }

    fun setDescText(text: CharSequence) {
        findViewById<ConfigurableTextView>(ViewIds9.second_line_tv).text = text
        if (StringUtil3.isEmpty(text)) {
            findViewById<ConfigurableTextView>(ViewIds9.second_line_tv).visibility = View.GONE
        } else {
            findViewById<ConfigurableTextView>(ViewIds9.second_line_tv).visibility = View.VISIBLE
        }
    }

    fun setDescTvDrawableIcons(
        left: Drawable?,
        top: Drawable?,
        right: Drawable?,
        bottom: Drawable?
    ) {
        // Each drawable is drawn at its intrinsic size on that side of the description; null
        // leaves that side without an icon.
        findViewById<ConfigurableTextView>(ViewIds9.second_line_tv).setCompoundDrawablesWithIntrinsicBounds(
            left,
            top,
            right,
            bottom
        )
    }

    fun setTitleAndAvatarClickListener(listener: OnClickListener) {
        // The avatar and the title line share one listener, so tapping either one triggers the
        // same action.
        findViewById<View>(ViewIds9.avatar).setOnClickListener(listener)
        findViewById<View>(ViewIds9.first_line_tv).setOnClickListener(listener)
    }

    fun setDescClickListener(listener: OnClickListener) {
        findViewById<View>(ViewIds9.second_line_tv).setOnClickListener(listener)
    }

    fun setRightActionBtnClickListener(listener: OnClickListener) {
        findViewById<View>(ViewIds9.right_action_btn).setOnClickListener(listener)
    }

    fun setBottomDividerVisible(visible: Boolean) {
        findViewById<View>(ViewIds9.bottom_divider).visibility = if (visible) View.VISIBLE else View.GONE
    }
}
