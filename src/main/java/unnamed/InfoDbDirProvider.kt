package unnamed

interface InfoDbDirProvider {
    fun getInfoDBInternalDir(): String

    companion object {
        /**
         * Computed once when the companion is initialized, and always true.
         */
        val begin: Boolean = begin()

        // Touches Holder so that it is initialized together with this interface
        fun begin(): Boolean {
            val instance = Holder
            return true
        }
    }

    object Holder
}
