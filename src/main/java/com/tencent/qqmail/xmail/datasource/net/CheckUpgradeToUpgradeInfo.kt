/*
 * Converts an upgrade-check reply into an UpgradeInfo built from the reply's push config.
 */
package com.tencent.qqmail.xmail.datasource.net

import com.tencent.qqmail.xmail.datasource.net.model.appconfig.CheckupgradeRsp
import unnamed.UpgradeInfo
import io.reactivex.functions.Function

object CheckUpgradeToUpgradeInfo : Function<CheckupgradeRsp, UpgradeInfo> {

    override fun apply(result: CheckupgradeRsp): UpgradeInfo {
        val pushConfig = result.push_config
        val upgradeInfo = UpgradeInfo()
        // With no push config, the UpgradeInfo is returned as constructed. Otherwise each missing
        // id, type or hash becomes 0, and missing content becomes an empty string.
        if (pushConfig != null) {
            upgradeInfo.id = pushConfig.id?.toInt() ?: 0
            upgradeInfo.type = pushConfig.type?.toInt() ?: 0
            upgradeInfo.hash = pushConfig.hash?.toInt() ?: 0
            upgradeInfo.content = pushConfig.content ?: ""
        }
        return upgradeInfo
    }
}
