/*
 * Abstract subclass of SchemeRouter that declares no members of its own.
 */
package unnamed

abstract class BaseEasyModel : SchemeRouter()
