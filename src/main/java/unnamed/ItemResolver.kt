/*
 * resolve ignores the given helper and always throws NullPointerException.
 */
package unnamed

class ItemResolver {

    fun resolve(manager: CustomerServiceHelper): Int {
        throw NullPointerException()
    }

}
