/*
 * View binding for the member_item layout that holds typed references to the root and twelve child
 * views, so callers avoid repeated lookups. bind() finds each child by id and builds the instance,
 * or throws with the name of the first id it cannot find. inflate() inflates the layout into a
 * parent and binds against that parent. All references are final once built.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.sdk.meeting.AvatarView;

import java.util.Objects;

public final class MemberItemBinding implements ViewBinding {
    /**
     * The view that bind() searched; after inflate() this is the parent, not a root inside the
     * inflated layout.
     */
    @NonNull
    public final View rootView;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final View divider;

    @NonNull
    public final TextView countText;

    @NonNull
    public final TextView descText;

    @NonNull
    public final TextView statusDot;

    @NonNull
    public final TextView statusText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView timeText;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final AvatarView avatar;

    @NonNull
    public final TextView roleText;

    /**
     * Parameter order differs from field declaration order, and most parameters share the TextView
     * type, so swapped arguments still compile. bind() passes them in exactly this order.
     */
    public MemberItemBinding(@NonNull View rootView,
                              @NonNull LinearLayout container,
                              @NonNull TextView titleText,
                              @NonNull View divider,
                              @NonNull TextView subtitleText,
                              @NonNull TextView timeText,
                              @NonNull TextView statusText,
                              @NonNull TextView countText,
                              @NonNull TextView nameText,
                              @NonNull AvatarView avatar,
                              @NonNull TextView statusDot,
                              @NonNull TextView descText,
                              @NonNull TextView roleText) {
        this.rootView = rootView;
        this.container = container;
        this.titleText = titleText;
        this.divider = divider;
        this.subtitleText = subtitleText;
        this.timeText = timeText;
        this.statusText = statusText;
        this.countText = countText;
        this.nameText = nameText;
        this.avatar = avatar;
        this.statusDot = statusDot;
        this.descText = descText;
        this.roleText = roleText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static MemberItemBinding bind(@NonNull View rootView) {
        // Holds the id being looked up, so after a break it names the view that was not found.
        int id;
        // Any failed lookup breaks out of this block, skipping the return and falling through to
        // the exception below.
        missingId:
        {
            // Lookups run in constructor-argument order, so the first absent one decides which id
            // is reported.
            id = R.id.container;
            // A child found under this id but of another class throws ClassCastException here, not
            // the missing-view error.
            LinearLayout container = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = R.id.titleText;
            TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.subtitleText;
            TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = R.id.timeText;
            TextView timeText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (timeText == null) {
                break missingId;
            }

            id = R.id.statusText;
            TextView statusText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (statusText == null) {
                break missingId;
            }

            id = R.id.countText;
            TextView countText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (countText == null) {
                break missingId;
            }

            id = R.id.nameText;
            TextView nameText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (nameText == null) {
                break missingId;
            }

            id = R.id.avatar;
            AvatarView avatar = (AvatarView) ViewBindings.findChildViewById(rootView, id);
            if (avatar == null) {
                break missingId;
            }

            id = R.id.statusDot;
            TextView statusDot = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (statusDot == null) {
                break missingId;
            }

            id = R.id.descText;
            TextView descText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (descText == null) {
                break missingId;
            }

            id = R.id.roleText;
            TextView roleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (roleText == null) {
                break missingId;
            }

            return new MemberItemBinding(rootView,
                    container,
                    titleText,
                    divider,
                    subtitleText,
                    timeText,
                    statusText,
                    countText,
                    nameText,
                    avatar,
                    statusDot,
                    descText,
                    roleText);
        }
        // Turns the numeric id into its resource name for the message; getResourceName throws
        // Resources.NotFoundException if the id has no resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * The two-argument inflate attaches the layout to the non-null parent, so bind searches the
     * whole parent and its existing children too, and rootView becomes the parent.
     */
    @NonNull
    public static MemberItemBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Fails fast with the message "parent" before anything is inflated.
        Objects.requireNonNull(parent, "parent");
        inflater.inflate(R.layout.member_item, parent);
        return bind(parent);
    }
}
