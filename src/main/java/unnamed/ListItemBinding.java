/*
 * Binds a list-row layout to typed view fields. bind looks up each required child by id under the
 * given root and builds the binding, or throws a NullPointerException naming the first id it could
 * not find. inflate adds the row layout to the parent and then binds against that parent.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import java.util.Objects;

public final class ListItemBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final TextView countView;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final TextView timeView;

  @NonNull
  public final TextView titleView;

  public ListItemBinding(@NonNull View rootView, @NonNull TextView countView,
      @NonNull TextView subtitleView, @NonNull TextView timeView, @NonNull ImageView typeImgView,
      @NonNull TextView titleView) {
    this.rootView = rootView;
    this.countView = countView;
    this.subtitleView = subtitleView;
    this.timeView = timeView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so breaking out of this block leaves id holding the
    // missing view's id, and the message thrown below names that resource.
    missingId: {
      id = ViewIds7.countView;
      TextView countView = ViewBindings.findChildViewById(rootView, id);
      if (countView == null) {
        break missingId;
      }

      id = ViewIds7.subtitleView;
      TextView subtitleView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }

      id = ViewIds7.timeView;
      TextView timeView = ViewBindings.findChildViewById(rootView, id);
      if (timeView == null) {
        break missingId;
      }

      id = ViewIds7.typeImgView;
      ImageView typeImgView = ViewBindings.findChildViewById(rootView, id);
      if (typeImgView == null) {
        break missingId;
      }

      id = ViewIds7.titleView;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      return new ListItemBinding(rootView, countView, subtitleView, timeView,
          typeImgView, titleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ListItemBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // The two-argument inflate attaches the new row under parent, and bind runs on parent, so the
    // lookups search parent's children rather than a separate row view.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(LayoutIds7.listItem, parent);
    return bind(parent);
  }
}
