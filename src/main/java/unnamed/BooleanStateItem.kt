package unnamed

class BooleanStateItem protected constructor() : SearchItemBase() {

    /**
     * Anyone can read flag, but only this class can change it.
     */
    var flag = false
        private set
}
