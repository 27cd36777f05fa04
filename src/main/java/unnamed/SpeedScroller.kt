/*
 * Smooth scroller for a RecyclerView whose per-pixel scroll time comes from screen density. It
 * asks the attached layout manager for the scroll direction and snaps the target to the start.
 */
package unnamed

import android.content.Context
import android.graphics.PointF
import android.util.DisplayMetrics
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

import com.tencent.wemeet.module.caption.view.ScrollSpeedLinearLayoutManager
import com.tencent.wemeet.sdk.app.AppGlobals

class SpeedScroller(context: Context) : LinearSmoothScroller(context) {

    private var context: Context? = context

    /**
     * 获取Context，没有时依次回退到栈顶Activity和Application
     */
    fun getContext(): Context {
        // A null context falls back to the top Activity and then to the Application.
        return this@SpeedScroller.context ?: (AppGlobals.getTopActivity() ?: AppGlobals.getApplication())
    }

    /**
     * 基础的速度，与屏幕密度成正比
     */
    fun getBaseSpeed(): Float {
        // calculateSpeedPerPixel divides this by the displayMetrics density. When both densities
        // match, density cancels out: at density 2, 0.06 / 2 = 0.03 ms per pixel.
        return getContext().resources.displayMetrics.density * 0.03f
    }

    // 每个像素滑动所需的时间
    override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics?): Float {
        // 基础的速度 / 屏幕密度
        return getBaseSpeed() / displayMetrics?.density!!
    }

    // 借助 ScrollSpeedLinearLayoutManager 计算滚动方向
    override fun computeScrollVectorForPosition(targetPosition: Int): PointF? {
        // The direction vector comes from the layout manager this scroller is attached to.
        return (layoutManager as? RecyclerView.SmoothScroller.ScrollVectorProvider)?.computeScrollVectorForPosition(targetPosition)
    }

    // 是否需要开头对齐和结尾对齐
    override fun getVerticalSnapPreference(): Int {
        // -1 is LinearSmoothScroller's SNAP_TO_START: the target's top lines up with the list's
        // top.
        return -1
    }
}
