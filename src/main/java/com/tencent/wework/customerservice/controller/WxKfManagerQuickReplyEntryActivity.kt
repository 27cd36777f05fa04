/*
 * Customizes ManagerQuickReplyEntryActivity for the WxKf variant, supplying its titles and icon
 * and sending the corporate and personal entries to WxKfCorpQuickReplyActivity and
 * WxKfPersonQuickReplyActivity. The companion's permission check decides whether a
 * missing-permission hint appears under the entries.
 */
package com.tencent.wework.customerservice.controller

import android.content.Intent
import android.graphics.drawable.Drawable
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.ConfigurableTextView
import com.tencent.wework.msg.api.IMsg
import unnamed.BaseStringUtil
import unnamed.DrawableRes7
import unnamed.IdRes6
import unnamed.StringRes8

class WxKfManagerQuickReplyEntryActivity : ManagerQuickReplyEntryActivity() {
    
    override fun getMainEntryTitle(): String {
        return BaseStringUtil.getString(StringRes8.quick_reply_corp_entry_main)
    }
    
    override fun getSubEntryTitle(): String {
        return BaseStringUtil.getString(StringRes8.quick_reply_corp_entry_sub)
    }
    
    override fun getEntryIcon(): Drawable {
        return WwUtil.getDrawable(DrawableRes7.service_fast_reply_new)
    }
    
    override fun getTopBarTitle(): String {
        return WwUtil.getString(StringRes8.service_tools_quick_reply)
    }
    
    override fun bindViews() {
        super.bindViews()
        // The text is empty when the user can manage, otherwise it is manage_permission_tips; the
        // ?. skips this when the layout has no entry_tips view.
        findViewById<ConfigurableTextView>(IdRes6.entry_tips)?.text = if(Companion.canManageQuickReply()) "" else WwUtil.getString(StringRes8.manage_permission_tips)
    }
    
    override fun prepareCorpQuickReplyIntent(intent: Intent): Intent {
        // Changes only the target class, so extras already on the intent are kept.
        return intent.apply {
            setClass(this@WxKfManagerQuickReplyEntryActivity, WxKfCorpQuickReplyActivity::class.java)
        }
    }
    
    override fun preparePersonQuickReplyIntent(intent: Intent): Intent {
        return intent.apply {
            setClass(this@WxKfManagerQuickReplyEntryActivity, WxKfPersonQuickReplyActivity::class.java)
        }
    }
    
    companion object {
        const val TAG: String = "WxKfManagerQuickReplyEntryActivity"

        @JvmStatic
        fun isManagerQuickReplyEnabled(): Boolean = canManageQuickReply()

        @JvmStatic
        fun canManageQuickReply(): Boolean {
            // True when either check passes; the second check is not evaluated when the first is
            // true.
            return IMsg.get().isSelfKf_MiniCustomerServiceManager() ||
                    IMsg.get().isMiniServiceManagableForMember()
        }
    }
}
