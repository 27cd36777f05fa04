/*
 * Measures launch and first-sync timing around the conversation list screen and reports it.
 * createView records core UI init, onResume stamps the first main resume time, and the first
 * global layout of the list writes the list display cost into the shared launch detail and drops
 * both startup timing tags. Each onPause runs reportLaunchStatistics. It sends that launch detail
 * when launchInfo allows it, reports the time from init to the first message sync, and then marks
 * the sync time as used.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import com.tencent.android.support.util.CostTimeHelper
import com.tencent.wework.common.views.SuperRecyclerView
import com.tencent.wework.launch.api.ILaunch
import com.tencent.wework.launch.api.PerformanceMonitor
import com.tencent.wework.msg.model.ConversationEngine
import com.tencent.wework.msg.model.ConversationUtil
import com.tencent.wework.statistics.SS

class ConversationLogFragment : FragmentHelper() {
    val logTag = "ConversationLogController"

    /**
     * Set in onViewCreated. It stays null when there is no view or no list, and then no layout
     * listener is registered.
     */
    var listView: SuperRecyclerView? = null

    /**
     * 上报统计数据给埋点平台
     */
    fun reportLaunchStatistics() {
        val launchInfo: ILaunch.LaunchInfo = ILaunch.launchInfo

        // An initTime below 1 means launch was never timed. Nothing is reported, and
        // collectInfoDbDebugInfo is not called.
        if (launchInfo.initTime < 1) {
            return
        }

        // This check gates only the launch report and its extras; the first-sync block below runs
        // either way.
        if (launchInfo.shouldReport()) {
            Logger.info(logTag, "launchStatistic LAUNCH_REPORT", launchInfo.buildReport())
            Logger.info(logTag, "launchStatistic LAUNCH_REPORT init", launchInfo.initTime, "uiStart", launchInfo.uiStartTime, "mainStart", launchInfo.mainStartTime, "mainResume", launchInfo.mainResumeTime)

            //上报性能相关数据
            ILaunch.get().reportPerformanceData(1, PerformanceMonitor.launchDetail)

            if (!AppConfig.isDebugMode()) {
                // Outside debug builds, a non-empty call stack is logged, sent as custom debug
                // data and then cleared, so a later pause does not send it again.
                val callStack = ILaunch.get().externalStorageDirectoryCallStack
                if (!StringUtil.isEmpty(callStack)) {

                    Logger.info(
                        logTag,
                        "externalStorageDirectoryCallStack report",
                        ILaunch.get().externalStorageDirectoryCallStack
                    )


                    // 上报自定义调试数据
                    val debugInfo = PerformanceMonitor.CustomDebugInfo()
                    debugInfo.debugType = 23
                    debugInfo.message1 = ILaunch.get().externalStorageDirectoryCallStack
                    ILaunch.get().reportDebugData(debugInfo)

                    ILaunch.get().clearExternalStorageDirectoryCallStack()
                }
            }
        }

        // After a report or a rejected diff the value is set to -2, so later pauses fail the > 0
        // check and skip this block.
        val firstSyncMessageTime = ConversationEngine.getInstance().getFirstSyncTime().value as Long
        if (launchInfo.firstSyncReportEnabled && firstSyncMessageTime > 0) {
            val diff = firstSyncMessageTime.toLong() - launchInfo.initTime

            // Accepts 1 to 20000 ms, e.g. init 1000 and sync 6000 give 5000, which is reported.
            // Out-of-range values are marked -2 and the method returns before collectInfoDbDebugInfo.
            if (diff > 1000 * 20 || diff < 1) {
                ConversationEngine.getInstance().getFirstSyncTime().value = -2L
                Logger.warn(logTag, "launchStatistic diff", diff)
                return
            }
            SS.reportValue(79505963, "perf_startup_until_pulled_new_message_ms", diff)

            Logger.debug(logTag, "launchStatistic LAUNCH_REPORT FirstSyncAndMessage first", firstSyncMessageTime)
            Logger.info(logTag, "launchStatistic LAUNCH_REPORT FirstSyncAndMessage", diff)

            ConversationEngine.getInstance().getFirstSyncTime().value = -2L

            // 上报性能统计数据
            val detail = PerformanceMonitor.SyncFirstMessageDetail()
            detail.totalTime = diff
            ILaunch.get().reportPerformanceData(3, detail)

        }

        // Reached when the sync block is skipped or reported, but not after a rejected diff.
        ConversationUtil.collectInfoDbDebugInfo()
    }

    override fun createView(
        inflater: LayoutInflater,
        group: ViewGroup?,
        savedInstanceState: Bundle?,
    ) {
        super.createView(inflater, group, savedInstanceState)
        // Records coreFirstUIInit under the core startup tag, which the first layout of the list
        // later removes.
        CostTimeHelper.getInstance().recordCostDefault("<startup_core>", "coreFirstUIInit")
    }

    override fun onPause() {
        super.onPause()

        // Runs on every pause; the -2 marker keeps repeated calls from sending the first-sync time
        // twice.
        reportLaunchStatistics()
    }

    override fun onResume() {
        super.onResume()

        // Only the first resume is stamped, since later resumes find a value of at least 1.
        if (ILaunch.launchInfo.mainResumeTime < 1) {
            ILaunch.launchInfo.mainResumeTime = System.currentTimeMillis()
        }
    }

    override fun onViewCreated(view: View?) {
        super.onViewCreated(view)

        listView = view?.findViewById(ViewIds4.conversationListView)

        listView
            ?.viewTreeObserver
            ?.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    Logger.info(logTag,"The time the first frame saw", System.currentTimeMillis())
                    // Removes itself so that the timing below is taken on the first layout pass
                    // only.
                    listView?.viewTreeObserver?.let {
                        it.removeOnGlobalLayoutListener(this)
                    }

                    // 记录统计数据
                    val detail = PerformanceMonitor.launchDetail
                    // Stored in the shared launchDetail that reportLaunchStatistics sends, so a
                    // pause after this layout carries the value.
                    detail.mainConversationListDataDisplay = CostTimeHelper.getInstance().recordCostDefault("<startup_main>", "mainConversationListDataDisplay")

                    CostTimeHelper.getInstance().removeTag("<startup_core>")
                    CostTimeHelper.getInstance().removeTag("<startup_main>")
                }
            })
    }

}
