/*
 * Assistant detail screen for non-owners. It relabels the add button, sends edits to the assistant
 * edit screen, and turns off both starring and adding.
 */
package com.tencent.wework.msg.controller

import com.tencent.wework.common.utils.WwUtil
import unnamed.StringIds
import unnamed.ViewUtil

open class GroupRobotAssistantDetailActivity : GroupRobotDetailActivity() {

    companion object {

        const val TAG = "GroupRobotAssistantDetailActivity"
    }

    override fun initView() {
        super.initView()

        // The label is replaced only when ViewUtil.isEnabledView accepts the button as set up by
        // the base class; otherwise the button is left untouched.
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
}
