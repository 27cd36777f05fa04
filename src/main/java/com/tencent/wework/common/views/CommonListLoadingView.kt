/*
 * A frame layout that inflates the list loading layout into itself from every constructor. It
 * exposes setters for the tip text, the tip's visibility and the bottom thick divider's
 * visibility.
 */
package com.tencent.wework.common.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import unnamed.IdRes9
import unnamed.LayoutRes11

class CommonListLoadingView : FrameLayout {
    constructor(context: Context) : super(context) {
        inflateLayout()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        inflateLayout()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        inflateLayout()
    }

    fun inflateLayout() {
        // attachToRoot is true, so the inflated views become children here and the findViewById
        // calls below can reach them.
        LayoutInflater.from(context).inflate(LayoutRes11.common_list_loading_view, this, true)
    }


    fun setLoadingTips(tips: String?) {
        findViewById<TextView>(IdRes9.loading_tips).let {
            it.text = tips
        }
    }


    fun setLoadingTipsVisible(isVisible: Boolean) {
        findViewById<TextView>(IdRes9.loading_tips).let {
            // GONE is used rather than INVISIBLE, so a hidden tip also gives up its space.
            it.visibility = if (isVisible) View.VISIBLE else View.GONE
        }
    }

    fun setThickDivVisible(isVisible : Boolean){
        if (isVisible){
            findViewById<View>(IdRes9.bottom_thick_div).visibility = View.VISIBLE
        }else{
            findViewById<View>(IdRes9.bottom_thick_div).visibility = View.GONE
        }
    }
}
