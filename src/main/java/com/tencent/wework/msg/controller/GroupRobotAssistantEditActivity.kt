/*
 * Assistant edit screen that keeps the remove button hidden in every case;
 * GroupRobotAssistantCreatorEditActivity overrides this with a lookup.
 */
package com.tencent.wework.msg.controller

open class GroupRobotAssistantEditActivity : GroupRobotEditActivity() {

    override fun isRemoveButtonHidden(): Boolean {
        return true
    }
}
