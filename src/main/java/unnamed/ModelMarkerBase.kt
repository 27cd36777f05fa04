package unnamed

class ModelMarkerBase protected constructor() : RetrofitServiceBase(null) {
    /**
     * A marker interface with no members.
     */
    interface ModelMarker
}
