/*
 * Attaches a BadgeDrawable to an anchor view, either as the foreground of a custom FrameLayout
 * parent or in the anchor's overlay, and detaches it from whichever host it chose.
 * attachBadgeDrawable first sizes and places the badge through updateBadgeBounds, then picks the
 * host from the drawable's reported custom parent. createBadgeDrawablesFromStates and
 * saveBadgeDrawableStates are inverses that convert sparse arrays of badges to and from parcelable
 * saved states, keeping each key.
 */
package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.util.SparseArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.badge.BadgeDrawable;
import com.google.android.material.badge.ExperimentalBadgeUtils;
import com.google.android.material.internal.ParcelableSparseArray;

/**
 * Helper methods for attaching/detaching badges, updating their bounds and saving/restoring
 * their states.
 */
@ExperimentalBadgeUtils
public class BadgeAttachHelper {

  /**
   * Read once when the class loads; true only on API levels below 18, where attach refuses to fall
   * back to the view overlay.
   */
  public static final boolean isBelowApi18 =
      Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2;

  /**
   * Rebuilds one BadgeDrawable per saved state under the same integer key, so states at keys 3 and
   * 7 give badges at 3 and 7. A null state throws IllegalArgumentException and stops the loop,
   * discarding badges already built.
   */
  @NonNull
  public static SparseArray<BadgeDrawable> createBadgeDrawablesFromStates(
      Context context, @NonNull ParcelableSparseArray parcelableSparseArray) {
    SparseArray<BadgeDrawable> badgeDrawables = new SparseArray<>(parcelableSparseArray.size());
    for (int i = 0; i < parcelableSparseArray.size(); i++) {
      int index = parcelableSparseArray.keyAt(i);
      // A value that is not a BadgeDrawable.SavedState fails here with ClassCastException, before the null
      // check.
      BadgeDrawable.SavedState savedState = (BadgeDrawable.SavedState) parcelableSparseArray.valueAt(i);
      if (savedState == null) {
        throw new IllegalArgumentException("BadgeDrawable's savedState cannot be null");
      }

      BadgeDrawable badgeDrawable = BadgeDrawable.d(context, savedState);
      badgeDrawables.put(index, badgeDrawable);
    }
    return badgeDrawables;
  }

  /**
   * Stores getSavedState() of each badge under its key, throwing IllegalArgumentException on a
   * null badge.
   */
  @NonNull
  public static ParcelableSparseArray saveBadgeDrawableStates(
      @NonNull SparseArray<BadgeDrawable> badgeDrawables) {
    ParcelableSparseArray parcelableSparseArray = new ParcelableSparseArray();
    for (int i = 0; i < badgeDrawables.size(); i++) {
      int index = badgeDrawables.keyAt(i);
      BadgeDrawable badgeDrawable = badgeDrawables.valueAt(i);
      if (badgeDrawable == null) {
        throw new IllegalArgumentException("badgeDrawable cannot be null");
      }

      parcelableSparseArray.put(index, badgeDrawable.getSavedState());
    }
    return parcelableSparseArray;
  }

  public static void attachBadgeDrawable(
      @NonNull BadgeDrawable badgeDrawable,
      @NonNull View anchorView,
      @Nullable FrameLayout customBadgeParent) {
    // Bounds and coordinates are set before the host is chosen, so the badge already has them when
    // added.
    updateBadgeBounds(badgeDrawable, anchorView, customBadgeParent);

    // The drawable's own parent is checked, not the argument, so the branch follows what the
    // drawable reports after updateBadgeCoordinates.
    if (badgeDrawable.getCustomBadgeParent() != null) {
      // Set the badgeDrawable as the foreground of its custom parent.
      badgeDrawable.getCustomBadgeParent().setForeground(badgeDrawable);
    } else {
      if (isBelowApi18) {
        throw new IllegalArgumentException("Trying to reference null customBadgeParent");
      }
      // View overlays exist from API 18, hence the guard above.
      anchorView.getOverlay().add(badgeDrawable);
    }
  }

  public static void detachBadgeDrawable(
      @Nullable BadgeDrawable badgeDrawable, @NonNull View anchorView) {
    if (badgeDrawable == null) {
      // Nothing to detach.
      return;
    }

    if (isBelowApi18 || badgeDrawable.getCustomBadgeParent() != null) {
      // Clear the foreground of the custom parent.
      badgeDrawable.getCustomBadgeParent().setForeground(null);
    } else {
      anchorView.getOverlay().remove(badgeDrawable);
    }
  }

  public static void updateBadgeBounds(
      @NonNull BadgeDrawable badgeDrawable,
      @NonNull View anchorView,
      @Nullable FrameLayout customBadgeParent) {
    Rect bounds = new Rect();
    // getDrawingRect gives the anchor's visible area offset by its scroll; a 100x40 view scrolled
    // down by 10 yields (0, 10, 100, 50).
    anchorView.getDrawingRect(bounds);
    badgeDrawable.setBounds(bounds);
    badgeDrawable.updateBadgeCoordinates(anchorView, customBadgeParent);
  }

  /**
   * Each edge is cast to int, which truncates toward zero, so center (10.6, 20) with radii (4, 5)
   * gives (6, 15, 14, 25).
   */
  public static void setRectFromCenterAndRadius(
      @NonNull Rect r, float centerX, float centerY, float cornerRadiusX, float cornerRadiusY) {
    r.set(
        (int) (centerX - cornerRadiusX),
        (int) (centerY - cornerRadiusY),
        (int) (centerX + cornerRadiusX),
        (int) (centerY + cornerRadiusY));
  }
}
