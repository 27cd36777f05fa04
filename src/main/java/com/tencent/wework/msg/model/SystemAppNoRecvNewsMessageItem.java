/*
 * Shows raw message data as a system tip: each refresh converts the original bytes to display
 * text, stores it as content and returns it, drawn with view type 146 on either side.
 */
package com.tencent.wework.msg.model;

import unnamed.ContentResult;
import unnamed.StringUtil3;

public class SystemAppNoRecvNewsMessageItem extends SystemMessageItem<com.google.protobuf.nano.MessageNano> {

    @Override
    public ContentResult doRefreshContent() {
        final ContentResult result = new ContentResult();

        setContent(StringUtil3.toDisplayString(this.getOriginalData()));
        result.setText(getContent());
        return result;
    }

    @Override
    public int getViewType(boolean isSender) {
        return 146;
    }
}
