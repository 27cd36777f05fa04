/*
 * Picks a HardwareMeetingPerformance tier from the device's total memory. The tiers are tried in
 * the listed order and the first whose check accepts the size wins. The result is UNKNOWN when
 * none match, or when reading memory or checking throws.
 */
package com.tencent.wework.multitalk.util

import unnamed.MemoryUtils as DeviceMemory
import unnamed.Logger

/**
 * 根据内存大小得到性能级别
 */
object HardwareMeetingDevicePerformanceProvider : () -> HardwareMeetingPerformance{

    override fun invoke(): HardwareMeetingPerformance {
        return try {
            val memSize = DeviceMemory.getTotalMemory()
            // firstOrNull stops at the first match, so the list order decides the tier if several
            // checks accept the same size.
            val performance = listOf(
                    HardwareMeetingPerformance.UNKNOWN,
                    HardwareMeetingPerformance.LOW,
                    HardwareMeetingPerformance.NORMAL,
                    HardwareMeetingPerformance.HIGH,
                    HardwareMeetingPerformance.SUPER,
                    HardwareMeetingPerformance.UNBELIEVABLE)
                    .firstOrNull { it.check(memSize) } ?: HardwareMeetingPerformance.UNKNOWN
            Logger.log("HardwareMeetingDevice", "get performance=$performance [${memSize}B]")
            performance
        } catch (t: Throwable) {
            Logger.log("HardwareMeetingDevice", "bad performance",t)
            HardwareMeetingPerformance.UNKNOWN
        }
    }
}
