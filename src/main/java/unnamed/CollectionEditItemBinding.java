/*
 * Binds an already inflated collection edit item to typed fields for its image, title, edit text
 * and red-dot view. bind looks up each child by id in a fixed order and fails on the first one
 * that is absent. inflate adds the layout directly into the given parent, then binds against that
 * parent. As a result, the parent itself becomes the binding's root view.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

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

  @NonNull
  public final View inputMoreRedDot;

  public CollectionEditItemBinding(@NonNull View rootView, @NonNull ImageView imageView,
      @NonNull TextView titleView, @NonNull EditText editText, @NonNull View inputMoreRedDot) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.titleView = titleView;
    this.editText = editText;
    this.inputMoreRedDot = inputMoreRedDot;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CollectionEditItemBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block is left as soon as a lookup returns null, and id still holds the id that
    // failed. For example, if the title view is absent, id is titleViewId when the exception below
    // is built.
    missingId: {
      id = ResourceIds26.imageViewId;
      ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = ResourceIds26.titleViewId;
      TextView titleView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = ResourceIds26.editTextId;
      EditText editText = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.inputMoreRedDot;
      View inputMoreRedDot = ViewBindings.findChildViewById(rootView, id);
      if (inputMoreRedDot == null) {
        break missingId;
      }

      return new CollectionEditItemBinding(rootView, imageView, titleView, editText, inputMoreRedDot);
    }
    // This is reached only through a break, so the error message names the resource of the first
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static CollectionEditItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent must not be null, because the layout is attached into it rather than returned as
    // a separate root.
    Objects.requireNonNull(parent, "parent");
    // With a non-null root, LayoutInflater.inflate attaches the inflated children to parent.
    inflater.inflate(ChatLayoutIds.collectionEditItem, parent);
    // The children now live inside parent, so parent is both the lookup scope and the binding's
    // root.
    return bind(parent);
  }
}
