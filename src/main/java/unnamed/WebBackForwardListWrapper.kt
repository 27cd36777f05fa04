/*
 * Gives one view over a back/forward history list held untyped, either a com.tencent.smtt.sdk or
 * an android.webkit WebBackForwardList. Each member checks the runtime type and delegates to the
 * matching class.
 */
package unnamed

import com.tencent.smtt.sdk.WebBackForwardList

class WebBackForwardListWrapper(val rawWebBackForwardList: Any) {
  /**
   * Any other object gets index 0 here and size 0 below, so it reads as an empty history.
   */
  val currentIndex: Int
      get() =
          when (rawWebBackForwardList) {
            is WebBackForwardList -> (rawWebBackForwardList as WebBackForwardList).currentIndex
            is android.webkit.WebBackForwardList ->
                (rawWebBackForwardList as android.webkit.WebBackForwardList).currentIndex
            else -> 0
          }

  val size: Int
      get() =
          when (rawWebBackForwardList) {
            is WebBackForwardList -> (rawWebBackForwardList as WebBackForwardList).size
            is android.webkit.WebBackForwardList ->
                (rawWebBackForwardList as android.webkit.WebBackForwardList).size
            else -> 0
          }

  /**
   * The index is passed on unchecked, and unknown list types yield null.
   */
  fun getItem(index: Int): WebHistoryItemWrapper? {
    return when (rawWebBackForwardList) {
      is WebBackForwardList ->
          WebHistoryItemWrapper((rawWebBackForwardList as WebBackForwardList).getItemAtIndex(index))
      is android.webkit.WebBackForwardList ->
          WebHistoryItemWrapper(
              (rawWebBackForwardList as android.webkit.WebBackForwardList).getItemAtIndex(index))
      else -> null
    }
  }
}
