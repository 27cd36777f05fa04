/*
 * White-list variant of the share-list settings screen. It ties the base class to the
 * bUserCorpRoomRuleWhiteList flag of CorpConfig, sends setting type 32 when saving, and fills the
 * title, subtitle and switch texts with white-list strings; createIntent builds the explicit
 * intent that opens it.
 */
package com.tencent.wework.contact.blacklist.setting.impl

import android.app.Activity
import android.content.Intent
import android.widget.TextView
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.CommonItemView
import com.tencent.wework.common.views.ConfigurableTextView
import com.tencent.wework.contact.blacklist.setting.BaseShareListSettingActivity
import com.tencent.wework.foundation.model.pb.Corpinfo
import unnamed.BaseStringUtil
import unnamed.IdResources
import unnamed.StringResources

/**
 * 共享名单白名单设置
 */
class WhiteShareListSettingActivity : BaseShareListSettingActivity() {

    companion object {
        fun createIntent(activity: Activity): Intent {
            return Intent(
                activity,
                WhiteShareListSettingActivity::class.java
            )
        }
    }

    override fun getBottomActionTitle(): String {
        return BaseStringUtil.getString(StringResources.white_list_bottom_action_title)
    }

    /**
     * Runs from initView before the corp info is fetched; title and content info come from
     * WwUtil.getText, while the subtitle comes from BaseStringUtil.getString, which the blacklist
     * screen uses for all three.
     */
    override fun bindTitleViews() {
        (findViewById<ConfigurableTextView>(IdResources.view_title) as TextView).apply {
            text = WwUtil.getText(StringResources.white_list_title)
        }
        (findViewById<ConfigurableTextView>(IdResources.view_sub_title) as TextView).apply {
            text = BaseStringUtil.getString(StringResources.white_list_sub_title)
        }
        (findViewById<CommonItemView>(IdResources.share_black_list_open_switch)).apply {
            setContentInfo(WwUtil.getText(StringResources.white_list_content_info))
        }
    }

    /**
     * Reads the same field setShareListEnabled writes, as the base class's flip-and-revert logic
     * requires.
     */
    override fun isShareListEnabled(data: Corpinfo.CorpConfig): Boolean {
        return data.bUserCorpRoomRuleWhiteList
    }

    override fun setShareListEnabled(data: Corpinfo.CorpConfig, bUserCorpRoomRuleWhiteList: Boolean) {
        data.bUserCorpRoomRuleWhiteList = bUserCorpRoomRuleWhiteList
    }

    /**
     * saveCorpConfig passes this to modifySaasCorpConfig; the blacklist screen passes 31 instead.
     */
    override fun getSettingType(): Int {
        return 32 //白名单
    }
}
