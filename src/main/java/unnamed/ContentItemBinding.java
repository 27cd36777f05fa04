/*
 * Holds typed references to the root view and eleven child views of a list item. bind looks the
 * children up by id in a fixed order and builds the binding only if every one is found; otherwise
 * it throws with the resource name of the first missing id. inflate inflates the layout into the
 * given parent and binds the parent itself, so lookups run over the whole parent. The constructor
 * takes its views in lookup order, not in field order.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ContentItemBinding implements ViewBinding {
    @NonNull
    public final View rootView;
    @NonNull
    public final ImageView arrowImage;
    @NonNull
    public final ImageView avatarImage;
    @NonNull
    public final LinearLayout bottomLayout;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final TextView countText;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView statusText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final ImageView thumbImage;
    @NonNull
    public final TextView timeText;
    @NonNull
    public final TextView titleText;

    /**
     * Parameter order matches the lookup order in bind, so arguments must stay in that order if
     * views are added or removed.
     */
    public ContentItemBinding(@NonNull View rootView, @NonNull ImageView avatarImage,
            @NonNull TextView nameText, @NonNull TextView timeText,
            @NonNull ConstraintLayout contentLayout, @NonNull ImageView thumbImage,
            @NonNull TextView titleText, @NonNull TextView subtitleText,
            @NonNull ImageView arrowImage, @NonNull LinearLayout bottomLayout,
            @NonNull TextView countText, @NonNull TextView statusText) {
        this.rootView = rootView;
        this.arrowImage = arrowImage;
        this.avatarImage = avatarImage;
        this.bottomLayout = bottomLayout;
        this.contentLayout = contentLayout;
        this.countText = countText;
        this.nameText = nameText;
        this.statusText = statusText;
        this.subtitleText = subtitleText;
        this.thumbImage = thumbImage;
        this.timeText = timeText;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public View getRoot() {
        // For bindings made by inflate, this is the parent passed in, not the inflated layout.
        return rootView;
    }

    @NonNull
    public static ContentItemBinding bind(@NonNull View rootView) {
        // id always holds the last id tried, so after a failed lookup it names the view that was
        // missing.
        int id;
        {
            // Each lookup runs only if the previous view was found. When several views are
            // missing, only the first in this order is reported.
            id = ResourceIds26.avatar_image;
            ImageView avatarImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (avatarImage != null) {
                id = ResourceIds26.name_text;
                TextView nameText = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (nameText != null) {
                    id = ResourceIds26.time_text;
                    TextView timeText = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (timeText != null) {
                        id = ResourceIds26.content_layout;
                        ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                        if (contentLayout != null) {
                            id = ResourceIds26.thumb_image;
                            ImageView thumbImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
                            if (thumbImage != null) {
                                id = ResourceIds26.title_text;
                                TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                if (titleText != null) {
                                    id = ResourceIds26.subtitle_text;
                                    TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                    if (subtitleText != null) {
                                        id = ResourceIds26.arrow_image;
                                        ImageView arrowImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                        if (arrowImage != null) {
                                            id = ResourceIds26.bottom_layout;
                                            LinearLayout bottomLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                            if (bottomLayout != null) {
                                                id = ResourceIds26.count_text;
                                                TextView countText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                if (countText != null) {
                                                    id = ResourceIds26.status_text;
                                                    TextView statusText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                    if (statusText != null) {
                                                        return new ContentItemBinding(rootView, avatarImage, nameText,
                                                                timeText, contentLayout, thumbImage,
                                                                titleText, subtitleText, arrowImage,
                                                                bottomLayout, countText, statusText);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if avatar_image and name_text were found but time_text was not, id is time_text
        // and the message ends with that entry's full resource name. getResourceName throws
        // Resources.NotFoundException if the id is unknown.
        String missingId1 = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId1));
    }

    @NonNull
    public static ContentItemBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // @NonNull is not enforced at runtime, so a null parent is rejected here before inflation.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches the layout to parent, which is why parent, not the
        // returned view, is the root handed to bind.
        inflater.inflate(ChatLayoutIds.content_item, parent);
        return bind(parent);
    }
}
