/*
 * Gives free/busy screens a shared title-bar layout and helpers that set the title text and set up
 * the title icons. initLayout installs the layout, and each helper looks up its view in it with
 * findViewById. Subclasses should therefore call the helpers only after initLayout has run.
 */
package com.tencent.wework.enterprise.todo.calendarchat.freebusy

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.tencent.wework.common.controller.SuperActivity
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.AlphaImageView
import unnamed.AttrIds
import unnamed.LayoutIds
import unnamed.ViewIds
import unnamed.ViewUtil

abstract class AppointmentFreeBusyBaseActivity : SuperActivity() {

    override fun initLayout(inflater: LayoutInflater?): View? {
        // The content view is set before delegating, and the result of the superclass call is
        // returned unchanged.
        setContentView(LayoutIds.freeBusyBaseActivity)
        return super.initLayout(inflater)
    }

    fun setFreeBusyTitle(title: String) {
        val textView: TextView = findViewById(ViewIds.freeBusyTitle)
        textView.text = title
    }

    /**
     * Changes only the enabled state of the left icon. Its image and click listener are left as
     * they are.
     */
    fun setTitleLeftIconEnabled(enabled: Boolean) {
        val alphaImageView: AlphaImageView = findViewById(ViewIds.titleLeftIcon)
        alphaImageView.isEnabled = enabled
    }

    /**
     * Sets up a title bar icon: 1 back icon, 2 action icon, 3 left icon, 4 right icon.
     */
    fun setTitleIcon(type: Int, iconRes: Int, onClickListener: View.OnClickListener?) {
        // Any type other than 1 to 4 matches no branch, so the call does nothing.
        when (type) {
            1 -> {
                // The back icon keeps its layout image; iconRes only has to be positive for the
                // listener to be attached.
                if (iconRes > 0 && onClickListener != null) {
                    val imageView: ImageView = findViewById(ViewIds.freeBusyBackIcon)
                    imageView.setOnClickListener(onClickListener)
                }
            }
            2 -> {
                // The action icon is made visible even when iconRes is not positive. In that case
                // it keeps whatever image and listener it already has.
                val imageView: ImageView = findViewById(ViewIds.freeBusyActionIcon)
                ViewUtil.setVisible(imageView)
                if (iconRes > 0) {
                    imageView.setImageResource(iconRes)
                    if (onClickListener != null) {
                        imageView.setOnClickListener(onClickListener)
                    }
                }

            }
            3 -> {
                if (iconRes > 0) {
                    val alphaImageView: AlphaImageView = findViewById(ViewIds.titleLeftIcon)
                    // The drawable is tinted with the theme's icon tint colour, so it matches the
                    // theme rather than the resource's own colours.
                    alphaImageView.setImageDrawable(WwUtil.getTintedDrawable(iconRes, WwUtil.getThemeColor(this, AttrIds.iconTint)))
                    if (onClickListener != null) {
                        alphaImageView.setOnClickListener(onClickListener)
                    }
                }
            }
            4 -> {
                if (iconRes > 0) {
                    val alphaImageView: AlphaImageView = findViewById(ViewIds.titleRightIcon)
                    alphaImageView.setImageDrawable(WwUtil.getTintedDrawable(iconRes, WwUtil.getThemeColor(this, AttrIds.iconTint)))
                    if (onClickListener != null) {
                        alphaImageView.setOnClickListener(onClickListener)
                    }
                }
            }
        }
    }
}
