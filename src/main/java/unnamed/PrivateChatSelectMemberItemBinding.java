/*
 * Binds the views of a private chat member selection row to typed fields. bind looks up seven
 * required child views by ID in a fixed order. If all of them exist, it passes them and the cast
 * root to the constructor, which keeps the root and five of the children as public final fields.
 * If any lookup returns null, bind throws a NullPointerException whose message names the first
 * missing ID.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.module.chat.view.PrivateChatSelectMemberUserItemView;
import com.tencent.wemeet.sdk.meeting.AvatarView;

public final class PrivateChatSelectMemberItemBinding implements ViewBinding {
    @NonNull
    public final PrivateChatSelectMemberUserItemView root;

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final AvatarView avatarView;

    @NonNull
    public final TextView subtitleView;

    @NonNull
    public final TextView statusView;

    public PrivateChatSelectMemberItemBinding(@NonNull PrivateChatSelectMemberUserItemView rootView,
            @NonNull ImageView iconView, @NonNull ImageView iconView0, @NonNull TextView titleView,
            @NonNull AvatarView avatarView, @NonNull TextView subtitleView, @NonNull TextView statusView,
            @NonNull ConstraintLayout statusViewAncher) {
        this.root = rootView;
        this.iconView = iconView;
        this.titleView = titleView;
        this.avatarView = avatarView;
        this.subtitleView = subtitleView;
        this.statusView = statusView;
    }

    @Override
    @NonNull
    public PrivateChatSelectMemberUserItemView getRoot() {
        return root;
    }

    @NonNull
    public static PrivateChatSelectMemberItemBinding bind(@NonNull View rootView) {
        // Holds the ID of the lookup in progress, so after a break it still names the view that
        // was not found.
        int id;
        // Each failed lookup breaks out of this labeled block, which skips the constructor call
        // and falls through to the throw below. For example, if titleView is absent, iconView and
        // iconView2 were already found and id equals R.id.titleView.
        missingId: {
            id = R.id.iconView;
            ImageView iconView = ViewBindings.findChildViewById(rootView, id);
            if (iconView == null) {
                break missingId;
            }

            id = R.id.iconView2;
            ImageView iconView2 = ViewBindings.findChildViewById(rootView, id);
            if (iconView2 == null) {
                break missingId;
            }

            id = R.id.titleView;
            TextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            id = R.id.avatarView;
            AvatarView avatarView = ViewBindings.findChildViewById(rootView, id);
            if (avatarView == null) {
                break missingId;
            }

            id = R.id.subtitleView;
            TextView subtitleView = ViewBindings.findChildViewById(rootView, id);
            if (subtitleView == null) {
                break missingId;
            }

            id = R.id.statusView;
            TextView statusView = ViewBindings.findChildViewById(rootView, id);
            if (statusView == null) {
                break missingId;
            }

            id = R.id.statusViewAncher;
            ConstraintLayout statusViewAncher = ViewBindings.findChildViewById(rootView, id);
            if (statusViewAncher == null) {
                break missingId;
            }

            // The root itself is cast, so a View of another type fails with a ClassCastException
            // even when every child exists.
            return new PrivateChatSelectMemberItemBinding((PrivateChatSelectMemberUserItemView) rootView,
                    iconView, iconView2, titleView, avatarView, subtitleView, statusView, statusViewAncher);
        }
        // getResourceName turns the numeric ID into its full package:type/entry name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
