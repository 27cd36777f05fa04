/*
 * Adds no members of its own to Player.
 */
package unnamed

interface ServiceBridge : Player {
}
