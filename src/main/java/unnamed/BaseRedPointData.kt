/*
 * Abstract subclass of SchemeRouter that adds no members of its own.
 */
package unnamed

abstract class BaseRedPointData : SchemeRouter() {

}
