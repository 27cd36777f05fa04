/*
 * Wraps a Throwable as a TypedBase result for type T.
 */
package unnamed

class ReadError<T>(val readException: Throwable) : TypedBase<T>()
