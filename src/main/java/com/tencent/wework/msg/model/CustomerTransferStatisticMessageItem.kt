/*
 * Turns a customer-transfer statistic message into a row whose content and title are the transfer
 * feature name. doRefreshContent keeps the parsed entity in mCustomerTransferStatisticMsg. It
 * takes the name from the corp configuration and falls back to a string resource when that option
 * is blank.
 */
package com.tencent.wework.msg.model

import com.google.protobuf.nano.InvalidProtocolBufferNanoException
import com.google.protobuf.nano.MessageNano
import com.tencent.wework.foundation.model.pb.WwRichmessage

import unnamed.AppServiceProvider
import unnamed.BaseStringUtil
import unnamed.ContentResult
import unnamed.ResourceIds11
import unnamed.StringUtils3

class CustomerTransferStatisticMessageItem : MessageItem<WwRichmessage.CustomerTransferStatisticMsg>() {
    /**
     * Starts as an empty message and is replaced by the entity on each refresh that has one.
     */
    var mCustomerTransferStatisticMsg = WwRichmessage.CustomerTransferStatisticMsg()
    override fun doRefreshContent(): ContentResult {
        val result = ContentResult()
        val entity = messageEntity
        if (entity != null) {
            mCustomerTransferStatisticMsg = entity

            // 企业配置了功能名称时优先使用
            var featureName = BaseStringUtil.getString(ResourceIds11.transfer_customer_feature_name)
            val corpConfigOption = AppServiceProvider.getService().getCorpConfigOption("tranfercustomer_feature_name")
            // The configured name wins only when it is not blank.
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
        // Parse errors propagate to the caller instead of producing null.
        return WwRichmessage.CustomerTransferStatisticMsg.parseFrom(originalData)
    }

    override fun buildMockData(): WwRichmessage.CustomerTransferStatisticMsg {
        // Fills the member and customer counts and the remaining days with sample numbers.
        val mock = WwRichmessage.CustomerTransferStatisticMsg()
        mock.leftDay = 2
        mock.startedMemberCnt = 10
        mock.transferCustomerCnt = 19
        mock.transferRoomCustomerCnt = 10
        mock.unstartedMemberCnt = 10
        return mock
    }

    /**
     * Fixed view type for both directions.
     */
    override fun getViewType(isOutgoing: Boolean): Int {
        return 200
    }
}
