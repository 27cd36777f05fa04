/*
 * Holds three integer step constants, FIRST to THIRD, valued 0 to 2.
 */
package unnamed

interface BeginStep {
    companion object {
        const val FIRST = 0
        const val SECOND = 1
        const val THIRD = 2
    }
}
