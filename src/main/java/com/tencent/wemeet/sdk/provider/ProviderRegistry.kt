package com.tencent.wemeet.sdk.provider

/**
 * Service provider based on [Provider].
 *
 * ### Using
 *
 * ```kotlin
 * import com.tencent.wemeet.sdk.provider.*
 *
 * // 1. Declare a service which provides an object whose type is ServiceInterface.
 *
 * interface ServiceInterface {
 *     fun test()
 * }
 *
 * class Service : ServiceInterface {
 *     override fun test() {
 *         println("Service.test")
 *     }
 * }
 *
 * class MockService : ServiceInterface {
 *     override fun test() {
 *         println("MockService.test")
 *     }
 * }
 *
 * // 2. Register the object to the owner.
 * val owner = object : ProviderOwner {
 *     override val providerRegistry: ProviderRegistry = ProviderRegistry()
 * }
 * provide<ServiceInterface>(Service()).install(owner)
 *
 * // 3. Query the object from the owner.
 * val service = provide<ServiceInterface>().by(owner)
 *
 * // 4. Use the object.
 * service.test()
 *
 * // 5. You can use a Provider to provide the object, which allows dynamically switching service implementations.
 * object : Provider<ServiceInterface>() {
 *     fun provide(): ServiceInterface {
 *         return if (switch()) Service() else MockService()
 *     }
 * }
 * ```
 */
class ProviderRegistry internal constructor() {
    class AlreadyExistsException internal constructor(msg: String) : RuntimeException(msg)
    class NotFoundException internal constructor(type: Class<*>) :
        RuntimeException("service ${type} not found")

    /**
     * The query to find a service by a specific [ProviderOwner].
     */
    class Query<T>(private val type: Class<T>) {
        /**
         * Specify which [ProviderOwner] we should query.
         */
        fun by(owner: ProviderOwner): T {
            // A provider that returns null also ends in NotFoundException, not only a missing
            // registration.
            return owner.providerRegistry.provide(type) ?: throw NotFoundException(type)
        }
    }

    /**
     * Given a service [type] and its [provider] providing an object whose type is [T],
     * you can provide the object to a specific [ProviderOwner] by calling [install].
     *
     * ```kotlin
     * provide(object : Provider<ServiceInterface>() {
     *     override fun provide(): ServiceInterface {
     *         return Service` `Impl`()
     *     }
     * })
     * .install(`owner`)
     * ```
     *
     * or uninstall it from a specific [ProviderOwner] by calling [uninstall].
     *
     * ```kotlin
     * provide(object : Provider<ServiceInterface>() {
     *     override fun provide(): ServiceInterface {
     *         return Service` `Impl`()
     *     }
     * })
     * .uninstall(`owner`)
     * ```
     */
    class Provide<T>(private val type: Class<T>, private val provider: Provider<T>) {
        fun install(owner: ProviderOwner) {
            // Registers without override, so installing a second provider for the same type throws
            // AlreadyExistsException.
            owner.providerRegistry.register(type, provider)
        }

        fun uninstall(owner: ProviderOwner): Boolean {
            // Returns false and removes nothing when the type is registered with a different
            // provider instance.
            return owner.providerRegistry.unregister(type, provider)
        }
    }

    /**
     * Lookups match the exact Class key, so a service registered under an interface is not found
     * by its implementation class.
     */
    private val registry = HashMap<Class<*>, Provider<*>>()

    @Suppress("UNCHECKED_CAST")
    fun <T> provide(clazz: Class<T>): T? {
        val provider = registry[clazz] ?: return null
        // The cast goes unchecked because of erasure. Register pairs each Class<T> with a
        // Provider<T>, so the stored value matches its key.
        return (provider.provide() as T)
    }

    /**
     * With override set, an existing provider is replaced silently. Otherwise a duplicate type
     * throws and the old entry stays.
     */
    fun <T> register(type: Class<T>, provider: Provider<T>, override: Boolean = false) {
        val old = registry[type]
        if (override || old == null) {
            registry[type] = provider
        } else {
            throw AlreadyExistsException("already exists: type = $type, old = $old, new = $provider")
        }
    }

    fun <T> unregister(type: Class<*>, provider: Provider<T>): Boolean {
        // The identity comparison keeps a caller from removing a provider that was registered by
        // someone else for the same type.
        return if (registry[type] === provider) {
            registry.remove(type)
            true
        } else {
            false
        }
    }
}
