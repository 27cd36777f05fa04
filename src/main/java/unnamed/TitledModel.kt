/*
 * A list item constructed with 2 that carries a mutable title.
 */
package unnamed

class TitledModel(var title: String) : ListItem<Any>(2)
