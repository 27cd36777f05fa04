/*
 * A RecyclerView holder that shows an attachment's image. bindImage first puts up the item's icon
 * resource, then tries MessageImageCache, then its own weak-reference map, then falls back to
 * loading by file id for image and video attachments. Asynchronous results come back through
 * loadCallback. The callback applies a result only if its key still equals currentUrl, so a holder
 * rebound to another item ignores late results for the old one. attachPhotoView must run before
 * bindImage or setImageResources, because both use photoView directly.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.common.views.MaskedImageView;
import com.tencent.wework.common.views.PhotoImageView;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

public abstract class AsyncImageViewHolder extends RecyclerView.ViewHolder {

    /**
     * Url from the latest bindImage call, written in the finally block, so it is updated even on
     * early returns or exceptions.
     */
    public String currentUrl = null;
    public PhotoImageView photoView;
    public MsgAttachments.OnItemClick clickListener;
    public MsgAttachments item;

    public int placeholderRes;
    public int pressedRes;

    /**
     * Weak references let the garbage collector clear entries, so each lookup must check get() for
     * null; entries are only added by loadCallback.
     */
    public Map<String, WeakReference<BitmapDrawable>> drawableCache = new HashMap<String, WeakReference<BitmapDrawable>>();

    public ImageLoadCallback loadCallback = new ImageLoadCallback() {

        @Override
        public void onCallBack(Object obj, int i, BitmapDrawable loadedImg){
            // Null keys or failed loads are ignored and leave the current image in place.
            if(obj == null || loadedImg == null){
                return;
            }
            // Rejects results for a url this holder is no longer bound to.
            if(!obj.equals(currentUrl)){
                return;
            }
            drawableCache.put(currentUrl, new WeakReference<BitmapDrawable>(loadedImg));
            photoView.setImageDrawable(loadedImg);
            onImageLoaded(currentUrl, loadedImg);
        }
    };

    public AsyncImageViewHolder(View itemView){
        super(itemView);
        // item and clickListener are read at click time, so callers can set them after
        // construction; getAdapterPosition gives the holder's current position.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(clickListener != null){
                    clickListener.onItemClick(item, getAdapterPosition());
                }
            }
        });
    }

    public void bindImage(AttachItem attachItem){
        String url = attachItem.getPreviewUrl();
        int localId = attachItem.getIconResource();
        try {
            // The icon resource shows as a placeholder until a real image replaces it.
            photoView.setImageResource(localId);
            if(!StringUtil.isEmpty(url)){
                // A cache hit is shown at once and skips every fallback below.
                BitmapDrawable bd = MessageImageCache.getInstance().loadDrawableWithBytes(url, 0, null, loadCallback);
                if(bd != null){
                    photoView.setImageDrawable(bd);
                    return;
                }
                WeakReference<BitmapDrawable> wbd = drawableCache.get(url);
                // If the weak entry survives but its bitmap was recycled, the icon stays and the
                // method still returns without trying the file-id path.
                if(wbd != null && wbd.get() != null){
                    bd = wbd.get();
                    Bitmap bitmap = bd.getBitmap();
                    if (bitmap != null && !bitmap.isRecycled()) {
                        photoView.setImageDrawable(bd);
                    }
                    return;
                }
            }
            // Reached when the url is empty or neither cache had it; image attachments with
            // sourceType 1 load the full file with the auth key, and others load a 64*64
            // thumbnail.
            if(attachItem instanceof MsgAttachments.ImageAttachment){
                MsgAttachments.ImageAttachment att = (MsgAttachments.ImageAttachment)attachItem;
                if(att.sourceType == 1){
                    photoView.setImageByFileId(PhotoImageView.DEFAULT_RES, att.fileId, att.fileKey, att.fileMd5, 1, null, null,null,StringUtil3.stringToBytes(att.authKey));
                }else {
                    photoView.setImageThumbByFileId(DrawableRes7.default_thumb,att.fileId,"64*64");
                }
            }
            if(attachItem instanceof MsgAttachments.VideoAttachment){
                MsgAttachments.VideoAttachment att = (MsgAttachments.VideoAttachment)attachItem;
                // Video attachments load only when sourceType is 1; otherwise the icon set above
                // stays.
                if(att.sourceType == 1){
                    photoView.setImageByFileId(PhotoImageView.DEFAULT_RES, att.fileId, att.fileKey, att.fileMd5, 1, null, null, null, StringUtil3.stringToBytes(att.authKey));
                }
            }
        } finally {
            currentUrl = url;
        }
    }

    /**
     * Subclass hook, called after an asynchronous image has been cached and displayed.
     */
    public void onImageLoaded(String url, BitmapDrawable bd){

    }

    public void attachPhotoView(PhotoImageView photoView){
        // Masked views get rounded corners with a 2dp radius.
        if(photoView instanceof MaskedImageView){
            ((MaskedImageView)photoView).setRoundedCornerMode(true, WwUtil.dpToPx(2.0f));
        }
        this.photoView = photoView;
        photoView.setScaleType(ImageView.ScaleType.CENTER_CROP);
    }

    public void onRecycle(){

    }

    public View.OnTouchListener touchListener = null;

    /**
     * The listener is created once and reads placeholderRes and pressedRes when a touch arrives,
     * so later calls change the images without a new listener.
     */
    public void setImageResources(int holderRes, int pressRes){
        placeholderRes = holderRes;
        pressedRes = pressRes;
        photoView.setImageResource(placeholderRes);

        if(touchListener == null){
            touchListener = new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    final int action = motionEvent.getAction() & MotionEvent.ACTION_MASK;
                    switch (action){
                        case MotionEvent.ACTION_DOWN:
                            photoView.setImageResource(pressedRes);
                            break;
                        case MotionEvent.ACTION_UP:
                        case MotionEvent.ACTION_CANCEL:
                            photoView.setImageResource(placeholderRes);
                            break;
                    }
                    // Returning false leaves the event unconsumed, so the item's click listener
                    // still fires.
                    return false;
                }
            };
        }

        itemView.setOnTouchListener(touchListener);
    }

    /**
     * Only detaches the listener; the cached touchListener is kept for reuse by setImageResources.
     */
    public void removeTouchListener(){
        itemView.setOnTouchListener(null);
    }

    public abstract void bindItem(AttachItem attachItem);

}
