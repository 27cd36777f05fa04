/*
 * Intro screen for the meeting app, built on the common app conversation menu screen. It always
 * reports app entry as disabled. It shows the description panel with a title and a text looked up
 * for the fixed business id 10085, falling back to a string resource. initView hides the top,
 * mute, hidden and message-notification items after the parent has built them. createIntent is the
 * entry point and puts the business id into the intent as an extra.
 */
package com.tencent.wework.common.controller

import android.content.Context
import android.content.Intent
import android.view.View
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.CommonDescriptionView
import com.tencent.wework.common.views.TopBarView
import unnamed.ImageUrlManager
import unnamed.ItemHolder
import unnamed.ResourceIds11
import unnamed.ViewIds4

class MeetingAppIntroActivity : CommonAppConvMenuActivity(), TopBarView.OnButtonClickListener {

    private val TAG: String = "MeetingAppIntroActivity"

    override fun isEnterAppDisabled(): Boolean {
        return true
    }

    /**
     * 给会议 App 指定特定简介
     */
    override fun setupDescriptionView() {
        // The as? cast gives null when the view is absent or is not a CommonDescriptionView, and
        // then each ?. call below is skipped.
        val descriptionView: CommonDescriptionView? = findViewById<View>(ViewIds4.descriptionView) as? CommonDescriptionView
        descriptionView?.visibility = View.VISIBLE
        descriptionView?.setTitle(WwUtil.getString(ResourceIds11.descriptionTitle))
        descriptionView?.setContent(ImageUrlManager.getInstance().getDescByBusinessId(
            10085,
            WwUtil.getString(ResourceIds11.defaultDescription)
        ))
    }

    override fun initView() {
        super.initView()

        // These lines run after super.initView(), so the parent's setup cannot show these items
        // again; any item that is null is skipped.
        topItem?.visibility = View.GONE
        muteItem?.visibility = View.GONE
        hiddenItem?.visibility = View.GONE
        mMsgNotificTips?.visibility = View.GONE
        mMsgNotific?.visibility = View.GONE
    }

    override fun onTPFEvent(event: ItemHolder?) {
        super.onTPFEvent(event)
    }

    companion object {

        /**
         * 创建携带 App 业务 id 的 Intent
         *
         * @param context      context 对象
         * @param businessId   App 业务 id
         * @return 返回的可用 intent
         */
        @JvmStatic
        fun createIntent(context: Context, businessId: Long): Intent {
            val intent = Intent(context, MeetingAppIntroActivity::class.java)
            intent.putExtra("extra_common_app_businessid", businessId)
            return intent
        }
    }
}
