/*
 * Describes a loading indicator by its title and visibility, and defaults to visible with no
 * title.
 */
package unnamed

data class LoadingAction(
    val title: String = "",
    val visible: Boolean = true,
)
