/*
 * Concrete subclass of AlwaysEnabledBase that adds no members of its own.
 */
package unnamed

class DefaultAlwaysEnabled : AlwaysEnabledBase() {
}
