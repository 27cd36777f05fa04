/*
 * Empty-state view for sign-in lists. Every constructor inflates its layout attached to this view
 * and keeps the description text view. setEmptyState picks which of two strings that text view
 * shows.
 */
package com.tencent.wework.cloudlive.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import android.widget.TextView
import unnamed.IdRes3
import unnamed.LayoutRes5
import unnamed.LiveCategoryText
import unnamed.StringRes6

class SignInEmptyView : RelativeLayout {

    lateinit var emptyDescTxt: TextView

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
     * Calling this again attaches another copy of the layout and rebinds to the new text view.
     */
    fun bindViews(){
        emptyDescTxt = LayoutInflater.from(context).inflate(LayoutRes5.sign_in_empty_view,this,true).findViewById(IdRes3.emptyDescTxt)
    }

    fun setEmptyState(isOuter: Boolean){
        val outerEmptyStrId = StringRes6.sign_in_empty_outer
        val innerEmptyStrId = StringRes6.sign_in_empty_inner
        // isOuter picks the outer string and otherwise the inner one. Both go through
        // LiveCategoryText.getText with the same true flag.
        emptyDescTxt.text = if (isOuter) LiveCategoryText.getText(true,outerEmptyStrId) else LiveCategoryText.getText(true,innerEmptyStrId)
    }
}
