/*
 * Opens a meeting's detail page, first refreshing the meeting record when the new meeting mode is
 * on. In that mode it fetches the record, stores it on the param, and stops with the canceled tip
 * when the fetched state is 1: a toast if there is no callback, otherwise a CommonResult with code
 * 9. Otherwise it copies schedule ids, media info and the invite list onto the param's record. It
 * then opens the new detail view when pageType is 1 or the new mode is on, and launchMeetingDetail
 * otherwise.
 */
package com.tencent.wework.meeting.tencent_meeting.util

import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.foundation.model.pb.TencentMeetingProtocol
import com.tencent.wework.meeting.api.MeetingInfoDetailActivity_Param
import unnamed.ActivityStackManager
import unnamed.CommonResult
import unnamed.Logger
import unnamed.MeetingCallback
import unnamed.StringRes
import unnamed.ToastUtil

/**
 * The callback is used only for the canceled case; a page that opens normally calls nothing on it.
 */
internal suspend fun TencentMeetingPluginApi.startMeetingDetailActivity(
    param: MeetingInfoDetailActivity_Param,
    result: MeetingCallback?) {
  try {
    if (!ActivityStackManager.get().isNewMeetingModeGrayOpen()) {
      // old meeting mode: open the detail page without fetching the record first
    } else {
      // The fetch may return null; then the param's record is set to null and the copies below,
      // all through safe calls, do nothing.
      var item =
          MeetingDetailUtil.fetchMeetingDetail(param)
      param.tmMeetingRecordItem = item
      if (item != null && item.meetingState == 1) {
        // A meeting an app user booked gets the canceled tip's other form.
        if (MeetingDetailUtil.isCreatedByAppUser(item)) {
          if (result == null) {
            ToastUtil.show(WwUtil.getString(StringRes.canceledMeetingTipAlternate))
          } else {
            result.onCallback(CommonResult().apply {
              // Both canceled branches report code 9; only the message text differs.
              code = 9L
              message = WwUtil.getString(StringRes.canceledMeetingTipAlternate)
            }
            )
          }
        } else {
          if (result == null) {
            ToastUtil.show(WwUtil.getString(StringRes.canceledMeetingTip))
          } else {
            result.onCallback(CommonResult().apply {
              code = 9L
              message = WwUtil.getString(StringRes.canceledMeetingTip)
            }
            )
          }
        }
        // Returning here means no detail page of either kind is opened.
        return
      }
      // A failure while copying fields is only logged, and the page still opens with whatever was
      // copied.
      try {
        // The schedule ids are messages without fields: their counts are logged.
        var identifyScheduleId =
            param.tmMeetingRecordItem?.identifyScheduleId?.size ?: 0
        var newScheduleId =
            item?.identifyScheduleId?.size ?: 0
        Logger.info("TencentMeetingHelper", "startMeetingDetailActivity", identifyScheduleId, newScheduleId)
        param.tmMeetingRecordItem?.identifyScheduleId = item?.identifyScheduleId
            ?: TencentMeetingProtocol.TmMeetingRecordItem.IdentifyScheduleId.emptyArray()
        var mediaInfo = item?.mediaInfo
        // Media info is copied only when present, while the invite list below is assigned even
        // when null.
        if (mediaInfo != null) {
          param.tmMeetingRecordItem?.mediaInfo = mediaInfo
        }
        var originSize =
            param.tmMeetingRecordItem?.inviteList?.size ?: 0
        var newSize =
            item?.inviteList?.size ?: 0
        Logger.info("TencentMeetingHelper", "startMeetingDetailActivity", originSize, newSize)
        param.tmMeetingRecordItem?.inviteList = item?.inviteList
      } catch (e: Exception) {
        Logger.error("TencentMeetingHelper", "startMeetingDetailActivity", e)
      }
    }

    // pageType 1 opens the new view whatever the mode flag says.
    if (param.pageType == 1) {
      startNewMeetingDetailView(param)
      return
    }

    if (ActivityStackManager.get().isNewMeetingModeGrayOpen()) {
      startNewMeetingDetailView(param)
    } else {
      launchMeetingDetail(param)
    }
  } catch (e: Exception) {
    // Any error, including one from the fetch, is logged and swallowed, so the caller's callback
    // gets nothing.
    Logger.error("TencentMeetingHelper", "startMeetingDetailActivity failed, error:", e);
  }
}
