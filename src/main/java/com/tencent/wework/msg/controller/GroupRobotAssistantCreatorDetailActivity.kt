/*
 * Detail screen for the group owner's assistant: adding is allowed, edits go to the creator edit
 * screen, and when the screen launched with REQUEST_CODE_ADD_RESULT_OK returns, this one reports
 * RESULT_OK and closes whatever result code came back.
 */
package com.tencent.wework.msg.controller

import android.content.Intent

class GroupRobotAssistantCreatorDetailActivity : GroupRobotAssistantDetailActivity() {

    companion object {

        const val REQUEST_CODE_ADD_RESULT_OK = 1024
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when(requestCode) {
            REQUEST_CODE_ADD_RESULT_OK -> {
                setResult(RESULT_OK)
                finish()
            }
            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun modifyParam(param: GroupRobotEditActivity.Param?): GroupRobotEditActivity.Param {
        return super.modifyParam(param).apply {
            cls = GroupRobotAssistantCreatorEditActivity::class.java
        }
    }

    override fun openAddRobotSelector() {
        // Intentionally does nothing.
    }

    override fun canAddRobot(): Boolean {
        return true
    }
}
