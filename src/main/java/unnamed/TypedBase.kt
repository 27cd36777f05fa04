/*
 * An empty abstract base whose type parameter T is covariant.
 */
package unnamed

abstract class TypedBase<out T>
