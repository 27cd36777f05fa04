/*
 * Provides an init entry point whose body is empty, so calling it has no effect.
 */
package unnamed

object EmptyHelper {

    fun init() {
    }
}
