package unnamed

/**
 * The base receives the service config. Listener2 declares no methods.
 */
class EmptyBase protected constructor(serviceConfig: ServiceConfig) : RetrofitServiceBase(serviceConfig) {
    interface Listener2 {
    }

    /** The wedoc CGI's Retrofit interface; WedocServiceService2 builds it. No call is declared yet. */
    interface Api


}
