/*
 * Declares an internal concrete subclass of AlwaysEnabledBase that adds no members of its own.
 */
package unnamed

internal class AlwaysEnabledImpl : AlwaysEnabledBase()
