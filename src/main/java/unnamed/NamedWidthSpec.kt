package unnamed

/**
 * Mutable holder for a width and a name set at construction.
 */
class NamedWidthSpec(
    width: Int, name: String,
    checked: Boolean
) {
    var name = ""

    var width = width

    init {
        this.name = name
    }

}
