/*
 * Recycler row that shows a spinning loading icon.
 */
package unnamed

import android.content.Context
import android.view.View
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.base.widget.list.BindableViewHolder

class LoadingViewHolder(val context: Context?, view: View) : BindableViewHolder<Variant.Map>(view) {
    /**
     * Looked up once, when the holder is constructed.
     */
    val spinner = view.findViewById<ImageView>(IdResources.loading_icon)
    /**
     * Ignores the position and the data. Each bind loads a fresh rotation animation, and a null
     * context leaves the icon still.
     */
    override fun onBind(pos: Int, bindDatas: Variant.Map) {
        context?.let { ctx ->
            val rotation = AnimationUtils.loadAnimation(ctx, AnimResources.loading_view_spin)
            // Linear interpolation keeps the rotation at a constant speed.
            rotation.interpolator = LinearInterpolator()
            spinner.startAnimation(rotation)
        }
    }
}
