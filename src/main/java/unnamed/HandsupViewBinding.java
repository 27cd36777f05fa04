/*
 * Binds an inflated view tree whose root is a HandsupIconView to typed references to its icon
 * image and title text. bind looks up each required child by id in turn and builds the binding
 * only when both are found. The first missing child ends the search, and its resource name goes
 * into a NullPointerException.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.module.handsup.view.HandsupIconView;

public final class HandsupViewBinding implements ViewBinding {
  @NonNull
  public final HandsupIconView root;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView titleText;

  public HandsupViewBinding(@NonNull HandsupIconView root, @NonNull ImageView iconImage,
      @NonNull TextView titleText) {
    this.root = root;
    this.iconImage = iconImage;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public HandsupIconView getRoot() {
    return root;
  }

  @NonNull
  public static HandsupViewBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets either failed lookup jump to the shared error path, with id still
    // holding the id that was not found.
    missingId: {
      id = HandsupIds.iconImage;
      ImageView iconImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = HandsupIds.titleText;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root is cast without a check, so a root that is not a HandsupIconView throws
      // ClassCastException here rather than the missing-view error.
      return new HandsupViewBinding((HandsupIconView) rootView, iconImage, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
