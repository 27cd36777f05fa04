/*
 * Shows a list of group-sent messages in a RecyclerView. onCreateViewHolder inflates one of four
 * layouts by view type, and GroupSendViewHolder.setData fills in the row. A type-2 row shows time,
 * status, exception button and content text. It then draws its attachment in one of two ways: as a
 * horizontal preview grid (bindMultiImageGrid with buildPreviewItems) when the item is an
 * attachment list, or as one large image or card (bindSingleItem) otherwise. The grid's column
 * count and spacing come from computeColumnLayout, which is recomputed from the screen width on
 * each call and is also baked once into the shared static gridSpacingDecoration.
 */
package unnamed;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.text.SpannableStringBuilder;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.image_picker.imagepicker.view.GridSpacingItemDecoration;

import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.common.views.PhotoImageView;
import com.tencent.wework.customerservice.model.CustomerManageDefine;
import com.tencent.wework.customerservice.views.CommonMaterialItemView;
import com.tencent.wework.foundation.model.pb.LinkMessageProto;
import com.tencent.wework.foundation.model.pb.WeAppMessageProto;
import com.tencent.wework.foundation.model.pb.WwCustomer;
import com.tencent.wework.foundation.model.pb.WwRichmessage;
import com.tencent.wework.msg.api.IDynamicExpressionMessageItem;
import com.tencent.wework.msg.api.IFileMessageItem;
import com.tencent.wework.msg.api.IImageMessageItem;
import com.tencent.wework.msg.api.ILinkMessageItem;
import com.tencent.wework.msg.api.IMsgItem;
import com.tencent.wework.msg.api.IVideoMessageItem;
import com.tencent.weworklocal.foundation.callback.ICommonBooleanCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter whose view types are 2 for message rows, 3 for the time header, 4 for the blank
 * placeholder and 5 for the "more" footer. Any other type falls to the default branch.
 */
public class GroupSendAdapter extends ItemAdapter2 {
    /**
     * Given only to type-2 holders, because those need a Context for the preview grid's
     * GridLayoutManager.
     */
    public Activity activity;

    public GroupSendAdapter(Activity activity) {
        this.activity = activity;
    }

    /**
     * Each type inflates its own layout with attachToRoot false, since RecyclerView attaches the
     * view itself.
     */
    @NonNull
    @Override
    public BaseViewHolder4 onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        BaseViewHolder4 baseViewHolder = null;
        switch (viewType) {
            case 2:
                GroupSendViewHolder groupSendViewHolder = new GroupSendViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_group_send, parent, false), this, viewType);
                // Only message rows get the activity; bindMultiImageGrid would otherwise build its
                // GridLayoutManager with a null context.
                groupSendViewHolder.activity = this.activity;
                return groupSendViewHolder;
            case 3:
                return new GroupSendViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_h5_header, parent, false), this, viewType);
            case 4:
                return new GroupSendViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_blank, parent, false), this, viewType);
            case 5:
                return new GroupSendViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_item_sent_message_list_more, parent, false), this, viewType);
            default:
                return baseViewHolder;
        }
    }

    /**
     * Row of view type 4, which onCreateViewHolder renders with the blank layout.
     */
    public static class PlaceholderItem extends ListItem {
        public PlaceholderItem() {
            super(4);
        }
    }

    /**
     * Header row; setData's type-3 branch formats timestamp with a pattern taken from a string
     * resource.
     */
    public static class TimeHeaderItem extends ListItem {
        public long timestamp;
    }

    /**
     * Row of view type 5, rendered with the "more" layout of the sent message list.
     */
    public static class MoreItem extends ListItem {
        public MoreItem() {
            super(5);
        }
    }

    /**
     * One holder class serves all four view types. The constructor registers the child views used
     * by the type, and setData binds only types 2 and 3, so types 4 and 5 stay static.
     */
    public static class GroupSendViewHolder extends BaseViewHolder4 {
        /**
         * Built once when the class loads, from the column count (second) and spacing (first) as
         * computed at that moment. It is shared by every row's grid, so a later change in screen
         * width does not update it.
         */
        public static RecyclerView.ItemDecoration gridSpacingDecoration = new GridSpacingItemDecoration(computeColumnLayout().second, computeColumnLayout().first, false);
        /**
         * Set by onCreateViewHolder for type-2 holders only; it stays null for the other types.
         */
        public Activity activity;

        public GroupSendViewHolder(View itemView, ItemAdapter2 adapter, int viewType) {
            super(itemView, adapter, viewType);
            if (viewType == 2) {
                // Message rows register every child view that setData, bindSingleItem and
                // bindMultiImageGrid later look up with getView.
                installView(R.id.bl);
                installView(R.id.bp, false);
                installView(R.id.cj, false);
                installView(R.id.cd, false);
                installView(R.id.cb, false);
                installView(R.id.df, false);
                installView(R.id.eb, false);
                installView(R.id.ei, false);
                installView(R.id.fh, false);
                installView(R.id.hl, false);
                installView(R.id.jf, false);
                installView(R.id.pg, false);
            } else if (viewType == 3) {
                installView(R.id.ei, false);
            }
        }

        /**
         * Shows attachments as a grid, hiding the single-image view and the large image so only
         * the grid is visible.
         */
        public final void bindMultiImageGrid(CustomerManageDefine.GroupSendListCommonItem item) {
            RecyclerView recyclerView = (RecyclerView) getView(R.id.pg);
            ViewUtil.setVisibleOrGone(getView(R.id.cj), false);
            ViewUtil.setVisibleOrGone(getView(R.id.cb), false);
            // The span count is recomputed here, so it follows the current screen width even
            // though the shared decoration keeps the value from class load.
            recyclerView.setLayoutManager(new GridLayoutManager(this.activity, computeColumnLayout().second));
            // A recycled holder binds again; removing first keeps the same decoration from being
            // added twice and doubling the spacing.
            recyclerView.removeItemDecoration(gridSpacingDecoration);
            recyclerView.addItemDecoration(gridSpacingDecoration);
            recyclerView.setAdapter(buildPreviewItems(item.getMsgItems()));
            // Forward touches on the grid to the message content view
            recyclerView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // The result of the content view's onTouchEvent tells the grid whether the
                    // touch was consumed, so taps on the grid act like taps on the message body.
                    return GroupSendViewHolder.this.getView((int) R.id.bl).onTouchEvent(event);
                }
            });
            ViewUtil.setVisibleOrGone(recyclerView, true);
        }

        // Returns (column spacing in px, column count)
        public static Pair<Integer, Integer> computeColumnLayout() {
            // Usable width is the screen width minus 16dp of padding on each side.
            int maxWidth = WwUtil.getScreenWidth() - (WwUtil.dp2px(16.0f) * 2);
            int itemWidth = WwUtil.dp2px(48.0f);
            int colCount = 6;
            // Divides the leftover width over the 5 gaps between 6 cells of 48dp. For example, at
            // 1080px wide and 3px per dp: (984 - 6*144) / 5 = 24px.
            int columnSpacing = (maxWidth - (colCount * itemWidth)) / 5;
            // When six 48dp cells don't fit, this falls back to fixed 8dp spacing and as many 56dp
            // slots (48dp cell plus 8dp) as fit. For example, at 720px wide and 3px per dp: 624 /
            // 168 = 3 columns.
            if (columnSpacing <= 0) {
                columnSpacing = WwUtil.dp2px(8.0f);
                // Integer division rounds down, so partial slots are dropped.
                colCount = (WwUtil.getScreenWidth() - (WwUtil.dp2px(16.0f) * 2)) / WwUtil.dp2px(56.0f);
            }
            return new Pair<>(Integer.valueOf(columnSpacing), Integer.valueOf(colCount));
        }

        /**
         * Builds an item list with at most one row of cells, one per column. Cells are made from
         * the first message items, skipping null entries, so the grid can have fewer cells than
         * that. An empty list gives an empty grid.
         */
        public static AbstractItemList buildPreviewItems(List<IMsgItem> list) {
            AbstractItemList itemList = new AbstractItemList();
            // Equals the smaller of the list size and the column count; computeColumnLayout runs
            // again for each read.
            int maxItemCount = list.size() > computeColumnLayout().second ? computeColumnLayout().second : list.size();
            // subList is a view of the caller's list, not a copy.
            List<IMsgItem> subData = list.subList(0, maxItemCount);
            List<ListItem3<?>> items = new ArrayList<>();
            for (int i = 0; i < subData.size(); i++) {
                // When there are more items than columns, the last cell shows a "more" indicator
                if (list.size() > maxItemCount && i == maxItemCount - 1) {
                    // Example: 8 items and 6 columns give indices 0 to 4 as previews and index 5
                    // as this cell. With exactly 6 items, no cell is replaced.
                    items.add(new ListItem3() {
                        @Override
                        public void bindView(ItemViewHolder2 holder, ListItem3 old, ListItem3 newItem, ListItem3 next) {
                            if (holder.itemView instanceof ImageView) {
                                ((ImageView) holder.itemView).setImageResource(R.drawable.az0);
                            }
                        }

                        @Override
                        public ItemViewHolder2 createViewHolder(ViewGroup parent, int viewType) {
                            // MarginLayoutParams(-2, -1) means wrap content in width and match
                            // parent in height.
                            ViewGroup.LayoutParams params = new ViewGroup.MarginLayoutParams(-2, -1);
                            ImageView moreItem = new ImageView(parent.getContext());
                            moreItem.setLayoutParams(params);
                            if (WwUtil.getSdkInt() >= 23) {
                                moreItem.setForegroundGravity(80);
                            }
                            moreItem.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                            return new ItemViewHolder2(moreItem, viewType);
                        }
                    });
                } else if (subData.get(i) != null) {
                    // bindView and createViewHolder both branch on the concrete message interface,
                    // so a given message type always gets a layout and a binding that match.
                    items.add(new ListItem3<IMsgItem>(subData.get(i)) {
                        @Override
                        public void bindView(ItemViewHolder2 holder, ListItem3 old, ListItem3 newItem, ListItem3 next) {
                            if (data instanceof IImageMessageItem) {
                                PhotoImageView imageView = (PhotoImageView) holder.itemView.findViewById(R.id.bw);
                                CommonMaterialItemView.Companion.loadImage(imageView, (IImageMessageItem) data);
                            } else if (data instanceof IVideoMessageItem) {
                                // An empty preview URL still loads; the given drawable is used as
                                // the placeholder.
                                ImageLoader3.loadImage((PhotoImageView) holder.itemView.findViewById(R.id.mo), StringUtil.nullToEmpty(data.getVideoMessage().previewImgUrl), WwUtil.getDrawable(R.drawable.am4), null);
                            } else if (data instanceof ILinkMessageItem) {
                                PhotoImageView pivPreview = (PhotoImageView) holder.itemView.findViewById(R.id.no);
                                TextView tvTitle = (TextView) holder.itemView.findViewById(R.id.np);
                                LinkMessageProto.LinkMessage linkMessage = ((ILinkMessageItem) data).getLinkMessage();
                                if (linkMessage != null) {
                                    // Mini-program data takes precedence over channel feed data,
                                    // and plain link fields are used only when neither extension
                                    // is present.
                                    WeAppMessageProto.WeAppMessage weAppMessage = linkMessage.getExtension(LinkMessageProto.wEAPPMESSAGE);
                                    WwRichmessage.WechatSphFeedMessage sphFeedMessage = linkMessage.getExtension(LinkMessageProto.sPHFEEDMESSAGE);
                                    if (weAppMessage != null) {
                                        pivPreview.setContact(weAppMessage.weappIconUrl, R.drawable.afb);
                                        tvTitle.setText(ViewUtil.createTextWithIcon(weAppMessage.appName, R.drawable.af_));
                                    } else if (sphFeedMessage != null) {
                                        // The cover URL is used unless it is empty, in which case
                                        // the thumbnail is used.
                                        pivPreview.setContact(!sphFeedMessage.coverUrl.isEmpty() ? sphFeedMessage.coverUrl : sphFeedMessage.thumbUrl, (int) R.drawable.ady);
                                        // The title row shows only for feedType 9, and the other
                                        // indicator view only for feedType 4.
                                        ViewUtil.setVisibleOrGone(holder.itemView.findViewById(R.id.np), sphFeedMessage.feedType == 9);
                                        if (sphFeedMessage.feedType == 9) {
                                            tvTitle.setText(WwUtil.getString(R.string.e3u));
                                        }
                                        ViewUtil.setVisibleOrGone(holder.itemView.findViewById(R.id.nq), sphFeedMessage.feedType == 4);
                                    } else {
                                        pivPreview.setContact(StringUtil.nullToEmpty(linkMessage.imageUrl), (int) R.drawable.ady);
                                        tvTitle.setText(StringUtil.nullToEmpty(linkMessage.title));
                                    }
                                }
                            } else if (data instanceof IFileMessageItem) {
                                // The file icon resource is chosen from the file name; a null name
                                // is turned into "" for both the icon lookup and the label.
                                PhotoImageView fileIcon = (PhotoImageView) holder.itemView.findViewById(R.id.f0do);
                                TextView fileName = (TextView) holder.itemView.findViewById(R.id.dp);
                                String fileNameText = StringUtil.nullToEmpty(data.getFileContent().fileName);
                                fileIcon.setImageResource(ActivityPresenter.getFileIconResId(fileNameText));
                                fileName.setText(fileNameText);
                            }
                        }

                        @Override
                        public ItemViewHolder2 createViewHolder(ViewGroup parent, int viewType) {
                            // Other message types fall back to the image layout, but bindView then
                            // sets nothing in it.
                            int layout;
                            if (data instanceof IImageMessageItem) {
                                layout = R.layout.hp;
                            } else if (data instanceof IVideoMessageItem) {
                                layout = R.layout.hr;
                            } else if (data instanceof ILinkMessageItem) {
                                layout = R.layout.ho;
                            } else if (data instanceof IFileMessageItem) {
                                layout = R.layout.hn;
                            } else {
                                layout = R.layout.hp;
                            }
                            View moreItem = LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
                            // The view type is the message's content type, so every "more" cell
                            // and every preview shares its recycling pool with others of the same
                            // content type.
                            return new ItemViewHolder2(moreItem, data.getContentType());
                        }
                    });
                }
            }
            itemList.bindData(items);
            return itemList;
        }

        /**
         * Draws one attachment as either the photo view or the large card. hasContent picks a
         * smaller top margin (8dp) when text sits above it, and a larger one otherwise (20dp for
         * images, 16dp for the rest).
         */
        public final void bindSingleItem(CustomerManageDefine.GroupSendListCommonItem item, boolean hasContent) {
            PhotoImageView photoContainer = (PhotoImageView) getView(R.id.cj);
            // Both containers are hidden first (8 is View.GONE, 0 is VISIBLE), so a recycled row
            // doesn't keep the previous branch's view. Each branch then shows its own.
            photoContainer.setVisibility(8);
            ViewGroup flSuperImage = (ViewGroup) getView(R.id.cd);
            flSuperImage.setVisibility(8);
            PhotoImageView superImage = (PhotoImageView) getView(R.id.cb);
            TextView superTitle = (TextView) getView(R.id.df);
            TextView superDesc = (TextView) getView(R.id.eb);
            if (item.getMsgItem() instanceof IImageMessageItem) {
                photoContainer.setVisibility(0);
                CommonMaterialItemView.Companion.loadImage(photoContainer, (IImageMessageItem) item.getMsgItem());
                ((LinearLayout.LayoutParams) photoContainer.getLayoutParams()).topMargin = !hasContent ? WwUtil.dp2px(20.0f) : WwUtil.dp2px(8.0f);
            } else if (item.getMsgItem() instanceof IVideoMessageItem) {
                photoContainer.setVisibility(0);
                ImageLoader3.loadImage(photoContainer, item.getVideoThumbUrl(), WwUtil.getDrawable(R.drawable.am4), null);
                ((LinearLayout.LayoutParams) photoContainer.getLayoutParams()).topMargin = hasContent ? WwUtil.dp2px(8.0f) : WwUtil.dp2px(16.0f);
            } else if (item.getMsgItem() instanceof IDynamicExpressionMessageItem) {
                photoContainer.setVisibility(0);
                final PhotoImageView piv = photoContainer;
                // The cache may return a drawable at once and also call back later. Both paths set
                // the bitmap, and a null result from either leaves the image unchanged.
                BitmapDrawable pic = MessageImageCache.getInstance().loadDrawableFromBytes(item.getExpressionData(), null, new ImageLoadCallback() {
                    @Override
                    public void onCallBack(Object request, int status, BitmapDrawable drawable) {
                        if (drawable != null) {
                            piv.setImageBitmap(drawable.getBitmap());
                        }
                    }
                });
                if (pic != null) {
                    piv.setImageBitmap(pic.getBitmap());
                }
                ((LinearLayout.LayoutParams) photoContainer.getLayoutParams()).topMargin = hasContent ? WwUtil.dp2px(8.0f) : WwUtil.dp2px(16.0f);
            } else if (item.isLinkMessage()) {
                // Link card. The description is hidden when the subtitle is blank, and is
                // otherwise shown at 14sp (unit 2 is sp).
                flSuperImage.setVisibility(0);
                superImage.setContact(item.getIconUrl(), R.drawable.ady);
                superTitle.setText(item.getTitle());
                ViewUtil.setVisibleOrGone(superImage, true);
                if (StringUtils3.isBlankString(item.getSubTitle())) {
                    superDesc.setVisibility(8);
                } else {
                    superDesc.setVisibility(0);
                    superDesc.setText(item.getSubTitle());
                    superDesc.setTextColor(WwUtil.getColor(R.color.hb));
                    superDesc.setTextSize(2, 14.0f);
                }
                ((LinearLayout.LayoutParams) flSuperImage.getLayoutParams()).topMargin = hasContent ? WwUtil.dp2px(8.0f) : WwUtil.dp2px(16.0f);
            } else if (item.isMiniProgramMessage()) {
                flSuperImage.setVisibility(0);
                superImage.setContact(item.getIconUrl(), R.drawable.amk);
                superTitle.setText(item.getTitle());
                ViewUtil.setVisibleOrGone(superImage, true);
                if (StringUtils3.isBlankString(item.getSubTitle())) {
                    superDesc.setVisibility(8);
                } else {
                    // The mini-program subtitle gets an icon span and 13sp text instead of the
                    // link card's 14sp.
                    SpannableStringBuilder builder = ViewUtil.createTextWithIconSpaced(item.getSubTitle(), R.drawable.wh);
                    superDesc.setVisibility(0);
                    superDesc.setText(builder);
                    superDesc.setTextColor(WwUtil.getColor(R.color.hb));
                    superDesc.setTextSize(2, 13.0f);
                }
                ((LinearLayout.LayoutParams) flSuperImage.getLayoutParams()).topMargin = hasContent ? WwUtil.dp2px(8.0f) : WwUtil.dp2px(16.0f);
            } else if (item.isSphFeed()) {
                final WwRichmessage.WechatSphFeedMessage sphFeedMessage = item.getSphFeedMessage();
                if (sphFeedMessage != null) {
                    // A null feed message leaves both containers hidden. Otherwise the cover is
                    // preferred and the thumbnail is used when the cover is empty.
                    String superUrl = !sphFeedMessage.coverUrl.isEmpty() ? sphFeedMessage.coverUrl : sphFeedMessage.thumbUrl;
                    String superTitleText = WwUtil.getString(R.string.e30);
                    // feedType 9 swaps the fixed title for a formatted one that includes the
                    // feed's nickname.
                    if (sphFeedMessage.feedType == 9) {
                        superTitleText = WwUtil.getFormattedString(R.string.e3_, sphFeedMessage.nickname);
                    }
                    flSuperImage.setVisibility(0);
                    superImage.setContact(superUrl, R.drawable.ady);
                    superImage.setVisibility(0);
                    superTitle.setText(superTitleText);
                    superDesc.setVisibility(8);
                    ((LinearLayout.LayoutParams) flSuperImage.getLayoutParams()).topMargin = hasContent ? WwUtil.dp2px(8.0f) : WwUtil.dp2px(16.0f);
                }
            } else {
                // Fallback card. It is shown only if at least one of icon, title or subtitle is
                // non-blank. The title and description are still reset, so stale text from a
                // recycled row never stays.
                if (!StringUtils3.isBlankString(item.getIconUrl()) || !StringUtils3.isBlankString(item.getTitle()) || !StringUtils3.isBlankString(item.getSubTitle())) {
                    flSuperImage.setVisibility(0);
                    superImage.setContact(item.getIconUrl(), R.drawable.ady);
                    ViewUtil.setVisibleOrGone(superImage, true);
                }
                if (!StringUtils3.isBlankString(item.getTitle())) {
                    superTitle.setText(item.getTitle());
                } else {
                    superTitle.setText("");
                }
                if (!StringUtils3.isBlankString(item.getSubTitle())) {
                    superDesc.setVisibility(0);
                    superDesc.setText(item.getSubTitle());
                    superDesc.setTextColor(WwUtil.getColor(R.color.hb));
                    superDesc.setTextSize(2, 14.0f);
                } else {
                    superDesc.setVisibility(8);
                }
                ((LinearLayout.LayoutParams) flSuperImage.getLayoutParams()).topMargin = hasContent ? WwUtil.dp2px(8.0f) : WwUtil.dp2px(16.0f);
            }
        }

        @Override
        public void setData(ListItem previous, ListItem data, ListItem next) {
            // Type 2 binds a message row; type 3 sets the header text from
            // TimeHeaderItem.timestamp. Any other type leaves the views as inflated.
            if (data.type == 2) {
                final CustomerManageDefine.GroupSendListCommonItem item = (CustomerManageDefine.GroupSendListCommonItem) data;
                TextView timeText = (TextView) getView((int) R.id.ei);
                timeText.setText(item.getTimeText());
                TextView statusText = (TextView) getView(R.id.fh);
                statusText.setText(item.getStatusText());
                statusText.setTextColor(item.getStatusColor());
                if (item.isHighlighted()) {
                    int colorInt;
                    int iconResId = 0;
                    if (item.isHighlighted()) {
                        colorInt = ColorUtil.parseColor("#2F7DCD");
                        iconResId = R.drawable.adp;
                    } else {
                        colorInt = ColorUtil.parseColor("#B2B2B2");
                    }
                    // The colour and the optional left drawable are set on every bind, so
                    // recycling never carries a highlight into a plain row.
                    timeText.setTextColor(colorInt);
                    timeText.setCompoundDrawablesWithIntrinsicBounds(iconResId, 0, 0, 0);
                } else {
                    timeText.setTextColor(ColorUtil.parseColor("#B2B2B2"));
                    timeText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                }
                final TextView btn = (TextView) getView((int) R.id.hl);
                // The boolean that setVisibleOrGone returns gates the text update. When the
                // exception details are not yet loaded, the text is filled in later by the
                // loadException callback.
                if (ViewUtil.setVisibleOrGone(btn, item.hasException())) {
                    if (item.getMsgException() != null) {
                        btn.setText(item.getExceptionText());
                    } else {
                        item.loadException(new ICommonBooleanCallback() {
                            @Override
                            public void onResult(boolean value) {
                                btn.setText(item.getExceptionText());
                            }
                        });
                    }
                }
                if (ViewUtil.setVisibleOrGone(btn, item.hasException())) {
                    btn.setText(item.getExceptionText());
                }
                TextView contentText = (TextView) getView((int) R.id.bp);
                // Blank content hides the text view and also switches bindSingleItem to its larger
                // top margins.
                boolean hasContent = !StringUtils3.isEmptyOrBlank(item.getContent().toString());
                if (!hasContent) {
                    contentText.setVisibility(8);
                } else {
                    contentText.setVisibility(0);
                    // Content is truncated to 100 by StringUtils3.truncate before expression
                    // formatting.
                    contentText.setText(MessageManager.getInstance().formatExpressionText(StringUtils3.truncate(item.getContent(), 100)));
                }
                // The bottom space is shown by default and hidden only when the next row is a
                // message from another day. Data timestamps are in seconds, so they are multiplied
                // by 1000 for isSameDay.
                View bottomSpace = getView((int) R.id.jf);
                ViewUtil.setVisibleOrGone(bottomSpace, true);
                if (next != null && (next instanceof CustomerManageDefine.GroupSendListCommonItem) && !DateUtil3.isSameDay(((WwCustomer.GroupMsgListData) item.getData()).timeStamp * 1000L, ((WwCustomer.GroupMsgListData) ((CustomerManageDefine.GroupSendListCommonItem) next).getData()).timeStamp * 1000L)) {
                    ViewUtil.setVisibleOrGone(bottomSpace, false);
                }
                ((ViewGroup) getView((int) R.id.cd)).setVisibility(8);
                ((ViewGroup) getView((int) R.id.pg)).setVisibility(8);
                // The grid and large-card containers are hidden just before this, so exactly the
                // chosen method decides which of them appears.
                if (item.isAttachList()) {
                    bindMultiImageGrid(item);
                } else {
                    bindSingleItem(item, hasContent);
                }
            } else if (data.type == 3) {
                ((TextView) getView((int) R.id.ei)).setText(DateUtil3.formatTime(WwUtil.getString(R.string.dx8), ((TimeHeaderItem) data).timestamp));
            }
        }
    }
}
