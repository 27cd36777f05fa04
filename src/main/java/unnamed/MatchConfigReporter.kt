/*
 * Sends selected batch match config results through SS.report, one report per entry. Each report
 * is a serialized ChannelPayloadMessage carrying the entry's alias, patch id, status and env, plus
 * the device brand, model and token.
 */
package unnamed

import android.os.Build
import com.google.protobuf.nano.MessageNano
import com.google.protobuf.nano.WireFormatNano
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.foundation.model.pb.WwUnifiedpublish
import com.tencent.wework.statistics.SS

class MatchConfigReporter {
    companion object {
        /**
         * These getters recompute on every access, so each entry gets freshly built arrays.
         */
        val brand: ByteArray
            get() = Build.BRAND.toByteArray()

        /**
         * An absent token becomes an empty byte array rather than null.
         */
        val token: ByteArray
            get() = ReportUtils.getToken()?.toByteArray() ?: WireFormatNano.EMPTY_BYTES
        val model: ByteArray
            get() = WwUtil.getModel().toByteArray()

        /**
         * 对状态为 2、3、5 的匹配配置结果逐条上报
         */
        fun reportBatchMatchConfig(batchMatchConfigRsp: WwUnifiedpublish.UniPub_BatchMatchConfigRsp) {
            if (batchMatchConfigRsp.rspList == null) return
            for (rsp in batchMatchConfigRsp.rspList!!) {
                // Only statuses 2, 3 and 5 are sent, so entries with statuses 1, 2 and 4 yield one
                // report.
                if (rsp.status != 2 && rsp.status != 3 && rsp.status != 5) continue
                val mConfigMatchApp = ChannelPayloadMessage()
                mConfigMatchApp.bytes1 = rsp.projectAlias
                // patchId is sent as the bytes of its string form.
                mConfigMatchApp.bytes2 = rsp.patchId.toString().toByteArray()
                mConfigMatchApp.bytes4 = brand
                mConfigMatchApp.ms1 = rsp.status.toLong()
                mConfigMatchApp.ms2 = rsp.env.toLong()
                mConfigMatchApp.bytes3 = token
                mConfigMatchApp.bytes5 = model
                SS.report(80001642, MessageNano.toByteArray(mConfigMatchApp))
            }
        }
    }
}
