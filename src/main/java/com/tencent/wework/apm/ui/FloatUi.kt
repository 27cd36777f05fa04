/*
 * Floating performance overlay that inflates its layout into itself and registers one
 * ApmDataListener with ApmConfig when constructed. Each callback records a little state in the
 * fields, then posts view changes through the inflated view so they run on the UI thread. CPU and
 * memory callbacks share a main value slot, and memory fills it only while no CPU figure is
 * present. Block, frame and ref-count callbacks retint the root, show a label, then post a delayed
 * reset back to the ColorIds.b tint. Several callbacks dereference ApmConfig.resourceCanaryConfig
 * with !!, so that config must be set before data arrives.
 */
package com.tencent.wework.apm.ui

import android.annotation.SuppressLint
import android.content.Context
import android.os.Debug
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.view.isVisible
import com.tencent.wework.apm.model.ApmInfo
import com.tencent.wework.apm.sample.memory.ProcessMemoryInfo
import unnamed.ActivityInfo as ActivityInfo2
import unnamed.ApmConfig
import unnamed.ApmDataListener
import unnamed.ApmSwitches
import unnamed.BlockInfo
import unnamed.ColorIds
import unnamed.FpsInfo
import unnamed.LayoutIds3
import unnamed.PerformanceConfig
import unnamed.StackInfo
import unnamed.StringIds5
import unnamed.TrafficInfo
import unnamed.ViewIds3

internal class FloatUi : LinearLayout {

    /**
     * Last FPS value seen; onFrame compares against it so the label is only reposted when the
     * value changes.
     */
    private var fps = 0
    /**
     * Block cost last highlighted by onFrame; a later frame with the same cost does not highlight
     * again.
     */
    private var blockTime = 0L
    /**
     * Latest CPU string from onCpuUsage, including "0%"; onMemory reads it to decide whether
     * memory takes the main slot.
     */
    private var cpuUsage = "0%"

    /**
     * Inflating with this as root attaches the layout as children, so findViewById on this FloatUi
     * finds the overlay views. Every call adds another listener to ApmConfig.
     */
    fun init() {
        val parentView = LayoutInflater.from(context).inflate(LayoutIds3.f, this)
        val listener = object : ApmDataListener {
            override fun onTraffic(trafficInfo: TrafficInfo) {

            }

            // The value is stored even when it is "0%" or empty, but the text is only replaced for
            // a real reading, so onMemory can take over the slot while CPU reports "0%".
            override fun onCpuUsage(cpu: String) {
                if (ApmSwitches.instance.isSuppressed()) return
                cpuUsage = cpu
                parentView?.post {
                    isVisible = true
                    if (cpu != "0%" && cpu.isNotEmpty()) {
                        findViewById<TextView>(ViewIds3.x).text = context.getString(StringIds5.b, cpu)
                        findViewById<TextView>(ViewIds3.y).text = "CPU"
                    }
                }

            }

            // The threshold is inclusive: with analyseIntervalMs 700, a 700 ms block is
            // highlighted and a 699 ms block is not.
            override fun onBlock(blockInfo: BlockInfo) {
                if (blockInfo.durationMs >= ApmConfig.resourceCanaryConfig!!.analyseIntervalMs) {
                    // Highlight the indicator with the block duration, then reset it after a delay
                    parentView?.post {
                        val rlRoot = findViewById<RelativeLayout>(ViewIds3.s)
                        rlRoot.backgroundTintList = context.resources.getColorStateList(ColorIds.a)
                        findViewById<TextView>(ViewIds3.p).apply {
                            text = context.getString(StringIds5.a, blockInfo.durationMs.toString())
                            isVisible = true
                        }
                        rlRoot.postDelayed({
                            findViewById<RelativeLayout>(ViewIds3.s)
                                .backgroundTintList = context.resources.getColorStateList(ColorIds.b)
                            findViewById<TextView>(ViewIds3.p).apply {
                                isVisible = false
                            }
                        }, 5000)
                    }
                }
            }

            override fun onMemoryOverThreshold() {
                // Posts the shared MemoryThresholdTask singleton so its logging runs on the UI
                // thread.
                parentView?.post(MemoryThresholdTask)
            }

            override fun onFrame(fpsInfo: FpsInfo?, stack: StackInfo?) {
                // When suppressed, the overlay is hidden directly instead of through post, and
                // nothing else is updated.
                if (ApmSwitches.instance.isSuppressed()) {
                    isVisible = false
                    return
                }
                parentView?.post {
                    isVisible = true
                }
                if (fpsInfo != null) {
                    // Compares against the previous frame's value before fps is overwritten below,
                    // so an unchanged FPS causes no repost.
                    if (fpsInfo.fps != fps) {
                        parentView?.post {
                            findViewById<TextView>(ViewIds3.C).apply {
                                text = context.getString(StringIds5.c, fpsInfo.fps.toString())
                            }
                        }
                    }
                    fps = fpsInfo.fps
                    // All conditions must hold: for example blockCostTime 800 with
                    // analyseIntervalMs 700, a stored blockTime of 650, a stack with refCount 6
                    // and no debugger attached highlights 800 ms. A later frame also reporting 800
                    // is skipped because blockTime now equals it.
                    if (fpsInfo.blockCostTime >= ApmConfig.resourceCanaryConfig!!.analyseIntervalMs && blockTime != fpsInfo.blockCostTime &&
                        stack != null && stack.refCount > 5 && !Debug.isDebuggerConnected()
                    ) {
                        parentView?.post {
                            val rlRoot = findViewById<RelativeLayout>(ViewIds3.s)
                            rlRoot.backgroundTintList = context.resources.getColorStateList(ColorIds.a)
                            findViewById<TextView>(ViewIds3.p).apply {
                                text = context.getString(StringIds5.a, fpsInfo.blockCostTime.toString())
                                isVisible = true
                            }
                            rlRoot.postDelayed({
                                findViewById<RelativeLayout>(ViewIds3.s)
                                    .backgroundTintList = context.resources.getColorStateList(ColorIds.b)
                                findViewById<TextView>(ViewIds3.p).apply {
                                    isVisible = false
                                }
                            }, 5000)
                        }
                        // Updated only when a highlight fires, so the next different cost at or
                        // above the threshold can highlight again.
                        blockTime = fpsInfo.blockCostTime
                    }
                }
            }

            @SuppressLint("SetTextI18n")
            override fun onMemory() {
                // Reads the shared ProcessMemoryInfo.pssMemInfo; if it is null, each safe call
                // yields null and toString renders the text "null".
                if (ApmSwitches.instance.isSuppressed()) return
                parentView?.post {
                    isVisible = true
                    findViewById<TextView>(ViewIds3.N).apply {
                        text = context.getString(StringIds5.e, ProcessMemoryInfo.pssMemInfo?.java.toString())
                    }
                    findViewById<TextView>(ViewIds3.O).apply {
                        text = context.getString(StringIds5.f, ProcessMemoryInfo.pssMemInfo?.native.toString())
                    }
                    findViewById<TextView>(ViewIds3.L).apply {
                        text = context.getString(StringIds5.d, ProcessMemoryInfo.pssMemInfo?.graphPss.toString())
                    }
                    findViewById<TextView>(ViewIds3.P).apply {
                        text = context.getString(StringIds5.g, ProcessMemoryInfo.pssMemInfo?.total.toString())
                    }
                    // Show total memory in the main slot while no CPU usage is available
                    if (findViewById<TextView>(ViewIds3.x).text.isEmpty() || cpuUsage == "0%") {
                        // dropLast(1) removes the final character of the total's text before it is
                        // formatted into the main slot.
                        findViewById<TextView>(ViewIds3.x).text =
                            context.getString(StringIds5.b, ProcessMemoryInfo.pssMemInfo?.total.toString().dropLast(1))
                        findViewById<TextView>(ViewIds3.y).text = "MEM"
                    }
                }
            }

            override fun onPerformanceConfig(performanceConfig: PerformanceConfig?) {
                // The config is applied only when trackSwitch is on; otherwise it is ignored.
                if (ApmConfig.resourceCanaryConfig!!.trackSwitch) {
                    ApmInfo.applyPerformanceConfig(performanceConfig)
                }
            }

            override fun onActivityInfo(info: ActivityInfo2?) {
                // Wraps the info in BlockInfoReporter so UIController.showActivity runs on the UI
                // thread.
                parentView?.post(BlockInfoReporter(info))
            }

            override fun onTrackEvent(name: String) {
                // Reporting goes through the optional issueReporter, so with none configured the
                // event is dropped.
                if (ApmConfig.resourceCanaryConfig!!.trackBinder) {
                    ApmConfig.issueReporter?.report(name)
                }
            }

            override fun onRefCount(refCount: Int, timeSpace: Int) {
                // Fires when refCount exceeds maxRefCount, and the number shown is refCount. Uses
                // ColorIds.c and resets after 3000 ms rather than 5000.
                if (refCount > ApmConfig.resourceCanaryConfig!!.maxRefCount) {
                    parentView?.post {
                        val rlRoot = findViewById<RelativeLayout>(ViewIds3.s)
                        rlRoot.backgroundTintList = context.resources.getColorStateList(ColorIds.c)
                        findViewById<TextView>(ViewIds3.p).apply {
                            text = context.getString(StringIds5.i, refCount.toString())
                            isVisible = true
                        }
                        rlRoot.postDelayed({
                            findViewById<RelativeLayout>(ViewIds3.s)
                                .backgroundTintList = context.resources.getColorStateList(ColorIds.b)
                            findViewById<TextView>(ViewIds3.p).apply {
                                isVisible = false
                            }
                        }, 3000)
                    }
                }
            }
        }
        ApmConfig.addDataListener(listener)
    }

    /**
     * Every constructor is followed by the init block, so each FloatUi inflates and registers a
     * listener however it is created.
     */
    constructor(context: Context?) : super(context)

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * Declared after the fields, so fps, blockTime and cpuUsage are initialized before the
     * listener is registered.
     */
    init {
        init()
    }

    /**
     * Shows or hides the b0 container; it relies on the init block having inflated the layout
     * first.
     */
    fun setRightUiVisible(boolean: Boolean) {
        findViewById<RelativeLayout>(ViewIds3.b0).isVisible = boolean
    }
}
