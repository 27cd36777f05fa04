/*
 * Binds the views of an avatar list item: inflate() inflates the item layout into the given parent
 * and binds against that parent, while bind() looks up a LinearLayout, an AvatarView and two
 * TextViews by their IDs under the root view and wraps them together with it. The lookups run in a
 * fixed order, and the first ID that finds no view stops the binding with an exception naming that
 * ID.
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

public final class AvatarItemBinding implements ViewBinding {
  @NonNull
  public final View root;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final AvatarView avatar;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView subtitleView;

  public AvatarItemBinding(@NonNull View root, @NonNull LinearLayout layout,
      @NonNull AvatarView avatar, @NonNull TextView titleView, @NonNull TextView subtitleView) {
    this.root = root;
    this.layout = layout;
    this.avatar = avatar;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static AvatarItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches the inflated layout to parent, because parent is non-null,
    // so bind() is given parent itself and the binding's root is the parent, not the inflated
    // item.
    inflater.inflate(LayoutIds11.avatarItem, parent);
    return bind(parent);
  }

  @NonNull
  public static AvatarItemBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID looked up last, so after a break the code below the block can name
    // exactly the view that was missing.
    missingId: {
      id = ResultIds.layoutId;
      LinearLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = ResultIds.avatarId;
      AvatarView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = ResultIds.titleId;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = ResultIds.subtitleId;
      TextView subtitleView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }

      return new AvatarItemBinding(rootView, layout, avatar, titleView, subtitleView);
    }
    // Turns the numeric ID into its resource name for the message; reaching here means some
    // required child was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
