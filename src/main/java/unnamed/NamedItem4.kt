/*
 * A ListItem carrying a name that must be assigned before it is read.
 */
package unnamed

class NamedItem4: ListItem<Any>() {
  lateinit var name: String
}
