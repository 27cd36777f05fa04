/*
 * Sends auto-login telemetry for mail accounts to OssStatHelper and MailReporter, choosing item
 * names by protocol type and by a black-corp flag read for account 0. reportAutoLoginStart
 * refreshes the fail count that the success, fail and fail-cost reports reuse, so it should run
 * first. recordLoginStart stores a start time per email, which the two cost reports consume, and
 * starts a fetch of the receive time that reportAutoLoginFail appends.
 */
package com.tencent.qqmail.account.helper

import com.tencent.qqmail.account.model.HostInfo
import com.tencent.qqmail.model.mail.QMSettingManager
import com.tencent.qqmail.utilities.log.QMLog
import com.tencent.qqmail.utilities.osslog.WeWorkOssDefine
import com.tencent.wework.foundation.api.callback.ICommonTypedResultCallback
import com.tencent.wework.foundation.model.pb.MailConfig.MailConfigInfo
import com.tencent.wework.foundation.model.pb.WwMail.NewMailTips
import unnamed.AccountManager2
import unnamed.MailLogReporter
import unnamed.MailProfileUtils
import unnamed.MailReporter
import unnamed.MessageManager
import unnamed.OssStatHelper
import unnamed.ThreadUtil2

object OldPluginReportHelper {

    /**
     * Appended to item names whenever the suffix rule below does not give an empty string.
     */
    private val reportSuffix = "_R"
    /**
     * Stays 0 until updateBlackCorpFailCount runs; only reportAutoLoginStart calls it, so the
     * other reports see the value from the last start report.
     */
    private var blackCorpFailCount = 0
    /**
     * Evaluated once, on first read of isBlackCorp, so later changes to the stored flag are not
     * seen; true when no old-plugin silent-login failure is recorded for account 0.
     */
    private val blackCorpLazy = lazy {
        !QMSettingManager.sharedInstance().hadSilentLoginOldPluginFail(
            AccountManager2.getInstance().getAccountId(
                0
            )
        )
    }

    fun updateBlackCorpFailCount() {
        blackCorpFailCount =
            QMSettingManager.sharedInstance().getSilentLoginBlackCorpFailCountV3(
                AccountManager2.getInstance().getAccountId(
                    0
                )
            )
    }

    val isBlackCorp get() = blackCorpLazy.value

    fun reportAutoLoginStart(
        protocolInfo: MailConfigInfo,
        fromAccount: HostInfo? = null,
        sysAccount: HostInfo? = null,
        taskId: String,
    ) {
        updateBlackCorpFailCount()

        val mailConfigType = MailProfileUtils.getMailConfigType(protocolInfo)
        val type = MailLogReporter.buildKey(protocolInfo.emailAddress, fromAccount, sysAccount)

        // Empty only for a black corp with no recorded failures; a count of 2, or isBlackCorp
        // false, gives "_R".
        val suffix = if (blackCorpFailCount <= 0 && isBlackCorp) "" else reportSuffix

        // 通用字段
        val attr = WeWorkOssDefine.BLMailColl_MailTab_autologin_start
        OssStatHelper.reportItemValue("${attr.name}$suffix", type)
        MailReporter.reportEventFrom(
            "${attr.name}$suffix",
            protocolInfo.emailAddress,
            taskId,
            mailConfigType,
            type,
            ""
        )
        // 子字段
        when (protocolInfo.type) {
            // Type 6 maps to the qq item, 5 to tx, and every other value, including 0, to other.
            6 -> {
                val subAttr = WeWorkOssDefine.BLMailColl_MailTab_autologin_start_qq
                OssStatHelper.reportItemValue("${subAttr.name}$suffix", type)
            }
            5 -> {
                val subAttr = WeWorkOssDefine.BLMailColl_MailTab_autologin_start_tx
                OssStatHelper.reportItemValue("${subAttr.name}$suffix", type)
            }
            else -> {
                val subAttr = WeWorkOssDefine.BLMailColl_MailTab_autologin_start_other
                OssStatHelper.reportItemValue("${subAttr.name}$suffix", type)
            }
        }
    }

    /**
     * Start time in milliseconds per email address, set by recordLoginStart and removed by either
     * cost report.
     */
    private val loginStartTimes = HashMap<String, Long>()
    val recvTimeByEmail = HashMap<String, String>()

    fun recordLoginStart(protocolInfo: MailConfigInfo) {
        // Overwrites any earlier start for the same address, so only the latest call counts toward
        // the cost.
        loginStartTimes[protocolInfo.emailAddress] = System.currentTimeMillis()
        // The fetcher fills recvTimeByEmail when its callback fires; a fail report sent before
        // that carries an empty receive time.
        ThreadUtil2.execute(RecvTimeFetcher(protocolInfo))
    }

    fun reportAutoLoginSuccess(
        protocolInfo: MailConfigInfo,
        fromAccount: HostInfo? = null,
        sysAccount: HostInfo? = null,
        taskId: String,
    ) {
        val mailConfigType = MailProfileUtils.getMailConfigType(protocolInfo)
        val type = MailLogReporter.buildKey(protocolInfo.emailAddress, fromAccount, sysAccount)

        // Exactly the case where reportAutoLoginStart used "_R", so the start items are sent again
        // under plain names before success is counted.
        if (blackCorpFailCount > 0 || !isBlackCorp) {
            val attr = WeWorkOssDefine.BLMailColl_MailTab_autologin_start
            OssStatHelper.reportItemValue(attr.name, type)
            MailReporter.reportEventFrom(
                attr.name,
                protocolInfo.emailAddress,
                taskId,
                mailConfigType,
                type,
                ""
            )

            // 子字段
            when (protocolInfo.type) {
                6 -> {
                    val subAttr = WeWorkOssDefine.BLMailColl_MailTab_autologin_start_qq
                    OssStatHelper.reportItemValue(subAttr.name, type)
                }
                5 -> {
                    val subAttr = WeWorkOssDefine.BLMailColl_MailTab_autologin_start_tx
                    OssStatHelper.reportItemValue(subAttr.name, type)
                }
                else -> {
                    val subAttr = WeWorkOssDefine.BLMailColl_MailTab_autologin_start_other
                    OssStatHelper.reportItemValue(subAttr.name, type)
                }
            }
        }

        // 通用字段
        val attr = WeWorkOssDefine.BLMailColl_MailTab_autologin_success
        OssStatHelper.reportItemValue(attr.name, type)
        MailReporter.reportEventFrom(
            attr.name,
            protocolInfo.emailAddress,
            taskId,
            mailConfigType,
            type,
            ""
        )
        // 子字段
        when (protocolInfo.type) {
            6 -> {
                val subAttr = WeWorkOssDefine.BLMailColl_MailTab_autologin_success_qq
                OssStatHelper.reportItemValue(subAttr.name, type)
            }
            5 -> {
                val subAttr = WeWorkOssDefine.BLMailColl_MailTab_autologin_success_tx
                OssStatHelper.reportItemValue(subAttr.name, type)
            }
            // Only types 1, 3 and 4 count as other here; types such as 0 or 2 send no success sub
            // item.
            1, 3, 4 -> {
                val subAttr = WeWorkOssDefine.BLMailColl_MailTab_autologin_success_other
                OssStatHelper.reportItemValue(subAttr.name, type)
            }
        }
    }

    fun reportAutoLoginFail(
        protocolInfo: MailConfigInfo,
        fromAccount: HostInfo? = null,
        sysAccount: HostInfo? = null,
        taskId: String,
    ) {
        val type = MailLogReporter.buildKey(protocolInfo.emailAddress, fromAccount, sysAccount)
        // Key "abc" with receive time 123 gives "abc|123"; with no fetched time it gives "abc|".
        val finalType = type + "|" + (recvTimeByEmail[protocolInfo.emailAddress] ?: "")
        // Uses the fail count from the last reportAutoLoginStart call, since this method does not
        // refresh it.
        val suffix = if (blackCorpFailCount <= 0 && isBlackCorp) "" else reportSuffix

        val attr = WeWorkOssDefine.BLMailColl_MailTab_autologin_fail
        OssStatHelper.reportItemValue("${attr.name}$suffix", finalType)
        // The mail type comes from fromAccount, or is empty when fromAccount is null.
        MailReporter.reportDetailed(
            "${attr.name}$suffix",
            protocolInfo.emailAddress,
            taskId,
            0L,
            "",
            fromAccount?.mailTypeString ?: "",
            finalType,
        )

        when (protocolInfo.type) {
            6 -> {
                val subAttr = WeWorkOssDefine.BLMailColl_MailTab_autologin_fail_qq
                OssStatHelper.reportItemValue("${subAttr.name}$suffix", finalType)
            }
            5 -> {
                val subAttr = WeWorkOssDefine.BLMailColl_MailTab_autologin_fail_tx
                OssStatHelper.reportItemValue("${subAttr.name}$suffix", finalType)
            }
            else -> if (protocolInfo.type != 0) {
                // Type 0 reaches the else branch but sends no sub item, unlike the start report.
                val subAttr = WeWorkOssDefine.BLMailColl_MailTab_autologin_fail_other
                OssStatHelper.reportItemValue("${subAttr.name}$suffix", finalType)
            }
        }
    }

    fun reportAllSuccessCost(protocolInfo: MailConfigInfo) {
        // With no recorded start, the start time is now and the cost is 0 seconds; removing the
        // entry means a second call for the same address also reports 0.
        val startTime = loginStartTimes[protocolInfo.emailAddress] ?: System.currentTimeMillis()
        loginStartTimes.remove(protocolInfo.emailAddress)

        // Whole seconds by integer division: 2999 ms gives 2.
        val costTime = ((System.currentTimeMillis() - startTime) / 1000L).toInt()
        QMLog.log(4, "OldPluginReportHelper", "reportAllSuccessCost cost=$costTime")
        val attr = WeWorkOssDefine.BLMailColl_MailTab_login_time_success
        OssStatHelper.reportItemValue(attr.name, costTime.toString())
    }

    fun reportAllFailCost(protocolInfo: MailConfigInfo) {
        val startTime = loginStartTimes[protocolInfo.emailAddress] ?: System.currentTimeMillis()
        loginStartTimes.remove(protocolInfo.emailAddress)

        val costTime = ((System.currentTimeMillis() - startTime) / 1000L).toInt()
        QMLog.log(4, "OldPluginReportHelper", "reportAllFailCost cost=$costTime")
        // Only a zero fail count reports the plain name; any other count appends "_R", and
        // isBlackCorp is not consulted here.
        if (blackCorpFailCount == 0) {
            val attr = WeWorkOssDefine.BLMailColl_MailTab_login_time_fail
            OssStatHelper.reportItemValue(attr.name, costTime.toString())
        } else {
            val attr = WeWorkOssDefine.BLMailColl_MailTab_login_time_fail
            OssStatHelper.reportItemValue("${attr.name}$reportSuffix", costTime.toString())
        }
    }

    /**
     * Requests the message list and keeps the receive time of the returned tips under this
     * account's email.
     */
    private class RecvTimeFetcher(private val protocolInfo: MailConfigInfo) : Runnable {

        override fun run() {
            // Any throwable from the request is swallowed, leaving no receive time and an empty
            // tail in fail reports.
            try {
                MessageManager.getInstance()
                    .getMessageList(object : ICommonTypedResultCallback<NewMailTips> {
                        // The result code and message are ignored; the receive time is stored
                        // whenever the callback runs.
                        override fun onResult(code: Int, message: String?, data: NewMailTips) {
                            recvTimeByEmail[protocolInfo.emailAddress] = data.recvTime.toString()
                        }
                    })
            } catch (ignore: Throwable) {
                /* do nothing */
            }
        }
    }
}
