package com.tencent.wework.enterprise.todo.calendarbook.repo

import androidx.lifecycle.LifecycleCoroutineScope
import com.tencent.wework.common.utils.NetworkUtil
import com.tencent.wework.common.utils.getStringRes
import com.tencent.wework.common.utils.safeResume
import com.tencent.wework.common.utils.toUtf8String
import com.tencent.wework.enterprise.todo.detail.CalendarBookDetailRepository
import com.tencent.wework.enterprise.todo.detail.containsSelf
import com.tencent.wework.foundation.generateCallback.Common_string_arrayB_Callback
import com.tencent.wework.foundation.model.pb.CalendarCgi
import com.tencent.weworklocal.foundation.logic.CalendarService
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import unnamed.CalendarBookManager
import unnamed.CalendarDetailViewModel
import unnamed.DataRepository
import unnamed.Logger
import unnamed.ScheduleData
import unnamed.StringRes
import unnamed.ToastUtil
import unnamed.WrapCalendarDetail
import unnamed.isEmptyCalendar

/**
 * 代办区-新-日程本详情页面的数据层
 */
class CalendarBookDetailNewRepository(
    val scope: LifecycleCoroutineScope, val viewModel: CalendarDetailViewModel
) : DataRepository<CalendarCgi.GetScheduleDetailByCalendarReq, List<ScheduleData>>() {

    override fun requestData(
        param: CalendarCgi.GetScheduleDetailByCalendarReq,
        callback: (scheduleList: List<ScheduleData>) -> Unit,
        errorCallback: (errorCode: Int, errorMsg: Any?) -> Unit
    ) {
        scope.launch {
            // The async block yields a Boolean meaning "go on to load schedules"; on every false
            // path errorCallback has already been invoked, so the caller only has to stop.
            val requestDetailJob = async {
                val repository = CalendarBookDetailRepository()
                val calId = param.calid.toUtf8String()
                val requestCalendarBook = repository.requestCalendarBook(calId)
                if (requestCalendarBook.isSuccess) {
                    val rsp = requestCalendarBook.data
                    // A missing response or an empty details list counts as a load failure even
                    // though the request itself succeeded; only the first detail is used.
                    if (rsp != null && rsp.details?.isNotEmpty() == true) {
                        var rtnDetail = requestCalendarBook.data!!.details.first()
                        // If the server's detail is empty but the view model already holds a
                        // non-empty one, the view model's copy replaces it.
                        if (rtnDetail.isEmptyCalendar && viewModel.detail?.isEmptyCalendar == false) {
                            rtnDetail = viewModel.detail
                            Logger.info("CalendarBookDetailNewRepository", "后台返回的calendarDetail为空，用intent传入的代替 ")
                        }
                        // Visible when created by the current user, shared with them, or carrying
                        // the extra flag with a public range that contains them; a null public
                        // range also passes, because null != false.
                        val isValid = CalendarBookManager.helper.run {
                            isCreatedByMe(rtnDetail) ||
                                    hasShareForCurrentUser(rtnDetail) ||
                                    (hasExtraFlag(rtnDetail) && rtnDetail.publicRange?.containsSelf() != false)
                        }
                        // A failed visibility check blocks loading only in
                        // FROM_SEND_BACKLOG_MESSAGE mode; in every other mode the detail is shown
                        // anyway.
                        if (!isValid && viewModel.mode == WrapCalendarDetail.FROM_SEND_BACKLOG_MESSAGE) {
                            errorCallback.invoke(0, getStringRes(StringRes.noViewPermission))
                            return@async false
                        }
                        // The second step reads this LiveData value, and
                        // GetScheduleDetailByCalendar later sends param, so both must be updated
                        // here with the chosen detail's calId. The title becomes the first share
                        // URL, or empty if there is none.
                        viewModel.detailLiveData.value = rtnDetail
                        param.calid = rtnDetail.calId
                        viewModel.title = requestCalendarBook.data!!.shareUrls?.firstOrNull() ?: ""
                        Logger.info("CalendarBookDetailNewRepository", "详情请求成功")
                        return@async true
                    }
                    Logger.info("CalendarBookDetailNewRepository", "详情请求成功 返回数据为空")
                    errorCallback.invoke(0, getStringRes(StringRes.loadFailed))
                    return@async false
                }
                Logger.info("CalendarBookDetailNewRepository", "详情请求失败")
                // The failure text depends on connectivity: load failed when online, network
                // unavailable when offline.
                when {
                    NetworkUtil.isNetworkConnected() -> errorCallback.invoke(0, getStringRes(StringRes.loadFailed))
                    else -> errorCallback.invoke(0, getStringRes(StringRes.networkUnavailable))
                }
                return@async false
            }

            if (!requestDetailJob.await()) {
                return@launch
            }

            // suspendCoroutine turns the callback-based service calls into one returned list; each
            // path resumes exactly once through safeResume.
            val data: List<ScheduleData> =
                suspendCoroutine { continuation ->
                    val calendar = viewModel.detailLiveData.value
                    // Without a detail there is nothing to query, so the result is an empty list.
                    if (calendar == null) {
                        continuation.safeResume(emptyList())
                        return@suspendCoroutine
                    }

                    // Calendars with the extra flag that the user neither owns, shares nor
                    // subscribes to are queried by calendar request; all others are queried for
                    // occurrences in a time window.
                    if (CalendarBookManager.helper.run { hasExtraFlag(calendar) && !isCreatedByMe(calendar) &&
                                    !hasShareForCurrentUser(calendar) &&
                                    !hasSubscribedFlag(calendar) }) {
                        Logger.info("CalendarBookDetailNewRepository", "start GetScheduleDetailByCalendar")
                        CalendarService.getService().GetScheduleDetailByCalendar(param, object : Common_string_arrayB_Callback {
                            override fun onResult(errorCode: Int, errMsg: String?, data: ByteArray?) {
                                Logger.info("CalendarBookDetailNewRepository", "GetScheduleDetailByCalendar errorCode:$errorCode errMsg:$errMsg data:$data")
                                // Missing ids or subjects become empty strings and missing times
                                // become 0. Times are in seconds and are scaled to milliseconds,
                                // for example a start time of 1700000000 becomes 1700000000000.
                                if (errorCode == 0) {
                                    continuation.safeResume(
                                        CalendarCgi.GetScheduleDetailByCalendarRsp.parseFrom(data).details?.map { scheduleDetail ->
                                            val scheduleId = scheduleDetail.scheduleId?.toUtf8String() ?: ""
                                            val scheduleSubject = scheduleDetail.subject?.toUtf8String() ?: ""
                                            val startTime = scheduleDetail.idxinfo?.starttime ?: 0L
                                            val endTime = scheduleDetail.idxinfo?.endtime ?: 0L
                                            ScheduleData(scheduleId, scheduleSubject, startTime = startTime * 1000, endTime = endTime * 1000, occurrence = null)
                                        } ?: emptyList()
                                    )
                                } else {
                                    // A server error message is shown as a toast if present, but
                                    // the page still receives an empty list rather than an error.
                                    if (!errMsg.isNullOrEmpty()) {
                                        ToastUtil.show(errMsg)
                                    }
                                    continuation.safeResume(emptyList())
                                }
                            }
                        })
                    } else {
                        // 60 days before and 180 days after now, in seconds
                        val marginPrevious = System.currentTimeMillis() / 1000 - 5184000
                        val marginAfter = System.currentTimeMillis() / 1000 + 15552000
                        Logger.info("CalendarBookDetailNewRepository", "start GetOccurrences fromTimeSeconds:$marginPrevious toTimeSeconds:$marginAfter calId:${calendar.calId?.toUtf8String()}")
                        // A calendar without a calId is queried with an empty id string.
                        CalendarService.getService().GetOccurrences(marginPrevious, marginAfter, calendar.calId?.toUtf8String() ?: "", CalendarService.ICalendarOccurrencesCallback {
                            Logger.info("CalendarBookDetailNewRepository", "data: ${it?.size}")
                            // Permission value 3 masks each item: the title becomes the
                            // private-schedule text and the occurrence is dropped to null, so only
                            // the time range remains.
                            val filterFlag = CalendarBookManager.helper.getPermission(calendar) == 3
                            continuation.safeResume(it.map { occurrence ->
                                ScheduleData(
                                    scheduleId = occurrence.event?.scheduleId?.toUtf8String() ?: "",
                                    title = when {
                                        filterFlag -> getStringRes(StringRes.privateScheduleSubject)
                                        else -> occurrence.event?.subject?.toUtf8String() ?: ""
                                    },
                                    startTime = occurrence.starttime * 1000,
                                    endTime = occurrence.endtime * 1000,
                                    occurrence = when {
                                        filterFlag -> null
                                        else -> occurrence
                                    }
                                )
                            }
                            )
                        })
                    }
                }
            // Runs only after both steps have finished, so the list is delivered after the view
            // model already holds the detail and title.
            callback(data)
        }
    }

    /**
     * Neither callback is ever invoked, so a caller waiting on load-more gets no response.
     */
    override fun loadMoreData(
        req: CalendarCgi.GetScheduleDetailByCalendarReq?,
        extra: Any?,
        callback: (scheduleList: List<ScheduleData>) -> Unit,
        errorCallback: (errorCode: Int, errorMsg: Any?) -> Unit
    ) {
        //暂无上拉加载更多数据
    }

}
