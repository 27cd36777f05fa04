/*
 * A thickness value paired with a mutable flag that says whether it is selected.
 */
package unnamed

class ThicknessOption(val thickness: Int, var selected: Boolean)
