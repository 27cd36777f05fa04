/*
 * Fetches a string for an id through the current flavor's provider.
 */
package unnamed

object GroupRepository {

    val service: FetchStringCallback
        get() = FlavorRegistry.getCurrentFlavor().getEmptyProvider()

    fun requestById(id: Long, callback: Callback7<String>) {
        service.fetchString(id, callback)
    }
}
