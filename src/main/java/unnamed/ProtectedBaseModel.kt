/*
 * A RetrofitServiceBase built from a ServiceConfig that declares an empty ProtectedBaseListener.
 */
package unnamed

class ProtectedBaseModel protected constructor(serviceConfig: ServiceConfig) : RetrofitServiceBase(serviceConfig) {
    interface ProtectedBaseListener {
    }
}
