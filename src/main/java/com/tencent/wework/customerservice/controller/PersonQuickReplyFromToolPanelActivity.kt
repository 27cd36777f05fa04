/*
 * Lists quick replies from the tool panel for picking, not editing. Tapping an item returns its
 * content as a ShortcutReply with RESULT_OK and closes the screen. The settings button and the
 * empty-view action open the editable PersonQuickReplyActivity and return nothing. Slide-in and
 * slide-out panel animations wrap the screen's lifetime. shouldLoadOnStart returns false, so the
 * manager list is fetched without the local cache.
 */
package com.tencent.wework.customerservice.controller

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.view.View
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.utils.toUtf8String
import com.tencent.wework.common.views.EmptyViewStub
import com.tencent.wework.common.web.JSAPISendMessageDefine
import com.tencent.wework.foundation.model.pb.WwCustomer
import com.tencent.wework.statistics.SS
import unnamed.BaseStringUtil
import unnamed.R

open class PersonQuickReplyFromToolPanelActivity : PersonQuickReplyActivity() {
    companion object {
        const val TAG = "PersonQuickReplyFromToolPanelActivity"
    }

    /**
     * Creating replies is turned off here; adding goes through the editable list.
     */
    override fun canCreateReply(): Boolean {
        return false
    }

    override fun initView() {
        super.initView()
        // Runs after the base view is built; panel_stay keeps the screen below in place while the
        // panel enters.
        overridePendingTransition(R.anim.panel_enter, R.anim.panel_stay)
    }

    override fun toggleEditMode() {
        val params = QuickReplyActivity.QuickReplyParams(false)
        if (null != currentGroupInfo) {
            // Passed as targetGroupInfo, so the opened list's selectIndexGroup jumps to this group
            // on its first load if the id is positive.
            params.targetGroupInfo = currentGroupInfo
        }
        reportSetIconClick()
        // Started without a result request, so nothing comes back to this screen.
        WwUtil.startActivity(this, wrapPickerIntent(PersonQuickReplyActivity.createIntent(this, params)))
    }

    open fun reportSetIconClick() {
        SS.reportKvCount(79505848, "click_set_icon", 1);
    }

    open fun wrapPickerIntent(intent: Intent): Intent {
        return intent
    }

    override fun openDetail(item: WwCustomer.RapidReplyItem?, group: WwCustomer.RapidReplyGroupInfo?) {
        reportReplyUsage(item)
        val resultIntent = Intent()
        val msgTypeText = JSAPISendMessageDefine.ShortcutReply()
        msgTypeText.content = toUtf8String(item?.content)
        // The caller reads the chosen content from EXTRA_KEY_SEND_MESSAGE_RESULT; finish then
        // plays the panel exit animation.
        resultIntent.putExtra("EXTRA_KEY_SEND_MESSAGE_RESULT", msgTypeText)
        setResult(Activity.RESULT_OK, resultIntent)
        finish()
    }

    open fun reportReplyUsage(item: WwCustomer.RapidReplyItem?) {
        // replyType 1, 2 and 3 are each counted under their own key; a null item or any other type
        // counts nothing.
        if (item?.replyType == 1) {
            SS.reportKvCount(79505848, "use_person_reply", 1);
        } else if (item?.replyType == 2) {
            SS.reportKvCount(79505848, "use_corp_reply", 1);
        } else if (item?.replyType == 3) {
            SS.reportKvCount(79505848, "use_team_reply", 1);
        }
    }

    override fun setTopBarButtons(emptyViewCount: Int) {
        mTopBarView.setBarStyle(2)
        mTopBarView.setButton(1, R.drawable.top_bar_back_icon, 0);
        mTopBarView.setButton(2, 0, wrapTitle(WwUtil.getString(R.string.quick_reply_title)));
        mTopBarView.setButton(8, R.drawable.top_bar_option_icon, 0);
        // The status bar takes the top bar's colour when its background is a ColorDrawable, else
        // the default top-bar colour.
        adjustSystemStatusBar(null, (mTopBarView.background as? ColorDrawable)?.color ?: WwUtil.getColor(R.color.top_bar_background), true);
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 258 && resultCode == Activity.RESULT_OK) {
            SS.reportCount(SS.EmCountReportItem.SIDEBAR_APP_KJHF_NEW, 1);
        }
    }

    override fun onEmptyButtonClick() {
        // Unlike the base, this opens the editable list rather than the create screen.
        val params = QuickReplyActivity.QuickReplyParams(false)
        val intent = PersonQuickReplyActivity.createIntent(this, params)
        WwUtil.startActivity(this, wrapIntent(intent))
    }

    override fun getEmptyButtonText(): String {
        return WwUtil.getString(R.string.tools_quick_reply_go_add)
    }

    override fun finish() {
        super.finish()
        // Called after super.finish so the exit animation applies to this closing.
        overridePendingTransition(R.anim.panel_stay, R.anim.panel_exit);
    }

    override fun getEmptyDescription(): String {
        return BaseStringUtil.getString(R.string.quick_reply_list_empty_tips_conv);
    }

    override fun shouldLoadOnStart(): Boolean {
        // onDataChanged then fetches the manager list with includeLocalCache false.
        return false
    }

    override fun initEmptyView() {
        // Built only once: the stub is inflated immediately and its title, action text and icon
        // are set.
        if (mEmptyView == null) {
            var emptyView = findViewById<EmptyViewStub>(R.id.empty_view_stub)
            mEmptyView = emptyView
            emptyView.trySetLayoutResource(EmptyViewStub.SIXTH_LAYOUT_RES)
            emptyView.inflateNow()
            emptyView.setTextById(EmptyViewStub.TITLE_VIEW_ID, WwUtil.getString(R.string.quick_reply_list_empty_title))
            emptyView.setTextResById(EmptyViewStub.ICON_VIEW_ID, R.string.quick_reply_empty_action_text)
            emptyView.setCompoundDrawablesById(EmptyViewStub.ICON_VIEW_ID, null, null, WwUtil.getDrawable(R.drawable.empty_view_action_icon), null)
            // The action routes to onEmptyButtonClick, which opens the editable list.
            emptyView.setClickListenerById(EmptyViewStub.ICON_VIEW_ID, object : View.OnClickListener {
                override fun onClick(v: View?) {
                    onEmptyButtonClick()
                }
            })
        }
    }
}
