/*
 * Retrofit service base subclass adding only an empty nested marker interface.
 */
package unnamed

class ModelMarkerBase protected constructor(serviceConfig: ServiceConfig) : RetrofitServiceBase(serviceConfig) {
    interface ModelMarker
}
