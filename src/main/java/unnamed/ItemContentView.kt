/*
 * Contract for a view showing item content text, an icon and visibility.
 */
package unnamed

interface ItemContentView {
    fun setContent(content: String, color: Int? = null, size: Int? = null)
    fun setContentIcon(icon: Int)
    fun setVisibility(visibility: Int)
}
