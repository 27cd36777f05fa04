/*
 * Callback that performs one operation on a view of type T.
 */
package unnamed

import android.view.View

interface ViewAction<T: View> {

    fun accept(view: T)

}
