/*
 * List item built with the argument 4 that carries a name.
 */
package unnamed

class NamedHolder(name: String) : ListItem<Any>(4) {

    val name = name
}
