/*
 * Single-method interface for types that take a Cursor through bind.
 */
package unnamed

import android.database.Cursor

interface CursorBinder {
    fun bind(cursor: Cursor)
}
