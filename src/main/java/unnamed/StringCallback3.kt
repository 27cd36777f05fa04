/*
 * A single-method callback that takes one String and can be written as a Kotlin lambda.
 */
package unnamed

fun interface StringCallback3 {
    fun accept(value: String)
}
