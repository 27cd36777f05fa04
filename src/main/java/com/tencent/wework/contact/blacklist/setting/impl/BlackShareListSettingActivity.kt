/*
 * Blacklist variant of the share-list settings screen. It ties the base class to the
 * bUserCorpBlackList flag of CorpConfig, sends setting type 31 when saving, and fills the title,
 * subtitle and switch texts with blacklist strings; createIntent builds the explicit intent that
 * opens it.
 */
package com.tencent.wework.contact.blacklist.setting.impl

import android.app.Activity
import android.content.Intent
import android.widget.TextView
import com.tencent.wework.common.views.CommonItemView
import com.tencent.wework.common.views.ConfigurableTextView
import com.tencent.wework.contact.blacklist.setting.BaseShareListSettingActivity
import com.tencent.wework.foundation.model.pb.Corpinfo
import unnamed.BaseStringUtil
import unnamed.IdResources
import unnamed.StringResources

/**
 * 共享名单黑名单设置
 */
class BlackShareListSettingActivity : BaseShareListSettingActivity() {

    companion object {
        fun createIntent(activity: Activity): Intent {
            return Intent(
                activity,
                BlackShareListSettingActivity::class.java
            )
        }
    }

    override fun getBottomActionTitle(): String {
        return BaseStringUtil.getString(StringResources.black_list_bottom_action_title)
    }

    /**
     * Runs from initView before the corp info is fetched, so only static texts are set; the switch
     * state comes later from refreshCorpInfo2.
     */
    override fun bindTitleViews() {
        (findViewById<ConfigurableTextView>(IdResources.view_title) as TextView).apply {
            text = BaseStringUtil.getString(StringResources.black_list_title)
        }
        (findViewById<ConfigurableTextView>(IdResources.view_sub_title) as TextView).apply {
            text = BaseStringUtil.getString(StringResources.black_list_sub_title)
        }
        (findViewById<CommonItemView>(IdResources.share_black_list_open_switch)).apply {
            setContentInfo(BaseStringUtil.getString(StringResources.black_list_content_info))
        }
    }

    /**
     * Reads the same field setShareListEnabled writes, as the base class's flip-and-revert logic
     * requires.
     */
    override fun isShareListEnabled(data: Corpinfo.CorpConfig): Boolean {
        return data.bUserCorpBlackList
    }

    override fun setShareListEnabled(data: Corpinfo.CorpConfig, bUserCorpBlackList: Boolean) {
        data.bUserCorpBlackList = bUserCorpBlackList
    }

    /**
     * saveCorpConfig passes this to modifySaasCorpConfig; the white-list screen passes 32 instead.
     */
    override fun getSettingType(): Int {
        return 31 //黑名单
    }
}
