/*
 * Shows a static question-and-answer page for the VIP tip, opened from the link in
 * FtnVipTipActivity. Its top bar has a bold title, and its back button finishes the activity.
 */
package com.tencent.qqmail.ftn.vip

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import com.tencent.qqmail.BaseActivityEx
import com.tencent.qqmail.view.QMTopBar
import unnamed.AnimIds
import unnamed.LayoutIds
import unnamed.StringResourceIds
import unnamed.ViewIds

class FtnVipTipQAActivity : BaseActivityEx() {
    override fun initUI() {
        overridePendingTransition(AnimIds.activity_enter, AnimIds.activity_exit)
        setContentView(LayoutIds.activity_ftn_vip_tip_qa)

        findViewById<QMTopBar>(ViewIds.topbar).apply {
            setTitle(StringResourceIds.mailplugin_ftn_viptip_qa_title)
            titleView.typeface = Typeface.DEFAULT_BOLD
            setButtonLeftBack()
            setButtonLeftOnclickListener {
                finish()
            }
        }
    }

    companion object {
        /**
         * This uses the caller's context, unlike FtnVipTipActivity.createIntent, which uses the
         * application context.
         */
        fun createIntent(context: Context): Intent {
            return Intent(context, FtnVipTipQAActivity::class.java)
        }
    }
}
