/*
 * Returns true unconditionally, so any check built on it always passes.
 */
package unnamed

fun AlwaysEnabled(): Boolean = true
