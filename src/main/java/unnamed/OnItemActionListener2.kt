/*
 * Callbacks for when an account is selected or deselected.
 */
package unnamed

interface OnItemActionListener2 {
    fun onItemSelected(account: Account)
    fun onItemDeselected(account: Account)
}
