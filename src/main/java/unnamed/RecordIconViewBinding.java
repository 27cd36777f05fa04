/*
 * View binding for a RecordIconView layout. bind looks up five child views by ID and fails if any
 * is absent. The constructor keeps the root, one image view, one text view and the red dot view as
 * public fields.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.components.reddot.CommonRedDotView;
import com.tencent.wemeet.module.record.view.RecordIconView;

public final class RecordIconViewBinding implements ViewBinding {
  @NonNull
  public final RecordIconView rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final CommonRedDotView redDotView;

  @NonNull
  public final TextView textView;

  public RecordIconViewBinding(@NonNull RecordIconView rootView, @NonNull ImageView imageView,
      @NonNull TextView textView1, @NonNull TextView textView2, @NonNull ImageView imageView2,
      @NonNull CommonRedDotView redDotView) {
    this.rootView = rootView;
    this.imageView = imageView;
    // The second text view, not the first, becomes textView.
    this.textView = textView2;
    this.redDotView = redDotView;
  }

  @Override
  @NonNull
  public RecordIconView getRoot() {
    return rootView;
  }

  @NonNull
  public static RecordIconViewBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID before searching. A break out of this labeled block therefore
    // leaves id naming the first view that was not found.
    missingId: {
      id = ViewIds6.image_view;
      ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = ViewIds6.text_view1;
      TextView textView1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = ViewIds6.text_view2;
      TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = ViewIds6.image_view2;
      ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = ViewIds6.red_dot_view;
      CommonRedDotView redDotView = (CommonRedDotView) ViewBindings.findChildViewById(rootView, id);
      if (redDotView == null) {
        break missingId;
      }

      // The cast assumes the root passed in is a RecordIconView; any other view type throws
      // ClassCastException.
      return new RecordIconViewBinding((RecordIconView) rootView, imageView, textView1, textView2,
          imageView2, redDotView);
    }
    // getResourceName turns the numeric ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
