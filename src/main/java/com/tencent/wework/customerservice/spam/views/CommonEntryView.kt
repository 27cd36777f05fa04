/*
 * Compound row view that inflates a fixed layout into itself, then copies XML attributes into four
 * properties whose setters push each value into a child view found lazily by id. The setters touch
 * those child views, so inflation must happen before any setter runs, which is why initAttributes
 * inflates first.
 */
package com.tencent.wework.customerservice.spam.views

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import unnamed.IdRes6
import unnamed.ResourceIds13
import unnamed.StyleableIds

class CommonEntryView : FrameLayout {
    var title: String = ""
        set(value) {
            field = value
            titleView.text = value
        }
    var subTitle: String = ""
        set(value) {
            field = value
            subTitleView.text = value
            // An empty subtitle is removed from layout with GONE, so it takes up no space in the
            // row.
            subTitleView.visibility = if (TextUtils.isEmpty(value)) GONE else VISIBLE
        }
    var icon: Drawable = ColorDrawable(Color.TRANSPARENT)
        set(value) {
            field = value
            iconView.setImageDrawable(value)
        }
    var bottomLine: Boolean = false
        set(value) {
            field = value
            // INVISIBLE rather than GONE keeps the divider's height, so turning it off does not
            // shift the row.
            bottomDividerView.visibility = if (value) VISIBLE else INVISIBLE
        }
    /**
     * Looked up on first access, which comes after inflation; the property initializers above
     * write the backing fields directly and never reach these views.
     */
    private val titleView: TextView by lazy {
        findViewById(IdRes6.entryTitle)
    }

    private val subTitleView: TextView by lazy {
        findViewById(IdRes6.entrySubTitle)
    }

    private val iconView: ImageView by lazy {
        findViewById(IdRes6.entryIcon)
    }

    private val bottomDividerView: View by lazy {
        findViewById(IdRes6.entryBottomDivider)
    }

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initAttributes(context, attrs)
    }

    fun initAttributes(context: Context, attrs: AttributeSet?) {
        View.inflate(context, ResourceIds13.commonEntryView, this)
        // With no attributes (the one-argument constructor), no setter runs, so the inflated
        // layout keeps its own text and icon.
        attrs?.let {
            val t = context.obtainStyledAttributes(it, StyleableIds.commonEntryView)
            title = t.getString(StyleableIds.commonEntryViewTitle) ?: ""
            subTitle = t.getString(StyleableIds.commonEntryViewSubTitle) ?: ""
            icon = t.getDrawable(StyleableIds.commonEntryViewIcon) ?: ColorDrawable(Color.TRANSPARENT)
            // Bit 0x02 of the flags attribute turns the bottom divider on
            bottomLine = t.getInt(StyleableIds.commonEntryViewBottomLine, 0) and 0x02 != 0
            t.recycle()
        }
    }

    override fun setOnClickListener(l: OnClickListener?) {
        // The listener goes on the inner click area, so it fires only for taps there and receives
        // that child as its view.
        findViewById<View>(IdRes6.entryClickArea).setOnClickListener(l)
    }
}
