/*
 * Uses the same select-then-report pattern as the meeting logger, for tab and organization clicks.
 * Each report* method stores its event name in the object-level event and returns the single
 * lazily built UnitOrganizationReporter. report() then reads that event, so it must run after a
 * selector and before any other selector changes the event. Unlike the meeting logger, the numeric
 * log id is sent twice: once as the OssPattern log id and again as the first params field.
 */
package com.tencent.moai.platform.osslog

import moai.oss.local.OssPattern
import moai.oss.local.ReportType
import unnamed.FeatureSwitch
import unnamed.LogFlusher
import unnamed.Logger7

object OSSLOG_UnitOrganization {
    /**
     * Serves as both the OssPattern log id and the leading params value, so changing it changes
     * both places.
     */
    private const val logId = 80000321
    private var event = ""
    private val reporter = lazy { UnitOrganizationReporter() }

    /** Kotlin callers that reach the object through `instance`. */
    val instance get() = this

    fun reportMessageListTabClick(): UnitOrganizationReporter {
        event = "app_message_list_view_tab_click"
        return getReporter()
    }

    fun reportOrganizationTabClick(): UnitOrganizationReporter {
        event = "app_organization_tab_click"
        return getReporter()
    }

    fun reportSelfTabClick(): UnitOrganizationReporter {
        event = "app_self_tab_click"
        return getReporter()
    }

    fun reportWorkbenchTabClick(): UnitOrganizationReporter {
        event = "app_workbench_tab_click"
        return getReporter()
    }

    fun reportMainUnitInfoClick(): UnitOrganizationReporter {
        event = "main_unit_info_click"
        return getReporter()
    }

    fun reportMainUnitNodeClick(): UnitOrganizationReporter {
        event = "organization_main_unit_node_click"
        return getReporter()
    }

    fun reportMoreRootNodeClick(): UnitOrganizationReporter {
        event = "organization_more_root_node_click"
        return getReporter()
    }

    private fun getReporter() = reporter.value

    class UnitOrganizationReporter {
        fun report() {
            Logger7.debug("OSSLOG_UnitOrganization", "logId: $logId event $event")
            val pattern = OssPattern.DEFAULT
            pattern.logId(logId)
            // After reportSelfTabClick(), the params read
            // "80000321,<vid>,<corpId>,app_self_tab_click"; four fields are sent, and none of them
            // is an extra suffix.
            val args = String.format(
                "%d,%d,%d,%s",
                logId,
                FeatureSwitch.getVid(),
                FeatureSwitch.getCorpId(),
                event
            )
            pattern.params(args)
            pattern.build()
                .let { LogFlusher.getInstance().write(it, ReportType.NORMAL) }
        }
    }
}
