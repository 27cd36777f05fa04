/*
 * Holds typed references to the children of an image preview layout whose root is a
 * ChattingImagePreviewView. bind looks up each required child by id and returns a binding only if
 * every one is found; otherwise it throws NullPointerException naming the missing id.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.module.chat.activity.ChattingImagePreviewView;
import com.tencent.wemeet.sdk.meeting.inmeeting.imagepicker.photoview.PhotoView;

public final class ImagePreviewBinding implements ViewBinding {
    @NonNull
    public final ChattingImagePreviewView root;

    @NonNull
    public final PhotoView photoView;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final LinearLayout leftContainer;

    @NonNull
    public final LinearLayout rightContainer;

    public ImagePreviewBinding(@NonNull ChattingImagePreviewView root, @NonNull ChattingImagePreviewView root2, @NonNull PhotoView photoView, @NonNull ImageView imageView, @NonNull LinearLayout leftContainer, @NonNull LinearLayout rightContainer, @NonNull ProgressBar progressBar) {
        this.root = root;
        this.photoView = photoView;
        this.imageView = imageView;
        this.leftContainer = leftContainer;
        this.rightContainer = rightContainer;
    }

    @Override
    @NonNull
    public ChattingImagePreviewView getRoot() {
        // Returns the same view that was passed to bind, already cast to the preview type.
        return this.root;
    }

    @NonNull
    public static ImagePreviewBinding bind(@NonNull View rootView) {
        // The cast requires rootView to be the preview view itself; any other view type throws
        // ClassCastException before any child lookup.
        ChattingImagePreviewView localRoot = (ChattingImagePreviewView) rootView;
        // id is updated before each lookup, so when one fails it still holds that child's id. The
        // error therefore names the first missing view in the order photo, image, left container,
        // right container, progress bar.
        int id = ResourceIds26.previewPhoto;
        PhotoView photoView = (PhotoView) ViewBindings.findChildViewById(rootView, id);
        if (photoView != null) {
            id = ResourceIds26.previewImage;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageView != null) {
                id = ResourceIds26.leftContainer;
                LinearLayout leftContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                if (leftContainer != null) {
                    id = ResourceIds26.rightContainer;
                    LinearLayout rightContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                    if (rightContainer != null) {
                        id = ResourceIds26.loadingProgress;
                        ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
                        if (progressBar != null) {
                            return new ImagePreviewBinding(localRoot, localRoot, photoView, imageView, leftContainer, rightContainer, progressBar);
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric id into its package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
