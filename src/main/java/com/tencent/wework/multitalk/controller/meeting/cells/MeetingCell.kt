/*
 * A base for meeting list cells that exposes the current call session as both AbstractVoipSdkApi
 * and MeetingVoipApi, each fetched lazily on first access and cast on every read.
 */
package com.tencent.wework.multitalk.controller.meeting.cells

import unnamed.AbstractVoipSdkApi
import unnamed.BaseCell
import unnamed.CallSessionManager
import unnamed.MeetingVoipApi

abstract class MeetingCell<DATA>(data: DATA) : BaseCell<DATA>(data) {
    private val voipLazy = lazy { CallSessionManager.getCurrentSession() }
    val voipController: AbstractVoipSdkApi get() = voipLazy.value as AbstractVoipSdkApi

    private val meetingLazy = lazy { CallSessionManager.getCurrentSession() }
    val meetingController: MeetingVoipApi get() = meetingLazy.value as MeetingVoipApi
}
