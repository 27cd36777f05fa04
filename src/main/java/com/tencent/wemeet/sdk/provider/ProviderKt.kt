package com.tencent.wemeet.sdk.provider

/**
 * Query by a specific [ProviderOwner].
 *
 * ```kotlin
 * val service = provide<Service>().by(owner)
 * ```
 */
inline fun <reified T> provide(): ProviderRegistry.Query<T> {
    // The key is the erased class, so List<A> and List<B> share one registration.
    return ProviderRegistry.Query(T::class.java)
}

/**
 * Provide an [Any] object under the class type.
 * ```
 * provide<Service>(impl).install(owner)
 * ```
 */
inline fun <reified T> provide(value: T): ProviderRegistry.Provide<T> {
    // Each call creates a new Provider. Uninstall needs this same Provide object, because
    // unregister compares providers by identity.
    return ProviderRegistry.Provide(T::class.java, object : Provider<T> {
        override fun provide(): T {
            return value
        }
    })
}

/**
 * Provide a [Provider] by param.
 * ```
 * provide<Service>(ImplProvider()).install(owner)
 * ```
 */
inline fun <reified T> provide(value: Provider<T>): ProviderRegistry.Provide<T> {
    return ProviderRegistry.Provide(T::class.java, value)
}
