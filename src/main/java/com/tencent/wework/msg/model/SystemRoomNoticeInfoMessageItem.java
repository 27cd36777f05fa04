/*
 * Builds the group-notice tip from the message's original bytes. They are parsed as a RichMessage
 * and flattened to plain text. When that text is not empty, it is reported and stored with a
 * trailing space as both the content and the result text.
 */
package com.tencent.wework.msg.model;

import android.text.TextUtils;

import com.google.protobuf.nano.MessageNano;
import com.tencent.wework.foundation.model.pb.WwRichmessageBase;
import com.tencent.wework.statistics.SS;

import unnamed.ContentResult;
import unnamed.Logger3;
import unnamed.StringUtil3;

public class SystemRoomNoticeInfoMessageItem extends SystemMessageItem<MessageNano> {


    @Override
    public ContentResult doRefreshContent() {
        final ContentResult result = new ContentResult();
        WwRichmessageBase.RichMessage message = null;

        try {
            // A parse failure is logged at debug level and leaves the content untouched and the
            // result without text.
            message = WwRichmessageBase.RichMessage.parseFrom(getOriginalData());
        } catch (Exception e) {
            Logger3.logDebug("SystemRoomNoticeInfoMessageItem", "doRefreshContent", e);
        }

        if (null != message) {
            CharSequence desc = MessageItem.parseRichMessage(0,message, null, false);
            desc = StringUtil3.toPlainText(desc);

            if (!TextUtils.isEmpty(desc)) {
                // Reported on every refresh that yields non-empty text, so each refresh of the
                // same message counts again.
                SS.report(78502838, "mobile_annouce_tip_display", 1);
                desc = StringUtil3.withTrailingSpace(desc.toString(), " ");
                setContent(desc);
                result.setText(desc);
            }
        }

        return result;
    }

    @Override
    public int getViewType(boolean isSender) {
        return 85;
    }
}
