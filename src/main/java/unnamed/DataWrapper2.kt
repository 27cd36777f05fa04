/*
 * Declares an open generic class with one DATA type parameter and no members.
 */
package unnamed

open class DataWrapper2<DATA>
