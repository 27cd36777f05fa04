/*
 * Shows a system-info line with clickable intent spans; a tap on the span whose text equals the
 * WeChat authorization string starts an authorization check, and other span taps go to the base
 * class.
 */
package com.tencent.wework.msg.views

import android.content.Context
import android.content.Intent
import com.tencent.wework.common.utils.WwUtil
import unnamed.AccountProvider
import unnamed.StringIds

class MessageListWechatAuthorizationItemView constructor(context: Context?) :
        MessageListSystemInfoItemView<SystemTextMessageItem>(context) {

    /**
     * Flags and span-click listener are set before the base call applies the text.
     */
    override fun setContent(charSequence: CharSequence?) {
        setContentFlags(256)
        getContentItemView().setMessageIntentSpanClickLisener(this)
        super.setContent(charSequence)
    }

    override fun getType(): Int {
        return 171
    }

    companion object {
        /**
         * Resolved once, on class load; the !! throws if the lookup returns null.
         */
        @JvmField
        val authorizationText: String = WwUtil.getString(StringIds.wechat_authorization)!!
    }

    override fun onIntentSpanClick(newIntent: Intent?, v: String?): Boolean {
        var ret = false
        if (v == authorizationText) {
            AccountProvider.get().checkWechatAuthorization(context, false)
            ret = true
        } else {
            ret = super.onIntentSpanClick(newIntent, v)
        }
        return ret
    }
}
