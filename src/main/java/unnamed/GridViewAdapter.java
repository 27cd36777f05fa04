/*
 * Adapter that fills a grid of square cells with image and video message thumbnails and per-cell
 * check boxes, from a list of GridItem. newView inflates a cell, tags it with a ViewHolder and
 * attaches the item click listeners. bindView resets that holder, picks a file id or URL from the
 * item's primary message, binds the check box, then hands off to bindVideo or bindImage. Each
 * ViewHolder constructor writes the adapter's progressView, thumbView, coverView, progressBar and
 * overlayView fields, so those hold the views of the most recently created cell, and every
 * holder's reset and check-box code acts on them. Listeners must be set before cells are inflated,
 * because newView attaches them only once per view.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tencent.pb.collectionfile.myfile.controller.PictureListFragment;
import com.tencent.wework.common.utils.FileUtil;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.common.views.CircleProgressView;
import com.tencent.wework.common.views.PhotoImageView;
import com.tencent.wework.foundation.model.pb.WwRichmessage;
import com.tencent.wework.msg.api.IMsgItem;

import java.util.ArrayList;
import java.util.List;

public class GridViewAdapter extends SubItemClickAdapter {
    /**
     * Backing list for the grid. updateDataList replaces it with an empty list when given null, so
     * getItem can index it without a null check.
     */
    public List<GridItem> items;
    /**
     * Number of grid columns. computeSize divides by it, so it must be at least 1.
     */
    public int columnCount;
    /**
     * Set to -1 by every ViewHolder.reset, that is, on every bind.
     */
    public int selectedPosition;
    /**
     * Attached to each cell root in newView only. Setting a new listener later reaches only cells
     * inflated after the change.
     */
    public View.OnClickListener onItemClickListener = null;
    public View.OnLongClickListener onItemLongClickListener = null;
    /**
     * Passed to each holder during bindView. While it is null, check-box taps change nothing.
     */
    public SelectionListener selectionListener = null;
    /**
     * Passed to bindCheckBox on every bind to show or hide the check box.
     */
    public boolean selectable = false;
    /**
     * When false, a tap that selects an item only notifies the listener and leaves the box
     * unchecked, and unselected boxes are drawn at half alpha.
     */
    public boolean showCheckBox = true;
    public CircleProgressView progressView = null;
    public ImageView thumbView = null;
    public View coverView = null;
    public ProgressBar progressBar = null;
    public View overlayView = null;

    public GridViewAdapter(Context context, int columnCount) {
        super(context);
        this.items = new ArrayList<>();
        this.columnCount = columnCount;
    }

    public void setSelectable(boolean selectable) {
        this.selectable = selectable;
    }

    public void setSelectionListener(SelectionListener selectionListener) {
        this.selectionListener = selectionListener;
    }

    public void setOnItemClickListener(View.OnClickListener listener) {
        this.onItemClickListener = listener;
    }

    public void setOnItemLongClickListener(View.OnLongClickListener listener) {
        this.onItemLongClickListener = listener;
    }

    public void setShowCheckBox(boolean showCheckBox) {
        // Rebinds every visible cell so that the check box alpha and the tap handling pick up the
        // new value.
        this.showCheckBox = showCheckBox;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // Falls back to 0 when the list is null.
        return this.items != null ? this.items.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // Returns null past the end of the list. A negative position still reaches List.get and
        // throws.
        return this.items.size() > position ? this.items.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        GridItem gridItem = (GridItem) getItem(position);
        // Uses the entity's localId as the stable id, and returns 0 when the item or its entity is
        // missing.
        return gridItem != null && gridItem.entity != null ? gridItem.entity.localId : 0;
    }

    @Override
    public View newView(int position, ViewGroup parent, int viewType) {
        // Inflated without a parent, and sized afterwards by the ViewHolder constructor from
        // computeSize.
        View convertView = LayoutInflater.from(this.mContext).inflate(LayoutIds.gridItem, null);
        ViewHolder viewHolder = new ViewHolder(convertView);
        convertView.setTag(viewHolder);
        // Click listeners are fixed at inflation. bindView does not reattach them when the view is
        // recycled.
        convertView.setOnClickListener(this.onItemClickListener);
        convertView.setOnLongClickListener(this.onItemLongClickListener);
        return convertView;
    }

    @Override
    public void bindView(View view, int position, int viewType) {
        // Views whose tag is not a ViewHolder are logged and left untouched.
        if (!(view.getTag() instanceof ViewHolder)) {
            Logger7.log(5, "GridViewAdapter", "bindView, invalid view Tag");
        } else {
            ViewHolder viewHolder = (ViewHolder) view.getTag();
            // Reset comes first so that a recycled cell drops the previous item's check box,
            // overlay, play icon and progress before anything new is shown.
            viewHolder.reset();
            GridItem gridItem = (GridItem) this.getItem(position);
            if (gridItem != null && gridItem.entity != null) {
                viewHolder.setItem(gridItem);
                IMsgItem primaryItem = gridItem.entity.primaryItem;
                if (primaryItem != null) {
                    String fileId = null;
                    // File-id picture types use the FTN thumbnail id when one exists, otherwise
                    // the full file id. Other types use the message's file URL. The chosen value
                    // only gates bindImage, which recomputes its own source.
                    if (MessageManager.getInstance().isFileIdModePic(primaryItem.getContentType())) {
                        if (MessageManager.getInstance().isFtnPic(primaryItem.getContentType())) {
                            fileId = StringUtils3.bytesToString(primaryItem.getFileContent().thumbnailFileId);
                            if (StringUtils3.isBlankString(fileId)) {
                                fileId = StringUtils3.bytesToString(primaryItem.getFileContent().fileId);
                            }
                        } else {
                            fileId = StringUtils3.bytesToString(primaryItem.getFileContent().fileId);
                        }
                    } else {
                        fileId = primaryItem.getFileUrl();
                    }
                    // The listener must be set before bindCheckBox, because the tap handler reads
                    // it when the box is clicked.
                    viewHolder.setListener(this.selectionListener);
                    viewHolder.bindCheckBox(this.selectable);
                    // Videos ignore fileId and take their preview from the video protobuf inside
                    // bindVideo.
                    if (MessageManager.getInstance().isVideoMessage(primaryItem.getContentType())) {
                        viewHolder.bindVideo(primaryItem);
                    } else {
                        viewHolder.bindImage(primaryItem, fileId);
                    }
                }
            }
        }
    }

    public void updateDataList(List<GridItem> dataList) {
        this.items = dataList;
        // A null list becomes an empty one, so getCount and getItem keep working.
        if (this.items == null) {
            this.items = new ArrayList<>();
        }
        this.notifyDataSetChanged();
    }

    /**
     * Per-cell view cache stored as the inflated view's tag. It holds the bound item and its
     * entity model, and it loads thumbnails for image or video messages into photoView.
     */
    public class ViewHolder {
        public RelativeLayout rootLayout = null;
        public PhotoImageView photoView = null;
        public TextView timeText = null;
        public View maskView = null;
        public ImageView playIcon = null;
        public TextView durationLabel = null;
        public CheckBox checkBox = null;
        public ItemModel2 model = null;
        public SelectionListener listener = null;
        public GridItem item = null;
        public String url = null;
        /**
         * Bound to the main looper, so any runnable posted on it touches views on the UI thread.
         */
        public Handler handler = new Handler(Looper.getMainLooper());
        /**
         * Fallback video preview loader used when bindVideo finds no ready drawable. It reads the
         * current model at run time, not the message that was passed to bindVideo.
         */
        public Runnable loadRunnable = new Runnable() {
            @Override
            public void run() {
                if (ViewHolder.this.photoView != null && ViewHolder.this.model != null && ViewHolder.this.model.primaryItem != null && MessageManager.getInstance().getPbVideoMessage(ViewHolder.this.model.primaryItem) != null) {
                    WwRichmessage.VideoMessage pbVideoMessage = MessageManager.getInstance().getPbVideoMessage(ViewHolder.this.model.primaryItem);
                    String bytesToString = StringUtils3.bytesToString(pbVideoMessage.previewImgUrl);
                    boolean isSaas = ViewHolder.this.model.primaryItem.isSaas();
                    // WeChat videos load the preview URL with the WeChat auth key and AES key.
                    // File-id thumbnail videos load either the FTN thumbnail id with mode 0 or the
                    // videoId with mode 1. Any other video uses an http preview URL directly, or
                    // else treats the preview value as a file id with empty keys.
                    if (MessageManager.getInstance().isWechatVideo(ViewHolder.this.model.primaryItem.getContentType())) {
                        ViewHolder.this.photoView.setImage(StringUtils3.bytesToUtf8(pbVideoMessage.previewImgUrl), CollectionConstants.defaultImage, true, true, pbVideoMessage.previewImgMd5, StringUtils3.bytesToUtf8(pbVideoMessage.wechatAuthKey), StringUtils3.bytesToUtf8(pbVideoMessage.previewImgAesKey));
                    } else if (MessageManager.getInstance().isFileIdModeVideoThumbnailPic(ViewHolder.this.model.primaryItem.getContentType())) {
                        if (MessageManager.getInstance().isFtnVideoThumbnailPic(ViewHolder.this.model.primaryItem.getContentType())) {
                            ViewHolder.this.photoView.setImageByFileId(CollectionConstants.defaultImage, StringUtils3.bytesToString(pbVideoMessage.thumbnailFileId), ViewHolder.this.model.primaryItem.getFileEncryptSize(), pbVideoMessage.aesKey, 0, pbVideoMessage.encryptKey, pbVideoMessage.randomKey, pbVideoMessage.sessionId, pbVideoMessage.md5, isSaas);
                        } else {
                            ViewHolder.this.photoView.setImageByFileId(CollectionConstants.defaultImage, StringUtils3.bytesToString(pbVideoMessage.videoId), ViewHolder.this.model.primaryItem.getFileEncryptSize(), pbVideoMessage.aesKey, 1, pbVideoMessage.encryptKey, pbVideoMessage.randomKey, pbVideoMessage.sessionId, pbVideoMessage.md5, isSaas);
                        }
                    } else if (StringUtils3.isHttpUrl(bytesToString)) {
                        ViewHolder.this.photoView.setImage(bytesToString, CollectionConstants.defaultVideoImage, false, pbVideoMessage.md5);
                    } else {
                        ViewHolder.this.photoView.setImageByFileId(bytesToString, 0L, new byte[0], 0, null, null, null);
                    }
                }
            }
        };

        public ViewHolder(View view) {
            this.rootLayout = view.findViewById(ViewIds.gridItemRoot);
            this.photoView = view.findViewById(ViewIds.gridItemPhoto);
            this.timeText = view.findViewById(ViewIds.gridItemTime);
            this.maskView = view.findViewById(ViewIds.gridItemMask);
            this.playIcon = view.findViewById(ViewIds.gridItemPlayIcon);
            this.durationLabel = view.findViewById(ViewIds.gridItemDuration);
            this.checkBox = view.findViewById(ViewIds.gridItemCheckBox);
            progressView = view.findViewById(ViewIds.gridItemProgress);
            thumbView = view.findViewById(ViewIds.gridItemThumb);
            coverView = view.findViewById(ViewIds.gridItemCover);
            overlayView = view.findViewById(ViewIds.gridItemOverlay);
            progressBar = view.findViewById(ViewIds.gridItemProgressBar);
            // The root is one pixel larger than the photo on each side. For example, a size of 259
            // gives a 260 by 260 root around a 259 by 259 photo.
            int size = computeSize();
            ViewGroup.LayoutParams layoutParams = this.rootLayout.getLayoutParams();
            layoutParams.width = layoutParams.height = size + 1;
            layoutParams = this.photoView.getLayoutParams();
            layoutParams.height = size;
            layoutParams.width = size;
        }

        // Cell side: screen width minus outer padding and column gaps, split across the columns.
        public final int computeSize() {
            int size = WwUtil.getScreenWidth();
            size -= WwUtil.getDimensionPixelSize(DimenConfig.gridHorizontalPadding) * 2;
            size -= WwUtil.getDimensionPixelSize(DimenConfig.gridSpacing) * (columnCount - 1);
            return size / columnCount;
        }

        public ItemModel2 getModel() {
            return this.model;
        }

        /**
         * Hides every optional overlay and clears the model and item. Later binds must call
         * setItem again before bindCheckBox, which dereferences item.
         */
        public void reset() {
            this.model = null;
            this.item = null;
            this.checkBox.setVisibility(View.GONE);
            this.timeText.setText("");
            this.timeText.setVisibility(View.GONE);
            this.maskView.setVisibility(View.GONE);
            this.durationLabel.setVisibility(View.GONE);
            this.playIcon.setVisibility(View.GONE);
            // These fields belong to the adapter, so this clears the views of the most recently
            // created cell, not necessarily this holder's own views.
            progressView.setProgress(0);
            thumbView.setVisibility(View.GONE);
            coverView.setVisibility(View.GONE);
            overlayView.setVisibility(View.GONE);
            progressBar.setVisibility(View.GONE);
            selectedPosition = -1;
        }

        public void setItem(GridItem item) {
            this.item = item;
            // A null item keeps whatever model was set before. bindView only calls this after
            // reset has already cleared the model.
            if (this.item != null) {
                this.model = item.entity;
            }
        }

        public void setListener(SelectionListener listener) {
            this.listener = listener;
        }

        public void bindImage(IMsgItem primaryItem, String s) {
            // A blank source leaves photoView in its current state and skips the limit checks.
            if (StringUtils3.isBlankString(s)) {
                Logger7.log(5, "GridViewAdapter", "url is empty!");
                return;
            }
            this.url = s;
            this.photoView.setVisibility(View.VISIBLE);
            // Messages limited by the message-limit manager or across networks show the limited
            // placeholder and never start a load.
            if (MessageManager.getInstance().isLimitActionByMessageLimit_MessageLimitManager(primaryItem, false)) {
                this.photoView.setImage(null, DefaultImages.limitedImage);
                return;
            }
            if (primaryItem.isCrossNetworkLimited()) {
                this.photoView.setImage(null, DefaultImages.limitedImage);
                return;
            }
            String fileId = StringUtils3.bytesToString(this.model.primaryItem.getFileContent().fileId);
            // Turned on before any load so that photoView requests the thumbnail variant.
            this.photoView.useThumb = true;
            if (this.model != null && this.model.primaryItem != null && MessageManager.getInstance().isFileIdModePic(this.model.primaryItem.getContentType())) {
                // FTN pictures prefer the thumbnail file id and pass mode 0. They fall back to the
                // full file id when the thumbnail id is blank. Other file-id pictures pass the
                // full file id with mode 1. Both calls carry the message's encrypt size, keys,
                // session id and md5.
                if (MessageManager.getInstance().isFtnPic(this.model.primaryItem.getContentType())) {
                    String thumbnailFileId = StringUtils3.bytesToString(this.model.primaryItem.getFileContent().thumbnailFileId);
                    if (StringUtils3.isBlankString(thumbnailFileId)) {
                        thumbnailFileId = fileId;
                    }
                    this.photoView.setImageByFileId(CollectionConstants.defaultImage, thumbnailFileId, this.model.primaryItem.getFileEncryptSize(), this.model.primaryItem.getFileContent().aesKey, 0, this.model.primaryItem.getFileEncryptKey(), this.model.primaryItem.getFileRandomKey(), this.model.primaryItem.getFileSessionId(), this.model.primaryItem.getMd5(), this.model.primaryItem.isSaas());
                } else {
                    this.photoView.setImageByFileId(CollectionConstants.defaultImage, fileId, this.model.primaryItem.getFileEncryptSize(), this.model.primaryItem.getFileContent().aesKey, 1, this.model.primaryItem.getFileEncryptKey(), this.model.primaryItem.getFileRandomKey(), this.model.primaryItem.getFileSessionId(), this.model.primaryItem.getMd5(), this.model.primaryItem.isSaas());
                }
            } else if (this.model != null && this.model.primaryItem != null && MessageManager.getInstance().isWechatImage(this.model.primaryItem.getContentType()) && MessageManager.getInstance().isInstanceOfWechatImageMessageItem(this.model.primaryItem)) {
                // WeChat image messages load the low-definition CDN picture with its md5, auth key
                // and AES key.
                this.photoView.setImage(MessageManager.getInstance().getWechatCdnLdPicUrl(this.model.primaryItem), CollectionConstants.defaultImage, false, true, MessageManager.getInstance().getWechatCdnLdPicMd5(this.model.primaryItem).getBytes(), MessageManager.getInstance().getWechatAuthKey(this.model.primaryItem), MessageManager.getInstance().getWechatCdnLdPicAeskey(this.model.primaryItem));
            } else {
                // Any other picture is loaded from the URL that bindView computed.
                this.photoView.setImage(this.url, CollectionConstants.defaultImage);
            }

        }

        public void bindVideo(IMsgItem iMsgItem) {
            // Cancels any copy of loadRunnable already posted for this holder, so a stale preview
            // cannot land after the rebind.
            this.handler.removeCallbacks(this.loadRunnable);
            // The play icon and the duration are shown before the limit checks, so limited videos
            // still show them over the placeholder.
            if (this.playIcon != null) {
                this.playIcon.setVisibility(View.VISIBLE);
            }

            if (this.durationLabel != null) {
                this.durationLabel.setVisibility(View.VISIBLE);
                this.durationLabel.setText(String.valueOf(MessageManager.getInstance().getVideoDurationDesc(iMsgItem)));
            }

            if (MessageManager.getInstance().isLimitActionByMessageLimit_MessageLimitManager(iMsgItem, false)) {
                this.photoView.setImage(null, DefaultImages.limitedImage);
            } else {
                if (iMsgItem.isCrossNetworkLimited()) {
                    this.photoView.setImage(null, DefaultImages.limitedImage);
                    return;
                }

                // The placeholder is set first, so the cell is never blank while the preview is
                // resolved.
                this.photoView.setImageResource(CollectionConstants.videoPlaceholder);
                if (this.photoView != null && iMsgItem != null && MessageManager.getInstance().getPbVideoMessage(iMsgItem) != null) {
                    WwRichmessage.VideoMessage video = MessageManager.getInstance().getPbVideoMessage(iMsgItem);
                    BitmapDrawable drawable;
                    String previewUrl = StringUtils3.bytesToString(video.previewImgUrl);
                    // Preview lookup order: a local preview file decoded with its rotation
                    // applied; then a cached drawable by file id (FTN thumbnail id with mode 0,
                    // otherwise videoId with mode 1); then a cached drawable keyed by the preview
                    // URL bytes.
                    if (FileUtil.fileExists(previewUrl)) {
                        Bitmap bitmap = ImageUtils.decodeRotatedFile(previewUrl);
                        drawable = new BitmapDrawable(bitmap);
                    } else if (MessageManager.getInstance().isFileIdModeVideoThumbnailPic(iMsgItem.getContentType())) {
                        if (MessageManager.getInstance().isFtnVideoThumbnailPic(iMsgItem.getContentType())) {
                            drawable = MessageImageCache.getInstance().loadFileDrawable(StringUtils3.bytesToString(video.thumbnailFileId), video.encryptSize, StringUtils3.bytesToUtf8String(video.aesKey), 0, video.encryptKey, video.randomKey, video.sessionId, video.md5, null);
                        } else {
                            drawable = MessageImageCache.getInstance().loadFileDrawable(StringUtils3.bytesToString(video.videoId), video.encryptSize, StringUtils3.bytesToUtf8String(video.aesKey), 1, video.encryptKey, video.randomKey, video.sessionId, video.md5, null);
                        }
                    } else {
                        drawable = MessageImageCache.getInstance().loadDrawableWithBytes(previewUrl, 1, video.md5, null);
                    }

                    if (drawable != null) {
                        this.photoView.setImageDrawable(drawable);
                    } else {
                        // Nothing was cached, so loadRunnable runs at once on this thread and asks
                        // photoView to fetch the preview from the model's current item.
                        this.loadRunnable.run();
                    }

                    this.photoView.setVisibility(View.VISIBLE);
                }

            }
        }

        public void bindCheckBox(boolean visible) {
            // A fresh click listener is installed on every bind, so the handler always toggles the
            // item that is currently bound.
            this.checkBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Logger3.log("GridViewAdapter", "showCheckBox");
                    if (ViewHolder.this.listener != null) {
                        // Toggles the item's own selected flag before telling the listener. The
                        // listener receives the new state.
                        ViewHolder.this.item.selected = !ViewHolder.this.item.selected;
                        // With the check boxes hidden, selecting only informs the listener and
                        // forces the box back to unchecked. The overlay is not shown.
                        if (ViewHolder.this.item.selected && !showCheckBox) {
                            ViewHolder.this.listener.onSelectionChanged(ViewHolder.this.item, ViewHolder.this.item.selected, progressView, thumbView, ViewHolder.this.checkBox, progressBar, overlayView, !showCheckBox);
                            ViewHolder.this.checkBox.setChecked(false);
                        } else {
                            if (overlayView != null) {
                                // The overlay mirrors the new selection state before the listener
                                // runs.
                                if (ViewHolder.this.item.selected) {
                                    overlayView.setVisibility(View.VISIBLE);
                                } else {
                                    overlayView.setVisibility(View.GONE);
                                }
                            }
                            ViewHolder.this.listener.onSelectionChanged(ViewHolder.this.item, ViewHolder.this.item.selected, progressView, thumbView, ViewHolder.this.checkBox, progressBar, overlayView, !showCheckBox);
                        }
                    }
                }
            });
            // The rest of this block runs only when ViewUtil.setVisibleOrGone returns true for the
            // box.
            if (ViewUtil.setVisibleOrGone(this.checkBox, visible) && this.checkBox != null) {
                this.checkBox.setChecked(this.item.selected);
                // Items marked FALSE in the fragment's selectableStates lose their check box.
                // Items with no entry count as selectable.
                if (Boolean.FALSE.equals(PictureListFragment.selectableStates.get(this.item.getKey()))) {
                    this.checkBox.setVisibility(View.GONE);
                } else {
                    this.checkBox.setVisibility(View.VISIBLE);
                    Logger3.log("GridViewAdapter", "mModel.selected", this.item.selected);
                    if (!this.item.selected) {
                        // Unselected boxes are dimmed to 0.5 alpha while showCheckBox is false.
                        // Selected boxes always stay fully opaque.
                        this.checkBox.setAlpha(showCheckBox ? 1.0F : 0.5F);
                    } else {
                        this.checkBox.setAlpha(1.0F);
                    }

                }
            }
            if (overlayView != null) {
                if (this.item.selected) {
                    overlayView.setVisibility(View.VISIBLE);
                } else {
                    overlayView.setVisibility(View.GONE);
                }

                // Unselectable items never show the overlay, even when their selected flag is
                // true.
                if (Boolean.FALSE.equals(PictureListFragment.selectableStates.get(this.item.getKey()))) {
                    overlayView.setVisibility(View.GONE);
                }

            }
            if (thumbView != null) {
                try {
                    // The thumb view is shown only for items marked unselectable. It is hidden
                    // when the lookup throws.
                    if (Boolean.FALSE.equals(PictureListFragment.selectableStates.get(this.item.getKey()))) {
                        thumbView.setVisibility(View.VISIBLE);
                    } else {
                        thumbView.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    thumbView.setVisibility(View.GONE);
                }

            }
            ViewUtils viewUtils = ViewUtils.INSTANCE;
            // Enlarges the check box's touch area by 10 dp around the view.
            ViewUtils.expandTouchArea(this.checkBox, WwUtil.dipToPx(10.0F));

        }
    }

    /**
     * Told when the check box of a cell is tapped: the cell's item and its new state, the cell's
     * progress, thumb, check box, progress bar and overlay views, and whether the check boxes are
     * hidden (a tap then only asks for the item, without showing it checked).
     */
    public interface SelectionListener {
        void onSelectionChanged(GridItem item, boolean selected, CircleProgressView progressView, ImageView thumbView, CheckBox checkBox, ProgressBar progressBar, View overlayView, boolean hideCheckBox);
    }
}
