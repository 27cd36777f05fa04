/*
 * Returns the first key view whose EasyPullLayout.LayoutParams type equals type, or null when type
 * is null or nothing matches.
 */
package unnamed

import android.view.View
import com.tencent.qqmail.view.EasyPullLayout

fun HashMap<View, EasyPullLayout.ChildViewInfo>.getByType(type: Int?): View? {
    val entrySet = this.entries
    for (mutableEntry in entrySet) {
        val view = mutableEntry.key
        // This cast throws ClassCastException for a key view whose layoutParams are another class.
        // With several matches, the one returned depends on HashMap iteration order.
        val layoutParams = view.layoutParams as EasyPullLayout.LayoutParams
        val refType = layoutParams.type
        if (type != null && refType == type) {
            return view
        }
    }
    return null
}
