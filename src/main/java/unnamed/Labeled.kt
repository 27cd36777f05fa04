/*
 * Declares one method that returns a string label for an object.
 */
package unnamed

/**
 * 带标签的类
 */
interface Labeled {
    fun getLabel(): String
}
