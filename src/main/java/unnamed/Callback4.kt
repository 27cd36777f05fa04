/*
 * Single-method callback delivering one String result; as a fun interface it accepts a lambda.
 */
package unnamed

fun interface Callback4 {
    fun onResult(result: String)
}
