/*
 * A Dialog that fills the window width at the bottom edge and slides its xm_dialog_layout up from
 * below on show and back down on dismiss. dismiss only starts the outward animation, and the
 * dialog really closes when that animation ends. ButtonType maps BLACK and RED to their button
 * colour resources.
 */
package com.tencent.qqmail.utilities.ui

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.WindowManager
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.LinearLayout
import unnamed.ColorRes18
import unnamed.IdResources

class XMBottomDialog protected constructor() : Dialog(null) {
    override fun onCreate(savedInstanceState: Bundle?) {
        val window = window
        if (window != null) {
            // Removing the decor view's padding lets the content reach both window edges.
            window.decorView.setPadding(0, 0, 0, 0)
            val attributes = window.attributes
            attributes.width = WindowManager.LayoutParams.MATCH_PARENT
            attributes.height = WindowManager.LayoutParams.WRAP_CONTENT
            attributes.gravity = Gravity.BOTTOM
            // Writing the attributes back is what makes the window apply the new size and gravity.
            window.attributes = attributes
        }
    }

    override fun show() {
        // The content view containing xm_dialog_layout must already be set, because the view is
        // looked up here on every call.
        val layout = findViewById<LinearLayout>(IdResources.xm_dialog_layout)
        // Moves from one full layout height below its resting place up to it over 200ms; fillAfter
        // keeps the end position.
        val tranAnim: Animation = TranslateAnimation(
            Animation.RELATIVE_TO_SELF, 0.0f,
            Animation.RELATIVE_TO_SELF, 0.0f,
            Animation.RELATIVE_TO_SELF, 1.0f,
            Animation.RELATIVE_TO_SELF, 0.0f)
        tranAnim.duration = 200
        tranAnim.fillAfter = true
        layout.startAnimation(tranAnim)
        super.show()
    }

    override fun dismiss() {
        val layout = findViewById<LinearLayout>(IdResources.xm_dialog_layout)
        // The reverse of show: from the resting place down by one full layout height.
        val tranAnim: Animation = TranslateAnimation(
            Animation.RELATIVE_TO_SELF, 0.0f,
            Animation.RELATIVE_TO_SELF, 0.0f,
            Animation.RELATIVE_TO_SELF, 0.0f,
            Animation.RELATIVE_TO_SELF, 1.0f)
        tranAnim.duration = 200
        tranAnim.fillAfter = true
        tranAnim.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {}
            override fun onAnimationRepeat(animation: Animation?) {}
            override fun onAnimationEnd(animation: Animation?) {
                // Calls Dialog.dismiss directly, because calling this class's dismiss would start
                // the slide-out again; the dialog stays visible for the 200ms of the animation.
                super@XMBottomDialog.dismiss()
            }
        })
        layout.startAnimation(tranAnim)
    }

    enum class ButtonType {
        BLACK, RED;

        fun getColor(context: Context): Int {
            return when (this) {
                BLACK -> context.resources.getColor(ColorRes18.button_black)
                RED -> context.resources.getColor(ColorRes18.button_red)
            }
        }
    }
}
