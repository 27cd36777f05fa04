/*
 * Assistant detail screen for auto reply, with the same relabelled add button and disabled
 * starring and adding as the other assistant screens. It does not override modifyParam, so edits
 * go wherever GroupRobotDetailActivity sends them.
 */
package com.tencent.wework.msg.controller

import com.tencent.wework.common.utils.WwUtil
import unnamed.StringIds
import unnamed.ViewUtil

open class GroupRobotAssistantDetailFroAutoReplyActivity : GroupRobotDetailActivity() {

    companion object {

        const val TAG = "GroupRobotAssistantDetailFroAutoReplyActivity"
    }

    override fun initView() {
        super.initView()

        if (ViewUtil.isEnabledView(mAddButton)) {
            mAddButton?.setText(WwUtil.getString(StringIds.assistant_action_text))
        }
    }

    override fun isStarRobotEnabled(): Boolean {
        return false
    }

    override fun canAddRobot(): Boolean {
        return false
    }

}
