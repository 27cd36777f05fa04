/*
 * A list-row layout that inflates a fixed layout into itself and offers setters for a title, an
 * optional subtitle, a right-hand action button and a bottom divider. Every setter reaches its
 * child through getCachedView, which searches the view tree for an id only on first use and then
 * reuses the stored child. Each constructor inflates the layout first, so setters can be called
 * right after construction. The subtitle and button text setters also toggle visibility, so empty
 * text collapses the view instead of leaving a blank gap.
 */
package com.tencent.wework.moments.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.ConfigurableTextView
import java.util.HashMap
import unnamed.ColorIds3
import unnamed.DrawableIds
import unnamed.LayoutIds9
import unnamed.StringUtil3
import unnamed.ViewIds9

class MomentsStateItemView : RelativeLayout {

    /**
     * Created lazily by getCachedView and keyed by view id; an entry can hold null when the id was
     * not found.
     */
    @JvmField
    var viewCache: HashMap<Int, View?>? = null
    /**
     * With attachToRoot true, inflate returns this layout itself, not the inflated child, so this
     * field refers to this view.
     */
    @JvmField
    var rootView: View? = null

    constructor(context: Context) : super(context) {
        inflateLayout(context)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        inflateLayout(context)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        inflateLayout(context)
    }

    fun inflateLayout(context: Context) {
        // The children are added directly under this RelativeLayout, which is why findViewById on
        // this view can find them later.
        rootView = LayoutInflater.from(getContext()).inflate(LayoutIds9.moments_state_item_view, this, true)
    }

    fun setBottomDividerVisible(visible: Boolean) {
        // The non-null assertion throws if the layout has no bottom_divider; GONE also frees the
        // divider's space.
        getCachedView(ViewIds9.bottom_divider)!!.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun setRightActionBtnClickListener(listener: View.OnClickListener) {
        (getCachedView(ViewIds9.right_action_btn) as ConfigurableTextView).setOnClickListener(listener)
    }

    /**
     * Modes 1 to 5 set background and text colour, and any other value leaves the button as it is.
     * Only modes 1 and 4 set padding, so modes 2, 3 and 5 keep the last padding applied; going
     * from mode 4 to mode 2 keeps zero padding.
     */
    fun setRightActionBtnMode(mode: Int) {
        if (mode == 1) {
            (getCachedView(ViewIds9.right_action_btn) as ConfigurableTextView).setBackgroundResource(DrawableIds.right_action_btn_bg_mode_1)
            (getCachedView(ViewIds9.right_action_btn) as ConfigurableTextView).setTextColor(WwUtil.getColor(ColorIds3.right_action_btn_text_mode_1))
            (getCachedView(ViewIds9.right_action_btn) as ConfigurableTextView).setPadding(WwUtil.dipToPx(15f), WwUtil.dipToPx(4f), WwUtil.dipToPx(15f), WwUtil.dipToPx(4f))
        } else if (mode == 2) {
            (getCachedView(ViewIds9.right_action_btn) as ConfigurableTextView).setBackgroundResource(DrawableIds.right_action_btn_bg_mode_2)
            (getCachedView(ViewIds9.right_action_btn) as ConfigurableTextView).setTextColor(WwUtil.getColor(ColorIds3.right_action_btn_text_mode_2))
        } else if (mode == 3) {
            (getCachedView(ViewIds9.right_action_btn) as ConfigurableTextView).setBackgroundResource(DrawableIds.right_action_btn_bg_mode_3)
            (getCachedView(ViewIds9.right_action_btn) as ConfigurableTextView).setTextColor(WwUtil.getColor(ColorIds3.right_action_btn_text_mode_3))
        } else if (mode == 4) {
            // Plain text: no background and no padding
            (getCachedView(ViewIds9.right_action_btn) as ConfigurableTextView).setBackgroundResource(0)
            (getCachedView(ViewIds9.right_action_btn) as ConfigurableTextView).setTextColor(WwUtil.getColor(ColorIds3.right_action_btn_text_mode_4))
            (getCachedView(ViewIds9.right_action_btn) as ConfigurableTextView).setPadding(0, 0, 0, 0)
        } else if (mode == 5) {
            (getCachedView(ViewIds9.right_action_btn) as ConfigurableTextView).setBackgroundResource(DrawableIds.right_action_btn_bg_mode_5)
            (getCachedView(ViewIds9.right_action_btn) as ConfigurableTextView).setTextColor(WwUtil.getColor(ColorIds3.right_action_btn_text_mode_5))
        }
    }

    fun setRightActionBtnText(text: CharSequence) {
        (getCachedView(ViewIds9.right_action_btn) as ConfigurableTextView).text = text

        // GONE rather than INVISIBLE, so a button with no text takes no room in the row.
        if (StringUtil3.isEmpty(text)) {
            (getCachedView(ViewIds9.right_action_btn) as ConfigurableTextView).visibility = View.GONE
        } else {
            (getCachedView(ViewIds9.right_action_btn) as ConfigurableTextView).visibility = View.VISIBLE
        }
    }

    fun setRightActionBtnTextSize(textSize: Float) {
        (getCachedView(ViewIds9.right_action_btn) as ConfigurableTextView).setTextSize(textSize)
    }

    /**
     * setPadding takes pixels, so the argument and the fixed 4 top and bottom are used as raw
     * pixels with no dip conversion; 15 gives 15 px, while mode 1 converts 15 dip first.
     */
    fun setRightActionLeftRightPadding(dp: Int) {
        val padding = dp
        (getCachedView(ViewIds9.right_action_btn) as ConfigurableTextView).setPadding(padding, 4, padding, 4)
    }

    fun setSubTitle(text: CharSequence) {
        (getCachedView(ViewIds9.moments_from_sub_title_tv) as ConfigurableTextView).text = text
        if (!StringUtil3.isEmpty(text)) {
            (getCachedView(ViewIds9.moments_from_sub_title_tv) as ConfigurableTextView).visibility = View.VISIBLE
        } else {
            (getCachedView(ViewIds9.moments_from_sub_title_tv) as ConfigurableTextView).visibility = View.GONE
        }
    }

    /**
     * Each argument is a drawable resource id, and 0 leaves that side without a drawable.
     */
    fun setTitleDrawableIcons(left: Int, top: Int, right: Int, bottom: Int) {
        (getCachedView(ViewIds9.moments_from_title_tv) as ConfigurableTextView).setCompoundDrawablesWithIntrinsicBounds(left, top, right, bottom)
    }

    fun setTitleText(text: CharSequence) {
        (getCachedView(ViewIds9.moments_from_title_tv) as ConfigurableTextView).text = text
    }

    // Looks a child view up once and caches it by id
    fun getCachedView(id: Int): View? {
        // The map is made on the first lookup, so no lookup can find it null.
        if (viewCache == null) {
            viewCache = HashMap()
        }
        var view: View? = viewCache!![id]
        // A missing entry and a stored null both count as misses, so an id not found earlier is
        // searched again on every call.
        if (view == null) {
            view = findViewById(id)
            viewCache!![id] = view
        }
        return view
    }
}
