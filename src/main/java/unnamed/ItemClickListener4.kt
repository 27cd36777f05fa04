/*
 * A single no-argument callback for an item click.
 */
package unnamed

interface ItemClickListener4 {
    fun onClick()

}
