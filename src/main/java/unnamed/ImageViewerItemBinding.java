/*
 * Binds the image viewer item layout. inflate builds the view tree and bind looks up its required
 * children by id, failing fast when one is missing. The binding keeps the root, which doubles as
 * secondaryLayout, and the frame layout child.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ImageViewerItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final LinearLayout secondaryLayout;

  public ImageViewerItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout secondaryLayout, @NonNull ImageView defaultImg,
      @NonNull ImageView errorImage, @NonNull TextView errorMsgText,
      @NonNull FrameLayout frameLayout) {
    this.rootView = rootView;
    this.frameLayout = frameLayout;
    this.secondaryLayout = secondaryLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageViewerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the view afterwards; parent must be non-null when
    // attachToParent is true, since addView is called on it.
    View root = inflater.inflate(LayoutIds4.image_viewer_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageViewerItemBinding bind(@NonNull View rootView) {
    // The root view is itself the LinearLayout, so secondaryLayout and rootView end up as the same
    // object.
    LinearLayout secondaryLayout = (LinearLayout) rootView;

    int id;
    // Each lookup records its id before its check, so breaking out leaves id naming the first
    // child not found, in the order default image, error image, error text, frame layout.
    missingId: {
      id = ViewIds6.default_img;
      ImageView defaultImg = ViewBindings.findChildViewById(rootView, id);
      if (defaultImg == null) {
        break missingId;
      }

      id = ViewIds6.error_image;
      ImageView errorImage = ViewBindings.findChildViewById(rootView, id);
      if (errorImage == null) {
        break missingId;
      }

      id = ViewIds6.error_msg_text;
      TextView errorMsgText = ViewBindings.findChildViewById(rootView, id);
      if (errorMsgText == null) {
        break missingId;
      }

      id = ViewIds6.frame_layout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout != null) {
        return new ImageViewerItemBinding((LinearLayout) rootView, secondaryLayout, defaultImg,
            errorImage, errorMsgText, frameLayout);
      }
    }
    // Reached only when a lookup failed; that id's resource name goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
