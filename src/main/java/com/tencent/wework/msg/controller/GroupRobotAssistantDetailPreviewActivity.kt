/*
 * Preview assistant detail screen. Besides relabelling the add button and turning off starring and
 * adding, it hides both the edit and add buttons. Any edit param it builds still targets
 * GroupRobotAssistantEditActivity.
 */
package com.tencent.wework.msg.controller

import com.tencent.wework.common.utils.WwUtil
import unnamed.StringIds
import unnamed.ViewUtil

open class GroupRobotAssistantDetailPreviewActivity :GroupRobotDetailActivity(){
    companion object {

        const val TAG = "GroupRobotAssistantDetailActivity"
    }

    override fun initView() {
        super.initView()

        if (ViewUtil.isEnabledView(mAddButton)) {
            mAddButton?.setText(WwUtil.getString(StringIds.assistant_action_text))
        }
    }

    override fun modifyParam(param: GroupRobotEditActivity.Param?): GroupRobotEditActivity.Param {
        return super.modifyParam(param).apply {
            cls = GroupRobotAssistantEditActivity::class.java
        }
    }

    override fun isStarRobotEnabled(): Boolean {
        return false
    }

    override fun canAddRobot(): Boolean {
        return false
    }

    override fun canShowEditButton() = false

    override fun canShowAddButton() = false
}
