/*
 * Turns a String into an Editable using the platform's default Editable factory.
 */
package unnamed

import android.text.Editable

fun String.toEditable(): Editable {
    return Editable.Factory.getInstance().newEditable(this)
}
