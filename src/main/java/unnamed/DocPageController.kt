/*
 * Declares what a document page offers: model binding, refresh, title and URL callbacks, link
 * navigation, read-only state and teardown.
 */
package unnamed

interface DocPageController {
    fun bindModel(model: TaskCallback)
    fun refresh()
    fun setTitleListener(listener: (String) -> Unit)
    fun setUrlChangeListener(listener: (String) -> Unit)
    fun isReadOnly(): Boolean
    fun release()
    fun logout()
    fun openUrl(link: String)
    fun setDocUrl(docUrl: String)
    fun setLookAt(lookAt: Int)
}
