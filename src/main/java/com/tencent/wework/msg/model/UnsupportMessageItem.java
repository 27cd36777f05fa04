/*
 * A placeholder message item for unsupported content, whose content is a tip text chosen by
 * contentType. Setting a message also registers the message id with MessageManager2 as pending. It
 * is registered along with a log string of the type, remote id, sender and send time.
 */
package com.tencent.wework.msg.model;

import com.tencent.weworklocal.foundation.model.Message;

import unnamed.ContentResult;
import unnamed.MessageManager2;
import unnamed.StringUtils3;

public class UnsupportMessageItem extends MessageItem<com.google.protobuf.nano.MessageNano> {

    public UnsupportMessageItem() {
        super();

        // The content is built at construction, from contentType as it stands before any message
        // is set.
        doRefreshContent();

    }

    @Override
    public ContentResult doRefreshContent() {
        final ContentResult result = new ContentResult();
        setContent(getUnsupportMessageTip(this.contentType));
        result.setText(getContent());
        return result;
    }

    @Override
    public int getViewType(boolean isSender) {
        // Returns view type 0 for sent messages and 5 for received ones.
        if(isSender) {
            return 0;
        }
        return 5;
    }

    @Override
    public void setMessage(Message message) {
        super.setMessage(message);
        String extraInfo = StringUtils3.logArgs("mContentType", this.contentType,
                "getRemoteId", this.getRemoteId(),
                "getSenderId", this.getSenderId(),
                "getSendTime", this.getSendTime());
        // Registered on every setMessage call, after the superclass has taken the message, so the
        // logged values are those of the new message.
        MessageManager2.getInstance().addPendingMessage(getMessageID(), extraInfo);
    }
}
