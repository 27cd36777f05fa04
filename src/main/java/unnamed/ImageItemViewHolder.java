/*
 * A RecyclerView holder for one attachment cell that shows a thumbnail, the item's name and a
 * badge for video items. bind fills the cell. Its image comes from an encrypted-file request for
 * byte items with a file id, from a per-holder cache of still-live bitmap drawables keyed by
 * preview url, or else from an ImageLoader load that fills that cache. Taps on the action button
 * and on the whole cell go to the image and item listeners, with cellConfig and the adapter
 * position. refreshState and clearState switch the container, overlay and action button between
 * gone and visible.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.common.views.MaskedImageView;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

public class ImageItemViewHolder extends RecyclerView.ViewHolder {
    public Context context;
    public RelativeLayout container;
    public ImageView imageView;
    public TextView textView;

    public ImageView actionButton;
    public ImageView badgeView;

    public View overlayView;

    /**
     * Optional. When set, bind and refreshState take the text size from it, and both click paths
     * pass it back to the listeners.
     */
    public CellConfig2 cellConfig;

    public CellConfig2.ItemClickListener itemClickListener;

    public CellConfig2.ImageClickListener imageClickListener;

    public String currentKey = null;

    /**
     * Selects which of the two labels refreshState puts in textView.
     */
    public boolean alternateText;

    // Drawables already loaded for a thumbnail url, reused while their bitmaps are alive
    public Map<String, WeakReference<BitmapDrawable>> drawableCache = new HashMap();

    /**
     * Attached to the cell by refreshState and detached by clearState.
     */
    public View.OnTouchListener touchListener = null;

    /**
     * Does nothing when no image listener is set. getAdapterPosition can be
     * RecyclerView.NO_POSITION if the holder is no longer bound.
     */
    private void onImageClick(View view) {
        CellConfig2.ImageClickListener imageItemClickHandler = this.imageClickListener;
        if (imageItemClickHandler != null) {
            imageItemClickHandler.onImageClick(this.cellConfig, getAdapterPosition());
        }
    }

    /**
     * All six views must exist in the layout. Otherwise the click-listener line or setImageView
     * fails with a null view.
     */
    public ImageItemViewHolder(View view) {
        super(view);
        this.context = view.getContext();
        this.container = (RelativeLayout) view.findViewById(ViewIds.itemContainer);
        this.textView = (TextView) view.findViewById(ViewIds.itemText);
        this.actionButton = (ImageView) view.findViewById(ViewIds.itemAction);
        this.badgeView = (ImageView) view.findViewById(ViewIds.itemBadge);
        this.overlayView = view.findViewById(ViewIds.itemOverlay);
        setImageView((ImageView) view.findViewById(ViewIds.itemImage));
        this.actionButton.setOnClickListener(v -> onImageClick(v));
        view.setOnClickListener(v -> onItemClick(v));
    }

    private void onItemClick(View view) {
        CellConfig2.ItemClickListener listener = this.itemClickListener;
        if (listener != null) {
            listener.onItemClick(this.cellConfig, getAdapterPosition());
        }
    }

    /**
     * Picks one of four paths: a byte-item request, the default icon for an empty url, a cache
     * hit, or a fresh load.
     */
    public void setImage(final AttachItem item) {
        String thumbUrl = item.getPreviewUrl();
        final int defaultImageID = item.getIconResource();
        // A byte item with a file id skips both the preview url and the drawable cache. One with
        // an empty file id falls through to the url paths.
        if (item instanceof ByteImageItem) {
            ByteImageItem byteItem = (ByteImageItem) item;
            if (!TextUtils.isEmpty(byteItem.fileId)) {
                ImageRequest.Builder builder = new ImageRequest.Builder();
                builder.setFileId(byteItem.fileId);
                builder.setFileUrl(byteItem.url);
                builder.setFileSize(byteItem.fileSize);
                builder.setAesKey(byteItem.aesKey);
                builder.setFlags(0);
                ImageRequest byteRequest = builder.build();
                ImageLoader.getInstance().displayWithPlaceholder(getContext(), byteRequest, defaultImageID, this.imageView, null);
                return;
            }
        }
        if (TextUtils.isEmpty(thumbUrl)) {
            // Clearing Glide first cancels any load still pending for this reused view, so it
            // cannot replace the default icon later.
            Glide.with(this.imageView).clear(this.imageView);
            this.imageView.setImageResource(defaultImageID);
            return;
        }
        // The cache is only looked up here. An entry is added only when a fresh load succeeds with
        // a bitmap drawable.
        WeakReference<BitmapDrawable> drawableRef = this.drawableCache.get(thumbUrl);
        BitmapDrawable cached = drawableRef == null ? null : drawableRef.get();
        Bitmap cachedBitmap = cached == null ? null : cached.getBitmap();
        // A missing entry, an entry whose drawable was already collected and an entry whose bitmap
        // is gone or recycled are all treated as a miss.
        if (cachedBitmap == null || cachedBitmap.isRecycled()) {
            // The default icon doubles as the placeholder while the url loads.
            ImageLoader.getInstance().loadImageWithOptions(getContext(), thumbUrl, defaultImageID, false, new RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(@Nullable GlideException glideException, Object o, Target<Drawable> target, boolean b) {
                    LogUtil.log("asyncSetImage loadImage Exception: " + glideException);
                    return false;
                }

                @Override
                public boolean onResourceReady(Drawable drawable, Object o, Target<Drawable> target, DataSource dataSource, boolean b) {
                    // Only bitmap drawables are cached. Any other drawable type is loaded again on
                    // every bind. Returning false still lets Glide set the drawable on the view.
                    if (drawable instanceof BitmapDrawable) {
                        ImageItemViewHolder.this.drawableCache.put(thumbUrl, new WeakReference<>((BitmapDrawable) drawable));
                    }
                    return false;
                }
            }).into(this.imageView);
            return;
        }
        // On a hit the cached drawable is set directly, after clearing Glide so a pending load
        // cannot overwrite it.
        BitmapDrawable drawable = cached;
        Bitmap bitmap = cachedBitmap;
        if (bitmap != null && !bitmap.isRecycled()) {
            Glide.with(this.imageView).clear(this.imageView);
            this.imageView.setImageDrawable(drawable);
        }
    }

    public Context getContext() {
        return this.context;
    }

    /**
     * MaskedImageView instances get 2 dp rounded corners, and every image is center-cropped.
     */
    public final void setImageView(ImageView newImageView) {
        if (newImageView instanceof MaskedImageView) {
            ((MaskedImageView) newImageView).setRoundedCornerMode(true, WwUtil.dipToPx(2.0f));
        }
        this.imageView = newImageView;
        this.imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
    }

    /**
     * Hides the container, overlay and action button, sets the label and reattaches touchListener.
     * It is the reverse of clearState.
     */
    public void refreshState() {
        ViewUtil.setGone(this.container);
        ViewUtil.setGone(this.overlayView);
        ViewUtil.setGone(this.actionButton);
        if (this.alternateText) {
            this.textView.setText(WwUtil.getString(StringIds.alternateLabel));
        } else {
            this.textView.setText(WwUtil.getString(StringIds.defaultLabel));
        }
        this.itemView.setOnTouchListener(this.touchListener);
        CellConfig2 config = this.cellConfig;
        if (config != null) {
            this.textView.setTextSize(config.getTextSize());
        }
    }

    /**
     * Shows the three views again and removes any touch listener from the cell.
     */
    public void clearState() {
        ViewUtil.setVisible(this.container);
        ViewUtil.setVisible(this.overlayView);
        ViewUtil.setVisible(this.actionButton);
        this.itemView.setOnTouchListener(null);
    }

    /**
     * The badge is shown only for VideoItemData items and hidden for every other item.
     */
    public void bind(AttachItem item) {
        CellConfig2 config = this.cellConfig;
        if (config != null) {
            this.textView.setTextSize(config.getTextSize());
        }
        this.textView.setText(item.getName());
        setImage(item);
        ViewUtil.setVisibleOrGone(this.badgeView, item instanceof VideoItemData);
    }
}
