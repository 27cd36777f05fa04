/*
 * Handles the server reply to a moments post. It always logs and dismisses progress. On code 0 it
 * refreshes moments, sends the business report, sets RESULT_OK and finishes the activity, then
 * records at most one statistic. That statistic is chosen from the post text, the media list and
 * the link message, with separate counters for corp and staff mode. A nonzero code shows a failure
 * toast instead. The post's activity and parameters are reached through resultTask.task.
 */
package com.tencent.wework.moments.controller

import android.app.Activity

import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.foundation.model.pb.WxtimelineModel
import com.tencent.wework.statistics.SS
import com.tencent.weworklocal.foundation.callback.ICommonPbDataCallback

import unnamed.Logger3
import unnamed.StringIds6
import unnamed.ToastUtil2

class PostSnsResultCallback(private val resultTask: PostSnsResultTask) : ICommonPbDataCallback {
    override fun onResult(i: Int, s: String?, bs: ByteArray?) {
        Logger3.info(resultTask.task.activity.getTag(), "CreateOneTimeline", i, s)
        // Progress is dismissed before the result is checked, so it closes on both success and
        // failure.
        resultTask.task.activity.dismissProgress()
        try {
            // Any exception thrown while parsing the reply, including one caused by null bytes, is
            // caught so that the result handling below still runs.
            WxtimelineModel.SnsInfoL.parseFrom(bs)
        } catch (e: Throwable) {
        }
        if (i == 0) {
            resultTask.task.activity.notifyMomentsChanged()
            resultTask.task.activity.updateBusinessReport()
            resultTask.task.activity.setResult(Activity.RESULT_OK)
            resultTask.task.activity.finish()
            // finish only schedules the close, so the activity's fields can still be read by the
            // statistics below.
            if (MomentsComposeActivity.isCorpMode(resultTask.task.activity)) {
                // Branches are tested in order and the first match wins; the media type is read
                // from media[0] only. Example: text with photos and no link fails the first three
                // tests and counts CORP_MOMENTS_SEND_TEXT_PHOTO.
                if (!WwUtil.isEmpty(resultTask.task.param.content) && resultTask.task.param.media.size == 0 && MomentsComposeActivity.getLinkMsg(resultTask.task.activity) == null) {
                    SS.countReport(SS.EmCountReportItem.CORP_MOMENTS_SEND_TEXT, 1)
                } else if (WwUtil.isEmpty(resultTask.task.param.content) && resultTask.task.param.media.size != 0 && resultTask.task.param.media[0]!!.type == 2) {
                    SS.countReport(SS.EmCountReportItem.CORP_MOMENTS_SEND_VIDEO, 1)
                } else if (WwUtil.isEmpty(resultTask.task.param.content) && resultTask.task.param.media.size != 0 && resultTask.task.param.media[0].type == 1 && MomentsComposeActivity.getLinkMsg(resultTask.task.activity) == null) {
                    SS.countReport(SS.EmCountReportItem.CORP_MOMENTS_SEND_PHOTO, 1)
                } else if (!WwUtil.isEmpty(resultTask.task.param.content) && resultTask.task.param.media.size != 0 && resultTask.task.param.media[0].type == 1 && MomentsComposeActivity.getLinkMsg(resultTask.task.activity) == null) {
                    SS.countReport(SS.EmCountReportItem.CORP_MOMENTS_SEND_TEXT_PHOTO, 1)
                } else if (!WwUtil.isEmpty(resultTask.task.param.content) && resultTask.task.param.media.size != 0 && resultTask.task.param.media[0].type == 2) {
                    SS.countReport(SS.EmCountReportItem.CORP_MOMENTS_SEND_TEXT_VIDEO, 1)
                } else if (!WwUtil.isEmpty(resultTask.task.param.content) && MomentsComposeActivity.getLinkMsg(resultTask.task.activity) != null) {
                    SS.countReport(SS.EmCountReportItem.CORP_MOMENTS_CONTENT_TEXT_URL, 1)
                } else if (WwUtil.isEmpty(resultTask.task.param.content) && MomentsComposeActivity.getLinkMsg(resultTask.task.activity) != null) {
                    SS.countReport(SS.EmCountReportItem.CORP_MOMENTS_CONTENT_URL_ONLY, 1)
                }
            } else {
                // Staff mode uses the same branch order, but the first five cases report through
                // actionCount or actionValue instead of countReport.
                if (!WwUtil.isEmpty(resultTask.task.param.content) && resultTask.task.param.media.size == 0 && MomentsComposeActivity.getLinkMsg(resultTask.task.activity) == null) {
                    SS.actionCount(79503294, "moments_only_txt", 1)
                } else if (WwUtil.isEmpty(resultTask.task.param.content) && resultTask.task.param.media.size != 0 && resultTask.task.param.media[0].type == 2) {
                    SS.actionCount(79503294, "moments_only_video", 1)
                } else if (WwUtil.isEmpty(resultTask.task.param.content) && resultTask.task.param.media.size != 0 && resultTask.task.param.media[0].type == 1 && MomentsComposeActivity.getLinkMsg(resultTask.task.activity) == null) {
                    // Photo branches send the media count as the value, so a post with three
                    // photos sends 3 where other branches send 1.
                    SS.actionValue(79503294, "moments_only_photo", resultTask.task.param.media.size)
                } else if (!WwUtil.isEmpty(resultTask.task.param.content) && resultTask.task.param.media.size != 0 && resultTask.task.param.media[0].type == 1 && MomentsComposeActivity.getLinkMsg(resultTask.task.activity) == null) {
                    SS.actionValue(79503294, "moments_txt_photo", resultTask.task.param.media.size)
                } else if (!WwUtil.isEmpty(resultTask.task.param.content) && resultTask.task.param.media.size != 0 && resultTask.task.param.media[0].type == 2) {
                    SS.actionCount(79503294, "moments_txt_video", 1)
                } else if (!WwUtil.isEmpty(resultTask.task.param.content) && MomentsComposeActivity.getLinkMsg(resultTask.task.activity) != null) {
                    SS.countReport(SS.EmCountReportItem.STAFF_MOMENTS_CONTENT_TXT_URL, 1)
                } else if (WwUtil.isEmpty(resultTask.task.param.content) && MomentsComposeActivity.getLinkMsg(resultTask.task.activity) != null) {
                    SS.countReport(SS.EmCountReportItem.STAFF_MOMENTS_CONTENT_URL_ONLY, 1)
                }
                // Location is reported separately from the branch above and only in staff mode.
                if (MomentsComposeActivity.getLocationDataItem(resultTask.task.activity) != null) {
                    SS.countReport(SS.EmCountReportItem.STAFF_MOMENTS_LOCATION_SEND, 1)
                }
            }
        } else {
            // On failure the activity is not finished, so the composed post stays on screen.
            ToastUtil2.showRes(StringIds6.moments_post_failed)
        }
    }
}
