/*
 * Reads and writes start and end margins of MarginLayoutParams, using the relative-margin API from
 * API 17 (JELLY_BEAN_MR1) and falling back to plain left and right margins on older releases.
 */
package unnamed;

import android.os.Build;
import android.view.ViewGroup;

public final class MarginCompat {

  public static int getMarginStart(ViewGroup.MarginLayoutParams layoutParams) {
    // Below API 17 start is always treated as left and end as right, so right-to-left layouts are
    // not mirrored there.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
      return layoutParams.getMarginStart();
    } else {
      return layoutParams.leftMargin;
    }
  }

  public static int getMarginEnd(ViewGroup.MarginLayoutParams layoutParams) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
      return layoutParams.getMarginEnd();
    } else {
      return layoutParams.rightMargin;
    }
  }

  public static void setMarginStart(ViewGroup.MarginLayoutParams layoutParams, int marginStart) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
      layoutParams.setMarginStart(marginStart);
    } else {
      layoutParams.leftMargin = marginStart;
    }
  }

  /**
   * The value is stored as the end margin on newer releases, or as the right margin on older ones.
   */
  public static void setMarginEnd(ViewGroup.MarginLayoutParams layoutParams, int marginRight) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
      layoutParams.setMarginEnd(marginRight);
    } else {
      layoutParams.rightMargin = marginRight;
    }
  }
}
