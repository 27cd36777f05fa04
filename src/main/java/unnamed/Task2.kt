/*
 * Base task holding an id, with subclasses supplying their kind.
 */
package unnamed

abstract class Task2(val taskId: Int) {

    abstract fun getKind(): Int
}
