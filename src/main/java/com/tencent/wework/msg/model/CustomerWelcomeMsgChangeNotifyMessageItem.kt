/*
 * Shows a welcome-message change notification as a row of view type 261. Each refresh sets the
 * view type, then decodes the entity's content bytes into summary and its title bytes into
 * content. Without an entity, only the view type is set.
 */
package com.tencent.wework.msg.model

import com.google.protobuf.nano.MessageNano
import com.tencent.wework.foundation.model.pb.WwCustomer
import com.tencent.wework.foundation.model.pb.WwRichmessage

import unnamed.ContentResult
import unnamed.RichMessageSamples
import unnamed.Utf8Kt

class CustomerWelcomeMsgChangeNotifyMessageItem : MessageItem<WwRichmessage.WelcomeMsgChangeNotifyMsgV3>() {
    public override fun doRefreshContent() : ContentResult {
        // Set here on every refresh rather than returned from a getViewType override.
        setViewType(261)
        val result = ContentResult()
        if (messageEntity != null) {
            // The fields cross over: summary comes from the content field and content from the
            // title field.
            summary = Utf8Kt.decode(messageEntity!!.content)
            content = Utf8Kt.decode(messageEntity!!.title)
        }
        return result
    }

    /**
     * Any parse exception is swallowed and null is returned, with nothing logged.
     */
    public override fun parseMessage(originalData: ByteArray?) : MessageNano? {
        var welcomeMsgChangeNotifyMsgV3: WwRichmessage.WelcomeMsgChangeNotifyMsgV3? = null
        try {
            welcomeMsgChangeNotifyMsgV3 = WwRichmessage.WelcomeMsgChangeNotifyMsgV3.parseFrom(originalData)
        } catch (ignore: Exception) {
        }
        return welcomeMsgChangeNotifyMsgV3
    }

    public override fun buildMockData() : WwRichmessage.WelcomeMsgChangeNotifyMsgV3 {
        val mock = WwRichmessage.WelcomeMsgChangeNotifyMsgV3()
        val samples = RichMessageSamples.Companion
        mock.content = samples.shortMessageBytes
        mock.title = samples.accountNameBytes
        mock.adminVid = samples.accountVid
        mock.goConfi = samples.secondShortMessageBytes
        // The data field holds a serialized WelcomMsgDataInfo wrapping a list of two items: the
        // first sample rich message with content type 0 and the sample link message with content
        // type 13.
        val data = WwCustomer.WelcomMsgDataInfo()
        val data2 = WwCustomer.WelcomeMsgDataV2List()
        val dataArray = arrayOfNulls<WwCustomer.WelcomeMsgDataV2>(2)
        var d = WwCustomer.WelcomeMsgDataV2()
        d.content = MessageNano.toByteArray(samples.firstRichMessage)
        d.contentType = 0
        dataArray[0] = d
        d = WwCustomer.WelcomeMsgDataV2()
        d.content = MessageNano.toByteArray(samples.linkMessage)
        d.contentType = 13
        dataArray[1] = d
        data2.items = dataArray
        data.data = data2
        mock.data = MessageNano.toByteArray(data)
        mock.groupId = 2251801778856306L
        return mock
    }
}
