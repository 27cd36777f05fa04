/*
 * Sub-admin grid screen that stays open after the user loses rights.
 */
package com.tencent.wework.msg.controller

class GroupSubAdminFromMessageActivity: GroupSubAdminActivity() {

    override fun onFinishRequested() {
        // Ignore it
    }
}
