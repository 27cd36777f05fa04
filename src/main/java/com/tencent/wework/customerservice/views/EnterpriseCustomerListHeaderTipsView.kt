/*
 * A header tip bar with an info text and optional left and right icons, inflated in both
 * constructors. The setters look up the children by id on each call.
 */
package com.tencent.wework.customerservice.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import unnamed.LayoutRes10
import unnamed.ResourceIds20

class EnterpriseCustomerListHeaderTipsView : LinearLayout {

    fun inflateLayout() {
        View.inflate(context, LayoutRes10.enterprise_customer_list_header_tips_view, this)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        inflateLayout()
    }

    constructor(context: Context) : super(context) {
        inflateLayout()
    }

    fun setInfoText(infoText: CharSequence) {
        findViewById<TextView>(ResourceIds20.info_text).text = infoText
    }

    /**
     * A positive resource id sets the image and shows the icon. Zero or a negative id hides it
     * with GONE, so it takes no space.
     */
    fun setLeftIcon(iconResId: Int) {
        if (iconResId > 0) {
            findViewById<ImageView>(ResourceIds20.left_icon).setImageResource(iconResId)
            findViewById<ImageView>(ResourceIds20.left_icon).visibility = View.VISIBLE
        } else {
            findViewById<ImageView>(ResourceIds20.left_icon).visibility = View.GONE
        }
    }


    /**
     * Same rule as setLeftIcon, applied to the right icon.
     */
    fun setRightIcon(iconResId: Int) {
        if (iconResId > 0) {
            findViewById<ImageView>(ResourceIds20.right_icon).setImageResource(iconResId)
            findViewById<ImageView>(ResourceIds20.right_icon).setVisibility(VISIBLE)
        } else {
            findViewById<ImageView>(ResourceIds20.right_icon).visibility = View.GONE
        }
    }
}
