/*
 * Builds a small avatar that shows either a photo or a short text badge, with an optional status
 * icon on top. Every constructor calls initView, which inflates the layout into this view and
 * gives it a fixed size. Each setter then finds the children by id on every call. setHeadUrl and
 * setYellowUrl show the photo child and hide the text child; setText does the reverse, so only one
 * of the two is visible at a time.
 */
package com.tencent.wework.common.views

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.tencent.wework.common.utils.WwUtil
import unnamed.DrawableRes3
import unnamed.IdRes2
import unnamed.LayoutIds5
import unnamed.StringUtils3

class MeetingFromEmailPhotoView : RelativeLayout {

    constructor(context: Context?) : super(context) {
        initView();
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        initView();
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initView();
    }

    fun initView() { //加载布局，并进行属性的关联
        inflate(context, LayoutIds5.d1, this);
        // The size comes from 24 by 24 passed through WwUtil.x, with a right margin from 6. A
        // parent that adds this view with its own params replaces these.
        val lp = ConstraintLayout.LayoutParams(WwUtil.x(24f), WwUtil.x(24f))
        lp.rightMargin = WwUtil.x(6f)
        layoutParams = lp
    }

    fun setHeadUrl(url: String) {
        findViewById<PhotoImageView>(IdRes2.d6).visibility = View.VISIBLE
        findViewById<TextView>(IdRes2.H3).visibility = View.GONE
        // An empty url shows the fallback drawable DrawableRes3.H through WwUtil.j0 instead of
        // loading anything.
        if (TextUtils.isEmpty(url)) {
            findViewById<PhotoImageView>(IdRes2.d6).setImageDrawable(
                WwUtil.j0(
                    DrawableRes3.H
                )
            )
        } else {
            findViewById<PhotoImageView>(IdRes2.d6).setContact(url)
        }
    }

    fun setYellowUrl(url: String) {
        findViewById<PhotoImageView>(IdRes2.d6).visibility = View.VISIBLE
        findViewById<TextView>(IdRes2.H3).visibility = View.GONE
        if (TextUtils.isEmpty(url)) {
            findViewById<PhotoImageView>(IdRes2.d6).setImageDrawable(
                WwUtil.j0(
                    DrawableRes3.H
                )
            )
        } else {
            // Same flow as setHeadUrl, but the image loads through setYellowPage with a null
            // second argument.
            findViewById<PhotoImageView>(IdRes2.d6).setYellowPage(url, null)
        }
    }


    fun setText(content: String) {
        var text = content
        if (TextUtils.isEmpty(text)) {
            // Returning early leaves visibility unchanged, so an earlier photo stays shown.
            return
        }
        // Keep one leading character when it passes isCjkChar, otherwise up to two
        text = if (StringUtils3.isCjkChar(text[0])) {
            text.substring(0, 1)
        } else {
            if (text.length >= 2) {
                text.substring(0, 2)
            } else {
                text
            }
        }
        findViewById<PhotoImageView>(IdRes2.d6).visibility = View.GONE
        findViewById<TextView>(IdRes2.H3).text = text
        findViewById<TextView>(IdRes2.H3).visibility = View.VISIBLE
    }

    fun setStatus(status: Drawable) {
        // Nothing in this class hides the status icon again once it has been shown.
        findViewById<ImageView>(IdRes2.M4).visibility = View.VISIBLE
        findViewById<ImageView>(IdRes2.M4).setImageDrawable(status)
    }
}
