/*
 * Declares one read-only string property, diffId, which implementers supply.
 */
package unnamed

interface DiffIdProvider {
  val diffId: String
}
