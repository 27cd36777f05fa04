/*
 * Holds one mutable string shared across the process, with static accessors for Java callers.
 */
package unnamed

object StringHolder {

    @JvmStatic
    var value: String = ""

}
