/*
 * Groups a report level (default 1), one issue and battery cost data.
 */
package com.tencent.wework.apm.model

import unnamed.BatteryCostInfo

class PerformanceReport {
    var reportLevel: Int = 1
    var reportIssue: ReportIssue = ReportIssue()
    var batteryCostInfo: BatteryCostInfo = BatteryCostInfo()
}
