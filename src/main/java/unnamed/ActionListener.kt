/*
 * Callbacks for a chosen action, an added or removed item, a new name, or cancel.
 */
package unnamed

interface ActionListener {
    fun onActionSelected(action: String)
    fun onItemChanged(tagId: Long, tagName: String, departmentId: Long, contactuserid: Long, isAdd: Boolean)
    fun onNameChanged(name: String)
    fun onCancel()
}
