/*
 * Class with one method, count, which throws instead of returning.
 */
package unnamed

class UnimplementedCounter {
    // 未实现，调用时直接抛出空指针异常
    fun count(): Int {
        throw NullPointerException()
    }
}
