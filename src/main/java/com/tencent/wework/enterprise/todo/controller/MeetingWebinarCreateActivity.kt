/*
 * Declares an activity on SuperActivity that holds only a private log tag constant.
 */
package com.tencent.wework.enterprise.todo.controller

import com.tencent.wework.common.controller.SuperActivity

class MeetingWebinarCreateActivity : SuperActivity() {

    companion object {
        private const val TAG = "MeetingWebinarCreateActivity"
    }

}
