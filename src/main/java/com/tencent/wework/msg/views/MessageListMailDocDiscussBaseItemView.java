/*
 * Abstract base class for document-discussion card rows. It fills the description, title and extra
 * text from a document message and builds the URL that opens the document. setTcntDocContent is
 * the entry point for the content. getDocPreviewUrl adds the document and conversation identifiers
 * to the message's link. Subclasses supply only getType.
 */
package com.tencent.wework.msg.views;

import android.content.Context;
import android.widget.TextView;

import com.tencent.wework.foundation.model.pb.WwRichmessage;
import com.tencent.wework.statistics.SS;

import unnamed.AccountProvider;
import unnamed.DocTypeManager;
import unnamed.StringUtil3;
import unnamed.UrlFormatter;

public abstract class MessageListMailDocDiscussBaseItemView extends MessagelistMailDocBaseItemView {

    public TextView descView;
    public TextView titleView5;
    public TextView extraView;

    public MessageListMailDocDiscussBaseItemView(final Context context) {
        super(context);
    }

    @Override
    public abstract int getType();

    /**
     * Does nothing for a null message. Any exception while filling the views is swallowed, and the
     * views keep their earlier text.
     */
    public final void showDocumentContent(final WwRichmessage.TcntDocumentMessage documentMessage) {
        if (documentMessage == null) {
            return;
        }

        try {

            String desc0 = StringUtil3.fromBytes(documentMessage.mainidDesc);

            // Drop a single trailing line break
            if (!StringUtil3.isEmpty(desc0) && desc0.lastIndexOf("\n") == desc0.length() - 1) {
                desc0 = desc0.substring(0, desc0.length() - 1);
            }

            this.descView.setText(desc0);
            this.titleView5.setText(StringUtil3.fromBytes(documentMessage.title));
            // The extra line is always cleared for this kind of card.
            this.extraView.setText("");
        } catch (Throwable thr0) {
        }
    }

    @Override
    public String getDocPreviewUrl() {
        // Stays empty when the document has no mainid, and then no statistic is reported.
        String url = "";

        if (docMessage != null && docMessage.mainid != null && docMessage.mainid.length > 0) {

            UrlFormatter urlFormat = UrlFormatter.parse(StringUtil3.fromBytes(linkMessage.linkUrl));
            urlFormat.addParam("mainid", StringUtil3.fromBytes(docMessage.mainid));

            // Single chats use "Person:<current vid>:<remote id>" and group chats use
            // "Room:<remote id>"; any other conversation gets no convid parameter.
            if (getConversationItem() != null && getConversationItem().isSingleConversation()) {
                urlFormat.addParam("convid",
                        "Person:" + AccountProvider.get().getCurrentVid() + ":" + getConversationItem()
                                .getRemoteId());
            } else if (getConversationItem() != null && getConversationItem().isGroupConversation()) {
                urlFormat.addParam("convid", "Room:" + getConversationItem().getRemoteId());
            }

            // Percent-encoded colons anywhere in the URL are turned back into ':', so for example
            // Room%3A123 becomes Room:123.
            url = urlFormat.toString().replace("%3A", ":");

            // A statistic is reported every time a non-empty URL is built.
            SS.report(DocTypeManager
                    .get()
                    .getWeDocUtil()
                    .getReportId(),
                    DocTypeManager
                            .get()
                            .get_REPORT_CARD_ENTER_DOC(),
                    1);
        }

        return url;
    }

    @Override
    public int[] getMoreOperationTypes() {
        // Operable rows offer three operation types; all others offer only 109.
        return isOperable() ? new int[]{105, 109, 108}
                : new int[]{109};
    }

    @Override
    public boolean supportsPreview() {
        return false;
    }

    @Override
    public void setTcntDocContent(final WwRichmessage.TcntDocumentMessage documentMessage) {
        showDocumentContent(documentMessage);
    }

    @Override
    public void findViews() {
        super.findViews();
    }
}
