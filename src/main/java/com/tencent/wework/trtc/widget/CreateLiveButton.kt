/*
 * A clickable card with an icon, title and subtitle read from the CreateLiveButton styleable
 * attributes. The constructors that take an AttributeSet call initAttributes. It inflates the card
 * layout, copies the attribute values into fields and pushes them into the child views.
 * setOnClickListener routes clicks to the inner root_layout rather than to this FrameLayout.
 */
package com.tencent.wework.trtc.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.RelativeLayout
import com.tencent.wework.common.views.ConfigurableTextView
import unnamed.IdRes3
import unnamed.LayoutRes5
import unnamed.StyleableRes

class CreateLiveButton : FrameLayout {

    /**
     * Set only by initAttributes. The context-only constructor leaves it uninitialized, so
     * setOnClickListener needs one of the AttributeSet constructors.
     */
    private lateinit var root: View

    private var icon: Drawable? = null

    private var title = ""

    private var subTitle = ""

    constructor(context: Context) : super(context)

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet){
        initAttributes(attributeSet)
    }

    constructor(context: Context, attributeSet: AttributeSet, defStyleAttr: Int) : super(context, attributeSet, defStyleAttr){
        initAttributes(attributeSet, defStyleAttr)
    }

    fun initAttributes(attributeSet: AttributeSet, defStyleAttr: Int = 0, defStyleRes: Int = 0){
        root = inflate(context, LayoutRes5.view_create_live_btn, this)
        val typedArray = context.obtainStyledAttributes(attributeSet, StyleableRes.CreateLiveButton, defStyleAttr, defStyleRes)
        icon = typedArray.getDrawable(StyleableRes.CreateLiveButton_create_live_button_icon)
        // A missing string attribute becomes an empty string, so the text views never receive
        // null.
        title = typedArray.getString(StyleableRes.CreateLiveButton_create_live_button_title) ?: ""
        subTitle = typedArray.getString(StyleableRes.CreateLiveButton_create_live_button_subtitle) ?: ""
        // The values are already copied out, so the array can be recycled before the views are
        // filled.
        typedArray.recycle()
        root.findViewById<ConfigurableTextView>(IdRes3.title).text = title
        root.findViewById<ConfigurableTextView>(IdRes3.sub_title).text = subTitle
        root.findViewById<ConfigurableTextView>(IdRes3.title).setCompoundDrawablesWithIntrinsicBounds(icon,null,null,null)
        root.findViewById<RelativeLayout>(IdRes3.root_layout).isClickable = true
    }

    fun setOnClickListener(listener : (View) -> Unit) {
        root.findViewById<RelativeLayout>(IdRes3.root_layout).setOnClickListener(listener)
    }
}
