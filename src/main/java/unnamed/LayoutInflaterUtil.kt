/*
 * Inflates a layout with the parent's context and layout params but does not attach it, leaving
 * the caller to add the returned view.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes

object LayoutInflaterUtil {

    // 传入Viewgroup，和真正的布局id
    @JvmStatic
    fun inflateLayout(
        parent: ViewGroup,
        @LayoutRes layoutRes: Int
    ): View {
        return LayoutInflater.from(parent.context)
            .inflate(layoutRes, parent, false)
    }
}
