/*
 * Shows a saved group notification read-only by reusing the edit screen. createIntent puts a
 * conversation id and a content string into extras. initData reads the content back before the
 * parent's setup runs, and initNoticeContent loads it into the web view with edit mode off.
 */
package com.tencent.wework.msg.groupnotification

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.View
import com.tencent.wework.common.views.TopBarView
import unnamed.ViewIds

class RichGrpNotificationPreviewActivity : RichGrpNotificationEditActivity() {
    private var originData: String? = ""

    override fun initData(context: Context?, attrs: AttributeSet?) {
        // This is assigned before super.initData, so any overridden hook the parent setup calls
        // already sees the content.
        originData = this.intent.getStringExtra("EXTRA_KEY_ORIGIN_DATA")
        super.initData(context, attrs)
    }

    override fun initNoticeContent() {
        // If the extra was absent, originData is null, and nothing is loaded or switched out of
        // edit mode.
        originData?.let {
            this.findViewById<GroupNotificationWebView>(ViewIds.noticeWebView).setGroupNotication(it)
            setEditMode(false)
        }
    }

    override fun onTopBarViewButtonClicked(view: View?, buttonID: Int) {
        when(buttonID){
            // Only button id 1 is handled here; every other top-bar button does nothing.
            1 -> doBack()
        }
    }

    override fun initTopBar() {
        switchMode(1)
        this.findViewById<TopBarView>(ViewIds.topBar).setOnButtonClickedListener(this)
    }

    companion object {
        fun createIntent(context: Context, conversationId: Long, originData:String?): Intent {
            val intent = Intent()
            intent.setClass(context, RichGrpNotificationPreviewActivity::class.java)
            intent.putExtra("EXTRA_KEY_CONVERSATION", conversationId)
            intent.putExtra("EXTRA_KEY_ORIGIN_DATA", originData)
            return intent
        }
    }
}
