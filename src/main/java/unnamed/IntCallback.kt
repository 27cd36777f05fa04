/*
 * Declares a single-method callback that receives one Int value.
 */
package unnamed

interface IntCallback {
    fun accept(value: Int);
}
