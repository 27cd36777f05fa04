/*
 * A mutable holder for a view and a text view, both null until assigned.
 */
package unnamed

import android.view.View
import android.widget.TextView

class ViewRefHolder {
    var view: View? = null
    var textView: TextView? = null
}
