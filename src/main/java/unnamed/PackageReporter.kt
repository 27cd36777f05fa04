/*
 * Reports whether a package is installed. checkAndReport sends and returns the install state;
 * report packs the name as UTF-8 bytes and the flag as 1 or 0 into a nano protobuf sent under a
 * fixed report id.
 */
package unnamed

import com.google.protobuf.nano.MessageNano
import com.tencent.wework.common.utils.WwUtil

class PackageReporter {
    companion object {

        @JvmStatic
        fun checkAndReport(packageName: String) = WwUtil.isPackageInstalled(packageName).also { report(packageName, it) }

        @JvmStatic
        fun report(packageName: String, flag: Boolean) {
            val request = PackageRequest().also {
                it.packageName = packageName.toByteArray()
                it.flag = if (flag) 1 else 0
            }
            ReportUtils.reportBytes(80001953, MessageNano.toByteArray(request))
        }
    }


}
