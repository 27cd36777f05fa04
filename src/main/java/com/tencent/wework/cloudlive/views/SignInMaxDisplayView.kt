/*
 * Shows the maximum sign-in display count. Each constructor inflates the layout into this view and
 * keeps its text view, which setMaxCount fills with a formatted string.
 */
package com.tencent.wework.cloudlive.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import com.tencent.wework.common.utils.WwUtil
import unnamed.IdRes3
import unnamed.LayoutRes5
import unnamed.StringRes6

class SignInMaxDisplayView : LinearLayout {

    lateinit var maxDisplayTxt: TextView

    constructor(context: Context) : super(context) {
        bindViews()
    }

    constructor(
        context: Context,
        attrs: AttributeSet
    ) : super(context, attrs) {
        bindViews()
    }

    constructor(
        context: Context,
        attrs: AttributeSet,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        bindViews()
    }


    /**
     * Must run before setMaxCount, because maxDisplayTxt is lateinit and reading it earlier
     * throws. Every constructor calls it.
     */
    fun bindViews() {
        maxDisplayTxt = LayoutInflater.from(context).inflate(LayoutRes5.sign_in_max_display_view,this,true).findViewById(IdRes3.maxDisplayTxt)
    }


    /**
     * maxCount is the format argument, so 20 is inserted into the sign_in_max_display string.
     */
    fun setMaxCount(maxCount: Int) {
        maxDisplayTxt.text = WwUtil.getString(StringRes6.sign_in_max_display,maxCount)
    }


}
