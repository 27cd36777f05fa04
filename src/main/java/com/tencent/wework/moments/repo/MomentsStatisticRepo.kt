/*
 * Builds the moments statistics screen data: daily statistics plus the current user's dispatched
 * tasks that are not yet finished. requestData can first deliver the task list cached in the
 * database, then fetch live data. The live path requests daily statistics and then chains paged
 * task-list requests through DispatchedTaskCallback. The chain stops when enough unfinished tasks
 * are collected, when the scan budget is used up, or when the server has no more pages.
 * fetchedCount is object-wide state, reset at the start of every chain, and maxFetchCount can be
 * overridden from corp config when the object is initialised.
 */
package com.tencent.wework.moments.repo

import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.utils.getStringRes
import com.tencent.wework.foundation.logic.WxTimelineService.GetSnsDailyStatisticsCallback
import com.tencent.wework.foundation.model.pb.Wxtimeline
import com.tencent.wework.foundation.model.pb.WxtimelineModel
import com.tencent.wework.statistics.SS
import com.tencent.weworklocal.foundation.callback.IFetchMyDispatchedSnsTaskListCallback
import com.tencent.weworklocal.foundation.logic.WxTimelineService
import unnamed.ConfigManager2
import unnamed.DataRepository
import unnamed.Logger3
import unnamed.MomentsStatisticsReq
import unnamed.MomentsStatisticsRsp
import unnamed.StringIds6
import unnamed.ToastUtil2

object MomentsStatisticRepo : DataRepository<MomentsStatisticsReq, MomentsStatisticsRsp>() {
    /**
     * Upper bound on how many tasks, finished or not, one chain may scan; the default is 500.
     */
    private var maxFetchCount = 500
    /**
     * Collection threshold: the chain keeps paging while at most this many unfinished tasks have
     * been gathered.
     */
    private val PAGE_SIZE = 10
    private var fetchedCount = 0

    init {
        mutableListOf<Int>()
        val option = ConfigManager2.getInstance()
            .getCorpConfigOption("wxtimeline_statistics_task_max_fetch_count")
        // A non-numeric option makes toInt throw, and a value of zero or less fails the check;
        // either way the default stays.
        try {
            if (option.toInt() > 0) {
                maxFetchCount = option.toInt()
            }
        } catch (e: java.lang.Exception) {
        }
    }

    private fun fetchData(param: MomentsStatisticsReq, function: (MomentsStatisticsRsp) -> Unit) {
        WxTimelineService.getWxTimelineService()
            .GetSnsDailyStatistics(object : GetSnsDailyStatisticsCallback {
                override fun onResult(
                    errorCode: Int,
                    rsp: Wxtimeline.GetSnsDailyStatisticsRsp?
                ) {
                    // A failure only shows a toast: the task chain still runs and the possibly
                    // null rsp is passed on.
                    if (errorCode != 0) {
                        ToastUtil2.show(getStringRes(StringIds6.fetchFailedTip), 0)
                    }
                    val dispatchDataList = mutableListOf<WxtimelineModel.MyDispatchDataL>()
                    fetchedCount = 0
                    fetchDataRecursive(param.seq, param.limit, dispatchDataList) { it, seq, hasMore ->
                        Logger3.logEvent(
                            "MomentsStatisticRepo",
                            "fetchDataRecursive finish",
                            it.size,
                            fetchedCount,
                            seq
                        )
                        // The exposure event is reported only when at least one unfinished task is
                        // delivered.
                        if (it.isNotEmpty()) {
                            SS.report(79503294, "staff_todo_exposure", 1)
                        }
                        function.invoke(
                            MomentsStatisticsRsp(
                                rsp,
                                it,
                                0,
                                seq,
                                hasMore
                            )
                        )
                    }
                }
            })
    }

    private fun fetchDataRecursive(
        seq: String,
        limit: Int,
        list: MutableList<WxtimelineModel.MyDispatchDataL>,
        function: (List<WxtimelineModel.MyDispatchDataL>, String, Boolean) -> Unit
    ) {
        Logger3.logEvent(
            "MomentsStatisticRepo",
            "fetchDataRecursive",
            list.size,
            fetchedCount,
            seq
        )
        // Every page asks for limit items starting at seq; the callback keeps this starting seq so
        // an error can report where paging stopped.
        WxTimelineService.getWxTimelineService()
            .FetchMyDispatchedSnsTaskList(
                seq, limit,
                DispatchedTaskCallback(
                    list, limit, function, seq
                )
            )
    }

    override fun loadMoreData(
        param: MomentsStatisticsReq?,
        extra: Any?,
        callback: (MomentsStatisticsRsp) -> Unit,
        errorCallback: (errorCode: Int, ex: Any?) -> Unit
    ) {
        param?.let {
            val dispatchDataList = mutableListOf<WxtimelineModel.MyDispatchDataL>()
            fetchedCount = 0
            fetchDataRecursive(param.seq, param.limit, dispatchDataList) { list, seq, hasMore ->
                Logger3.logEvent("MomentsStatisticRepo", "fetchDataRecursive finish", list.size, fetchedCount, seq)
                callback.invoke(MomentsStatisticsRsp(Wxtimeline.GetSnsDailyStatisticsRsp(), list, 0, seq, hasMore))
            }

        }
    }

    private class DispatchedTaskCallback(
        private val list: MutableList<WxtimelineModel.MyDispatchDataL>,
        private val limit: Int,
        private val function: (List<WxtimelineModel.MyDispatchDataL>, String, Boolean) -> Unit,
        private val seq: String
    ) :
        IFetchMyDispatchedSnsTaskListCallback {
        override fun onResult(
            errorCode: Int,
            dispatchDataLList: List<WxtimelineModel.MyDispatchDataL>?,
            lastSeq: String
        ) {
            if (errorCode == 0 && dispatchDataLList != null) {
                for (taskData in dispatchDataLList) {
                    if (!taskData.taskData.isFinish) {
                        list.add(taskData)
                    }
                    // Finished tasks are counted too, so the budget limits the scan even when most
                    // tasks are finished.
                    fetchedCount++
                }
                var hasMore = false
                // A full page suggests more may exist; a shorter page means the server has run
                // out.
                if (dispatchDataLList.size >= limit) {
                    hasMore = true
                }
                // Example with limit 20: a page of 20 holds 4 unfinished tasks, so the list has 4
                // and the count is 20. Both are within bounds and hasMore is true, so the next
                // page is requested from lastSeq. The chain ends after the list passes 10 or the
                // count passes maxFetchCount.
                if (WwUtil.sizeOf(list) <= PAGE_SIZE && fetchedCount <= maxFetchCount && hasMore) {
                    fetchDataRecursive(lastSeq, limit, list, function)
                } else {
                    function.invoke(list, lastSeq, hasMore)
                }
            } else {
                // On error the chain delivers what it has so far, with the seq this page started
                // from and no more pages.
                function.invoke(list, this.seq, false)
                ToastUtil2.show(getStringRes(StringIds6.fetchFailedTip), 0)
            }
        }
    }

    override fun requestData(
        param: MomentsStatisticsReq,
        callback: (MomentsStatisticsRsp) -> Unit,
        errorCallback: (errorCode: Int, ex: Any?) -> Unit
    ) {
        // The cache path still ends in a network fetch, so the caller may be called back twice:
        // once with cached data, then with live data.
        if (param.loadCache) {
            WxTimelineService.getWxTimelineService()
                .GetMyDispatchedSnsTaskListFromDB(
                    DbDispatchedTaskCallback(callback, param))
        } else {
            fetchData(param, callback)
        }
    }

    private class DbDispatchedTaskCallback(
        private val callback: (MomentsStatisticsRsp) -> Unit,
        private val param: MomentsStatisticsReq
    ) : IFetchMyDispatchedSnsTaskListCallback {
        override fun onResult(
            errorCode: Int,
            dispatchDataLList: List<WxtimelineModel.MyDispatchDataL>?,
            seq: String?
        ) {
            Logger3.logEvent("MomentsStatisticRepo", "GetMyDispatchedSnsTaskListFromDB")
            if (errorCode == 0 && dispatchDataLList != null) {
                val list = mutableListOf<WxtimelineModel.MyDispatchDataL>()
                for (taskData in dispatchDataLList) {
                    // Cached tasks are filtered the same way as network pages, keeping only
                    // unfinished ones.
                    if (!taskData.taskData.isFinish) {
                        list.add(taskData)
                    }
                }
                callback.invoke(
                    MomentsStatisticsRsp(
                        Wxtimeline.GetSnsDailyStatisticsRsp(),
                        list,
                        0,
                        seq!!,
                        false
                    )
                )
            }
            // Runs whether or not the database read succeeded; on a database error only this live
            // result reaches the caller.
            fetchData(param, callback)
        }
    }

}
