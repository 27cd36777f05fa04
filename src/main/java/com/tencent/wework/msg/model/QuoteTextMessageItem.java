/*
 * Rich text item for quoted replies. It always uses one of two direction-based view types, and
 * replaces an empty reply with a fixed text in H5 and preview output.
 */
package com.tencent.wework.msg.model;

import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.foundation.model.pb.WwRichmessageBase;

import unnamed.ContentResult;
import unnamed.H5Context;
import unnamed.ResourceIds11;

public class QuoteTextMessageItem extends RichTextMessageItem {
    @Override
    public ContentResult doRefreshContent() {
        // Only an entity with zero rich segments has its view type reset. This override ignores
        // the type it is given and picks 102 or 103 by direction. The entity must be non-null.
        if (((WwRichmessageBase.RichMessage) getMessageEntity()).messages.length == 0) {
            setViewType(getViewTypeByContentType(getViewType()));
        }
        return super.doRefreshContent();
    }

    @Override
    public int getViewTypeByContentType(int msgType) {
        return isOutgoing() ? 102 : 103;
    }

    @Override
    public String getH5RepresentString(H5Context h5Context, int transType) {
        if (isEmptyReplyMsg()) {
            // An empty reply exports a fixed styled block instead of the rich text rendering.
            return String.format("<div style=\"color:#262626;\">%s</div>", WwUtil.getString(ResourceIds11.emptyReplyText));
        }
        return String.valueOf(super.getH5RepresentString(h5Context, transType));
    }

    @Override
    public CharSequence getPreviewContent() {
        // The preview shows the empty-reply text in place of blank content.
        if (isEmptyReplyMsg()) {
            return WwUtil.getString(ResourceIds11.emptyReplyText);
        }
        return getContent();
    }
}
