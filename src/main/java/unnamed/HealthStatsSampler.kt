/*
 * Measures how much of several per-app resources the app used over a window, using system health
 * snapshots. Each getter reads one cumulative value for the app's uid and falls back to 0 when the
 * snapshot or its key is missing. Each resource has a stored reading and a delta. captureBaseline,
 * or refresh, which first zeroes the deltas, fills the stored readings. updateAll then sets every
 * delta to the current reading minus the stored one and stores the current reading. describeCosts
 * formats those deltas, while describeSystemCosts prints fresh cumulative readings.
 */
package unnamed

import android.content.pm.PackageManager
import android.os.health.SystemHealthManager
import androidx.annotation.RequiresApi

@RequiresApi(24)
class HealthStatsSampler {

    val healthManager: SystemHealthManager

    /**
     * This is the stored cumulative CPU reading; the matching delta is kept in cpuCostTime2.
     */
    var cpuCostTime: Long = 0L

    var cpuCostTime2: Long = 0L

    var lastWifiRxTime: Long = 0L

    /**
     * Holds the delta set by updateWifiRx and is printed by describeCosts as WifiRxCostTime.
     */
    var updateWifiScanTime: Long = 0L

    var lastWifiTxTime: Long = 0L

    var wifiTxCostTime: Long = 0L

    var mobileRxCostTime: Long = 0L

    var mobileTxCostTime: Long = 0L

    private var lastMobileRxTime: Long = 0L

    private var lastMobileTxTime: Long = 0L

    var wakeLockCostTime: Long = 0L

    var lastWakeLockTime: Long = 0L

    var lastWifiScanTime: Long = 0L

    var wifiScanCostTime: Long = 0L

    var lastBlueToothScanTime: Long = 0L

    var blueToothScanTime: Long = 0L

    init {
        // The cast needs a non-null service, so construction fails when ApmConfig has no
        // application.
        val systemService = ApmConfig.instance.getApplication()?.getSystemService("systemhealth") as SystemHealthManager
        healthManager = systemService
    }

    fun updateBlueTooth() {
        val bluetoothScanTime = getBluetoothScanTime()
        // Delta since the stored reading: with 1200 stored and 1500 now, blueToothScanTime becomes
        // 300 and 1500 is stored. If the getter falls back to 0 after a nonzero reading, the delta
        // comes out negative.
        blueToothScanTime = bluetoothScanTime - lastBlueToothScanTime
        lastBlueToothScanTime = bluetoothScanTime
    }

    fun updateCpuCost() {
        val cpuCostTime: Long = getCpuCostTime()
        // The property still holds the previous reading here, so the delta is taken before that
        // reading is overwritten.
        cpuCostTime2 = cpuCostTime - this.cpuCostTime
        this.cpuCostTime = cpuCostTime
    }

    fun updateWakeLock() {
        val wakeLockTime = getWakeLockTime()
        wakeLockCostTime = wakeLockTime - lastWakeLockTime
        lastWakeLockTime = wakeLockTime
    }

    fun updateWifiRx() {
        val wifiRxCostTime = getWifiRxCostTime()
        updateWifiScanTime = wifiRxCostTime - lastWifiRxTime
        lastWifiRxTime = wifiRxCostTime
    }

    fun updateWifiScan() {
        val wifiScanTime = getWifiScanTime()
        wifiScanCostTime = wifiScanTime - lastWifiScanTime
        lastWifiScanTime = wifiScanTime
    }

    fun updateWifiTx() {
        val wifiTxCostTime2 = getWifiTxCostTime()
        wifiTxCostTime = wifiTxCostTime2 - lastWifiTxTime
        lastWifiTxTime = wifiTxCostTime2
    }

    /**
     * This is private and is reached only through updateAll; it updates the receive and transmit
     * deltas together.
     */
    private fun updateMobile() {
        val mobileRx = getMobileRxCostTime()
        mobileRxCostTime = mobileRx - lastMobileRxTime
        lastMobileRxTime = mobileRx
        val mobileTx = getMobileTxCostTime()
        mobileTxCostTime = mobileTx - lastMobileTxTime
        lastMobileTxTime = mobileTx
    }

    /**
     * Zeroes only the deltas; the stored readings stay, so the next update still measures from the
     * last reading.
     */
    fun resetCosts() {
        cpuCostTime2 = 0L
        wakeLockCostTime = 0L
        updateWifiScanTime = 0L
        wifiTxCostTime = 0L
        mobileTxCostTime = 0L
        mobileRxCostTime = 0L
        blueToothScanTime = 0L
        wifiScanCostTime = 0L
    }

    /**
     * Without this call first, the stored readings are 0 and the first update reports the whole
     * cumulative value as its delta.
     */
    fun captureBaseline() {
        cpuCostTime = getCpuCostTime()
        lastWifiRxTime = getWifiRxCostTime()
        lastWifiTxTime = getWifiTxCostTime()
        lastMobileTxTime = getMobileTxCostTime()
        lastMobileRxTime = getMobileRxCostTime()
        lastWakeLockTime = getWakeLockTime()
        lastBlueToothScanTime = getBluetoothScanTime()
        lastWifiScanTime = getWifiScanTime()
    }

    /**
     * 获取蓝牙扫描的累计时间
     */
    fun getBluetoothScanTime(): Long {
        // Checks for the timer on one snapshot, then reads its time from a second, newly taken
        // snapshot of the same uid.
        return with (healthManager.takeUidSnapshot(getAppUid()?: 0)) {
            if (this == null || !hasTimer(10037)) {
                return@with 0L
            }
            healthManager.takeUidSnapshot(getAppUid()?: 0)?.getTimerTime(10037)?: 0L
        }
    }

    fun describeCosts(): String {
        return "\nCpuCost time: ${cpuCostTime2 }"  + ",  WifiRxCostTime: ${updateWifiScanTime }" + ", WifiTxCostTime: ${wifiTxCostTime }" + ", MobileRxCostTime:${mobileRxCostTime }" +
            ", MobileTxCostTime:${mobileTxCostTime }" + ", wakeLockTimes: $wakeLockCostTime" + ", blueToothScanTime: $blueToothScanTime" + ",wifiScanTime: $wifiScanCostTime"
    }

    /**
     * 获取CPU累计时间 = 用户空间CPU的累计时间 + 内核空间CPU的累计时间
     *
     * @return     这些measurements的综合
     */
    @JvmName("readCpuCostTime")
    fun getCpuCostTime(): Long {
        return with (healthManager.takeUidSnapshot(getAppUid()?: 0)) {
            // Returns 0 unless both keys exist, with each key checked on its own snapshot; the
            // result adds the two values, each read from yet another snapshot.
            if (this == null || !hasMeasurement(10062) || healthManager.takeUidSnapshot(getAppUid()?: 0)?.hasMeasurement(10063) != true) {
                return@with 0L
            }
            healthManager.takeUidSnapshot(getAppUid()?: 0).getMeasurement(10062) + healthManager.takeUidSnapshot(getAppUid()?: 0).getMeasurement(10063)
        }
    }

    /**
     * Reads fresh cumulative values instead of the deltas, taking new snapshots for each one, and
     * leaves out Bluetooth and Wi-Fi scan.
     */
    fun describeSystemCosts(): String {
        return "SysCpuCostTime=${getSystemCpuCostTime() }" + ", UserCpuCostTime=${getUserCpuCostTime() }" + ", WifiRxCostTime=${getWifiRxCostTime() }" + ",WifiTxCostTime=${getWifiTxCostTime() }" +
            ",MobileRxCostTime=${getMobileRxCostTime() }" + ",MobileTxCostTime=${getMobileTxCostTime() }" + ", wakeLockTime=${getWakeLockTime() }"
    }

    /**
     * 获取WifiScan累计时间
     */
    fun getWifiScanTime(): Long {
        return with (healthManager.takeUidSnapshot(getAppUid()?: 0)) {
            if (this == null || !hasTimer(10030)) {
                return@with 0L
            }
            healthManager.takeUidSnapshot(getAppUid()?: 0)?.getTimerTime(10030)?: 0L
        }
    }

    fun getSystemCpuCostTime(): Long {
        return with (healthManager.takeUidSnapshot(getAppUid()?: 0)) {
            if (this == null || !hasMeasurement(10063)) {
                return@with 0L
            }
            // This return exits getSystemCpuCostTime directly, which gives the same result as
            // ending the with block.
            return healthManager.takeUidSnapshot(getAppUid()?: 0).getMeasurement(10063)
        }
    }

    /**
     * 获取自身的UID
     */
    fun getAppUid(): Int? {
        return try {
            // Null when ApmConfig has no application, which the getters then turn into uid 0; -1
            // when the package lookup fails.
            val info = ApmConfig.instance.getApplication()?.packageManager?.getApplicationInfo(
                ApmConfig.instance.getApplication()?.packageName ?: "",
                PackageManager.GET_META_DATA
            )
            info?.uid
        } catch (e: PackageManager.NameNotFoundException) {
            -1
        }
    }

    fun getUserCpuCostTime(): Long {
        return with (healthManager.takeUidSnapshot(getAppUid()?: 0)) {
            if (this == null || !hasMeasurement(10062)) {
                return@with 0L
            }
            return healthManager.takeUidSnapshot(getAppUid()?: 0).getMeasurement(10062)
        }
    }

    /**
     * 输出每个WakeupAlarm的唤醒次数
     */
    fun logWakeupAlarmsCount() {
        // Unlike the getters, this takes the snapshot of the calling process's own uid rather than
        // using getAppUid.
        with (healthManager.takeMyUidSnapshot()) {
            if (this == null || !hasStats(10015)) return
            val wakeAlarmsStats = healthManager.takeMyUidSnapshot()?.getStats(10015)
            if (wakeAlarmsStats != null) {
                // For each stats entry that has the measurement map at key 40002, logs every key
                // and value in that map; nothing is logged when there is no logger.
                for ((_, values) in wakeAlarmsStats) {
                    if (values.hasMeasurements(40002)) {
                        val measurements =
                            values.getMeasurements(40002)
                        for ((key1, value) in measurements) {
                            ApmConfig.instance.getLogger()?.log("\nWAKEUP_ALARMS_COUNT:\n$key1, $value")
                        }
                    }
                }
            }
        }
    }

    /**
     * 获取WakeLock累计时间
     *
     * @return 所有的wakelock时间之和
     */
    fun getWakeLockTime(): Long {
        return with (healthManager.takeUidSnapshot(getAppUid()?: 0)) {
            var wakeLockTime: Long = 0L
            if (this == null || !hasTimer(10006)) {
                return@with wakeLockTime
            }
            // 添加每个wakelock的时间
            val wakelockTimers = healthManager.takeUidSnapshot(getAppUid()?: 0).getTimers(10006)
            // Adds up the time of every wakelock timer, so timers of 100 and 250 give 350.
            for ((_, value) in wakelockTimers) {
                wakeLockTime += value.time
                val acquireCount = value.count
            }
            wakeLockTime
        }
    }

    /**
     * 获取Wifi接收累计时间
     */
    fun getWifiRxCostTime(): Long {
        return with (healthManager.takeUidSnapshot(getAppUid()?: 0)) {
            if (this == null || !hasMeasurement(10017)) {
                return@with 0L
            }
            return healthManager.takeUidSnapshot(getAppUid()?: 0).getMeasurement(10017)
        }
    }

    /**
     * 获取Wifi发送累计时间
     */
    @JvmName("readWifiTxCostTime")
    fun getWifiTxCostTime(): Long {
        return with (healthManager.takeUidSnapshot(getAppUid()?: 0)) {
            if (this == null || !hasMeasurement(10018)) {
                return@with 0L
            }
            return healthManager.takeUidSnapshot(getAppUid()?: 0).getMeasurement(10018)
        }
    }

    /**
     * Java callers see this getter as readMobileRxCostTime; it returns 0 when the key is absent.
     */
    @JvmName("readMobileRxCostTime")
    fun getMobileRxCostTime(): Long {
        return with (healthManager.takeUidSnapshot(getAppUid()?: 0)) {
            if (this == null || !hasMeasurement(10025)) {
                return@with 0L
            }
            return healthManager.takeUidSnapshot(getAppUid()?: 0).getMeasurement(10025)
        }
    }

    @JvmName("readMobileTxCostTime")
    fun getMobileTxCostTime(): Long {
        return with (healthManager.takeUidSnapshot(getAppUid()?: 0)) {
            if (this == null || !hasMeasurement(10026)) {
                return@with 0L
            }
            return healthManager.takeUidSnapshot(getAppUid()?: 0).getMeasurement(10026)
        }
    }

    /**
     * Starts a new window by zeroing the deltas and then taking fresh stored readings; updateAll
     * closes the window.
     */
    fun refresh() {
        resetCosts()
        captureBaseline()
    }

    /**
     * The updates can run in any order, since each one reads and writes only its own fields.
     */
    fun updateAll() {
        updateCpuCost()
        updateWifiRx()
        updateWifiTx()
        updateWakeLock()
        updateWifiScan()
        updateBlueTooth()
        updateMobile()
    }
}
