/*
 * Header of a mass-message history detail page, with top labels, copyable body text, a detail
 * block, a bottom label and a RecyclerView of attached message previews. updateContentText,
 * updateMessageList and updateFoldToggle all read the flags expanded, needShowFold,
 * hasMultipleMessages and forceShowToggle. A toggle click flips expanded and reruns all three.
 * While folding is on and expanded is true, the text is cut to two lines and only the first
 * preview shows; otherwise everything shows. content must be set before any call that reaches
 * updateContentText, and setNeedShowFold before the calls it should affect.
 */
package com.tencent.wework.customerservice.views;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.common.views.BaseLinearLayout;
import com.tencent.wework.common.views.PhotoImageView;
import com.tencent.wework.foundation.model.pb.LinkMessageProto;
import com.tencent.wework.foundation.model.pb.LinkMessageProto.LinkMessage;
import com.tencent.wework.foundation.model.pb.WeAppMessageProto.WeAppMessage;
import com.tencent.wework.foundation.model.pb.WwRichmessage.FileMessage;
import com.tencent.wework.foundation.model.pb.WwRichmessage.VideoMessage;
import com.tencent.wework.foundation.model.pb.WwRichmessage.WechatSphFeedMessage;
import com.tencent.wework.msg.api.IFileDownload;
import com.tencent.wework.msg.api.IFileMessageItem;
import com.tencent.wework.msg.api.IImageMessageItem;
import com.tencent.wework.msg.api.ILinkMessageItem;
import com.tencent.wework.msg.api.IMsgItem;
import com.tencent.wework.msg.api.IVideoMessageItem;

import java.util.ArrayList;
import java.util.List;

import unnamed.AbstractItemList;
import unnamed.ActivityPresenter;
import unnamed.DimenRes;
import unnamed.DrawableRes;
import unnamed.FileDownloadManager;
import unnamed.IdRes;
import unnamed.ImageLoader;
import androidx.recyclerview.widget.DefaultItemAnimator;
import unnamed.ItemViewHolder2;
import unnamed.ListItem3;
import unnamed.MessageManager;
import unnamed.ResourceIds;
import unnamed.ShowImageData;
import unnamed.StringRes;
import unnamed.StringUtil;
import unnamed.StringUtils;
import unnamed.ToastUtil;
import unnamed.ViewUtil;

/**
 * 客户消息发送-历史消息详情页头－带展开折叠文件列表
 *
 */
public class EnterpriseCustomerMassMessageDetialHeaderView
        extends BaseLinearLayout {

    /**
     * Used to start activities and file previews; previewFile only acts when this is an Activity.
     */
    public Context context;

    public TextView topLeftText;
    public TextView topRightText;
    public TextView contentText;

    public View extraView;
    public TextView bottomText;
    public View detailLayout, leftView, rightView, topView, bottomView;

    public ViewGroup fileListContainer;
    public RecyclerView recyclerView;
    public TextView foldToggle;

    public List<IMsgItem> messageItems;

    public AbstractItemList adapter;

    /**
     * True when more than one message is set; together with forceShowToggle it decides whether the
     * toggle is shown.
     */
    public boolean hasMultipleMessages = true;
    /**
     * With needShowFold on, true means the shortened state: a two-line text and a single preview
     * row. It starts true and only the toggle click changes it.
     */
    public boolean expanded = true;
    /**
     * Set once the two-line text turns out to be ellipsized, so a single message still gets a
     * toggle; nothing here resets it.
     */
    public boolean forceShowToggle = false;

    /**
     * Master switch for folding; when false the toggle is hidden and the full text and every
     * preview are shown.
     */
    public boolean needShowFold = true;
    /**
     * Read by updateContentText and by the long-press copy action, so it must be non-null before
     * either runs.
     */
    public CharSequence content;

    public IMsgItem detailItem;

    /**
     * Collects the file ids of image items whose entity is a FileMessage, in list order, with a
     * missing id turned into an empty string. The filter and order match getPreviewImgList, so an
     * index found here points at the same image there.
     */
    private List<String> getImageFileId() {
        List<String> imageFileIdList = new ArrayList<String>();
        for (IMsgItem item : messageItems) {
            if (item instanceof IImageMessageItem) {
                if (item.getMessageEntity() instanceof FileMessage) {
                    FileMessage fileMessage = (FileMessage) item.getMessageEntity();
                    imageFileIdList.add(StringUtil.orEmpty(fileMessage.fileId));
                }
            }
        }
        return imageFileIdList;
    }

    /**
     * Builds viewer data for exactly the same image items as getImageFileId, each marked as coming
     * from a file id.
     */
    private List<ShowImageData> getPreviewImgList() {
        List<ShowImageData> shows = new ArrayList<ShowImageData>();
        for (IMsgItem item : messageItems) {
            if (item instanceof IImageMessageItem) {
                if (item.getMessageEntity() instanceof FileMessage) {
                    FileMessage fileMessage = (FileMessage) item.getMessageEntity();
                    ShowImageData data = MessageManager.getInstance()
                            .initFileIdShowImageData(fileMessage, item.getContentType());
                    data.setFromFileId(true);
                    shows.add(data);
                }
            }
        }
        return shows;
    }

    public EnterpriseCustomerMassMessageDetialHeaderView(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public void bindView() {
        // Looks up every child view once; the update methods below assume these fields are set.
        super.bindView();

        topLeftText = (TextView) findViewById(IdRes.header_top_left_text);
        topRightText = (TextView) findViewById(IdRes.header_top_right_text);
        contentText = (TextView) findViewById(IdRes.header_content_text);
        extraView = findViewById(IdRes.header_extra_view);
        bottomText = (TextView) findViewById(IdRes.header_bottom_text);
        detailLayout = findViewById(IdRes.detail_layout);

        leftView = findViewById(IdRes.detail_left_view);
        rightView = findViewById(IdRes.detail_right_view);
        topView = findViewById(IdRes.detail_top_view);
        bottomView = findViewById(IdRes.detail_bottom_view);

        fileListContainer = (ViewGroup) findViewById(IdRes.file_list_container);
        recyclerView = (RecyclerView) findViewById(IdRes.recycler_view);
        foldToggle = (TextView) findViewById(IdRes.fold_toggle);
    }

    @Override
    public View initLayout(LayoutInflater inflater) {
        return inflater.inflate(ResourceIds.enterprise_customer_mass_message_detail_header_view, this);
    }

    @Override
    public void initView() {
        // Builds the list machinery around the views found in bindView.
        super.initView();

        setOrientation(LinearLayout.VERTICAL);
        int padding = WwUtil.getDimensionPixelSize(DimenRes.header_horizontal_padding);
        setPadding(padding, WwUtil.dip2px(16), padding, WwUtil.dip2px(8));

        adapter = new AbstractItemList();

        recyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapter);

        // Starts with an empty list so updateMessageList and the toggle work before setMessageList
        // is called.
        messageItems = new ArrayList<>();
        // Runs last because it reads the toggle view and the fold flags.
        setupFoldToggle();
    }

    /**
     * Wires the toggle so that each click flips expanded, relabels the toggle, and redraws text
     * and list; updateMessageList then calls updateFoldToggle, which sets the same label again.
     */
    public final void setupFoldToggle() {
        foldToggle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                expanded = !expanded;
                if (expanded) {
                    foldToggle.setText(
                            WwUtil.getString(StringRes.fold_toggle_state_on));
                } else {
                    foldToggle.setText(
                            WwUtil.getString(StringRes.fold_toggle_state_off));
                }

                updateContentText();
                updateMessageList();
            }
        });

        // Sets the toggle's initial visibility and label from the current flags.
        updateFoldToggle();
    }

    public final void previewFile(IFileMessageItem fileItem) {
        // Only an Activity can start the preview screen, so other contexts make this a no-op.
        if (context instanceof Activity) {
            FileMessage fileMessage = fileItem.getFileContent();

            Intent localIntent = new Intent();
            // The md5 travels in the extra intent as well as in the argument list; null text
            // fields become empty strings.
            localIntent.putExtra("extra_key_file_md5", StringUtil.orEmpty(fileMessage.md5));
            IFileDownload fileDownload = FileDownloadManager.getInstance();
            fileDownload.startFileDownloadPreviewActivity(
                    (Activity) context,
                    StringUtil.orEmpty(fileMessage.fileName),
                    StringUtil.orEmpty(fileMessage.fileId),
                    fileMessage.size,
                    fileMessage.size,
                    "",
                    null,
                    fileItem.getmAesKey(),
                    fileItem.getMd5(),
                    13,
                    fileItem.getContentType(),
                    true,
                    localIntent);
        }
    }

    /**
     * A blank text is hidden. Otherwise the text is shown, a long press copies it with a toast,
     * and a line limit is applied. Example: with folding on and expanded true, a five-line text is
     * cut to two lines. The callback then reports it as ellipsized, which sets forceShowToggle,
     * shows the toggle and runs this method again.
     */
    public final void updateContentText() {
        if (StringUtils.isBlankString(content.toString())) {
            contentText.setVisibility(View.GONE);
        } else {
            // The listener is replaced on each call and reads the current content at press time.
            contentText.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    WwUtil.copyToClipboard("home_school_content", content.toString());
                    ToastUtil.show(WwUtil.getString(StringRes.copied_toast), Toast.LENGTH_SHORT);
                    return true;
                }
            });
            contentText.setVisibility(View.VISIBLE);
            contentText.setText(content);
            // The two-line limit applies only in the folded state.
            if (expanded && needShowFold) {
                ViewUtil.setCollapsibleText(contentText, null, 2, content,
                        new ViewUtil.EllipsisCallback() {
                            @Override
                            public void onEllipsisChanged(boolean ellipsized) {
                                if (ellipsized) {
                                    forceShowToggle = true;
                                    updateFoldToggle();
                                    updateContentText();
                                }
                            }
                        }
                );
            } else {
                // Integer.MAX_VALUE lifts the limit, and ellipsis changes are ignored in this
                // state.
                ViewUtil.setCollapsibleText(contentText, null, Integer.MAX_VALUE, content,
                        new ViewUtil.EllipsisCallback() {
                            @Override
                            public void onEllipsisChanged(boolean ellipsized) {
                            }
                        });
            }

            contentText.requestLayout();
        }
    }

    public final void updateMessageList() {
        // Every message is wrapped as a PreviewItem, and both constructor arguments are the same
        // message.
        List<ListItem3<?>> previewItems = new ArrayList<>();
        for (IMsgItem item : messageItems) {
            previewItems.add(new PreviewItem(item, item));
        }
        // Example: with three messages and folding on, one row shows while expanded is true and
        // all three show once the toggle flips it. With no messages the container is hidden.
        if (previewItems.size() > 0) {
            fileListContainer.setVisibility(VISIBLE);
            if (needShowFold && expanded) {
                // The list has at least one element here, so subList(0, 1) holds exactly the first
                // preview.
                List<ListItem3<?>> subList = previewItems.subList(0, 1);
                adapter.bindData(subList);
                adapter.notifyDataSetChanged();
            } else {
                adapter.bindData(previewItems);
                adapter.notifyDataSetChanged();
            }

        } else {
            fileListContainer.setVisibility(GONE);
        }

        fileListContainer.requestLayout();

        // Called again because setMessageList may have changed hasMultipleMessages.
        updateFoldToggle();
    }

    /**
     * The toggle shows only when folding is on and there is more than one message or the text was
     * ellipsized. Its label follows expanded, and is only updated while the toggle is visible.
     */
    public final void updateFoldToggle() {
        if (needShowFold && (hasMultipleMessages || forceShowToggle)) {
            foldToggle.setVisibility(VISIBLE);
        } else {
            foldToggle.setVisibility(GONE);
        }

        if (foldToggle.getVisibility() == View.VISIBLE) {
            if (expanded) {
                foldToggle.setText(
                        WwUtil.getString(StringRes.fold_toggle_state_on));
            } else {
                foldToggle.setText(
                        WwUtil.getString(StringRes.fold_toggle_state_off));
            }
        }
    }

    /**
     * One row of the preview list. The inherited data and messageItem hold the same message, as
     * built in updateMessageList. bindView fills the thumbnail, title and subtitle according to
     * the message kind and sets the row's click action.
     */
    public class PreviewItem extends ListItem3<IMsgItem> {

        private final IMsgItem messageItem;

        public PreviewItem(IMsgItem item, IMsgItem messageItem) {
            super(item);
            this.messageItem = messageItem;
        }

        @Override
        public void bindView(ItemViewHolder2 holder, ListItem3<?> previousItem, ListItem3<?> currentItem,
                ListItem3<?> nextItem) {
            PhotoImageView photoView = (PhotoImageView) holder.itemView.findViewById(IdRes.preview_photo);
            TextView title = (TextView) holder.itemView.findViewById(IdRes.preview_title);
            TextView subTitle = (TextView) holder.itemView.findViewById(IdRes.preview_sub_title);
            ImageView mapIconView = holder.itemView.findViewById(IdRes.preview_play_icon);

            // Hidden first because holders are reused; only videos and feed type 4 turn the play
            // icon back on.
            mapIconView.setVisibility(GONE);

            photoView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            if (data instanceof IImageMessageItem) {
                CommonMaterialItemView.Companion.loadImage(photoView, (IImageMessageItem) data);
                title.setText(
                        WwUtil.getString(StringRes.preview_image_title));
                subTitle.setVisibility(GONE);
            } else if (data instanceof IVideoMessageItem) {
                VideoMessage videoMessage = ((IMsgItem) data).getVideoMessage();
                // A preview URL starting with http, which includes https, is loaded from the
                // network. Anything else is treated as a file id and fetched with the video's
                // size, AES key and md5.
                if (StringUtil.orEmpty(videoMessage.previewImgUrl).startsWith("http")) {
                    ImageLoader.loadUrl(photoView, StringUtil.orEmpty(videoMessage.previewImgUrl),
                            WwUtil.getDrawable(DrawableRes.video_placeholder), null);
                } else {
                    photoView.setImageByFileId(
                            PhotoImageView.DEFAULT_FILE_ID_TYPE,
                            StringUtil.orEmpty(videoMessage.previewImgUrl),
                            videoMessage.size,
                            StringUtil.orEmpty(videoMessage.aesKey),
                            1,
                            null,
                            null,
                            null,
                            videoMessage.md5);
                }
                title.setText(
                        WwUtil.getString(StringRes.preview_video_title));
                mapIconView.setVisibility(VISIBLE);
                subTitle.setVisibility(GONE);
            } else if (data instanceof ILinkMessageItem) {
                LinkMessage linkMessage = ((ILinkMessageItem) data).getLinkMessage();
                if (linkMessage != null) {
                    // A link may carry a mini-program or a channel-feed extension. The
                    // mini-program is checked first, then the feed; a plain link shows its image,
                    // title and description.
                    WeAppMessage appMessage = linkMessage.getExtension(LinkMessageProto.wEAPPMESSAGE);
                    WechatSphFeedMessage sphMessage = linkMessage.getExtension(LinkMessageProto.sPHFEEDMESSAGE);
                    if (appMessage != null) {
                        photoView.setContact(appMessage.weappIconUrl, DrawableRes.weapp_default_icon);
                        title.setText(appMessage.title);
                        subTitle.setVisibility(VISIBLE);
                        subTitle.setText(
                                ViewUtil.createTextWithIconOptional(
                                        appMessage.appName,
                                        DrawableRes.weapp_tag_icon,
                                        false));
                    } else if (sphMessage != null) {
                        // Uses the cover URL, falling back to the thumbnail when the cover is
                        // empty.
                        String coverUrl = sphMessage.coverUrl.isEmpty() ? sphMessage.thumbUrl : sphMessage.coverUrl;
                        photoView.setContact(coverUrl, DrawableRes.link_default_image);
                        // Feed types 4 and 2 get the generic feed title, and 4 also shows the play
                        // icon. Type 9 puts the nickname in the title, and any other type uses the
                        // link title.
                        if (sphMessage.feedType == 4) {
                            title.setText(
                                    WwUtil.getString(StringRes.sph_feed_title));
                            mapIconView.setVisibility(VISIBLE);
                        } else if (sphMessage.feedType == 9) {
                            title.setText(
                                    WwUtil.formatString(StringRes.sph_feed_title_with_nickname, sphMessage.nickname));
                        } else if (sphMessage.feedType == 2) {
                            title.setText(
                                    WwUtil.getString(StringRes.sph_feed_title));
                        } else {
                            title.setText(StringUtil.orEmpty(linkMessage.title));
                        }
                    } else {
                        photoView.setImage(StringUtil.orEmpty(linkMessage.imageUrl), DrawableRes.link_default_image, true, true, null);
                        title.setText(StringUtil.orEmpty(linkMessage.title));
                        subTitle.setVisibility(VISIBLE);
                        subTitle.setText(StringUtil.orEmpty(linkMessage.description));
                    }
                }
            } else if (data instanceof IFileMessageItem) {
                FileMessage fileMessage = ((IMsgItem) data).getFileContent();
                String fileName = StringUtil.orEmpty(fileMessage.fileName);
                // The icon is picked from the file name.
                photoView.setImageResource(ActivityPresenter.getFileIconRes(fileName));
                title.setText(fileName);
                subTitle.setVisibility(GONE);
            }

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // Image items backed by a FileMessage open the image viewer. Files go to
                    // previewFile, and everything else, plus images without a file id, goes to
                    // MessageManager.
                    if (data instanceof IImageMessageItem
                            && messageItem.getMessageEntity() instanceof FileMessage) {
                        FileMessage fileMessage = (FileMessage) messageItem.getMessageEntity();
                        String imageFileId = StringUtil.orEmpty(fileMessage.fileId);

                        if (StringUtils.isBlankString(imageFileId)) {
                            MessageManager.getInstance()
                                    .onclick_EnterpriseCustomerMassMessageDetialHeaderView(context,
                                            data);
                            return;
                        }

                        // Both lists are rebuilt from all current messages. Example: for items
                        // [file, image A, video, image B] the ids are [A, B], so tapping B opens
                        // the viewer at index 1. With duplicate ids, indexOf picks the first
                        // match.
                        List<String> list = getImageFileId();
                        List<ShowImageData> datas = getPreviewImgList();
                        Intent previewIntent = MessageManager.getInstance()
                                .obtainIntentByImageFileIdData(datas, list.indexOf(imageFileId));
                        WwUtil.startActivity(context, previewIntent);
                    } else if (data instanceof IFileMessageItem) {
                        previewFile((IFileMessageItem) data);
                    } else {
                        MessageManager.getInstance()
                                .onclick_EnterpriseCustomerMassMessageDetialHeaderView(context,
                                        data);
                    }
                }
            });
        }

        @Override
        public ItemViewHolder2 createViewHolder(ViewGroup parent, int adapterType) {
            // Inflated without attaching, since the RecyclerView adds the row itself.
            View v = LayoutInflater.from(parent.getContext())
                    .inflate(ResourceIds.mass_message_preview_item, parent, false);
            return new ItemViewHolder2(v, adapterType);
        }
    }

    public void setBottomText(CharSequence text) {
        // 无文本时隐藏底部文字
        if (ViewUtil.setVisibleOrGone(bottomText, !TextUtils.isEmpty(text))) {
            bottomText.setText(text);
        }
    }

    public void setClicker(View.OnClickListener listener) {
        // Ignored before the views are bound; a null listener leaves any earlier one in place.
        if (contentText == null) {
            return;
        }
        if (listener != null) {
            contentText.setOnClickListener(listener);
        }
    }

    public void setContent(CharSequence content) {
        // Redraws at once, so needShowFold and expanded should already hold the wanted values.
        this.content = content;
        updateContentText();
    }

    public void setDetial(IMsgItem data) {
        detailItem = data;
        // Filling the detail block is left to MessageManager, which gets the four detail views,
        // the two child ids and a default icon.
        MessageManager.getInstance()
                .setDetial_EnterpriseCustomerMassMessageDetialHeaderView(detailItem, leftView,
                        topView, rightView, bottomView, IdRes.detail_first_child, IdRes.detail_second_child,
                        DrawableRes.detail_default_icon);
    }

    public void setMessageList(List<IMsgItem> list) {
        // The given list is kept as is, not copied, and must be non-null. Example: two items make
        // hasMultipleMessages true, so with folding on the toggle shows.
        this.messageItems = list;
        hasMultipleMessages = this.messageItems.size() > 1;

        updateMessageList();
    }

    public void setNeedShowFold(boolean needShowFold) {
        // Only stores the flag; it takes effect on the next update call.
        this.needShowFold = needShowFold;
    }

    public void setTopLeftText(CharSequence text) {
        topLeftText.setText(text);
    }

    public void setTopRightText(CharSequence text) {
        topRightText.setText(text);
    }

    public void setTopRightTextBackgroudResource(int textBackgroundRes) {
        // A value of 0 or less removes the background instead of loading a resource.
        if (textBackgroundRes > 0) {
            topRightText.setBackgroundResource(textBackgroundRes);
        } else {
            topRightText.setBackground(null);
        }
    }

    public void setTopRightTextColor(int color) {
        topRightText.setTextColor(color);
    }

    public void setTopRightTextSize(int unit, float textSize) {
        topRightText.setTextSize(unit, textSize);
    }
}
