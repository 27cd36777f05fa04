/*
 * Gives OSS clients a base that logs through QMLog and leaves the four report methods with empty
 * bodies, so a subclass overrides the ones it needs. Its companion builds a device tag once and
 * fans flush and stop calls out to three reporters plus a Wecube client, doing nothing at all
 * while Environment2 is disabled.
 */
package unnamed

import com.tencent.qqmail.utilities.log.QMLog
import com.tencent.wework.common.utils.WwUtil
import moai.oss.ReportType

open class BaseOssClient : OssClient {

    override fun log(msg: String?) {
        // Logs at level 5 under a fixed tag, passing null messages on as they are.
        QMLog.log(5, "BaseOssClient", msg)
    }

    override fun reportValue(id: Int, itemName: String, value: Double, type: ReportType, checkSum: String) {
    }

    override fun reportCounts(id: Int, key: Int, count: Int, reportInMainProcess: Int) {
    }

    override fun reportItem(id: Int, sub: Int, itemName: String, reportType: ReportType, params: String) {
    }

    override fun reportEvent(id: Int, type: ReportType, params: String, checkSum: String) {
    }

    companion object {
        /**
         * Built once when the companion loads, in the shape maker_model__os&&rom##channel; the
         * empty string literals add nothing.
         */
        val userAgentTag = DeviceInfoProvider.getDeviceInfo().manufacturer + "_" + DeviceInfoProvider
                .getDeviceInfo().deviceModel + "__" + DeviceInfoProvider.getDeviceInfo().osVersion + "&&" + BrandUtil
                .getRomName() +
                "" +
                "##" +
                "" +
                "" + WwUtil.getChannel()

        val codeVersion: String = AppConfig.getCodeVersion()

        /** The device and channel tag that uploads send in their User-Agent. */
        @JvmStatic
        fun getClientInfo(): String = userAgentTag

        @JvmStatic
        fun flush() {
            if (!Environment2.isEnabled()) {
                return
            }
            // The XMail, Wework and Ilink reporters flush in that order, then Wecube's logs are
            // cleared rather than flushed.
            XMailOssReporter.flush()

            WeworkOssReporter.flush()
            IlinkOssReporter.flush()
            WecubeOssClient.clearLogs()
        }

        @JvmStatic
        fun stop() {
            if (!Environment2.isEnabled()) {
                return
            }
            XMailOssReporter.stop()

            WeworkOssReporter.stop()
            IlinkOssReporter.stop()
            // Unlike flush, Wecube gets an upload scheduled here instead of having its logs
            // cleared.
            WecubeOssClient.scheduleUpload()
        }
    }

}
