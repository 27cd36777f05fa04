/*
 * Records whether an offline package could serve a given page URL, and sends the result as the
 * "tdoc_sdk_offline_use_offline" event through WebStatisticsCollector.trackEvent. It runs as a
 * Runnable that trackOfflineUse posts to the sub handler.
 */
package com.tencent.tdocsdk.stats

import com.tencent.tdocsdk.OfflineSDK
import com.tencent.tdocsdk.offline.OfflineResourceStorageManager
import com.tencent.tdocsdk.offline.OfflineRoutingManager
import com.tencent.tdocsdk.web.DomainManager
import unnamed.getClassTag

class OfflineUseTask(
    private val url: String,
    private val isSwitchContent: Boolean,
    private val bid: String
) : Runnable {
    override fun run() {
        val params = HashMap<String, String>()
        // No event is sent at all when no doc type is found; a null result and a blank one both
        // stop here.
        val docType = DomainManager.getDocType(url) ?: ""
        if (docType.isBlank()) {
            OfflineSDK.logger.d(
                "tdocOfflineSdk_${getClassTag(WebStatisticsCollector)}",
                "trackUseOffline, no docType, $url"
            )
            return
        }

        params["docType"] = docType
        params["url"] = url
        params["isSwitchContent"] = if (isSwitchContent) "1" else "0"

        var useOffline = false
        // With no bid, the miss reason is "noBidConfig" when routing still maps the URL to a bid,
        // and "noBid" when it does not.
        if (bid.isEmpty()) {
            val configBId = OfflineRoutingManager.getBidByUrl(url)
            if (configBId.isNotEmpty()) {
                params["missReason"] = "noBidConfig"
            } else {
                params["missReason"] = "noBid"
            }
        } else {
            params["bid"] = bid
            val offlinePackConfig = OfflineResourceStorageManager.readConfigJson(bid)
            if (offlinePackConfig != null) {
                val offlineVersion = offlinePackConfig.optString("version")
                params["version"] = offlineVersion
                // Only a readable package config counts as offline use; its "version" is sent even
                // when empty.
                useOffline = true
            } else {
                params["missReason"] = "noOfflinePackage"
            }
        }
        // useOffline is passed as success while report keeps its default of true, so every miss
        // here can also start a VIP report.
        WebStatisticsCollector.trackEvent(
            "tdoc_sdk_offline_use_offline",
            params,
            useOffline
        )
    }
}
