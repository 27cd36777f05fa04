/*
 * Handles the list of config updates returned by a query. For each entry it appends a summary to
 * one log line, skips entries marked unavailable, and persists any new version string for that
 * config type. It then dispatches the entry's payload to the matching XMailPrivateProtocolManager
 * handler. After the loop it writes the summary log and signals sync success.
 */
package com.tencent.qqmail.model.protocol

import com.tencent.qqmail.model.mail.watcher.QMWatcherCenter
import com.tencent.qqmail.utilities.log.QMLog
import com.tencent.qqmail.xmail.datasource.net.model.appconfig.ConfigType
import com.tencent.qqmail.xmail.datasource.net.model.appconfig.QueryconfigupdateRsp
import io.reactivex.functions.Consumer
import unnamed.SpManager
import unnamed.StringUtil2

object UpdateConfigSuccessConsumer : Consumer<ArrayList<QueryconfigupdateRsp.ResponseField>> {
    override fun accept(responseFields: ArrayList<QueryconfigupdateRsp.ResponseField>) {
        val retDetail = StringBuilder("updateConfig result")
        for (field in responseFields) {
            // A missing type falls back to 0, so the entry can still be logged and used in the
            // preference key.
            val configType = field.config_type ?: 0
            val newConfigVersion = field.new_config_version
            // Every entry is logged, including unavailable ones, for example ",
            // [type:3/version:v2/available:true]".
            retDetail.append(", [type:").append(configType).append("/version:").append(newConfigVersion)
                    .append("/available:").append(field.available).append("]")
            // Only an explicit false skips the entry; if the flag is nullable, null is processed
            // like true.
            if (field.available == false) {
                continue
            }
            // The version is saved before the type lookup, so unrecognised types still get their
            // key, for example xmail_configtype_3. An empty version leaves the stored value
            // unchanged.
            if (!StringUtil2.isEmpty(newConfigVersion)) {
                SpManager.edit2("user_info")
                        .putString("xmail_configtype_" + configType, newConfigVersion)
                        .apply()
            }
            // Types that ConfigType.get cannot map are skipped, as are known types with no branch
            // below.
            val type = ConfigType.get(configType) ?: continue
            when (type) {
                ConfigType.ACC -> XMailPrivateProtocolManager.handleAccState(field.email_account_state_collection)
                ConfigType.USERSET -> XMailPrivateProtocolManager.handleUpdateUserSetting(field)
                ConfigType.MISCONFIG -> XMailPrivateProtocolManager.handleMiscConfig(field.misc_config)
                ConfigType.ADBWLIST -> XMailPrivateProtocolManager.handleADBWList(field)
                ConfigType.HOLIDAY -> XMailPrivateProtocolManager.handleHoliday(field.holiday_pic_list)
                ConfigType.INCADVT -> XMailPrivateProtocolManager.handleIncrementalAD(field.email_type_rule_info)
                ConfigType.POPLRZ -> XMailPrivateProtocolManager.handlePopularize(field.popularize_list)
                ConfigType.PUSHCFG -> XMailPrivateProtocolManager.handlePushConfig(field.push_config_list)
                ConfigType.APPNOTNOTIFY -> XMailPrivateProtocolManager.handleAppNotNotify(field.app_not_notify_list)
                ConfigType.APPNOTTOOPENFILE -> XMailPrivateProtocolManager.handleAppNotToOpenFile(field.app_not_open_file_list)
                ConfigType.UINCONFIG -> XMailPrivateProtocolManager.handleUinConfig(field.uin_config_list)
                ConfigType.RESUMEUINOPEN -> XMailPrivateProtocolManager.handleResumeUinOpen(field.open_state)
                ConfigType.TRANSLATE -> XMailPrivateProtocolManager.handleTranslateLanguage(field.support_lang)
                // A null range falls back to 1000 before it is passed on.
                ConfigType.QQLOGIN2QMAILRANGE -> XMailPrivateProtocolManager.handleQQXMailLoginRangeConfig(field.qqlogin_2_xmail_range ?: 1000)
                else -> {}
            }
        }
        QMLog.log(4, "XMailPrivateProtocolManager", retDetail.toString())
        // Fired once per batch, even when the list is empty or every entry was skipped.
        QMWatcherCenter.triggerSyncSuccess(0)
    }
}
