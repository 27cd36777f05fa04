/*
 * Builds a system tip from a rich message. The original bytes are parsed as a RichMessage and
 * flattened to plain text. If that text is not empty, it is stored with a trailing space as both
 * the content and the result text. parseMessage decodes bytes as an ExtraMessageLink, separately
 * from this refresh path.
 */
package com.tencent.wework.msg.model;

import android.text.TextUtils;

import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.tencent.wework.foundation.model.pb.ExtraLinkProto;
import com.tencent.wework.foundation.model.pb.WwRichmessageBase;

import unnamed.ContentResult;
import unnamed.Logger3;
import unnamed.StringUtil3;

/**
 * 跳转【联系人】会话消息
 */
public class SystemJumpOldContactConversationMessageItem extends SystemMessageItem<MessageNano> {

    @Override
    public MessageNano parseMessage(byte[] data) throws InvalidProtocolBufferNanoException {
        return ExtraLinkProto.ExtraMessageLink.parseFrom(data);
    }

    @Override
    public ContentResult doRefreshContent() {
        final ContentResult result = new ContentResult();
        WwRichmessageBase.RichMessage message = null;

        // A parse failure is only logged at debug level; the result then has no text and the
        // content is left as it was.
        try {
            message = WwRichmessageBase.RichMessage.parseFrom(getOriginalData());
        } catch (Exception e) {
            Logger3.logDebug("SystemJumpOldContactConversationMessageItem", "doRefreshContent", e);
        }

        if (null != message) {
            CharSequence desc = MessageItem.parseRichMessage(0,message, null, false);
            desc = StringUtil3.toPlainText(desc);

            // When the flattened text is empty, neither the content nor the result text is set.
            if (!TextUtils.isEmpty(desc)) {
                desc = StringUtil3.withTrailingSpace(desc.toString(), " ");
                setContent(desc);
                result.setText(desc);
            }
        }

        return result;
    }

    @Override
    public int getViewType(boolean isSender) {
        return 125;
    }
}
