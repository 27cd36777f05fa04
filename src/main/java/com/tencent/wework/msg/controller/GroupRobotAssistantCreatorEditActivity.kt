/*
 * Hides the remove button when the group setting engine finds no user for the robot's id, and
 * shows it when the param carries no robot id at all.
 */
package com.tencent.wework.msg.controller

import unnamed.GroupSettingEngine

class GroupRobotAssistantCreatorEditActivity : GroupRobotAssistantEditActivity() {

    override fun isRemoveButtonHidden(): Boolean {

        val robotId = mParam?.robotProfile?.robotId ?: return false
        return GroupSettingEngine.getInstance().getUserById(robotId) == null
    }
}
