/*
 * Declares a concrete subclass of AccountBase that adds no members.
 */
package unnamed

class PlaceholderSubclass : AccountBase()
