/*
 * Shows a static introduction screen for the group robot assistant. initView sets the title and
 * introduction text, and startTipsActivity is the way in.
 */
package com.tencent.wework.msg.controller

import android.content.Context
import android.content.Intent
import android.widget.ImageView
import com.tencent.wework.common.controller.CommonActivity
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.ConfigurableTextView
import unnamed.BaseStringUtil
import unnamed.DrawableRes2
import unnamed.EnterpriseMgrProvider
import unnamed.ResourceIds11
import unnamed.ResourceIds6
import unnamed.ViewIds4

class GroupRobotAssistantSettingTipsActivity : CommonActivity() {
    override fun baseContentLayout(): Int {
        return ResourceIds6.activity_group_robot_assistant_setting_tips
    }

    override fun initView() {
        super.initView()

        val topBar = topBar
        topBar?.setDefaultStyle(ResourceIds11.group_robot_assistant_title)

        val introductionTv = findViewById<ConfigurableTextView>(ViewIds4.introduction)
        introductionTv?.text = BaseStringUtil.getString(ResourceIds11.group_robot_assistant_introduction)

        // When isCurrentCorpEduTrainIndustry is true, the tips image is swapped for the edu
        // variant; otherwise the image from the layout stays.
        if (EnterpriseMgrProvider.get().isCurrentCorpEduTrainIndustry) {
            val ivTips = findViewById<ImageView>(ViewIds4.tips_image)
            ivTips.setImageResource(DrawableRes2.robot_assistant_tips_edu)
        }
    }

    override fun logTag(): String {
        return "GroupRobotAssistantSettingTipsActivity"
    }

    companion object{
        @JvmStatic
        fun startTipsActivity(context: Context){
            WwUtil.startActivity(context, Intent(context, GroupRobotAssistantSettingTipsActivity::class.java))
        }
    }
}
