/*
 * Serves the Flutter side's auto-report calls. Config queries are answered from SettingsHolder,
 * and recorded events are forwarded as serialized protobuf bytes to a delegate. Reported events
 * become OsslogReport UI events handed to AutoReportService. createAutoReportEventId builds both
 * the shared id of a reported event (from the similar path) and its unique id (from the absolute
 * path). Each call logs a summary through Logger3.
 */
package com.tencent.wework.flutter.autoreport

import CRTX_WWK.OsslogReport
import com.google.protobuf.nano.MessageNano
import com.tencent.wework.flutter.model.proto.m_aop.AutoReportApi
import com.tencent.wework.flutter.model.proto.m_aop.AutoReportApiServer
import com.tencent.wework.foundation.logic.AutoReportService
import unnamed.Logger3
import unnamed.SettingsHolder

class AutoReportImpl : AutoReportApiServer.AutoReportApi {

    private val tag = "AutoReportImpl"

    /**
     * Builds a bracketed, newline-separated summary used only for logging.
     */
    private fun getEventReqContent(req: AutoReportApi.EventReq) =
            "[  page: ${req.eventOnPage}\ntype: ${req.eventType}\nabsolutePath: ${req.absolutePath}\nsimilarPath: ${req.similarPath}  ]"

    fun createAutoReportEventId(
            forSimilar: Boolean,
            eventReq: AutoReportApi.EventReq
    ): OsslogReport.AutoReportEventId {
        val eventId = OsslogReport.AutoReportEventId()
        // Type 1 marks the similar-path id and 0 marks the absolute-path id.
        eventId.type = if (forSimilar) 1 else 0

        if (forSimilar) {
            // An empty similarPath falls back to absolutePath. For example, similarPath "" with
            // absolutePath "/a/b" gives both ids the UTF-8 bytes of "/a/b", and only their types
            // differ.
            if (eventReq.similarPath.isNotEmpty()) {
                eventId.path = eventReq.similarPath.toByteArray()
            } else {
                eventId.path = eventReq.absolutePath.toByteArray()
            }
        } else {
            eventId.path = eventReq.absolutePath.toByteArray()
        }

        return eventId
    }

    override suspend fun getAutoReportConfig(arg: AutoReportApi.AutoReportConfigReq): AutoReportApi.AutoReportConfigRsp {
        val rsp = AutoReportApi.AutoReportConfigRsp()
        rsp.shouldOpenRecord = SettingsHolder.enabled
        // If no callback is registered, reporting counts as off.
        rsp.shouldOpenReport = SettingsHolder.callback?.isEnabled() ?: false

        Logger3.log(tag, "getAutoReportConfig: ", rsp.shouldOpenRecord, rsp.shouldOpenReport)

        return rsp
    }

    override suspend fun recordEvent(arg: AutoReportApi.EventReq) {
        // If no delegate is set, the event is dropped silently, but it is still logged.
        SettingsHolder.delegate?.onDataReady(MessageNano.toByteArray(arg))

        Logger3.log(tag, "recordEvent ", getEventReqContent(arg))
    }

    override suspend fun reportEvent(arg: AutoReportApi.EventReq) {
        val eventID = OsslogReport.AutoReportUIEvent()
        eventID.commonEventId = createAutoReportEventId(true, arg)
        eventID.uniqueEventInfo = OsslogReport.AutoReportEvent()
        eventID.uniqueEventInfo.eventId = createAutoReportEventId(false, arg)
        eventID.uniqueEventInfo.eventOnPage = arg.eventOnPage.toByteArray()
        // The event time is stored in whole seconds since the epoch; the division truncates the
        // milliseconds.
        eventID.uniqueEventInfo.eventTime = System.currentTimeMillis() / 1000
        eventID.uniqueEventInfo.eventType = arg.eventType.toInt()
        AutoReportService.getService().collectEvent(eventID)

        Logger3.log(tag, "reportEvent: ", getEventReqContent(arg))
    }

}
