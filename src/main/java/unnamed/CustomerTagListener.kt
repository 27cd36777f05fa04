/*
 * Callbacks for select-all toggles, tag changes and search-key changes.
 */
package unnamed

interface CustomerTagListener {
    fun onSelectAllChanged(selected: Boolean)

    fun onTagChanged(listener: OnRemoteEventListener)

    fun onSearchKeyChanged(key: String)
}
