/*
 * Callback taking an item index and the id of an action.
 */
package unnamed

interface ItemActionListener2 {
    fun onItemAction(itemIndex: Int, actionId: Int)
}
