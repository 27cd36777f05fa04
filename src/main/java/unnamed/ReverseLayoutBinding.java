/*
 * View binding for a layout whose root is a ReverseLinearLayout holding a container, a title and a
 * subtitle. inflate() inflates the layout without attaching it, adds it to the parent only when
 * asked, and hands the root to bind(). bind() looks up each required child by id and either builds
 * the binding or throws with the name of the first id not found.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.sdk.view.ReverseLinearLayout;

public final class ReverseLayoutBinding implements ViewBinding {
  @NonNull
  public final ReverseLinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView subtitleView;

  public ReverseLayoutBinding(@NonNull ReverseLinearLayout rootView,
      @NonNull LinearLayout container, @NonNull TextView titleView,
      @NonNull TextView subtitleView) {
    this.rootView = rootView;
    this.container = container;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
  }

  @Override
  @NonNull
  public ReverseLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReverseLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the inflated root rather than the parent, so bind() gets
    // the right view; with attachToParent true and a null parent, addView throws.
    View root = inflater.inflate(LayoutIds7.reverseLayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReverseLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still holding the id that was searched
    // for, so the error names it; the lookup order container, title, subtitle decides which
    // missing view is reported first.
    missingId: {
      id = ViewIds7.container;
      LinearLayout container = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = ViewIds7.title;
      TextView titleView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = ViewIds7.subtitle;
      TextView subtitleView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the inflated root is not a ReverseLinearLayout.
      return new ReverseLayoutBinding((ReverseLinearLayout) rootView, container, titleView,
          subtitleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
