/*
 * Implements over-scroll offsets as the child's horizontal translation, bounded by plus or minus
 * the child's width. Spring-back calls do nothing.
 */
package unnamed

import android.view.View

import com.tencent.mm.ui.widget.pulldown.IOverScroll

class TranslationOverScroll : IOverScroll {
    override fun getOffset(child: View?): Int {
        // Fractional translations are cut toward zero, so 12.7 reads as 12. A null child gives 0.
        return child?.translationX?.toInt() ?: 0
    }

    override fun springBack(child: View?) {

    }

    override fun stopSpringBack(child: View?) {

    }

    override fun setOffset(child: View?, offset: Int) {
        child?.translationX = offset.toFloat()
    }

    override fun getMaxOffset(child: View?): Int {
        return child?.width ?: 0
    }

    override fun getMinOffset(child: View?): Int {
        return -(child?.width ?: 0)
    }
}
