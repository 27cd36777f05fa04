/*
 * View binding for a layout whose root is an AutoChangeOrientationLinearLayout holding three
 * adjustable layouts and three red-dot views. bind looks up each child by id in a fixed order. At
 * the first view not found it stops and throws an error naming that id's resource. Only when all
 * six are found does it cast the root and build the binding, whose getRoot returns that root.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.components.reddot.CommonRedDotView;
import com.tencent.wemeet.module.mediaprocess.view.BeautyImmersiveAdjustLandscapeHeightDimensionLayout;
import com.tencent.wemeet.sdk.meeting.inmeeting.view.AutoChangeOrientationLinearLayout;

public final class BeautyImmersiveViewBinding implements ViewBinding {
  @NonNull
  public final AutoChangeOrientationLinearLayout rootView;

  @NonNull
  public final BeautyImmersiveAdjustLandscapeHeightDimensionLayout firstLayout;

  @NonNull
  public final BeautyImmersiveAdjustLandscapeHeightDimensionLayout secondLayout;

  @NonNull
  public final BeautyImmersiveAdjustLandscapeHeightDimensionLayout thirdLayout;

  @NonNull
  public final CommonRedDotView firstRedDot;

  @NonNull
  public final CommonRedDotView secondRedDot;

  @NonNull
  public final CommonRedDotView thirdRedDot;

  /**
   * Stores the views as given. The checks in bind are what keep every field non-null.
   */
  public BeautyImmersiveViewBinding(@NonNull AutoChangeOrientationLinearLayout rootView,
      @NonNull BeautyImmersiveAdjustLandscapeHeightDimensionLayout firstLayout,
      @NonNull BeautyImmersiveAdjustLandscapeHeightDimensionLayout secondLayout,
      @NonNull BeautyImmersiveAdjustLandscapeHeightDimensionLayout thirdLayout,
      @NonNull CommonRedDotView firstRedDot, @NonNull CommonRedDotView secondRedDot,
      @NonNull CommonRedDotView thirdRedDot) {
    this.rootView = rootView;
    this.firstLayout = firstLayout;
    this.secondLayout = secondLayout;
    this.thirdLayout = thirdLayout;
    this.firstRedDot = firstRedDot;
    this.secondRedDot = secondRedDot;
    this.thirdRedDot = thirdRedDot;
  }

  @Override
  @NonNull
  public AutoChangeOrientationLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BeautyImmersiveViewBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so after a break it still names the view that was
    // missing.
    int id;
    // Breaking out of this labeled block skips the return and falls through to the error below,
    // one exit shared by all six lookups.
    missingId: {
      id = R.id.first_layout;
      BeautyImmersiveAdjustLandscapeHeightDimensionLayout firstLayout = (BeautyImmersiveAdjustLandscapeHeightDimensionLayout) ViewBindings.findChildViewById(rootView, id);
      if (firstLayout == null) {
        break missingId;
      }

      id = R.id.second_layout;
      BeautyImmersiveAdjustLandscapeHeightDimensionLayout secondLayout = (BeautyImmersiveAdjustLandscapeHeightDimensionLayout) ViewBindings.findChildViewById(rootView, id);
      if (secondLayout == null) {
        break missingId;
      }

      id = R.id.third_layout;
      BeautyImmersiveAdjustLandscapeHeightDimensionLayout thirdLayout = (BeautyImmersiveAdjustLandscapeHeightDimensionLayout) ViewBindings.findChildViewById(rootView, id);
      if (thirdLayout == null) {
        break missingId;
      }

      id = R.id.first_red_dot;
      CommonRedDotView firstRedDot = (CommonRedDotView) ViewBindings.findChildViewById(rootView, id);
      if (firstRedDot == null) {
        break missingId;
      }

      id = R.id.second_red_dot;
      CommonRedDotView secondRedDot = (CommonRedDotView) ViewBindings.findChildViewById(rootView, id);
      if (secondRedDot == null) {
        break missingId;
      }

      id = R.id.third_red_dot;
      CommonRedDotView thirdRedDot = (CommonRedDotView) ViewBindings.findChildViewById(rootView, id);
      if (thirdRedDot == null) {
        break missingId;
      }

      // The root is cast only after all children are found. A root of another type fails here with
      // a ClassCastException rather than the missing-view error.
      return new BeautyImmersiveViewBinding((AutoChangeOrientationLinearLayout) rootView,
          firstLayout, secondLayout, thirdLayout, firstRedDot, secondRedDot, thirdRedDot);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
