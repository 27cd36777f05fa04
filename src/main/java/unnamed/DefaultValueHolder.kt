package unnamed

class DefaultValueHolder(defaultValue: Int) :
        DefaultBase(defaultValue) {

    override fun initItems() {
        addItem(IdTask(IdRes3.default_entry))
    }

    companion object {
        /**
         * This companion value is 0 and does not follow the value passed to the constructor.
         */
        val defaultValue = 0

        /** The form TRTCVideoRoomEndFragment calls: the value above. */
        fun defaultValue(): Int = defaultValue
    }
}
