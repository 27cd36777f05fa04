/*
 * Shows a row for a discussion about a quoted document, with the document's description, title and
 * type icon, and builds a preview link that points back at this chat. setTcntDocContent, called
 * from the base row's bind, routes the document into bindDocumentMessage. getDocPreviewUrl adds
 * the document's mainid and a conversation id to the link URL. The row turns off preview and
 * narrows the menu to three types.
 */
package com.tencent.wework.msg.views;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.foundation.model.pb.WwRichmessage;
import com.tencent.wework.statistics.SS;

import unnamed.DocTypeManager;
import unnamed.ViewIds4;
import unnamed.StringUtil3;
import unnamed.UrlFormatter;
import unnamed.AccountProvider;

public abstract class MessageListTcnt2DocDiscussBaseItemView extends MessagelistTcnt2DocBaseItemView {

    public TextView descriptionView;
    public TextView titleView7;
    public TextView subtitleView;
    public ImageView iconView;

    public MessageListTcnt2DocDiscussBaseItemView(Context context) {
        super(context);
    }

    @Override
    public void logDocumentInfo() {
        super.logDocumentInfo();
        // Adds this row's quote-entry statistic after the base row's handling.
        SS.reportEvent(79505456, "doc_entry_workwx_quote", 1);
    }

    public final void bindDocumentMessage(WwRichmessage.TcntDocumentMessage msg) {
        // A null message leaves the views as they were.
        if (null == msg) {
            return;
        }

        // Any failure while filling the views is swallowed, so a bad message can leave them partly
        // updated.
        try {
            String description = StringUtil3.nullToEmpty(msg.mainidDesc);
            // Only one trailing newline is stripped: text ending in two newlines keeps one, and an
            // empty description stays empty.
            if (!StringUtil3.isEmpty(description) && description.lastIndexOf("\n") == description.length() - 1) {
                description = description.substring(0, description.length() - 1);
            }

            this.descriptionView.setText(description);
            this.titleView7.setText(StringUtil3.nullToEmpty(msg.title));
            this.subtitleView.setText("");
            this.iconView.setImageDrawable(WwUtil.getDrawable(DocTypeManager.getInstance().getDocTypeIcon(msg.docType)));
        } catch (Throwable th) {
            // ignore
        }
    }

    @Override
    public String getDocPreviewUrl() {
        // Without a non-empty mainid, no link is built and the empty string is returned.
        if (this.docMessage != null && this.docMessage.mainid != null && this.docMessage.mainid.length > 0) {
            UrlFormatter formatter = UrlFormatter.create(StringUtil3.nullToEmpty(this.linkMessage.linkUrl));
            formatter.addParam("mainid", StringUtil3.nullToEmpty(this.docMessage.mainid));
            if (this.getConversationItem() != null && this.getConversationItem().isSingleChat()) {
                // A single chat adds convid as Person:, the current user's vid, a colon and the
                // peer's remote id. A SaaS group adds Room: and the group's remote id. Other chats
                // get no convid.
                formatter.addParam("convid", "Person:" + AccountProvider.getInstance().getCurrentVid()
                        + ":" + this.getConversationItem().getRemoteId());
            } else if (this.getConversationItem() != null && this.getConversationItem().isSaas()) {
                formatter.addParam("convid", "Room:" + this.getConversationItem().getRemoteId());
            }
            // Every %3A in the built string becomes a colon again, so a convid such as Person:1:2
            // keeps its colons.
            return formatter.toString().replace("%3A", ":");
        }
        return "";
    }

    @Override
    public int[] getMoreOperationTypes() {
        // Operable rows offer types 105, 109 and 108 in the base menu, and other rows offer only
        // 109.
        int[] CAN_OPERATOR_TYPES = new int[]{105, 109, 108};

        int[] CAN_NOT_OPERATOR_TYPES = new int[]{109};

        return isOperable() ? CAN_OPERATOR_TYPES : CAN_NOT_OPERATOR_TYPES;
    }

    @Override
    public boolean supportsPreview() {
        return false;
    }

    @Override
    public void setTcntDocContent(WwRichmessage.TcntDocumentMessage msg) {
        this.bindDocumentMessage(msg);
    }

    @Override
    public void findViews() {
        super.findViews();
        this.descriptionView = (TextView) this.getContentView().findViewById(ViewIds4.docDescriptionViewId);
        this.titleView7 = (TextView) this.getContentView().findViewById(ViewIds4.docTitleViewId);
        this.subtitleView = (TextView) this.getContentView().findViewById(ViewIds4.docSubtitleViewId);
        this.iconView = (ImageView) this.getContentView().findViewById(ViewIds4.docIconViewId);
    }

    @Override
    public abstract int getType();
}
