package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import java.util.Objects;

public final class CollectionEditItemBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final EditText editText;

  public CollectionEditItemBinding(@NonNull View rootView, @NonNull ImageView imageView,
      @NonNull TextView titleView, @NonNull EditText editText) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.titleView = titleView;
    this.editText = editText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Finds each required child in a fixed order. The first one not found ends the labeled block,
   * and the exception names that view's resource.
   */
  @NonNull
  public static CollectionEditItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is updated before each lookup so the error message reports the view that was actually
      // missing.
      id = ResourceIds26.imageViewId;
      ImageView imageView = (ImageView) ViewFinder.findView(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = ResourceIds26.titleViewId;
      TextView titleView = (TextView) ViewFinder.findView(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = ResourceIds26.editTextId;
      EditText editText = (EditText) ViewFinder.findView(rootView, id);
      if (editText == null) {
        break missingId;
      }

      return new CollectionEditItemBinding(rootView, imageView, titleView, editText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * The layout is inflated into parent and bound from parent. parent itself therefore becomes the
   * binding's root, so parent must not be null.
   */
  @NonNull
  public static CollectionEditItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(ChatLayoutIds.collectionEditItem, parent);
    return bind(parent);
  }
}
