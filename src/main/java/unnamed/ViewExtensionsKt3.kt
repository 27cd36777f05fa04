/*
 * View extensions that set a bottom margin, or install a click listener wrapped in
 * DebouncedClickListener, 300 by default.
 */
package unnamed

import android.view.View
import android.view.ViewGroup

fun View.marginBottom(bottomMargin: Int) {
    // The cast throws if the layout params are not MarginLayoutParams.
    val layoutParams = layoutParams as ViewGroup.MarginLayoutParams
    layoutParams.bottomMargin = bottomMargin
    requestLayout()
}

fun View.setOnThrottleClickListener(onClickListener: View.OnClickListener, interval: Int = 300) {
    setOnClickListener(DebouncedClickListener(onClickListener, interval))
}
