/*
 * Shows a forwarded link message inside a collection detail view and opens it when tapped.
 * bindData takes the link extension from the forwarded message and chooses one of four renderings:
 * an applet card, a document card, a vote card, or a plain link with title, description and
 * thumbnail. The fields it sets (linkMessage, isWeAppLink and the cached weAppMessage) are read
 * later by the click listener, the clipboard action and the message-item builder, so they always
 * reflect the last bind. Child views are looked up once in inflateLayout, which the constructor
 * calls.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tencent.mm.api.FutureCallback;
import com.tencent.mm.api.IdKey_78503230;
import com.tencent.wework.common.utils.FileUtil;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.common.views.PhotoImageView;
import com.tencent.wework.foundation.model.pb.ForwardMessageProto;
import com.tencent.wework.foundation.model.pb.LinkMessageProto;
import com.tencent.wework.foundation.model.pb.VoteProtocol;
import com.tencent.wework.foundation.model.pb.WeAppMessageProto;
import com.tencent.wework.foundation.model.pb.WwRichmessage;
import com.tencent.wework.msg.api.IMsgItem;

public class CollectionLinkViewHolder extends CollectionViewHolder {
    public TextView titleView = null;
    public TextView descView = null;
    public PhotoImageView thumbView = null;
    public com.tencent.wework.foundation.model.pb.LinkMessageProto.LinkMessage linkMessage = null;
    public boolean isWeAppLink = false;
    public WeAppMessageProto.WeAppMessage weAppMessage = null;
    public ViewGroup container;
    public String tagName = "CollectionDetailLinkViewHolder";

    /**
     * inflateLayout runs after super returns, by which point field initializers, including
     * itemClickListener, have run, so the listener it installs is not null.
     */
    public CollectionLinkViewHolder(Context paramContext, int paramInt, RelativeLayout paramRelativeLayout) {
        super(paramContext, paramInt, paramRelativeLayout);
        inflateLayout(paramInt);
    }

    /**
     * Uses the first usable thumbnail source. A thumbUrl that is an absolute path to an existing
     * file loads directly, any other non-empty thumbUrl goes through the resizing call, and only
     * an empty thumbUrl lets thumbFileId build a file request. A null view or message, or both
     * sources empty, leaves the view untouched.
     */
    public static void loadThumbnail(ImageView paramImageView, WeAppMessageProto.WeAppMessage paramWeAppMessage, boolean paramBoolean) {
        ImageRequest imageRequest;
        if (paramImageView == null) return;

        if (paramWeAppMessage == null) return;

        if (TextUtils.isEmpty(paramWeAppMessage.thumbUrl) && TextUtils.isEmpty(paramWeAppMessage.thumbFileId))
            return;

        Context localContext = paramImageView.getContext();

        if (FileUtil.isAbsolutePath(paramWeAppMessage.thumbUrl) && FileUtil.fileExists(paramWeAppMessage.thumbUrl)) {
            ImageLoader.get().loadIntoView(localContext , paramWeAppMessage.thumbUrl, paramImageView);
            return;
        }

        if (!TextUtils.isEmpty(paramWeAppMessage.thumbUrl)){
            ImageLoader.get().displayResized(localContext, paramWeAppMessage.thumbUrl, -1, 3,  paramImageView, null);
            return;
        }

        if (!TextUtils.isEmpty(paramWeAppMessage.thumbFileId)) {
            ImageRequest.Builder builder = new ImageRequest.Builder();
            builder.setFileId(paramWeAppMessage.thumbFileId);
            builder.setFileSize(paramWeAppMessage.thumbSize);
            // When paramBoolean is true the key is taken from the bytes of the string field,
            // otherwise from the local byte field; the same flag is passed to setSaas.
            builder.setAesKey((paramBoolean) ? paramWeAppMessage.thumbAESKey.getBytes() : paramWeAppMessage.localThumbAESKey);
            builder.setFileType(3);
            builder.setSaas(paramBoolean);
            imageRequest = builder.build();
            ImageLoader.get().displayWithPlaceholder(localContext, imageRequest, PhotoImageView.DEFAULT_RES, paramImageView, null);
        }
    }

    public View.OnClickListener itemClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View paramView) {
            if (linkMessage != null) {
                // Checks run in a fixed order, and the first one that handles the tap returns:
                // journal link, then applet, then document, then the web page fallback. A journal
                // link whose detail activity does not start falls through to the later checks.
                if (JournalLinkChecker.get().isJournalLinkMessage(
                        linkMessage)
                        && JournalLinkChecker.get()
                                .startLogDetailActivity(JournalLinkChecker
                                        .get().getJournalEntryFromLinkMsg(
                                                linkMessage), true)) {
                    return;
                }
                if (isWeAppLink) {
                    // The applet message is resolved again from linkMessage on each tap instead of
                    // being read from the cached field. If the result is null, the tap falls
                    // through to the document and web checks even for an applet link.
                    WeAppMessageProto.WeAppMessage weAppMessage = MessageManager.get()
                            .getWeAppMessage(linkMessage);
                    if (weAppMessage != null) {
                        try {
                            AppletNavigator.get()
                                    .obtain(weAppMessage.username,
                                            weAppMessage.appid)
                                    .pkgType(weAppMessage.pkginfoType)
                                    .enterPath(weAppMessage.pagepath)
                                    .visitScene(1096)
                                    .fromScene(IdKey_78503230.FromScene.WXCODE)
                                    .observeOn(new FutureCallback() {
                                        @Override
                                        public void onComplete() {
                                        }

                                        @Override
                                        public void onError(int paramAnonymous2Int, String paramAnonymous2String) {
                                            Logger3.error(tagName, "jump to wework program error", paramAnonymous2Int);
                                        }
                                    }).launch(getActivity());
                        } catch (Exception localException) {
                        }
                        // Returns even if launching threw, so a resolved applet never falls back
                        // to the web page.
                        return;
                    }
                }
                if (MessageManager.get().isDocMsg(linkMessage)) {
                    MessageManager.get().getDocMsg(linkMessage);
                    DocTypeManager
                            .get()
                            .openDoc(
                                    StringUtils3.nullToEmpty(linkMessage.linkUrl), 0L, 0);
                    return;
                }
                // Null fields become empty strings, so the web activity always receives a non-null
                // title, url and icon.
                String title = StringUtils3.nullToEmpty(linkMessage.title);
                String url = StringUtils3.nullToEmpty(linkMessage.linkUrl);
                String icon = StringUtils3.nullToEmpty(linkMessage.imageUrl);
                WebNavigator.get().startWebActivityForAuth_JsWebActivity(context, title, url, icon, true, null);
            }
        }
    };

    @Override
    public void clearViews() {
        // Hides the title, description and thumbnail and clears their text; the container and the
        // click listeners stay as they are.
        this.titleView.setText(null);
        this.titleView.setVisibility(View.GONE);
        this.descView.setText(null);
        this.descView.setVisibility(View.GONE);
        this.thumbView.setVisibility(View.GONE);
    }

    /**
     * Caches the lookup result, and bindData resets the cache to null so a rebound holder looks up
     * its new link. A null result is not cached, so later calls try the lookup again.
     */
    public final WeAppMessageProto.WeAppMessage getWeAppMessage2() {
        if (this.weAppMessage != null)
            return this.weAppMessage;

        this.weAppMessage = MessageManager.get().getWeAppMessage(this.linkMessage);
        return this.weAppMessage;
    }

    @Override
    public IMsgItem getMessageItem4() {
        // Builds a temporary item from the forwarded message's content type and the bound link,
        // tagged with this holder's conversation and forwarding sender.
        IMsgItem tempItem = MessageManager.get().buildTemp(
                this.forwardMessage.contenttype, linkMessage);
        tempItem.setConversationId(this.conversationId);
        tempItem.setSenderId(getForwardUin());
        return tempItem;
    }

    @Override
    public void onOpenFileAction() {
        // Copies the link URL, or an empty string when it is null, instead of opening a file.
        WwUtil.copyToClipboard("message_content", StringUtils3.nullToEmpty(linkMessage.linkUrl));
    }

    @Override
    public void bindData(Object data) {
        super.bindData(data);
        ForwardMessageProto.ForwardMessage forwardMessage = (ForwardMessageProto.ForwardMessage)data;
        linkMessage = forwardMessage.getExtension(ForwardMessageProto.lINKMESSAGE);
        // Reset before the null check, so a holder rebound to a message without a link does not
        // keep the applet state from the previous bind.
        this.weAppMessage = null;
        isWeAppLink = false;
        // Returns before any view is touched, so views and listeners keep whatever the previous
        // bind or inflateLayout left.
        if (linkMessage == null) return;

        thumbView.setVisibility(View.VISIBLE);
        titleView.setVisibility(View.VISIBLE);
        container.setVisibility(View.VISIBLE);
        // Content type 78 takes the branch that sets isWeAppLink, which the click listener uses to
        // launch an applet instead of opening a web page.
        if (forwardMessage.contenttype == 78) {
            descView.setText(WwUtil.getString(StringIds.weAppDesc));
            isWeAppLink = true;
            thumbView.setScaleType(ImageView.ScaleType.FIT_START);

            WeAppMessageProto.WeAppMessage weAppMessage = getWeAppMessage2();
            loadThumbnail(thumbView, weAppMessage, isSaas);
            if (weAppMessage != null) {
                titleView.setText(weAppMessage.title);
            }
        } else if (MessageManager.get().isDocMsg(linkMessage)) {
            container.setBackgroundResource(DrawableIds.docCardBackground);
            container.setPadding(WwUtil.dip2px(10),WwUtil.dip2px(10),WwUtil.dip2px(10),WwUtil.dip2px(10));
            thumbView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            WwRichmessage.TcntDocumentMessage msg = MessageManager.get().getDocMsg(linkMessage);
            // With no document payload the bind stops here, skipping the description visibility
            // and listener setup at the end.
            if (msg == null) {
                return;
            }

            // These two document kinds reuse the built-in container, with an icon chosen by
            // docType; other document kinds hide the container and draw a card into contentLayout.
            if (MessageManager.get().isTcntDocMessage(linkMessage)
                    || MessageManager.get().isMailDocumentMessage(linkMessage)) {
                thumbView.setBackgroundDrawable(null);
                if (msg.docType == 1) {
                    thumbView.setImageDrawable(WwUtil.getDrawable(DrawableIds.docTypeOneIcon));
                } else {
                    thumbView.setImageDrawable(WwUtil.getDrawable(DrawableIds.docDefaultIcon));
                }
                descView.setText(WwUtil.getString(StringIds.docDesc));
                titleView.setText(StringUtils3.nullToEmptyText(msg.title));
            } else {
                container.setVisibility(View.GONE);
                DocCardDrawHelper.INSTANCE.bindDocCard(msg, contentLayout);
            }
        } else if (MessageManager.get().isCollectionMsg(linkMessage)) {
            VoteProtocol.WWVoteCardMsg wwVoteCardMsg = linkMessage.getExtension(LinkMessageProto.vOTECRDMESSAGE);
            // A collection link without a vote card extension keeps the container visible but gets
            // no title or description text in this bind.
            if (wwVoteCardMsg != null) {
                container.setVisibility(View.GONE);
                DocCardDrawHelper.INSTANCE.bindVoteCard(StringUtils3.nullToEmptyLink(linkMessage.linkUrl), wwVoteCardMsg, contentLayout);
            }
        } else {
            String imageUrl = StringUtils3.nullToEmpty(linkMessage.imageUrl);
            if (!TextUtils.isEmpty(imageUrl)) {
                thumbView.setImage(imageUrl, DrawableIds.linkImagePlaceholder, true);
            }
            titleView.setText(StringUtils3.nullToEmpty(linkMessage.title));
            descView.setText(StringUtils3.nullToEmpty(linkMessage.description));
        }

        // The click and long-click listeners are set again on every bind that reaches this point;
        // they are the same ones inflateLayout installed.
        descView.setVisibility(View.VISIBLE);
        contentLayout.setOnClickListener(itemClickListener);
        contentLayout.setOnLongClickListener(this);
    }

    @Override
    public int getDefaultPosition() {
        return 13;
    }

    @Override
    public View inflateLayout(int paramInt) {
        View localView = super.inflateLayout(paramInt);
        if (this.contentLayout != null) {
            this.contentLayout.setBackgroundResource(DrawableIds.itemBackground);
            this.titleView = (TextView) this.contentLayout.findViewById(ViewIds.title);
            this.descView = (TextView) this.contentLayout.findViewById(ViewIds.desc);
            this.thumbView = (PhotoImageView) this.contentLayout.findViewById(ViewIds.thumb);
            this.container = (ViewGroup) this.contentLayout.findViewById(ViewIds.docContainer);
            // The tag lets code that holds only contentLayout get back to this holder; all of
            // these lookups are skipped when the parent inflation leaves contentLayout null.
            this.contentLayout.setTag(this);
            this.contentLayout.setOnClickListener(this.itemClickListener);
            this.contentLayout.setOnLongClickListener(this);
        }
        return localView;
    }
}
