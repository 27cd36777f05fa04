/*
 * Tells the user they have no access to the product album and offers a next step that depends on
 * whether the current user is an enterprise admin. Admins get an action text and a help tip whose
 * link part opens a help page; other users get a contact-admin text and a plain tip. The
 * contact_manager click checks admin status again when tapped: admins go through BrowserUtil.open,
 * and the screen closes when that reports type 0; other users get the admin selection list.
 */
package com.tencent.wework.customerservice.controller

import android.text.SpannableString
import android.view.View
import com.tencent.wework.common.controller.CommonActivity
import com.tencent.wework.common.utils.WwLinkify
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.utils.getStringRes
import com.tencent.wework.common.views.ConfigurableTextView
import com.tencent.wework.common.web.JsWebLauncher
import com.tencent.wework.enterprisemgr.api.IEnterpriseMgr
import com.tencent.wework.msg.views.MessageItemTextView
import com.tencent.weworklocal.foundation.callback.ISuccessCallback
import unnamed.BrowserUtil
import unnamed.DrawableRes7
import unnamed.FriendsProvider
import unnamed.IdRes6
import unnamed.ItemHolder
import unnamed.LinkMovementHelper
import unnamed.ResourceIds13
import unnamed.StringRes8
import unnamed.UiConstants2

class CustomerServiceProductAlbumNoPermissionActivity : CommonActivity() {
    companion object {}

    fun openHelpPage() {
        // Reached only from the clickable span in the admins' help tip.
        JsWebLauncher.open(this, "", "https://help.example/productAlbum/proto")
    }

    override fun baseContentLayout(): Int {
        return ResourceIds13.activity_customerservice_product_album_no_permission_layout
    }

    override fun initView() {
        super.initView()

        val topBar = this.getTopBar()
        if (topBar != null) {
            topBar.setDefaultStyle(getStringRes(StringRes8.product_album_no_permission_title))
        }

        val mgr = IEnterpriseMgr.get()

        // This check decides only the texts; the click handler below checks again when tapped
        // instead of reusing this result.
        if (mgr.isCurrentEnterpriseAdmin()) {
            val title = findViewById<ConfigurableTextView>(IdRes6.contact_manager)
            title.setText(WwUtil.getString(StringRes8.no_permission_admin_action))

            val helpCenter: String = WwUtil.getString(StringRes8.no_permission_help_prefix)
            val clickText: String = WwUtil.getString(StringRes8.no_permission_help_link)
            val bottomTipHtml: String =
                helpCenter + " " + WwUtil.wrapLinkText(clickText)

            val sp = SpannableString(bottomTipHtml)
            // The span starts after the prefix and the single space, and ends after the link
            // text's length; for example, a 10-character prefix and a 4-character link text give
            // positions 11 to 15.
            val clickTextStart: Int = helpCenter.length + 1
            val clickTextEnd: Int = clickTextStart + clickText.length

            // The span gets the link color and the highlight color, and its listener opens the
            // help page.
            WwLinkify.addClickableSpan(
                sp,
                clickTextStart,
                clickTextEnd,
                WwUtil.getColor(DrawableRes7.help_link_color),
                UiConstants2.colorHighlight,
                object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        openHelpPage()
                    }
                }
            )

            val bottomTip = findViewById<MessageItemTextView>(IdRes6.bottom_tip)
            bottomTip.setText(sp)
            val bottomTipView =
                findViewById<MessageItemTextView>(IdRes6.bottom_tip)
            // A text view passes taps to clickable spans only when it has a link movement method,
            // so without this line the help link would not respond.
            bottomTipView.setMovementMethod(LinkMovementHelper.getInstance())
        } else {
            val title = findViewById<ConfigurableTextView>(IdRes6.contact_manager)
            title.setText(WwUtil.getString(StringRes8.no_permission_contact_admin))

            val bottomTip = findViewById<MessageItemTextView>(IdRes6.bottom_tip)
            // Non-admins get plain text with no clickable part.
            bottomTip.setText(WwUtil.getString(StringRes8.no_permission_member_tip))
        }

        findViewById<ConfigurableTextView>(IdRes6.contact_manager).setOnClickListener(object :
            View.OnClickListener {
            override fun onClick(v: View?) {
                // 具备权限判断
                val mgr = IEnterpriseMgr.get()

                if (mgr.isCurrentEnterpriseAdmin()) {
                    BrowserUtil.open(object : ISuccessCallback {
                        override fun onResult(successType: Int) {
                            // Only success type 0 closes this screen; any other result keeps it
                            // open.
                            if (successType == 0) {
                                finish()
                            }
                        }
                    })
                } else {
                    // Non-admins are sent to the admin selection list, opened from this activity.
                    FriendsProvider.get().openSelectAdminList(
                        this@CustomerServiceProductAlbumNoPermissionActivity,
                        3,
                        ""
                    )
                }
            }
        })
    }

    override fun logTag(): String {
        return "CustomerServiceProductAlbumNoPermissionActivity"
    }

    override fun onTPFEvent(event: ItemHolder?) {
        super.onTPFEvent(event)
    }
}
