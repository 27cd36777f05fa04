/*
 * Shows the VIP tip screen and holds its acknowledge button disabled behind a countdown until the
 * user has read the tip once. render starts a one-second handler tick that relabels bt_know and
 * enables it when time reaches zero. Tapping the button marks the tip read and finishes. The
 * content ends in a link that opens FtnVipTipQAActivity.
 */
package com.tencent.qqmail.ftn.vip

import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.Button
import android.widget.TextView
import com.tencent.qqmail.BaseActivityEx
import com.tencent.qqmail.ftn.FtnSharePerference
import com.tencent.wework.common.utils.WwUtil
import unnamed.AccountFragment
import unnamed.AccountManager
import unnamed.AnimIds
import unnamed.ColorCompat
import unnamed.ColorIds
import unnamed.LayoutIds
import unnamed.StringResourceIds
import unnamed.ViewIds

class FtnVipTipActivity : BaseActivityEx() {
    val account: AccountFragment? by lazy { AccountManager.shareInstance().accountList.getDefaultFtnAccount() }
    /**
     * Each tick lowers this before redrawing, so the label shows 5, then 4 down to 1. The button
     * is enabled on the fifth tick, about five seconds after render.
     */
    var time: Int = 5
    private val handler: Handler? = (Looper.myLooper()?.let {
        // Every message counts as one tick, whatever its what value. Returning true marks it
        // handled.
        Handler(it) {
            time--
            if (time <= 0) {
                val button = findViewById<Button>(ViewIds.bt_know)
                button.text = getString(StringResourceIds.mailplugin_ftn_viptip_know)
                button.isEnabled = true
            } else {
                val button = findViewById<Button>(ViewIds.bt_know)
                button.text = getString(StringResourceIds.mailplugin_ftn_viptip_know_countdown, time)
                sendTickDelayed()
            }
            true
        }
    })

    private fun sendTickDelayed() {
        handler?.sendEmptyMessageDelayed(0, 1000)
    }

    override fun onDestroy() {
        // Drops pending ticks so none touches the views after destruction.
        handler?.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    override fun initUI() {
        overridePendingTransition(AnimIds.activity_enter, AnimIds.activity_exit)
        setContentView(LayoutIds.activity_ftn_vip_tip)

        val button = findViewById<Button>(ViewIds.bt_know)
        // A missing account falls back to id 0, here and when marking the tip read.
        if (FtnSharePerference.Companion.hasReadVipTip(account?.id ?: 0)) {
            button.text = getString(StringResourceIds.mailplugin_ftn_viptip_know)
            button.isEnabled = true
        } else {
            button.text = getString(StringResourceIds.mailplugin_ftn_viptip_know_countdown, time)
            button.isEnabled = false
        }
        button.setOnClickListener {
            FtnSharePerference.Companion.setVipTipRead(account?.id ?: 0)
            finish()
        }
        findViewById<TextView>(ViewIds.tv_viptip_content).apply {
            val fullText = getString(StringResourceIds.mailplugin_ftn_viptip_content)
            val span = SpannableString(fullText).apply {
                setSpan(object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        startActivity(FtnVipTipQAActivity.createIntent(this@FtnVipTipActivity))
                    }

                    // Only the color is set and super is skipped, so the link has no default
                    // underline.
                    override fun updateDrawState(ds: TextPaint) {
                        ds.color = ColorCompat.getColor(this@FtnVipTipActivity, ColorIds.link_color)
                    }
                }, fullText.length - getString(StringResourceIds.mailplugin_ftn_viptip_qa_link).length, fullText.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
            }
            text = span
            movementMethod = LinkMovementMethod.getInstance()
        }
    }

    override fun render() {
        super.render()
        // This runs after initUI has set the content view, which each tick needs to find bt_know.
        // A returning reader gets no countdown.
        if (!FtnSharePerference.Companion.hasReadVipTip(account?.id ?: 0)) {
            sendTickDelayed()
        }
    }

    companion object {
        fun createIntent(): Intent {
            return Intent(WwUtil.appContext, FtnVipTipActivity::class.java)
        }
    }
}
