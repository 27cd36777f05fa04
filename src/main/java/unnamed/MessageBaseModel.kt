/*
 * Retrofit service base subclass holding an empty marker listener interface.
 */
package unnamed

class MessageBaseModel protected constructor(serviceConfig: ServiceConfig) : RetrofitServiceBase(serviceConfig) {
    interface EmptyListener
}
