/*
 * Shows one image from a collection item in an ImageView sized to fit the screen, and opens a full
 * viewer when it is tapped. bind stores the model and calls showImage, which passes control to
 * loadImage. loadImage builds Glide requests from the item's file data. When a bitmap arrives,
 * applyDrawable scales it with computeScale and writes the scaled size into the shared scaledWidth
 * and scaledHeight counters, and applyLayoutSize copies them into the view's layout params.
 * findViews must run before bind, because showImage and applyDrawable use imageView and photoView
 * without null checks.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.target.ImageViewTarget;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.common.views.PhotoImageView;
import com.tencent.wework.foundation.model.pb.WwRichmessage;
import com.tencent.wework.msg.api.IMsg;
import com.tencent.wework.msg.api.IMsgItem;

import java.util.concurrent.atomic.AtomicInteger;

public class CollectionSingleItemImageView extends BaseViewHolder3 {
    public ImageView imageView = null;
    public PhotoImageView photoView = null;
    public TextView textView = null;
    public View hintView = null;
    /**
     * Set by bind. Every later step, clicks included, reads primaryItem from it, so it must be
     * non-null before any image work or tap.
     */
    public ItemModel2 model = null;

    public final int maxSize = CollectionConstants.maxImageSize;
    /**
     * Passes the bound item's file URL so that openImage can choose between the file-id route and
     * the path route.
     */
    public View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            openImage(model.primaryItem, model.primaryItem.getFileUrl());
        }
    };
    /**
     * Holds the scaled display size. applyDrawable writes it, and bind and applyLayoutSize read
     * it. Both counters stay 0 until a load completes.
     */
    public AtomicInteger scaledWidth = new AtomicInteger();
    public AtomicInteger scaledHeight = new AtomicInteger();

    public CollectionSingleItemImageView(Context context) {
        super(context);
    }

    @Override
    public void findViews(View view) {
        // A null root leaves every view field null, and bind then skips the image part.
        if (view == null) {
            return;
        }
        imageView = view.findViewById(ViewIds.imageView);
        photoView = view.findViewById(ViewIds.photoView);
        textView = view.findViewById(ViewIds.textView);
        hintView = view.findViewById(ViewIds.hintView);
    }

    @Override
    public void bind(ItemModel2 collectionModelEntity) {
        if (collectionModelEntity == null) {
            return;
        }
        if (imageView != null) {
            this.model = collectionModelEntity;
            // The load may not have finished by the next line, so the size read there is whatever
            // the last completed load stored (0 on the first bind). The load's target applies the
            // fresh size again through applyLayoutSize when its bitmap lands.
            showImage(scaledWidth, scaledHeight);
            ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
            layoutParams.height = scaledHeight.intValue();
            layoutParams.width = scaledWidth.intValue();
            imageView.setLayoutParams(layoutParams);
            imageView.invalidate();
            imageView.setOnClickListener(clickListener);
        }
        // The caption and hint are always hidden in this single-image view. hintView is reached
        // only through the textView check.
        if (this.textView != null) {
            this.textView.setVisibility(View.GONE);
            hintView.setVisibility(View.GONE);
        }
    }

    /**
     * A null drawable returns early and leaves the counters unchanged. The matrix and the stored
     * size use the same factor, so a 500x250 bitmap at scale 2.016 becomes 1008x504 in both
     * places. The int cast truncates.
     */
    public void applyDrawable(BitmapDrawable bitmapDrawable, AtomicInteger width, AtomicInteger height) {
        if (bitmapDrawable == null) {
            return;
        }
        Bitmap bitmap = bitmapDrawable.getBitmap();
        this.photoView.setVisibility(View.GONE);
        this.imageView.setVisibility(View.VISIBLE);
        int bitmapWidth = bitmap.getWidth();
        int bitmapHeight = bitmap.getHeight();
        float scale = computeScale(bitmapWidth, bitmapHeight);
        Matrix matrix = new Matrix();
        matrix.setScale(scale, scale);
        this.imageView.setImageMatrix(matrix);
        this.imageView.setImageBitmap(bitmap);
        width.set((int) (bitmapWidth * scale));
        height.set((int) (bitmapHeight * scale));
    }

    /**
     * The targets come from the file's recorded width and height, capped to the screen width less
     * 24dp and the screen height less 200dp. The ratios use the decoded bitmap size. E.g. at
     * density 3 on a 1080x2340 screen, a 2000x1000 file decoded as 500x250 gives targets 1008 and
     * 1000 and scales 2.016 and 4, so the smaller one, 2.016, is used and the whole image fits.
     */
    public float computeScale(int originalWidth, int originalHeight) {
        boolean isOriginalWidth;
        float containerWidth = WwUtil.getScreenWidth() - WwUtil.dip2px(24.0f);
        float imageWidth = model.primaryItem.getFileContent().width;
        if (containerWidth <= imageWidth) {
            imageWidth = containerWidth;
        }
        float containerHeight = WwUtil.getScreenHeight() - WwUtil.dip2px(200.0f);
        float imageHeight = model.primaryItem.getFileContent().height;
        if (containerHeight <= imageHeight) {
            imageHeight = containerHeight;
        }
        // Only one side is raised to the 48dp floor, and width is checked first. The flag then
        // lets the larger scale win below.
        if (imageWidth < WwUtil.dip2px(48.0f)) {
            isOriginalWidth = true;
            imageWidth = WwUtil.dip2px(48.0f);
        } else if (imageHeight < WwUtil.dip2px(48.0f)) {
            isOriginalWidth = true;
            imageHeight = WwUtil.dip2px(48.0f);
        } else {
            isOriginalWidth = false;
        }
        float widthScale = imageWidth / originalWidth;
        float heightScale = imageHeight / originalHeight;
        float finalScale = widthScale < heightScale ? widthScale : heightScale;
        float maxScale = widthScale < heightScale ? heightScale : widthScale;
        // The larger scale is taken only if the file size scaled by it stays inside both limits.
        // E.g. a file and bitmap of 40x100 at density 3: the width is raised to 144, giving scales
        // 3.6 and 1. Since 100x3.6=360 and 40x3.6=144 both fit, 3.6 is used and the view is
        // 144x360.
        if (isOriginalWidth && !(model.primaryItem.getFileContent().height * maxScale > (WwUtil.getScreenHeight() - WwUtil.dip2px(200.0f)))) {
            if (model.primaryItem.getFileContent().width * maxScale > WwUtil.getScreenWidth() - WwUtil.dip2px(24.0f)) {
                return finalScale;
            }
            return maxScale;
        }
        return finalScale;
    }

    public final void showImage(AtomicInteger width, AtomicInteger height) {
        // Shows imageView and hides photoView before loading, so only the plain view displays the
        // result.
        this.imageView.setOnClickListener(clickListener);
        this.imageView.setVisibility(View.VISIBLE);
        this.photoView.setVisibility(View.GONE);
        loadImage(width, height);
    }

    public void loadImage(final AtomicInteger width, final AtomicInteger height) {
        RequestBuilder<Bitmap> requestBuilderThumb = null;

        // Two requests are built: a thumbnail, for file-id pictures only, and the full image.
        // Glide shows the thumbnail first if it arrives sooner.
        WwRichmessage.FileMessage fileMessage = model.primaryItem.getFileContent();
        String tmpUrl = StringUtils3.nullToEmpty(fileMessage.url);
        ImageRequest.Builder builderThumb = new ImageRequest.Builder();
        builderThumb.setFileId(null);
        builderThumb.setEncryptSize(model.primaryItem.getFileEncryptSize());
        builderThumb.setAesKey(fileMessage.aesKey);
        builderThumb.setEncryptKey(model.primaryItem.getFileEncryptKey());
        builderThumb.setRandomKey(model.primaryItem.getFileRandomKey());
        builderThumb.setSessionId(model.primaryItem.getFileSessionId());
        builderThumb.setMd5(model.primaryItem.getMd5());
        builderThumb.setMode(0);
        builderThumb.setOriginal(false);
        ImageRequest requestThumb = builderThumb.build();
        // Outside file-id mode, requestBuilderThumb stays null and no thumbnail is attached.
        if (MessageManager.getInstance().isFileIdModePic(model.primaryItem.getContentType())) {
            if (MessageManager.getInstance().isFtnPic(model.primaryItem.getContentType())) {
                // For this kind of picture, the thumbnail file id is preferred, and the full file
                // id is used when the thumbnail id is empty.
                String thumbId = StringUtils3.nullToEmpty(fileMessage.thumbnailFileId);
                requestThumb.fileId = TextUtils.isEmpty(thumbId) ? StringUtils3.nullToEmpty(fileMessage.fileId) : thumbId;
                requestBuilderThumb = ImageLoader.getInstance().buildRequest(getContext(), requestThumb, this.maxSize, null);

            } else {
                // Other file-id pictures use the full file id with mode 1 as their thumbnail.
                requestThumb.fileId = StringUtils3.nullToEmpty(fileMessage.fileId);
                requestThumb.mode = 1;
                requestBuilderThumb = ImageLoader.getInstance().buildRequest(getContext(), requestThumb, this.maxSize, null);
            }
        }

        ImageRequest.Builder builderBitmap = new ImageRequest.Builder();
        builderBitmap.setFileId(StringUtils3.nullToEmpty(fileMessage.fileId));
        builderBitmap.setEncryptSize(model.primaryItem.getFileEncryptSize());
        builderBitmap.setAesKey(fileMessage.aesKey);
        builderBitmap.setEncryptKey(model.primaryItem.getFileEncryptKey());
        builderBitmap.setRandomKey(model.primaryItem.getFileRandomKey());
        builderBitmap.setSessionId(model.primaryItem.getFileSessionId());
        builderBitmap.setMd5(model.primaryItem.getMd5());
        builderBitmap.setMode(0);
        builderBitmap.setOriginal(false);
        ImageRequest requestBitmap = builderBitmap.build();

        BaseRequestOptions requestAll;
        // File-id pictures load by fileId with the keys set above. All others load from the
        // message's url, which is empty if null.
        if (MessageManager.getInstance().isFileIdModePic(model.primaryItem.getContentType())) {
            Log.v("CollectionSingleItemDetailImg", "loadPhoto, srcRequest: " + requestBitmap.fileId);
            requestAll = ImageLoader.getInstance().buildRequest(getContext(), requestBitmap, this.maxSize, null);
        } else {
            requestBitmap.mode = 3;
            requestAll = ImageLoader.getInstance().buildUrlRequest(getContext(), tmpUrl, this.maxSize, null);
        }

        ((RequestBuilder) requestAll.onlyRetrieveFromCache(false)).thumbnail(requestBuilderThumb).into(new ImageViewTarget<Bitmap>(imageView) {
            // Glide also calls this for placeholders and clears, when the drawable may be null. In
            // that case applyDrawable does nothing, but the stored size is still applied.
            @Override
            public void setDrawable(Drawable drawable) {
                CollectionSingleItemImageView.this.applyDrawable((BitmapDrawable) drawable, width, height);
                CollectionSingleItemImageView.this.applyLayoutSize();
            }

            @Override
            public void setResource(@Nullable Bitmap bitmap) {
                if (bitmap != null) {
                    setDrawable(BitmapUtils3.toBitmapDrawable(bitmap));
                }
            }
        });
    }

    public void openImage(IMsgItem msgItem, String fileUrl) {
        IMsg iMsg;
        // A blank file URL forces the file-id route even for pictures not in file-id mode.
        if (MessageManager.getInstance().isFileIdModePic(msgItem.getContentType()) || StringUtils3.isBlankString(fileUrl)) {
            iMsg = MessageManager.getInstance();
            String fileId = StringUtils3.nullToEmpty(msgItem.getFileContent().fileId);
            String midThumbnailFileId = StringUtils3.nullToEmpty(msgItem.getFileContent().midThumbnailFileId);
            String thumbnailFileId = StringUtils3.nullToEmpty(msgItem.getFileContent().thumbnailFileId);
            long fileSize = msgItem.getFileSize();
            long fileEncryptSize = msgItem.getFileEncryptSize();
            byte[] aesKey = msgItem.getFileContent().aesKey;
            boolean hasHd = this.model.primaryItem.ismIsHasHd();
            ItemModel2 collectionModelEntity = this.model;
            iMsg.startActivityByImageFileId_ShowImageController(fileId, midThumbnailFileId, thumbnailFileId, fileSize, fileEncryptSize, aesKey, hasHd, collectionModelEntity.conversationId, collectionModelEntity.primaryItem.getId(), this.model.primaryItem.getSubId(), 3, this.model.primaryItem.getFileEncryptKey(), this.model.primaryItem.getFileRandomKey(), this.model.primaryItem.getFileSessionId(), msgItem.getContentType(), this.model.primaryItem.getMessage().isSaasMessage());
            return;
        }
        // Otherwise the viewer opens from the given path or URL.
        iMsg = MessageManager.getInstance();
        ItemModel2 collectionModelEntity = this.model;
        iMsg.startActivityByImagePath_ShowImageController(fileUrl, collectionModelEntity.conversationId, collectionModelEntity.primaryItem.getId(), this.model.primaryItem.getSubId(), 3);
    }

    /**
     * Copies the counters into the layout params; invalidate asks for a redraw at the new size.
     */
    public void applyLayoutSize() {
        ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
        layoutParams.height = scaledHeight.intValue();
        layoutParams.width = scaledWidth.intValue();
        imageView.setLayoutParams(layoutParams);
        imageView.invalidate();
    }
}
