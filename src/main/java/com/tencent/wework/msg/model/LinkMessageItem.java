/*
 * Turns a link message into what the chat shows for it: a title, a list summary, quote and search
 * summaries, an HTML form and a view type. Every output is picked by a chain of checks on the kind
 * of link the message carries, such as name card, name card stack, mini program, journal,
 * collection, document, file, folder, space, article or channel, with a plain link as the
 * fallback. The checks run in a fixed order and the first match wins, so moving a branch changes
 * the result for messages that pass more than one test. onSetMessageEntity recomputes the view
 * type each time an entity is set. Text taken from the message bytes is HTML-escaped before it
 * goes into the H5 markup.
 */
package com.tencent.wework.msg.model;

import android.text.TextUtils;

import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.foundation.model.pb.LinkMessageProto;
import com.tencent.wework.foundation.model.pb.VoteProtocol;
import com.tencent.wework.foundation.model.pb.WeAppMessageProto;
import com.tencent.wework.foundation.model.pb.WwRichmessage;
import com.tencent.wework.msg.api.ILinkMessageItem;

import unnamed.DocTypeManager;
import unnamed.Logger2;
import unnamed.NameCardManager;
import unnamed.StringUtils3;
import unnamed.StringUtil3;
import unnamed.CollectionCardHelper;
import unnamed.ResourceIds11;
import unnamed.AttendanceManager;
import unnamed.JournalLinkChecker;
import unnamed.H5Context;
import unnamed.ContentResult;

public class LinkMessageItem extends MessageItem<LinkMessageProto.LinkMessage> implements ILinkMessageItem {

    /**
     * The content type is set at construction; getSearchSummary compares it against 78, so
     * changing it later changes which search branch runs.
     */
    public LinkMessageItem() {
        setContentType(13);
    }

    /**
     * Escapes HTML special characters, so a title such as a<b becomes a&lt;b; a null text is
     * passed through as null.
     */
    private static String htmlText(String text) {
        return text == null ? null : TextUtils.htmlEncode(text);
    }

    /**
     * Only for colleague-board links: the item's title and description are decoded straight from
     * the message bytes. A null message leaves both fields untouched.
     */
    private void generateLinkMessageForColleagueBbs(LinkMessageProto.LinkMessage linkMessage) {
        if (linkMessage != null) {
            title = StringUtils3.bytesToString(linkMessage.title);
            byte[] bytes = linkMessage.description;
            description = StringUtils3.bytesToString(bytes);
        }
    }

    /**
     * Returns null when there is no link message, an empty string for mini-program messages, and
     * otherwise one div with a bracketed tag, an anchor and, for most kinds, the description.
     */
    private String getLinkMessageH5String() {
        if (getLinkMessage() == null) {
            return null;
        }

        // The name card test runs before the name card stack test, so a message that passes both
        // gets the single-card format.
        if (NameCardManager.getInstance().isNameCardLinkMessage(getLinkMessage())) {
            String name = htmlText(StringUtils3.bytesToString(getLinkMessage().title));
            return WwUtil.getFormatString(ResourceIds11.name_card_h5_format, name);
        }

        if (NameCardManager.getInstance().isNameCardStackLinkMessage(getLinkMessage())) {
            String name = htmlText(StringUtils3.bytesToString(getLinkMessage().title));
            return WwUtil.getFormatString(ResourceIds11.name_card_stack_h5_format, name);
        }

        if (isAppBrandMessage(getLinkMessage())) {
            return "";
        }

        // Journal links show only the title as the anchor text, with no description line.
        if (JournalLinkChecker.getInstance().isJournalLinkMessage(getLinkMessage())) {
            String name = htmlText(StringUtils3.bytesToString(getLinkMessage().title));
            return String.format("<div style=\"color:#262626;\">[链接]<a href=\"%s\">%s</a></div>", htmlText(StringUtils3.bytesToString(getLinkMessage().linkUrl)), name);
        }

        // Collection links get the "[文本]" tag when they are text collections and the "[链接]" tag
        // otherwise; both add the description after a line break.
        if (CollectionCardHelper.isCollectionLink(getLinkMessage())) {
            String h = htmlText(StringUtils3.bytesToString(getLinkMessage().description));
            String title = htmlText(StringUtils3.bytesToString(getLinkMessage().title));
            String webUrl = htmlText(StringUtils3.bytesToString(getLinkMessage().linkUrl));
            if (CollectionCardHelper.isTextCollectionLink(getLinkMessage())) {
                return String.format("<div style=\"color:#262626;\">[文本]<a href=\"%s\">%s</a><br/>%s</div>", webUrl, title, h);
            }
            return String.format("<div style=\"color:#262626;\">[链接]<a href=\"%s\">%s</a><br/>%s</div>", webUrl, title, h);
        }

        if (CollectionCardHelper.isDocLink(getLinkMessage()) || CollectionCardHelper.isFileLink(getLinkMessage()) || CollectionCardHelper.isFolderLink(getLinkMessage()) || CollectionCardHelper.isSpaceLink(getLinkMessage())) {
            String h = htmlText(StringUtils3.bytesToString(getLinkMessage().description));
            String title = htmlText(StringUtils3.bytesToString(getLinkMessage().title));
            String webUrl = htmlText(StringUtils3.bytesToString(getLinkMessage().linkUrl));

            // The document payload is taken from the same type test that matched. If none is
            // found, the plain link markup with description is used; otherwise the document type
            // description replaces the link tag and the description slot is left empty.
            WwRichmessage.TcntDocumentMessage document = null;
            if (CollectionCardHelper.isDocLink(getLinkMessage())) {
                document = CollectionCardHelper.getDocMessage(getLinkMessage());
            } else if (CollectionCardHelper.isFileLink(getLinkMessage())) {
                document = CollectionCardHelper.getFileMessage(getLinkMessage());
            } else if (CollectionCardHelper.isFolderLink(getLinkMessage())) {
                document = CollectionCardHelper.getFolderMessage(getLinkMessage());
            } else {
                document = CollectionCardHelper.getSpaceMessage(getLinkMessage());
            }
            if (document == null) {
                return String.format("<div style=\"color:#262626;\">[链接]<a href=\"%s\">%s</a><br/>%s</div>", webUrl, title, h);
            }
            return String.format("<div style=\"color:#262626;\">"+DocTypeManager.getInstance().getDocTypeDesc(document.docType)+"<a href=\"%s\">%s</a><br/>%s</div>", webUrl, title, "");
        }

        // Fallback for any other link: the "[链接]" tag, the escaped URL and title, and the
        // description.
        String h = htmlText(StringUtils3.bytesToString(getLinkMessage().description));
        String title = htmlText(StringUtils3.bytesToString(getLinkMessage().title));
        return String.format("<div style=\"color:#262626;\">[链接]<a href=\"%s\">%s</a><br/>%s</div>", htmlText(StringUtils3.bytesToString(getLinkMessage().linkUrl)), title, h);
    }

    /**
     * The title comes first: colleague-board links take title and description from the message,
     * article links get the article prefix, and all others get the link prefix. The summary is
     * then built by its own, longer chain of checks.
     */
    @Override
    public ContentResult doRefreshContent() {
        ContentResult contentResult = new ContentResult();

        if (MessageItem.isFromColleagueBbs(getLinkMessage())) {
            generateLinkMessageForColleagueBbs(getLinkMessage());
        } else if (CollectionCardHelper.isArticleLink(getLinkMessage())) {
            this.title = WwUtil.getString(ResourceIds11.article_link_prefix);
        } else {
            this.title = WwUtil.getString(ResourceIds11.link_prefix);
        }

        LinkMessageProto.LinkMessage message = getMessageEntity();

        CharSequence summary = "";
        if (NameCardManager.getInstance().isNameCardLinkMessage(message)) {
            summary = WwUtil.getFormatString(ResourceIds11.name_card_summary_format, generateSummary(message));
        } else if (NameCardManager.getInstance().isNameCardStackLinkMessage(message)) {
            summary = WwUtil.getFormatString(ResourceIds11.name_card_stack_summary_format, generateSummary(message));
        } else if (AttendanceManager.getInstance().isCheckInResultShareLinkMessage(message)) {
            summary = generateSummary(message);
        } else if (JournalLinkChecker.getInstance().isJournalLinkMessage(message)) {
            summary = generateSummary(message);
        } else if (CollectionCardHelper.isWeAppLink(message) || isAppBrandMessage(message)) {

            // Mini-program summaries prefer the mini-program payload's title and fall back to
            // generateSummary when the payload or its title is null. The result is then prefixed
            // with the formatted mini-program label.
            WeAppMessageProto.WeAppMessage weAppMessage = CollectionCardHelper.getWeAppMessage(message);
            summary = (weAppMessage == null) ? generateSummary(message) : weAppMessage.title == null ? generateSummary(message) : weAppMessage.title;
            summary = TextUtils.concat(WwUtil.getFormatString(ResourceIds11.we_app_prefix_format, WwUtil.getString(ResourceIds11.we_app_label)), summary);
        } else if (CollectionCardHelper.isFileMainIdLink(message)) {
            // Main-id file and folder links are tested before the general document branch, so they
            // show the main-id prefix and the payload's mainidDesc instead of a document-type
            // summary.
            String s = StringUtil3.fromBytes(CollectionCardHelper.getFileMessage(message).mainidDesc);
            summary = TextUtils.concat(WwUtil.getString(ResourceIds11.doc_main_id_prefix), s);
        } else if (CollectionCardHelper.isFolderMainIdLink(message)) {
            String s = StringUtil3.fromBytes(CollectionCardHelper.getFolderMessage(message).mainidDesc);
            summary = TextUtils.concat(WwUtil.getString(ResourceIds11.doc_main_id_prefix), s);
        } else if (CollectionCardHelper.isDocLink(message) || CollectionCardHelper.isFileLink(message) || CollectionCardHelper.isFolderLink(message) || CollectionCardHelper.isSpaceLink(message)) {
            // The payload is chosen in the same doc, file, folder, space order as in the H5 and
            // search code, and its document type description prefixes the summary.
            WwRichmessage.TcntDocumentMessage document = null;
            if (CollectionCardHelper.isDocLink(getLinkMessage())) {
                document = CollectionCardHelper.getDocMessage(getLinkMessage());
            } else if (CollectionCardHelper.isFileLink(getLinkMessage())) {
                document = CollectionCardHelper.getFileMessage(getLinkMessage());
            } else if (CollectionCardHelper.isFolderLink(getLinkMessage())) {
                document = CollectionCardHelper.getFolderMessage(getLinkMessage());
            } else {
                document = CollectionCardHelper.getSpaceMessage(getLinkMessage());
            }
            summary = TextUtils.concat(DocTypeManager.getInstance().getDocTypeDesc(document.docType), generateSummary(message,true));
        } else if (CollectionCardHelper.isArticleLink(getLinkMessage())) {
            summary = TextUtils.concat(WwUtil.getString(ResourceIds11.article_link_prefix), StringUtil3.fromBytes(getMessageEntity().title));
        } else if (CollectionCardHelper.isChannelLink(getLinkMessage())) {
            summary = TextUtils.concat(WwUtil.getString(ResourceIds11.channel_link_prefix), StringUtil3.fromBytes(getMessageEntity().title));
        } else {
            // Any other link gets the plain link prefix in front of the generated summary.
            summary = TextUtils.concat(WwUtil.getString(ResourceIds11.link_prefix), generateSummary(message));
        }
        contentResult.setSummary(summary);
        return contentResult;
    }

    /**
     * Reads the vote card extension from the link message, or returns null when there is no link
     * message.
     */
    public final VoteProtocol.WWVoteCardMsg getCollectionVoteData() {
        if (getLinkMessage() == null) {
            return null;
        }
        return getLinkMessage().getExtension(LinkMessageProto.vOTECRDMESSAGE);
    }

    /**
     * Quote summaries carry no type prefix. The mini-program branch here tests isWeiXinAppMsg,
     * where the list summary tests isAppBrandMessage, and main-id file links use the document
     * summary helper.
     */
    @Override
    public CharSequence getQuoteSummary() {
        LinkMessageProto.LinkMessage message = getMessageEntity();

        if (CollectionCardHelper.isWeAppLink(message) || isWeiXinAppMsg(message)) {
            WeAppMessageProto.WeAppMessage weAppMessage = CollectionCardHelper.getWeAppMessage(message);
            return (weAppMessage == null) ? generateSummary(message) : weAppMessage.title == null ? generateSummary(message) : weAppMessage.title;
        } else if (CollectionCardHelper.isFileMainIdLink(message)) {
            return CollectionCardHelper.getDocSummary(CollectionCardHelper.getFileMessage(message));
        }
        return generateSummary(message);
    }

    /**
     * Returns an empty string when there is no entity. Document kinds prefix the type description
     * to the title. Content type 78 uses the mini-program title, or the message title when that is
     * empty. Article, channel and plain links use their own prefixes.
     */
    @Override
    public CharSequence getSearchSummary() {
        CharSequence summary = "";
        if (getMessageEntity() != null) {
            if (CollectionCardHelper.isDocLink(getLinkMessage()) || CollectionCardHelper.isFileLink(getLinkMessage()) || CollectionCardHelper.isFolderLink(getLinkMessage()) || CollectionCardHelper.isSpaceLink(getLinkMessage())) {
                WwRichmessage.TcntDocumentMessage document = null;
                if (CollectionCardHelper.isDocLink(getLinkMessage())) {
                    document = CollectionCardHelper.getDocMessage(getLinkMessage());
                } else if (CollectionCardHelper.isFileLink(getLinkMessage())) {
                    document = CollectionCardHelper.getFileMessage(getLinkMessage());
                } else if (CollectionCardHelper.isFolderLink(getLinkMessage())) {
                    document = CollectionCardHelper.getFolderMessage(getLinkMessage());
                } else {
                    document = CollectionCardHelper.getSpaceMessage(getLinkMessage());
                }
                summary = TextUtils.concat(DocTypeManager.getInstance().getDocTypeDesc(document.docType), StringUtil3.fromBytes(getMessageEntity().title));
            } else if (getContentType() == 78) {
                WeAppMessageProto.WeAppMessage weAppMessage = CollectionCardHelper.getWeAppMessage(getMessageEntity());
                CharSequence charSequence = weAppMessage != null ? weAppMessage.title : null;
                if (TextUtils.isEmpty(charSequence)) {
                    charSequence = StringUtil3.fromBytes(getMessageEntity().title);
                }
                summary = TextUtils.concat(WwUtil.getString(ResourceIds11.we_app_search_prefix), charSequence);
            } else if (CollectionCardHelper.isArticleLink(getLinkMessage())) {
                summary = TextUtils.concat(WwUtil.getString(ResourceIds11.article_link_prefix), StringUtil3.fromBytes(getMessageEntity().title));
            } else if (CollectionCardHelper.isChannelLink(getLinkMessage())) {
                summary = TextUtils.concat(WwUtil.getString(ResourceIds11.channel_link_prefix), StringUtil3.fromBytes(getMessageEntity().title));
            } else {
                // The fallback decodes the title with bytesToUtf8, where the other branches use
                // fromBytes.
                summary = TextUtils.concat(WwUtil.getString(ResourceIds11.link_prefix), StringUtils3.bytesToUtf8(getMessageEntity().title));
            }
        }
        return summary;
    }

    /**
     * Every branch picks a pair of view types by direction, and the first matching branch wins;
     * with no match the pair is 17 and 18. Non-main-id folder and space links are tested before
     * the main-id tests, and main-id folder and space links share one pair.
     */
    @Override
    public int getViewType(boolean isOutgoingOrSelfSend) {
        int viewType = isOutgoing() ? 17 : 18;

        if (MessageItem.isFromColleagueBbs(getLinkMessage())) {
            viewType = isOutgoing() ? 55 : 54;
        } else if (NameCardManager.getInstance().isNameCardLinkMessage(getLinkMessage())) {
            viewType = isOutgoing() ? 57 : 56;
        } else if (NameCardManager.getInstance().isNameCardStackLinkMessage(getLinkMessage())) {
            viewType = isOutgoing()?57:56;
        } else if (AttendanceManager.getInstance().isCheckInResultShareLinkMessage(getLinkMessage())) {
            viewType = isOutgoing() ? 59 : 58;
        } else if (JournalLinkChecker.getInstance().isJournalLinkMessage(getLinkMessage())) {
            viewType = isOutgoing() ? 64: 63;
        } else if(CollectionCardHelper.isWeAppLink(getLinkMessage())) {
            viewType = isOutgoing() ? 83 : 84;
        } else if (CollectionCardHelper.isTextCollectionLink(getLinkMessage())) {
            viewType = isOutgoing() ? 142 : 143;
        } else if (CollectionCardHelper.isFolderLink(getLinkMessage()) && !CollectionCardHelper.isFolderMainIdLink(getLinkMessage())) {
            viewType = isOutgoing() ? 234 : 235;
        } else if (CollectionCardHelper.isSpaceLink(getLinkMessage()) && !CollectionCardHelper.isSpaceMainIdLink(getLinkMessage())) {
            viewType = isOutgoing() ? 257 : 258;
        } else if (CollectionCardHelper.isFileMainIdLink(getLinkMessage())) {
            viewType = isOutgoing() ? 240 : 239;
        } else if (CollectionCardHelper.isFolderMainIdLink(getLinkMessage()) || CollectionCardHelper.isSpaceMainIdLink(getLinkMessage())) {
            viewType = isOutgoing() ? 236 : 237;
        } else if (getLinkMessage() != null && getLinkMessage().hasExtension(LinkMessageProto.vOTECRDMESSAGE)) {
            viewType = isOutgoingOrSelfSend?277:276;
        }
        return viewType;
    }

    /**
     * Keeps the stored view type in step with the entity. It passes isOutgoing(), so on this path
     * the vote card also follows isOutgoing().
     */
    @Override
    public void onSetMessageEntity() {
        setViewType(getViewType(this.isOutgoing()));
    }

    @Override
    public String getH5RepresentString(H5Context h5Context, int readContent) {
        return getLinkMessageH5String();
    }

    /**
     * A parse failure is logged and null is returned instead of an exception, so callers must
     * expect a null entity.
     */
    @Override
    public LinkMessageProto.LinkMessage parseMessage(byte[] buffer) {
        LinkMessageProto.LinkMessage message = null;

        try {
            message = LinkMessageProto.LinkMessage.parseFrom(buffer);
        } catch (Exception exception) {
            Logger2.error("LinkMessageItem", "parseMessage", exception);
            message = null;
        }

        return message;
    }
}
