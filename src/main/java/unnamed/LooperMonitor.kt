/*
 * Samples stack traces while one Looper dispatches messages, and passes slow ones on to an
 * observer. start must run first: it records the looper, prepares the stack provider with this
 * object as its observer, and registers with LooperDispatchWatcher. stop unregisters and stops the
 * provider. For each message, onDispatchStart asks the sampler whether to collect, and
 * onDispatchEnd stops collecting only for sampled messages. The provider reports back through
 * onAfterStack, which forwards traces longer than config.threshold to the listener on the monitor
 * thread.
 */
package unnamed

import android.os.Debug
import android.os.Looper
import com.tencent.bugly.common.looper.ILooperDispatchListener
import com.tencent.bugly.common.looper.LooperDispatchWatcher
import com.tencent.bugly.common.thread.ThreadManager
import com.tencent.rmonitor.base.config.ConfigProxy
import com.tencent.rmonitor.common.logger.Logger
import com.tencent.rmonitor.looper.provider.StackQueueProvider

internal class LooperMonitor(private val config: LooperMonitorConfig) : ILooperDispatchListener,
    StackObserver {

    private var looper: Looper? = null

    private var listener: StackObserver? = null

    /**
     * Chosen once, when the monitor is built. With a quick-stack ratio of 0.2, about one monitor
     * in five tries QuickStackProvider and keeps it if it is supported; all the others use
     * StackQueueProvider.
     */
    private var stackProvider = createStackProvider()

    private var sampler: LooperSampler? = null

    private lateinit var looperName: String

    // 标识当前正在分发的消息是否被监控
    private var enabled = true

    private fun createStackProvider(): LooperStackProvider {

        //初始化可快速堆栈调用的stackProvider
        val options = ConfigProxy.getConfig().i(102).c
        if (options is LooperPluginConfig && Math.random() < options.getQuickStackRatio()) {
            val stackProvider = QuickStackProvider()
            if (stackProvider.isSupported()) {
                Logger.f.d(TAG, "getStackProvider, QuickStackProvider")
                return stackProvider
            }
        }
        return StackQueueProvider()
    }


    fun start(looper: Looper, listener: StackObserver, sampler: LooperSampler) {
        this.looper = looper
        this.looperName = looper.thread.name
        this.listener = listener
        stackProvider.prepare(looper.thread, config, this)
        this.sampler = sampler
        this.looper?.let {
            LooperDispatchWatcher.register(it, this)
        }
        Logger.f.i(TAG, "prepare, looperName[${looperName}]")
    }

    fun stop() {
        looper?.let {
            LooperDispatchWatcher.unregister(it, this)
        }
        looper = null
        stackProvider.stop()
        Logger.f.i(TAG, "stop, looperName[${looperName}]")
    }

    override fun onDispatchEnd(dispatchName: String, beginNs: Long, endNs: Long) {
        //消息分发结束时, 若被监控则结束堆栈采集, 并将enabled重置为true.
        endDispatch(beginNs, endNs)

    }

    private fun endDispatch(beginNs: Long, endNs: Long) {
        if (enabled) {
            stackProvider.stopCollect(beginNs, endNs)
        }
        enabled = true
    }

    override fun onDispatchStart(dispatchName: String, beginNs: Long) {
        //消息分发开始时, 由采样器决定enabled标记.
        startDispatch(beginNs)
    }

    private fun startDispatch(beginNs: Long) {
        // With no sampler set, enabled becomes false and nothing is collected for that message.
        enabled = sampler?.shouldSample() ?: false
        if (enabled) {
            stackProvider.startCollect(beginNs)
        }
    }

    override fun onAfterStack(doTraceInfo: TraceInfo?) {
        //如果当前正在被调试, 则不会打印任何堆栈.
        if (Debug.isDebuggerConnected()) {
            Logger.f.d(TAG, "onAfterStack, in debugger mode.")
            return
        }
        if (doTraceInfo != null) {
            // Only traces strictly longer than the threshold are forwarded; a duration equal to it
            // is dropped.
            if (doTraceInfo.getDuration() > config.threshold) {
                ThreadManager.runInMonitorThread(Runnable {
                    listener?.onAfterStack(doTraceInfo)
                })
            }
        }
    }

    override fun isOpen(): Boolean {
        return true
    }

    companion object {
        private const val TAG = "RMonitor_looper_Observer"
    }
}
