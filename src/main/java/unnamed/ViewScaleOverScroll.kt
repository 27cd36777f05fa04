/*
 * Shows over-scroll as vertical stretching: setOffset sets scaleY to 1 + |offset| / height, pinned
 * at the top for positive offsets and at the bottom otherwise, and getOffset reverses that.
 */
package unnamed

import android.view.View

import com.tencent.mm.ui.widget.pulldown.IOverScroll

import kotlin.math.absoluteValue

class ViewScaleOverScroll : IOverScroll {

  /**
   * Bounds of ± child height let scaleY reach 2 at either end.
   */
  override fun getMaxOffset(child: View?) = child?.height ?: 0

  override fun getMinOffset(child: View?) = -(child?.height ?: 0)

  override fun springBack(child: View?) {
  }

  override fun stopSpringBack(child: View?) {
  }

  override fun getOffset(child: View?): Int {
    val view = child ?: return 0
    val scaleDelta = (view.scaleY - 1) * view.height
    return if (view.pivotY > 0) -scaleDelta.toInt() else scaleDelta.toInt()
  }

  override fun setOffset(child: View?, offset: Int) {
    val view = child ?: return
    // Offset 50 on a 200-pixel view gives scaleY 1.25 pivoted at the top, which getOffset reads
    // back as 50.
    val scaleFactor = offset.absoluteValue.toFloat() / view.height
    if (offset > 0) {
      view.pivotY = 0f
    } else {
      view.pivotY = view.height.toFloat()
    }
    view.scaleY = 1 + scaleFactor
  }
}
