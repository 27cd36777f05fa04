/*
 * A process-wide map of tip text by position; getTip returns an empty string when none is stored.
 */
package unnamed

import android.util.ArrayMap

object TipStore {
  private val tips = ArrayMap<Int, String>()

  fun putTip(position: Int, tip: String) {
    tips[position] = tip
  }

  fun getTip(position: Int): String {
    return tips[position] ?: ""
  }

  fun removeTip(position: Int) {
    tips.remove(position)
  }
}
