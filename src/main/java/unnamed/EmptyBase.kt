package unnamed

/**
 * The base receives null. Listener2 declares no methods.
 */
class EmptyBase protected constructor() : RetrofitServiceBase<Any?>(null) {
    interface Listener2 {
    }


}
