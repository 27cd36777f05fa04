/*
 * A ListItem<Any?> subclass that passes the fixed value 5 to its constructor.
 */
package unnamed

class ConstantFiveHolder : ListItem<Any?>(5)
