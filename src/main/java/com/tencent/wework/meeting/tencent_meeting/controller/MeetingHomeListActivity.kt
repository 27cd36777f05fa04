package com.tencent.wework.meeting.tencent_meeting.controller

import com.tencent.wework.common.list.BaseContentActivity

/**
 * 会议列表
 */
class MeetingHomeListActivity : BaseContentActivity() {

}
