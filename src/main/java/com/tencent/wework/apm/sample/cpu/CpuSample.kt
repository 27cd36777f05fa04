/*
 * Samples this process's CPU usage by running top and turning the row that starts with its pid
 * into a percent string. start schedules sampleTask on the thread pool. Each run reads the rate,
 * passes it to the listener, may record it, and then schedules itself again after scanBlockMs
 * while running is true. pause only clears running, so the loop ends at the next run and sets
 * stoppedByPause; resume restarts the loop only after that has happened. The CPU column index is
 * taken from top's header line and reused for every later sample.
 */
package com.tencent.wework.apm.sample.cpu

import android.os.Build
import android.os.Process
import android.util.Log
import java.io.BufferedReader
import java.io.InputStreamReader
import java.text.NumberFormat
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import unnamed.ApmConfig
import unnamed.ApmDataListener
import unnamed.ApmSwitches
import unnamed.ShellCommand
import unnamed.ThreadPoolManager

class CpuSample {
    /**
     * -1 means no column has been found yet, so getCpuRate retries detection on each call until
     * one is found.
     */
    private var cpuColumnIndex: Int = -1

    private var listener: ApmDataListener? = null

    private var running = true

    private var stoppedByPause = false
    private val sampleTask = object : Runnable {
        override fun run() {
            try {
                val cpuRate = getCpuRate()

                if (ApmConfig.resourceCanaryConfig.trackLooper) {
                    Log.d("CpuSample", "CPU rate: $cpuRate")
                }
                listener?.onCpuRate(cpuRate)

                // Report high CPU rate
                if (!ApmSwitches.sampleSwitch.isEnabled() &&
                    System.currentTimeMillis() - ApmConfig.startTime > 1000 * 20
                ) {
                    try {
                        // For example, "12.5%" gives 12.5, while "0%" or "" is treated as "1%" and
                        // gives 1.0. A non-numeric rate throws here, and the inner catch skips
                        // recording for that run.
                        val cpuLevel =
                            (if (cpuRate == "0%" || cpuRate.isEmpty()) "1%" else cpuRate).replace(
                                "%",
                                ""
                            ).toFloat()
                        if (cpuLevel > 20) {
                            ApmConfig.logger?.log("cpu high rate $cpuLevel")
                        }

                        // Report in a coroutine
                        GlobalScope.launch {
                            CpuRecords.addRecord(cpuLevel)
                        }
                    } catch (tr: Exception) {
                        // Ignore
                    }
                }

                // When running is false the task is not scheduled again, and the flag lets resume
                // know the loop has ended.
                if (running) {
                    ThreadPoolManager.instance.executeDelayed(
                        this,
                        ApmConfig.resourceCanaryConfig.scanBlockMs
                    )
                } else {
                    stoppedByPause = true
                }
            } catch (tr: Exception) {
                // Any failure ends the loop without setting stoppedByPause, so resume will not
                // restart it.
                running = false
            }
        }
    }

    fun getCpuRate(): String {
        if (cpuColumnIndex == -1) {
            detectCpuColumn()
        }
        if (cpuColumnIndex == -1) {
            return ""
        }

        // On API 26 and later the matching rows are summed and scaled by core count; older
        // versions return the raw column text.
        return if (Build.VERSION.SDK_INT >= 26) {
            getCpuRateFromTop()
        } else {
            getCpuRateLegacy()
        }
    }

    fun detectCpuColumn() {
        try {
            val process = Runtime.getRuntime().exec("top -n 1")
            val reader = BufferedReader(InputStreamReader(process.inputStream))
            try {
                var line: String?
                reader.readLine().also { line = it }
                while (line != null) {
                    line = line?.trim { it <= ' ' }

                    // Every line of top's output is checked, so the last line that contains "CPU"
                    // decides the index.
                    val index = findCpuColumn(line!!)
                    if (index != -1) {
                        cpuColumnIndex = index
                    }

                    line = reader.readLine()
                }
            } finally {
                reader.close()
                process.destroy()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun start() {
        ThreadPoolManager.instance.execute2("APM_TASK", sampleTask)
    }

    fun getCpuRateLegacy(): String {
        // Returned unchanged if no output line starts with this pid or it cannot be split at the
        // detected column.
        var cpuRate = "0.5%"

        val output =
            ShellCommand.runCommand("top -n 1 | grep " + Process.myPid(), false).output

        try {
            val cpuTemp = output.split("\n").map { it.trim().split("\\s+".toRegex()) }
                .first { it.firstOrNull() == Process.myPid().toString() }
            // Throws when the column index is out of range for the row, which leaves the "0.5%"
            // default in place.
            cpuRate = cpuTemp[cpuColumnIndex]
        } catch (ignored: Exception) {
        }

        return cpuRate
    }

    fun findCpuColumn(line: String): Int {
        if (line.contains("CPU")) {
            val split = line.split("\\s+".toRegex()).toTypedArray()
            for (i in split.indices) {
                // Both branches return the index of the first token that contains "CPU". For
                // example, "PID USER PR NI VIRT RES SHR S %CPU" gives 8.
                if (split[i].contains("CPU") && !split[i].contains("S")) {
                    return i
                } else if (split[i].contains("CPU")) {
                    return i
                }
            }
        }

        return -1
    }

    fun getCpuRateFromTop(): String {
        return try {
            val output =
                ShellCommand.runCommand("top -n 1 | grep " + Process.myPid(), false)
                    .output

            var cpu = 0f
            val lines = output.split("\n")
            for (line in lines) {
                if (line.trim().split("\\s+".toRegex()).firstOrNull() != Process.myPid().toString()) {
                    continue
                }
                val cpuTemp = line.split("\\s+".toRegex())
                var number: String
                // When the column holds the state letter S or R, the number is read from the next
                // token instead.
                if (cpuTemp[cpuColumnIndex] == "S" || cpuTemp[cpuColumnIndex] == "R") {
                    number = cpuTemp[cpuColumnIndex + 1]
                } else {
                    number = cpuTemp[cpuColumnIndex]
                }

                val numberFloat = number.toFloatOrNull() ?: 0f
                // For example, 50 on 4 cores gives 50 / 4 / 100 = 0.125, which formats as "12.5%".
                val currentCpu = numberFloat / Runtime.getRuntime().availableProcessors() / 100

                if (ApmConfig.resourceCanaryConfig.trackLooper) {
                    ApmConfig.logger?.log(
                        "cpuTemp[CPU_CMD_INDEX]: " + cpuTemp[cpuColumnIndex] +
                                ", cpuTemp[CPU_CMD_INDEX + 1]: " + cpuTemp[cpuColumnIndex + 1]
                    )
                }
                cpu += currentCpu
            }
            if (ApmConfig.resourceCanaryConfig.trackLooper) ApmConfig.logger?.log("cpu = $cpu")
            // A total of zero becomes 0.01, so the result reads "1.0%" rather than "0.0%". Any
            // exception above, such as an index past the end of a row, returns "".
            cpu = if (cpu == 0f) 0.01f else cpu
            NumberFormat.getPercentInstance().apply {
                minimumFractionDigits = 1
            }.format(cpu.toDouble())
        } catch (e: java.lang.Exception) {
            ""
        }
    }

    fun resume() {
        running = true
        // A pause followed by resume before the pending run fires leaves that run to continue the
        // loop, so no second loop is started.
        if (stoppedByPause) {
            stoppedByPause = false
            start()
        }
    }

    fun setListener(listener: ApmDataListener) {
        this.listener = listener
    }

    fun pause() {
        running = false
    }
}
