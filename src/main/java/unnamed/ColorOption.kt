/*
 * Pairs a color value with a mutable flag saying whether it is selected.
 */
package unnamed

class ColorOption(
    val color: Int,
    var selected:Boolean
)
