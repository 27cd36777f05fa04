/*
 * Uses VoipMeetingCreateActivity unchanged under a separate activity class.
 */
package com.tencent.wework.multitalk.controller.meeting.create

class VoipMeetingEditActivity : VoipMeetingCreateActivity()
