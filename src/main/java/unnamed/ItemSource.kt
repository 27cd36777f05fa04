/*
 * Declares indexed access to items of type T, with first and last index, size and flags.
 */
package unnamed

import androidx.annotation.RestrictTo

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
interface ItemSource<T> {
    fun getItemAt(index: Int): T
    fun getFirstIndex(): Int
    fun getLastIndex(): Int
    fun getSize(): Int
    fun getFlags(): Int
}
