/*
 * Shows a one-button tips dialog with an icon, title, description and confirm label supplied by
 * the caller. The static show helper builds and displays the dialog in a single call. onCreate
 * then drops the title bar, inflates the layout, widens the window and binds the views, in that
 * order. bindViews looks up views in the inflated content, and Android requires window features to
 * be requested before setContentView. Tapping confirm notifies the optional callback and then
 * dismisses the dialog.
 */
package com.tencent.wework.friends.views

import android.content.Context
import android.os.Bundle
import android.view.Window
import android.view.WindowManager
import android.widget.TextView

import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.ConfigurableTextView
import com.tencent.wework.common.views.PhotoImageView
import com.tencent.wework.common.views.dialog.WwDialog

import unnamed.FriendsTipsLayouts
import unnamed.FriendsTipsResIds
import unnamed.CommonTipsDialogCallback

class FriendsAddCommonTipsDialog(
    context: Context,
    iconRes: Int,
    title: String,
    desc: String,
    confirmText: String,
    listener: CommonTipsDialogCallback?
) : WwDialog(context) {
    private val iconRes = iconRes
    /**
     * title, desc and confirmText are read only in bindViews, so assigning them after onCreate
     * does not update the shown text.
     */
    var title: String = title
    var desc: String = desc
    var confirmText: String = confirmText
    private val listener: CommonTipsDialogCallback? = listener

    companion object {
        @JvmStatic
        fun show(context: Context, iconRes: Int, title: String, desc: String, confirmText: String, listener: CommonTipsDialogCallback?) {
            FriendsAddCommonTipsDialog(context, iconRes, title, desc, confirmText, listener).show()
        }
    }

    /**
     * Must run after setContentView, because each lookup reads views from the inflated layout.
     */
    fun bindViews() {
        findViewById<PhotoImageView>(FriendsTipsResIds.icon_iv).setImageResource(this.iconRes)
        val tvTitle: TextView = findViewById<ConfigurableTextView>(FriendsTipsResIds.title_tv)
        tvTitle.text = this.title
        val tvDesc: TextView = findViewById<ConfigurableTextView>(FriendsTipsResIds.desc_tv)
        tvDesc.text = this.desc
        val tvConfirm: TextView = findViewById<ConfigurableTextView>(FriendsTipsResIds.confirm_tv)
        tvConfirm.text = this.confirmText
        // A null listener is allowed: confirm then only dismisses. Otherwise onConfirm runs before
        // the dialog closes.
        findViewById<ConfigurableTextView>(FriendsTipsResIds.confirm_tv).setOnClickListener {
            getListener()?.onConfirm()
            dismiss()
        }
    }

    fun getListener(): CommonTipsDialogCallback? {
        return this.listener
    }

    /**
     * If there is no window, nothing changes. If dip2px(36f) gives 108 on a 1080-pixel-wide
     * screen, the width becomes 972 pixels.
     */
    fun adjustDialogWidth() {
        val layoutParams: WindowManager.LayoutParams?
        val window: Window? = getWindow()
        if (window != null) {
            layoutParams = window.attributes
        } else {
            layoutParams = null
        }
        if (layoutParams != null) {
            layoutParams.width = WwUtil.getScreenWidth() - WwUtil.dip2px(36.0f)
        }
        if (window != null) {
            window.setAttributes(layoutParams)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Window.FEATURE_NO_TITLE
        requestWindowFeature(1)
        setContentView(FriendsTipsLayouts.dialog_friends_add_common_tips)
        adjustDialogWidth()
        bindViews()
    }
}
