/*
 * Measures frame rate on the Choreographer of the constructing thread and turns long frames into
 * block reports. Each doFrame pauses StackMonitor sampling, feeds the gap since the previous frame
 * into computeFps, reposts itself and restarts sampling, so samples cover the work between two
 * frames. computeFps rounds gaps to whole frame intervals and emits an FpsInfo every 40 intervals
 * or on a frame over the block threshold, taking the heaviest sampled stack on a block. Repeated
 * stacks go to reportBlock on a thread pool, which joins MethodTracer timings and sends a
 * BlockInfo to ApmInfo and an optional report listener.
 */
package unnamed

import android.os.Debug
import android.util.Log
import android.view.Choreographer
import com.tencent.wework.apm.model.ApmInfo
import com.tencent.wework.apm.model.PerformanceReport
import com.tencent.wework.apm.model.ReportIssue
import java.util.concurrent.TimeUnit
import kotlin.math.min

/**
 * 基于 Choreographer 帧回调的帧率统计与卡顿监控
 *
 * 工作原理:
 * 1. 每帧回调 doFrame(frameTimeNanos)
 * 2. 根据两帧间隔计算帧率与跳帧数，超过卡顿阈值时采集卡顿堆栈
 * 3. 卡顿信息结合 MethodTracer 方法追踪的结果上报
 */
class FpsBlockMonitor : Choreographer.FrameCallback {
    /**
     * When setEnabled(false) is called, doFrame returns before reposting, so the callback chain
     * stops and setting it back to true alone does not restart it.
     */
    private var enabled = true

    /** 帧率上报监听器 */
    private var listener: ApmDataListener? = null

    /** 当前帧时间戳（纳秒） */
    private var frameTime: Long = 0

    /** 上一帧时间戳（纳秒） */
    private var prevFrameTime: Long = 0

    /** 当前墙面时钟时间戳（用于与 MethodTracer 方法时间戳对比） */
    private var wallTime: Long = 0

    /** 上一帧墙面时钟时间戳 */
    private var prevWallTime: Long = 0

    /** 帧计数 */
    private var frameCount: Long = 0

    /** 上次统计帧率时的同步帧时间（纳秒） */
    private var windowStartTime: Long = 0

    /** 上次统计帧率时的 frameCount 值（用于计算帧率差值） */
    private var windowStartCount: Long = 0

    /** 上一次已上报 block 的信息（用于去重） */
    var lastBlockInfo: BlockInfo? = null

    /** 上次记录 block 的时间（毫秒） */
    private var lastBlockReportTime: Long = 0

    /** 上次 block 监控的耗时MS数,避免重复上报 */
    private var lastBlockDurationMs: Long = 0

    /** Choreographer 实例 */
    private var choreographer: Choreographer? = null

    /**
     * 按帧间隔对齐后累计的帧时间（纳秒）
     */
    private var syncedFrameTime: Long = 0

    /**
     * 最近一次统计的帧率信息
     */
    private var fpsInfo: FpsInfo = FpsInfo(0, 0, 0)

    /**
     * Registers only the first callback; every later one is reposted by doFrame, so the instance
     * must be created on a thread with a Looper or getInstance throws.
     */
    init {
        // 获取 Choreographer 并注册帧回调
        choreographer = Choreographer.getInstance()
        choreographer?.postFrameCallback(this)
    }

    /**
     * Choreographer 帧回调
     *
     * 每帧回调一次，frameTimeNanos 为帧到达的纳秒时间戳
     *
     * @param frameTimeNanos 当前帧时间（纳秒）
     */
    override fun doFrame(frameTimeNanos: Long) {
        if (!enabled) return

        // Sampling is paused for this frame's bookkeeping and resumed at the end whenever stack
        // dumps or reporting are on.
        if ((!ApmConfig.switches.isStackDumpDisabled()) || ApmConfig.switches.isReportEnabled()) {
            StackMonitor.pauseMonitor()
        }

        frameTime = frameTimeNanos
        wallTime = System.currentTimeMillis()

        // The first frame, or one after prevFrameTime was reset to 0, only records timestamps
        // because there is no gap to measure.
        if (prevFrameTime > 0) {
            computeFps(frameTime - prevFrameTime, prevWallTime, wallTime)
        }

        prevFrameTime = frameTime
        prevWallTime = wallTime

        // Rechecks enabled after computeFps so a disable during this frame clears the previous
        // stamp and the next measured gap starts fresh.
        if (!enabled) {
            prevFrameTime = 0
        }

        // A posted frame callback fires once, so reposting here keeps the monitor receiving each
        // frame.
        choreographer?.postFrameCallback(this)

        if ((!ApmConfig.switches.isStackDumpDisabled()) || ApmConfig.switches.isReportEnabled()) {
            StackMonitor.startMonitor()
        }

    }

    /**
     * 计算帧率并根据耗时判断是否需要上报
     *
     * @param frameDelta 当前帧的帧差
     * @param wallStart 上一帧的墙面时间
     * @param wallEnd 当前帧的墙面结束时间
     */
    private fun computeFps(frameDelta: Long, wallStart: Long, wallEnd: Long): Float {
        try {
            var fps = 0F

            // 本次间隔对应的帧数
            val maxFrames = frameDelta / frameIntervalNs + 1
            // Frames covered by this gap plus one: a 50 ms gap gives 50,000,000 / 16,666,666 = 3,
            // plus 1 = 4, so syncedFrameTime advances 66,666,664 ns.
            syncedFrameTime += maxFrames * frameIntervalNs

            // frameCount counts callbacks while syncedFrameTime counts elapsed intervals; the fps
            // below is their ratio over the window.
            frameCount++

            // 每累计 40 帧时间或出现超过卡顿阈值的帧时统计一次帧率
            if (syncedFrameTime - windowStartTime >= fpsWindowNs || TimeUnit.MILLISECONDS.convert(frameDelta, TimeUnit.NANOSECONDS) > ApmConfig.switches.getBlockThresholdMs()) {
                // fps = callbacks in window × 1e9 / window ns, capped at 60: 20 callbacks over 40
                // intervals (666,666,640 ns) give 20 × 1.5 = 30 fps.
                fps = min(60.0F, (frameCount - windowStartCount) * (TimeUnit.NANOSECONDS.convert(1, TimeUnit.SECONDS) * 1.0F / (syncedFrameTime - windowStartTime)))

                // Starting a new window here means a block frame also ends the current window
                // early.
                windowStartTime = syncedFrameTime
                windowStartCount = frameCount

                // 跳帧数
                val skipFrame = countSkippedFrames(prevFrameTime, frameTime, frameIntervalNs)

                // 🔥 卡顿时间
                val blockMs = TimeUnit.MILLISECONDS.convert(frameDelta, TimeUnit.NANOSECONDS)

                // skipFrame uses the same gap as frameDelta because doFrame updates prevFrameTime
                // only after this call; a 50 ms gap gives 3.
                if (ApmConfig.switches.isFrameLogEnabled() && skipFrame > 0) {
                    Log.d("FpsFrameCallback", "skip frame=" + skipFrame + "， cost time " + TimeUnit.MILLISECONDS.convert(frameDelta, TimeUnit.NANOSECONDS) + " ms ")
                    if (blockMs > ApmConfig.switches.getBlockThresholdMs()) {
                        StackMonitor.logHeaviestSample()
                    }
                }

                if (ApmConfig.switches.isFrameLogEnabled()) {
                    Log.d("FpsFrameCallback", "fps=" + fps.toInt() + " ")
                }

                // 更新当前帧率信息
                fpsInfo = FpsInfo(fps.toInt(), skipFrame, blockMs)
                // 🔥 超过卡顿阈值且与上次耗时不同时回调帧监听
                if (blockMs > ApmConfig.switches.getBlockThresholdMs() && (blockMs < 5000 || !ApmConfig.switches.isStackDumpDisabled()) && blockMs != lastBlockDurationMs && !Debug.isDebuggerConnected() && !ApmSwitches.isDebugging()) {

                    // Reached for a block frame whose duration differs from the last one given to
                    // frameListener, with no debugger attached; blocks of 5000 ms or more pass
                    // only when stack dumps are enabled.
                    var currentActivity: String = ApmConfig.currentActivity?.javaClass?.simpleName ?: ""

                    if (!isExcludedActivity(currentActivity)) {
                        // 获取页面名称
                        val pageName = ApmConfig.getCurrentPageName()

                        // Recorded only when the listener is actually called, so a block in an
                        // excluded activity does not suppress the next block of equal length.
                        lastBlockDurationMs = blockMs
                        ApmConfig.frameListener?.onFrameDrop(currentActivity + pageName, blockMs, fpsInfo.fps, fpsInfo.skipFrame)
                    }
                }

                // 未开启堆栈采集且未开启上报时直接返回
                if (ApmConfig.switches.isStackDumpDisabled() && !ApmConfig.switches.isReportEnabled()) {
                    // Under these switches doFrame neither pauses nor starts StackMonitor, so only
                    // frameListener sees this window and stack handling is skipped.
                    return fps
                }

                if ((blockMs > ApmConfig.switches.getBlockThresholdMs()) && !Debug.isDebuggerConnected() && !ApmSwitches.isDebugging()) {
                    // heaviest may be null; its refCount and stackTrace feed the log line and the
                    // report below.
                    val heaviest = StackMonitor.findHeaviestSample()

                    // 回调帧率与卡顿堆栈
                    listener?.onFrame(fpsInfo, heaviest)

                    // 打印卡顿堆栈
                    val logger = ApmConfig.logger
                    if (logger != null) {
                        logger?.log(
                                "block " + blockMs + " ms, block stack, repeat " + heaviest?.refCount + " times \n " + heaviest?.stackTrace
                        )
                    }

                    if (heaviest != null) {
                        // 重复次数大于1且距上次记录超过 2s 时异步上报
                        if (heaviest.refCount > 1 && (System.currentTimeMillis() - lastBlockReportTime > 2000)) {
                            // Only stacks seen more than once are reported, and only 2000 ms after
                            // the last stored block; the pool task clears samples after
                            // reportBlock reads them, otherwise they are cleared at once.
                            ThreadPoolManager.getInstance().execute { reportBlock(blockMs, heaviest, wallStart, wallEnd)
                                StackMonitor.clearSamples()
                            }
                        } else {
                            StackMonitor.clearSamples()
                        }
                    }
                } else {
                    // Windows without a block still notify the listener, with no stack, and drop
                    // the samples gathered since the last window.
                    listener?.onFrame(fpsInfo, null)
                    StackMonitor.clearSamples()
                }
            }

            return fps
        } catch (throwable: Exception) {
            // Any Exception yields 0 fps; window fields updated before the failure keep their new
            // values.
            return 0F
        }
    }

    /**
     * 上报卡顿信息
     *
     * @param blockMs 卡顿耗时（毫秒）
     * @param heaviest 最重堆栈信息
     * @param wallStart 卡顿开始的墙面时间
     * @param wallEnd 卡顿结束的墙面时间
     */
    private fun reportBlock(blockMs: Long, heaviest: StackInfo, wallStart: Long, wallEnd: Long) {
        // Holding the lock on this serializes reports, including their updates of lastBlockInfo
        // and lastBlockReportTime.
        synchronized(this) {
            // 其他堆栈
            var otherInfo = StringBuilder()
            // Up to three sample entries with the highest refCount go into the other-stack text as
            // repeat count plus stack.
            val list = StackMonitor.getSampleMap().entries.toList().sortedWith(RepeatCountComparator()).take(3)
            for ((_, value) in list) {
                otherInfo.append("\n-----------------------  重复").append(value.refCount).append("次\n").append(value.stackTrace)
            }
            ApmConfig.logger?.log("block stack other :\n " + otherInfo.toString())

            var currentActivity: String = ApmConfig.currentActivity?.javaClass?.simpleName ?: ""

            val pageName = ApmConfig.getCurrentPageName()

            var topActivity: String = ApmConfig.topActivity?.javaClass?.simpleName ?: ""

            var blocInfo = BlockInfo(blockMs, heaviest.stackTrace, heaviest.refCount, otherInfo.toString(), wallEnd, topActivity, currentActivity + " " + pageName)

            var methodCosts = StringBuilder()

            val methodList = MethodTracer.collectTimings()

            // Keeps main-thread methods whose endTime lies within wallStart..wallEnd, the
            // wall-clock stamps around the block frame: with 1000 and 1050, an entry ending at
            // 1020 is kept and one ending at 990 is skipped.
            methodList?.forEachIndexed { index, methodCostEntity ->
                val e = methodCostEntity as MethodCostEntity
                if (wallStart > e.endTime || wallEnd < e.endTime) {
                    // 不是本次卡顿耗时方法时间
                    return@forEachIndexed
                }
                if (e.isMainThread != true) {
                    // 不是主线程
                    return@forEachIndexed
                }
                val costString = StringBuilder()
                costString.append(e.name).append("  时间:").append(e.costTime).append("ms  重复:").append(e.state).append("\n")
                methodCosts.append(costString)
                // index counts skipped entries too, so only kept entries among the first eleven
                // list positions are logged, while every kept entry goes into methodCosts.
                if (index <= 10) {
                    ApmConfig.logger?.log(costString.toString())
                }
            }
            blocInfo.setMethodCosts(methodCosts.toString())

            // A block that passes becomes the new baseline for deduplication and for the 2000 ms
            // gap checked in computeFps.
            if (shouldReportBlock(blocInfo) && !ApmConfig.switches.isStackDumpDisabled()) {
                // 放入数据统计之中
                ApmInfo.addBlockInfo(blocInfo)
                lastBlockInfo = blocInfo
                lastBlockReportTime = System.currentTimeMillis()
            }
            // Method timings are cleared after each report unless isKeepMethodTrace is set.
            if (!ApmConfig.switches.isKeepMethodTrace()) {
                MethodTracer.clearMaps()// 清除方法追踪数据

            }
            // 自定义上报
            if (!ApmConfig.switches.isReportEnabled()) {  // 不上报时不用往下走
                return
            } else
            {
                // Blocks whose other-stack text mentions LogUploadUtil or nativeAttachAgent are
                // not reported; the activity is read again because this runs later than the frame.
                if (isExcludedStack(blocInfo.getOtherStackTrace())) {
                    return
                }
                // 过滤忽略的页面
                currentActivity = ApmConfig.currentActivity?.javaClass?.simpleName ?: ""
                if (isExcludedActivity(currentActivity) ){
                    return
                }

                var report = PerformanceReport()
                var reportIssue = ReportIssue()
                reportIssue.pageName = blocInfo.getTopActivity()
                reportIssue.blockTime = blocInfo.getDurationMs().toString()
                reportIssue.stackTrace = blocInfo.getStackTrace()
                reportIssue.otherInfo = blocInfo.getOtherStackTrace()
                reportIssue.issueType = ReportIssue.IssueType.BLOCK.value

                report.reportIssue = reportIssue
                report.reportLevel = 3
                ApmConfig.reportListener?.onReport(report)
            }
        }
    }

    /**
     * 是否需要上报此卡顿信息
     *
     * @param currentBlock 当前卡顿块信息
     * @return true 表示需要上报；与上次已上报的卡顿相同、未达到阈值或已关闭时返回 false
     */
    fun shouldReportBlock(currentBlock: BlockInfo): Boolean {
        // Passes when no block is stored or getTimestamp differs from the stored one, when the
        // value reaches getBlockThresholdMs, and when stack dumps are on.
        val last = lastBlockInfo
        return (last == null || last.getTimestamp() != currentBlock.getTimestamp()) && currentBlock.getTimestamp() >= ApmConfig.switches.getBlockThresholdMs() && !ApmConfig.switches.isStackDumpDisabled()
    }

    /**
     * 按堆栈重复次数降序排列
     */
    class RepeatCountComparator<T> : Comparator<T> {
        override fun compare(a: T, b: T): Int {
            // Arguments are swapped so higher refCount sorts first; elements that are not
            // Map.Entry make the cast throw.
            return compareValues((b as Map.Entry<*, StackInfo>).value.refCount, (a as Map.Entry<*, StackInfo>).value.refCount)
        }
    }

    /**
     * Setting 0 makes the next doFrame only record timestamps without measuring a gap.
     */
    fun setPrevFrameTime(frameTimeNanos: Long) {
        prevFrameTime = frameTimeNanos
    }

    fun setListener(listener: ApmDataListener) {
        this.listener = listener
    }

    fun setEnabled(enabled: Boolean) {
        this.enabled = enabled
    }

    /**
     * Matches substrings of the simple class name, so any activity whose name contains one of
     * these is excluded.
     */
    fun isExcludedActivity(activityName: String): Boolean {
        return activityName.contains("LoginScannerActivity") || activityName.contains("CustomCameraActivity") || activityName.contains("QRScannerActivity") || activityName.contains("ScanRegionCameraActivity") || activityName.contains("DebugFlagSettingActivity") || activityName.contains("PermissionActivity")
    }

    fun isExcludedStack(stackTrace: String): Boolean {
        return stackTrace.contains("LogUploadUtil") || stackTrace.contains("nativeAttachAgent")
    }

    /**
     * 计算跳过的帧数（跳帧数）
     *
     * 两帧间隔大于一帧时间时，说明中间跳过了多少帧
     *
     * @param prevFrame 上一帧时间（纳秒）
     * @param currentFrame 当前帧时间（纳秒）
     * @param intervalNs 单帧间隔时间（纳秒）
     * @return 跳帧数
     */
    fun countSkippedFrames(prevFrame: Long, currentFrame: Long, intervalNs: Long): Int {
        // Counts whole intervals only when the gap exceeds one: 40 ms gives 40,000,000 /
        // 16,666,666 = 2, while a 16 ms gap gives 0.
        val diff = currentFrame - prevFrame
        return if (diff > intervalNs) (diff / intervalNs).toInt() else 0
    }

    companion object {
        /**
         * One frame at 60 fps in nanoseconds; fpsWindowNs is computed from it once at class
         * initialization, so reassigning this var later leaves the window unchanged.
         */
        var frameIntervalNs: Long = 16666666

        val fpsWindowNs = frameIntervalNs * 40
    }
}
