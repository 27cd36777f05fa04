/*
 * Mutable holder for one selection; position and selectedIndex start at -1 as unset.
 */
package unnamed

class SelectionState {
    var position: Int = -1
    var checked: Boolean = false
    var title: String = ""
    var subtitle: String = ""
    var selectedIndex: Int = -1
}
