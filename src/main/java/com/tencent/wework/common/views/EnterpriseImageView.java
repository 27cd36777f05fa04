/*
 * Shows a contact avatar, logo or general image from a URL, falling back to a default drawable
 * resource. The setters store imageUrl, tell UrlLoadListener the load started, and call loadImage.
 * loadImage hands remote loads to ImageLoader with imageTarget and glideRequestListener, or
 * resolves android.resource URIs on the spot. imageTarget shows placeholders and results, while
 * glideRequestListener reports the end of each Glide load.
 */
package com.tencent.wework.common.views;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.ImageViewTarget;
import com.bumptech.glide.request.target.SizeReadyCallback;
import com.bumptech.glide.request.target.Target;

import unnamed.DrawableRes3;
import unnamed.ImageLoader;
import unnamed.DisplayUtil3;
import unnamed.Logger7;

public class EnterpriseImageView extends SelectableRoundedImageView {

    public static final int DEFAULT_CONTACT_RES = DrawableRes3.defaultAvatar;
    public static final int DEFAULT_LOGO_RES = DrawableRes3.defaultLogo;
    public static String TAG = "EnterpriseImageView";
    public String imageUrl;
    public UrlLoadListener urlLoadListener;

    /**
     * Both callbacks report the end of the load. Glide treats a true return as handled and then
     * does not pass the result to the target, so imageTarget runs only when ImageLoader.isLoaded
     * answers false.
     */
    public final RequestListener<Drawable> glideRequestListener = new RequestListener<Drawable>() {
        @Override
        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
            finishLoad(EnterpriseImageView.this);
            return ImageLoader.getInstance().isLoaded(imageUrl, model);
        }

        @Override
        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
            finishLoad(EnterpriseImageView.this);
            return ImageLoader.getInstance().isLoaded(imageUrl, model);
        }
    };
    public ImageViewTarget<Drawable> imageTarget = new ImageViewTarget<Drawable>(this) {

        @Override
        public void setResource(@Nullable Drawable resource) {
            EnterpriseImageView.this.setImageDrawable(resource);
        }

        @Override
        public void onLoadFailed(@Nullable Drawable placeholder) {
            applyDrawable(placeholder);
        }

        @Override
        public void onLoadCleared(@Nullable Drawable placeholder) {
            applyDrawable(placeholder);
        }

        @Override
        public void onLoadStarted(@Nullable Drawable placeholder) {
            applyDrawable(placeholder);
        }

        @Override
        public final void getSize(@NonNull SizeReadyCallback cb) {
            super.getSize(new SizeReadyCallback() {
                @Override
                public void onSizeReady(int width, int height) {
                }
            });

            try {
                cb.onSizeReady(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL);
            } catch (Exception e) {
                Logger7.log(Log.ERROR, getLogTag(), "getSize", e);
            }
        }

        // Used for placeholders on start, failure and clear. FIT_CENTER is switched to CENTER,
        // which draws without scaling, and that scale type remains after setResource shows the
        // real image.
        public final void applyDrawable(@Nullable Drawable placeholderDrawable) {
            if (EnterpriseImageView.this.getScaleType() == ImageView.ScaleType.FIT_CENTER) {
                EnterpriseImageView.this.setScaleType(ImageView.ScaleType.CENTER);
            }
            EnterpriseImageView.this.setImageBitmap(DisplayUtil3.drawableToBitmap(placeholderDrawable));
        }
    };

    public EnterpriseImageView(Context context) {
        super(context);
    }

    public EnterpriseImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static void finishLoad(EnterpriseImageView view) {
        view.notifyLoadEnd();
    }

    public static String getLogTag() {
        return TAG;
    }

    public final void notifyLoadEnd() {
        if (urlLoadListener != null) {
            urlLoadListener.onUrlLoadEnd();
        }
    }

    /**
     * With no URL and defaultImageId -1, the view is hidden and the end is reported without any
     * load; setImage(null, -1) takes this path. The two-argument setContact maps ids of 0 or less
     * to DEFAULT_CONTACT_RES, so it never does.
     */
    public final void loadImage(int defaultImageId, boolean enableCrossFade, boolean isFace) {
        Log.d(TAG, "refreshView, " + defaultImageId + ", " + enableCrossFade + ", " + isFace);
        if (TextUtils.isEmpty(imageUrl) && defaultImageId == -1) {
            setVisibility(INVISIBLE);
            notifyLoadEnd();
            return;
        }

        // Null becomes empty, so ImageLoader never receives null.
        if (imageUrl == null) {
            imageUrl = "";
        }

        // The three-argument setContact always takes this path, and so do setEnterpriseLogo and
        // the shorter setContact overloads; setImage never does.
        if (isFace) {
            ImageLoader.getInstance().loadTarget(getContext(), imageUrl, defaultImageId, enableCrossFade, imageTarget, glideRequestListener);
            return;
        }

        if (imageUrl == null || !imageUrl.startsWith("android.resource://")) {
            // enableCrossFade passes 3 to ImageLoader, otherwise 1.
            ImageLoader.getInstance().loadWithPlaceholderTarget(getContext(), imageUrl, defaultImageId, enableCrossFade ? 3 : 1, imageTarget, glideRequestListener);
        } else {
            String[] pathSegments = imageUrl.split("/+");
            if (4 == pathSegments.length) {
                setImageResource(getResources().getIdentifier(pathSegments[3], pathSegments[2], pathSegments[1]));
            } else {
                setImageURI(Uri.parse(imageUrl));
            }
            // This branch finishes synchronously, so the end is reported right away.
            notifyLoadEnd();
        }
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setContact(String url) {
        setContact(url, DEFAULT_CONTACT_RES);
    }

    public void setEnterpriseLogo(String url) {
        // Logos use the same path as contacts, with cross-fade on and the logo default.
        setContact(url, DEFAULT_LOGO_RES, true);
    }

    public void setImage(String url) {
        setImage(url, DEFAULT_LOGO_RES);
    }

    public void setOnUrlLoadListener(UrlLoadListener urlLoadListener) {
        this.urlLoadListener = urlLoadListener;
    }

    public void setContact(String url, int defaultImageId) {
        setContact(url, defaultImageId <= 0 ? DEFAULT_CONTACT_RES : defaultImageId, false);
    }

    public void setImage(String url, int defaultImageId) {
        setImage(url, defaultImageId, false);
    }

    /**
     * isLogo becomes loadImage's enableCrossFade argument.
     */
    public void setContact(String url, int defaultImageId, boolean isLogo) {
        imageUrl = url;
        if (urlLoadListener != null) {
            urlLoadListener.onUrlLoadStart();
        }
        loadImage(defaultImageId, isLogo, true);
    }

    public void setImage(String url, int defaultImageId, boolean enableCrossFade) {
        imageUrl = url;
        if (urlLoadListener != null) {
            urlLoadListener.onUrlLoadStart();
        }
        loadImage(defaultImageId, enableCrossFade, false);
    }

    /**
     * onUrlLoadStart comes from the setters before loading starts. onUrlLoadEnd comes from the
     * Glide listener, the resource branch or the empty branch.
     */
    public interface UrlLoadListener {
        void onUrlLoadStart();

        void onUrlLoadEnd();
    }
}
