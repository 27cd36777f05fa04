/*
 * Holds typed references to an account view's root ConstraintLayout and its four required
 * children: a button, two WebImageView images and a title text. bind looks each child up by id
 * under the given root. It either builds the binding or throws, naming the first id it could not
 * find.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.sdk.account.view.WebImageView;

public final class AccountViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final WebImageView avatar;

  @NonNull
  public final WebImageView cover;

  @NonNull
  public final TextView titleText;

  public AccountViewBinding(@NonNull ConstraintLayout rootView, @NonNull Button actionButton,
      @NonNull WebImageView avatar, @NonNull WebImageView cover, @NonNull TextView titleText) {
    this.root = rootView;
    this.actionButton = actionButton;
    this.avatar = avatar;
    this.cover = cover;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static AccountViewBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it still holds the id of the view that was missing.
    int id;
    // Any lookup that returns null breaks out of this block to the throw below; the method returns
    // from inside it only when all four views are found.
    missingId: {
      id = ViewIds12.actionButton;
      Button actionButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = ViewIds12.avatar;
      WebImageView avatar = (WebImageView) ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = ViewIds12.cover;
      WebImageView cover = (WebImageView) ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      id = ViewIds12.titleText;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root is cast without a check, so a root that is not a ConstraintLayout fails here with
      // ClassCastException.
      return new AccountViewBinding((ConstraintLayout) rootView, actionButton, avatar, cover,
          titleText);
    }
    // getResourceName turns the missing id into its full package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
