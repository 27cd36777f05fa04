/*
 * Shows a customer-transfer tool summary as a row titled with the transfer feature name. Each
 * refresh that has an entity stores it in mCustomerTransferToolSummaryMsg. It then uses the
 * corp-configured name when that is not blank, and the string resource otherwise, for both content
 * and the returned title.
 */
package com.tencent.wework.msg.model

import com.google.protobuf.nano.InvalidProtocolBufferNanoException
import com.google.protobuf.nano.MessageNano
import com.tencent.wework.foundation.model.pb.WwRichmessage

import unnamed.AppServiceProvider
import unnamed.BaseStringUtil
import unnamed.ContentResult
import unnamed.ResourceIds11
import unnamed.RichMessageSamples
import unnamed.StringUtils3

class CustomerTransferToolSummaryMessageItem : MessageItem<WwRichmessage.CustomerTransferToolSummaryMsg>() {
    /**
     * Holds an empty message until the first refresh that has an entity.
     */
    var mCustomerTransferToolSummaryMsg = WwRichmessage.CustomerTransferToolSummaryMsg()
    override fun doRefreshContent(): ContentResult {
        val result = ContentResult()
        val entity = messageEntity
        if (entity != null) {
            mCustomerTransferToolSummaryMsg = entity

            // 企业配置了功能名称时优先使用
            var featureName = BaseStringUtil.getString(ResourceIds11.transfer_customer_feature_name)
            val corpConfigOption = AppServiceProvider.getService().getCorpConfigOption("tranfercustomer_feature_name")
            // A blank option keeps the resource name.
            if (!StringUtils3.isBlankString(corpConfigOption)) {
                featureName = corpConfigOption
            }
            content = featureName

            result.setTitle(featureName)
        }
        return result
    }

    @Throws(InvalidProtocolBufferNanoException::class)
    override fun parseMessage(originalData: ByteArray?): MessageNano {
        // Throws on malformed bytes rather than returning null.
        return WwRichmessage.CustomerTransferToolSummaryMsg.parseFrom(originalData)
    }

    /**
     * Fills the transfer counts and the server text from sample values.
     */
    override fun buildMockData(): WwRichmessage.CustomerTransferToolSummaryMsg {
        val mock = WwRichmessage.CustomerTransferToolSummaryMsg()
        mock.addedTransferCnt = 21
        mock.svrText = RichMessageSamples.Companion.shortMessageBytes
        mock.totalTransferCnt = 2121
        return mock
    }

    /**
     * Fixed view type regardless of direction.
     */
    override fun getViewType(isOutgoing: Boolean): Int {
        return 201
    }
}
