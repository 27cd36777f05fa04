/*
 * Binds a document-link message into a chat-list card showing the title, the author, the doc type
 * icon, a text summary or a preview area, and a source credit. bindData pulls the document payload
 * out of linkMessage into docMessage, may prefetch the document's real URL, and hands the payload
 * to setTcntDocContent. setTcntDocContent picks the summary or the preview container by doc type,
 * picks the thumb or normal icon and credit, and fills the author from the name cached on the
 * message item or from an asynchronous user lookup. findViews must run first, because every
 * content method reads the view fields it binds. Subclasses supply getType and can enable extra
 * menu handling through supportsPreview.
 */
package com.tencent.wework.msg.views;

import com.tencent.weworklocal.foundation.callback.IGetUserCallback;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.common.primitives.Ints;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.common.views.AlphaPhotoImageView;
import com.tencent.wework.common.views.PhotoImageView;
import com.tencent.wework.foundation.model.pb.WwRichmessage;
import com.tencent.wework.msg.model.ConversationItem;
import com.tencent.wework.msg.model.MessageItem;
import com.tencent.weworklocal.foundation.model.User;

import unnamed.DocTypeManager;
import unnamed.DrawableRes2;
import unnamed.ViewIds;
import unnamed.QyDiskProvider;
import unnamed.UserManagerProvider;
import unnamed.StringUtil3;
import unnamed.CollectionCardHelper;
import unnamed.Logger3;
import unnamed.ResourceIds11;
import unnamed.EnterpriseMgrProvider;
import unnamed.AppConfig;
import unnamed.AccountProvider;

/**
 * Abstract because the message type comes from each subclass.
 */
public abstract class MessagelistMailDocBaseItemView extends MessageListTcntDocBaseItemView {
    /**
     * Filled with the formatted author name, either cached on the message or loaded
     * asynchronously.
     */
    public TextView authorView;
    public TextView titleView;

    // container layout for preview content
    public LinearLayout previewContainer;
    // container layout for the summary content
    public RelativeLayout summaryContainer;
    // root layout of the doc card
    public LinearLayout docCardLayout;
    // the summary
    public TextView summaryText;
    // shown when summary is empty
    public ImageView placeholderIcon;
    // the doc type icon
    public ImageView docTypeIcon;

    // thumb view, kept hidden
    public AlphaPhotoImageView thumbView;

    // container layout for the source avatar & name
    public LinearLayout thumbContainer;
    public PhotoImageView avatarView;
    public TextView sourceNameView;

    public MessagelistMailDocBaseItemView(Context context) {
        super(context);
    }

    @Override
    public abstract int getType();

    /**
     * Defaults to false; getMoreOperationTypes checks it before merging any extra operation types.
     */
    public boolean supportsPreview() {
        return false;
    }

    /**
     * Builds the display name and caches it on the message item, so later binds of the same
     * message skip the user lookup.
     */
    private void updateAuthorName(int retCode, User user) {
        String authorName;
        // True unless the current corp is in personal mode and the author is the current account;
        // e.g. in personal mode with the author's remote id equal to the current vid, the flag is
        // false.
        boolean inDomain = !EnterpriseMgrProvider.get().isCurrentPersonalModeCorp() || user.getRemoteId() != AccountProvider.get().getCurrentVid();
        authorName = WwUtil.formatString(ResourceIds11.docAuthorFormat, user.getDisplayName("", inDomain, ResourceIds11.displayNameTagRes, false, false));
        authorView.setText(authorName);
        getMessageItem().setDocAuthor(authorName);
    }

    /**
     * Opens the document, preferring getDocPreviewUrl when it is non-empty and otherwise using the
     * raw link URL.
     */
    @Override
    public void logDocumentInfo() {
        String url;
        String realUrl = getDocPreviewUrl();
        if (!StringUtil3.isEmpty(realUrl)) {
            url = realUrl;
        } else {
            url = StringUtil3.bytesToString(linkMessage.linkUrl);
        }
        DocTypeManager.get().openDoc(url, getConversationItem().getRemoteId(), getActivity());
    }

    /**
     * Returns the link URL in this class; subclasses can override it to change what
     * logDocumentInfo opens.
     */
    public String getDocPreviewUrl() {
        return StringUtil3.bytesToString(linkMessage.linkUrl);
    }

    @Override
    public int[] getMoreOperationTypes() {
        int[] parents = super.getMoreOperationTypes();
        // Without preview support, or once the send elapse time reaches 86400, the parent's
        // operations are returned unchanged.
        if (!supportsPreview() || getSendElapseTime() >= 86400) {
            return parents;
        }
        int[] children = new int[]{};
        // children is empty, so the result holds the same types as parents in a new array.
        return Ints.concat(children, parents);
    }

    @Override
    public void bindData(ConversationItem conversation, MessageItem message) {
        super.bindData(conversation, message);
        // docMessage is assigned before the call, so the field is up to date for any code reached
        // from setTcntDocContent.
        setTcntDocContent(docMessage = CollectionCardHelper.getDocMessage(linkMessage));
        if (docMessage != null && AppConfig.docPrefetchEnabled) {
            // Only provider type 1 triggers the prefetch, keyed by the share code.
            if (docMessage.providerType == 1) {
                // prefetch doc real url
                Logger3.log("new doc preFetchDocRealUrl(link message)", "shareCode: ", StringUtil3.bytesToString(docMessage.docShareCode));
                DocTypeManager.get().getWeDocUtil()
                        .preFetchDocRealUrl(StringUtil3.bytesToString(docMessage.docShareCode), "");
            }
        }
    }

    @Override
    public void setTcntDocContent(WwRichmessage.TcntDocumentMessage message) {
        long time = System.currentTimeMillis();
        // The source-name label is set before the null check, so it is filled even when there is
        // no document payload.
        TextView viewHistoryView = (TextView) docCardLayout.findViewById(ViewIds.docSourceName);
        if (viewHistoryView != null) {
            String viewHistoryName = QyDiskProvider.get().ReplaceNameWithAdministrator(ResourceIds11.docSourceName);
            viewHistoryView.setText(viewHistoryName);
        }

        // A null payload leaves the card's visibility and content as they were.
        if (message == null) {
            return;
        }

        docCardLayout.setVisibility(View.VISIBLE);
        getFileContentItemView().setVisibility(View.GONE);

        // Type 0 shows the text summary and type 1 the preview container; any other type leaves
        // both containers as they were.
        if (message.docType == 0) {
            summaryContainer.setVisibility(View.VISIBLE);
            previewContainer.setVisibility(View.GONE);
            String setContentText = WwUtil.getString(ResourceIds11.textDocTypeName);
            // A blank or missing summary swaps the text for the placeholder icon.
            if (StringUtil3.isBlank(StringUtil3.bytesToString(message.wordSummary))) {
                placeholderIcon.setVisibility(View.VISIBLE);
                summaryText.setVisibility(View.GONE);
            } else {
                placeholderIcon.setVisibility(View.GONE);
                summaryText.setVisibility(View.VISIBLE);
                summaryText.setText(StringUtil3.bytesToString(message.wordSummary));
            }
        } else if (message.docType == 1) {
            summaryContainer.setVisibility(View.GONE);
            previewContainer.setVisibility(View.VISIBLE);
            String setContentText = WwUtil.getString(ResourceIds11.previewDocTypeName);
            // An empty preview container is bound for the first time; one that already has
            // children is refreshed in place.
            if (previewContainer.getChildCount() == 0) {
                bindPreviewContent(message);
            } else {
                refreshPreviewContent(message);
            }
        }

        String title = StringUtil3.bytesToString(message.title);
        titleView.setText(title);

        // Thumb styling needs both the flag equal to 1 and a non-empty thumb URL; otherwise the
        // normal styling is used.
        if (message.isThumbMsg == 1 && !WwUtil.isNullOrEmpty(message.docThumbUrl)) {
            // is thumb message

            // set doc type icon
            docTypeIcon.setImageDrawable(WwUtil.getDrawable(
                    DocTypeManager.get().getLocalDocTypeIcon(message.docType)
            ));
            // The thumb image stays hidden in both branches.
            thumbView.setVisibility(View.GONE);
            // set credit
            thumbContainer.setVisibility(View.VISIBLE);
            String creditText = QyDiskProvider.get().ReplaceNameWithAdministrator(WwUtil.getString(ResourceIds11.newDocSourceName));
            sourceNameView.setText(creditText);
            // set avatar
            avatarView.setCircularMode(true);
            avatarView.setImageDrawable(WwUtil.getDrawable(DrawableRes2.thumbSourceAvatar));
            // common media view
            getBottomBar(true).setContent(DrawableRes2.thumbSourceIcon, QyDiskProvider.get().ReplaceNameWithAdministrator(getContext().getString(ResourceIds11.newDocSourceName)));
        } else {
            // is normal message

            // set doc type icon
            docTypeIcon.setImageDrawable(WwUtil.getDrawable(
                    DocTypeManager.get().getDocTypeIcon(message.docType)
            ));
            // reset thumb icon
            thumbView.setVisibility(View.GONE);
            // set credit
            thumbContainer.setVisibility(View.VISIBLE);
            String creditText = QyDiskProvider.get().ReplaceNameWithAdministrator(WwUtil.getString(ResourceIds11.docSourceName));
            sourceNameView.setText(creditText);
            // set Avatar
            avatarView.setCircularMode(true);
            avatarView.setImageDrawable(WwUtil.getDrawable(DrawableRes2.docSourceAvatar));
            // common media view
            getBottomBar(true).setContent(DrawableRes2.docSourceIcon, QyDiskProvider.get().ReplaceNameWithAdministrator(getContext().getString(ResourceIds11.docSourceName)));
        }
        // close by default
        thumbContainer.setVisibility(View.GONE);

        final long authorVid = message.creatorId;
        // The cached author name avoids a user lookup on rebinding.
        if (!StringUtil3.isEmpty(getMessageItem().getDocAuthor())) {
            authorView.setText(getMessageItem().getDocAuthor());
        } else {
            // The item is captured so the callback can tell whether the view has since been bound
            // to another message.
            final MessageItem requestItem = getMessageItem();
            UserManagerProvider.get().getUserByIdWithScene(authorVid, 4, 0L, (IGetUserCallback) (code, user) -> {
                // Identity check: if the view was rebound before the lookup returned, the stale
                // result is dropped and does not overwrite the new author.
                if (getMessageItem() == requestItem) {
                    updateAuthorName(code, user);
                }
            });
        }
    }

    @Override
    public void findViews() {
        super.findViews();

        // All lookups go through getContentView, so the content layout must already exist when
        // this runs.
        titleView = getContentView().findViewById(ViewIds.docTitle);
        authorView = getContentView().findViewById(ViewIds.docAuthor);
        previewContainer = getContentView().findViewById(ViewIds.docPreviewContainer);
        summaryContainer = getContentView().findViewById(ViewIds.docSummaryContainer);
        docCardLayout = getContentView().findViewById(ViewIds.docCardLayout);
        summaryText = getContentView().findViewById(ViewIds.docSummary);
        placeholderIcon = getContentView().findViewById(ViewIds.docSummaryPlaceholder);
        docTypeIcon = getContentView().findViewById(ViewIds.docTypeIcon);
        thumbView = getContentView().findViewById(ViewIds.docThumb);
        thumbContainer = getContentView().findViewById(ViewIds.docSourceContainer);
        avatarView = getContentView().findViewById(ViewIds.docSourceAvatar);
        sourceNameView = getContentView().findViewById(ViewIds.docSourceName);
    }

    public final void bindPreviewContent(WwRichmessage.TcntDocumentMessage message) {
    }

    public final void refreshPreviewContent(WwRichmessage.TcntDocumentMessage message) {

    }
}
