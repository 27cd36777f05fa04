/*
 * Stores over-scroll offsets in the child's translationY, truncated to Int and bounded by plus or
 * minus the child's height. A null child reads as 0 and is ignored on set, and the spring-back
 * calls do nothing.
 */
package unnamed

import android.view.View
import com.tencent.mm.ui.widget.pulldown.IOverScroll

class OverScrollOffsets : IOverScroll {

    override fun getOffset(child: View?): Int {
        return child?.translationY?.toInt() ?: 0
    }

    override fun setOffset(child: View?, offset: Int) {
        child?.translationY = offset.toFloat()
    }

    override fun getMinOffset(child: View?): Int {
        return -(child?.height ?: 0)
    }

    override fun getMaxOffset(child: View?): Int {
        return child?.height ?: 0
    }

    override fun stopSpringBack(child: View?) {
    }

    override fun springBack(child: View?) {
    }
}
