/*
 * A list item with a mutable title that passes 1 to ListItem's constructor.
 */
package unnamed

class TitledItem5(var title: String) : ListItem<Any>(1)
