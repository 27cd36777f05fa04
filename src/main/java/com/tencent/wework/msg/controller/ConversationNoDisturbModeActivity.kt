/*
 * Reuses the rest-mode screen to show the no-disturb mode. It swaps the icon, description and
 * cancel button text, and the cancel button turns the focus-mode setting off and closes the page.
 * createIntent builds the launch intent with the popup animation flag.
 */
package com.tencent.wework.msg.controller

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.ImageView
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.WWIconButton
import com.tencent.wework.foundation.model.pb.Common
import com.tencent.wework.statistics.SS
import unnamed.ConfigManager2
import unnamed.DrawableRes2
import unnamed.ResourceIds11
import unnamed.ViewIds4

class ConversationNoDisturbModeActivity : ConversationRestActivity() {
    companion object {
        @JvmStatic
        fun createIntent(activity: Activity): Intent {
            val intent = Intent(activity, ConversationNoDisturbModeActivity::class.java)
            // Tells the activity to open with a popup animation.
            intent.putExtra("popupAnimation", true)
            return intent
        }
    }

    /**
     * Left empty, so the superclass's VIP button update never runs on this screen.
     */
    override fun updateSettingVipBtn() {}

    public override fun refreshView() {
        // Runs after the superclass refresh, so these icon and text changes override what the rest
        // screen set.
        super.refreshView()
        findViewById<ImageView>(ViewIds4.rest_icon).setImageResource(DrawableRes2.no_disturb_mode_icon)
        val noDisturbBtn = findViewById<WWIconButton>(ViewIds4.rest_cancel_btn)
        noDisturbBtn.setText(WwUtil.getString(ResourceIds11.rest_cancel_text))
        // Each refresh replaces the button's listener instead of adding a second one. A click
        // reports the event, stores false for the focus-mode profile flag, and then finishes.
        findViewById<WWIconButton>(ViewIds4.rest_cancel_btn).setOnClickListener(object : View.OnClickListener {
            public override fun onClick(v: View?) {
                SS.reportEvent(79505673, "dj_ylicon_gbwr", 1)
                ConfigManager2.get().getProfileSetting().setValueBool(Common.cMDBOOLISOPENFOCUS, false)
                finish()
            }
        })
    }

    override fun getRestDescription(): String = WwUtil.getString(ResourceIds11.no_disturb_mode_opening)
}
