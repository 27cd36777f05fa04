/*
 * Exposes a layout's text views as typed fields by finding required children by ID under a root
 * view. bind looks up four IDs in a fixed order and throws with the resource name of the first one
 * absent, while inflate first inflates the layout into the given parent and then binds that
 * parent.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import java.util.Objects;

public final class ConstraintTextBinding implements ViewBinding {
  /**
   * View returned by getRoot; when built through inflate this is the parent passed in, not a view
   * created by the inflation.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView countText;

  public ConstraintTextBinding(@NonNull View rootView, @NonNull ConstraintLayout mainView,
      @NonNull TextView subtitleText, @NonNull TextView titleText, @NonNull TextView countText) {
    this.rootView = rootView;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
    this.countText = countText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ConstraintTextBinding bind(@NonNull View rootView) {
    // Each failed lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // main_view is looked up and must exist for bind to succeed, though the constructor keeps
      // only the root and the three text views.
      id = R.id.main_view;
      ConstraintLayout mainView = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (mainView == null) {
        break missingId;
      }

      id = R.id.subtitle_text;
      TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.count_text;
      TextView countText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      // Reached only when all four lookups returned a view; any null jumps past this return to the
      // error path.
      return new ConstraintTextBinding(rootView, mainView, subtitleText,
          titleText, countText);
    }
    // getResourceName turns the numeric ID into a full resource name so the message identifies the
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ConstraintTextBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked before inflating because the layout is attached straight into this parent and bind
    // then searches it.
    Objects.requireNonNull(parent, "parent");
    // The layout is merged into the parent, which becomes the root.
    inflater.inflate(R.layout.constraint_text, parent);
    // The children were added to the parent, so the parent itself is searched and becomes the
    // binding's root.
    return bind(parent);
  }
}
