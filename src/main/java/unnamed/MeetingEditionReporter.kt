/*
 * Turns a meeting-settings response and a UI action into one statistics call. The call goes to
 * SS.p, which always gets the same numeric id and the caller's delta. The event name is chosen
 * from two things: the edition in businessVersionInfo.versionType gives the suffix free, paid or
 * poc, and the report type gives the stem show, profile or profiledetail. If either is unmatched,
 * nothing is reported.
 */
package unnamed

import com.tencent.wework.foundation.model.pb.TencentMeetingProtocol
import com.tencent.wework.meeting.tencent_meeting.controller.ReportType
import com.tencent.wework.statistics.SS

class MeetingEditionReporter {
    companion object {
        /**
         * Alias for reportEdition with the same default delta of 1.
         */
        fun report(rsp: TencentMeetingProtocol.GetTmMeetingSettingsRsp?, reportType: ReportType, delta: Int = 1) = reportEdition(rsp, reportType, delta)

        fun reportEdition(rsp: TencentMeetingProtocol.GetTmMeetingSettingsRsp?, reportType: ReportType, delta: Int = 1){
            // 版本类型：0 免费版，1 付费版，2 POC 版
            when(rsp?.businessVersionInfo?.versionType){
                0 -> {
                    // A report type other than the three listed reports nothing.
                    when(reportType){
                        ReportType.ShowDropDownMenu -> {
                            SS.p(
                                79506198,
                                "nmeeting_edition_show_free", delta
                            )
                        }
                        ReportType.EnterDetail -> {
                            SS.p(
                                79506198,
                                "nmeeting_edition_profile_free", delta
                            )
                        }
                        ReportType.OpenDescH5 -> {
                            SS.p(
                                79506198,
                                "nmeeting_edition_profiledetail_free", delta
                            )
                        }
                    }
                }
                // For example, versionType 2 with EnterDetail and delta 3 passes
                // "nmeeting_edition_profile_poc" with 3.
                2 -> {
                    when(reportType){
                        ReportType.ShowDropDownMenu -> {
                            SS.p(
                                79506198,
                                "nmeeting_edition_show_poc", delta
                            )
                        }
                        ReportType.EnterDetail -> {
                            SS.p(
                                79506198,
                                "nmeeting_edition_profile_poc", delta
                            )
                        }
                        ReportType.OpenDescH5 -> {
                            SS.p(
                                79506198,
                                "nmeeting_edition_profiledetail_poc", delta
                            )
                        }
                    }
                }
                // The branches are listed 0, 2, 1. Order does not matter, because each matches one
                // exact value.
                1 -> {
                    when(reportType){
                        ReportType.ShowDropDownMenu -> {
                            SS.p(
                                79506198,
                                "nmeeting_edition_show_paid", delta
                            )
                        }
                        ReportType.EnterDetail -> {
                            SS.p(
                                79506198,
                                "nmeeting_edition_profile_paid", delta
                            )
                        }
                        ReportType.OpenDescH5 -> {
                            SS.p(
                                79506198,
                                "nmeeting_edition_profiledetail_paid", delta
                            )
                        }
                    }
                }
            }
        }
    }
}
