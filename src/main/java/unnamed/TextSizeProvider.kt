/*
 * Contract for any component that reports its text size as a Float.
 */
package unnamed

interface TextSizeProvider {
    fun getTextSize():Float
}
