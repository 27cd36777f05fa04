/*
 * Declares a ViewRegistrable implementation with no members of its own.
 */
package unnamed

class WkEmptyImpl: ViewRegistrable {

}
