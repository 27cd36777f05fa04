/*
 * Declares a single no-argument callback named notified.
 */
package unnamed

interface Notifiable {
    fun notified()
}
