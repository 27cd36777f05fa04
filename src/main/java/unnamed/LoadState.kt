/*
 * Describes the state of a paginated load as one of three kinds, each carrying whether the end of
 * pagination was reached. Loading and Error always report false, while NotLoading carries the flag
 * it is given. COMPLETE and INCOMPLETE are shared NotLoading instances for the two flag values.
 * Each kind builds its equality, hash and text from its flag and, for Error, from its throwable.
 */
package unnamed

sealed class LoadState(val endOfPaginationReached: Boolean) {
    object Loading : LoadState(false) {

        override fun equals(other: Any?) = other is Loading &&
                endOfPaginationReached == other.endOfPaginationReached

        override fun hashCode() = endOfPaginationReached.hashCode()

        override fun toString() = "Loading(endOfPaginationReached=$endOfPaginationReached)"
    }


    /**
     * Two Error states are equal only when their throwables are equal, since the flag is always
     * false.
     */
    class Error(val error: Throwable) : LoadState(false) {

        override fun equals(other: Any?) = other is Error &&
                endOfPaginationReached == other.endOfPaginationReached &&
                error == other.error

        /**
         * Adds the flag's hash to the error's hash, which stays consistent with equals because
         * equals requires both to match.
         */
        override fun hashCode() = endOfPaginationReached.hashCode() + error.hashCode()

        override fun toString() =
            "Error(endOfPaginationReached=$endOfPaginationReached, error=$error)"
    }


    class NotLoading(endOfPaginationReached: Boolean) : LoadState(endOfPaginationReached) {

        override fun equals(other: Any?) = other is NotLoading &&
                endOfPaginationReached == other.endOfPaginationReached

        override fun hashCode() = endOfPaginationReached.hashCode()

        override fun toString() =
            "NotLoading(endOfPaginationReached=$endOfPaginationReached)"

        companion object {
            /**
             * Shared instances, so callers need not allocate a NotLoading for either flag value.
             */
            val COMPLETE =
                NotLoading(endOfPaginationReached = true)

            val INCOMPLETE =
                NotLoading(endOfPaginationReached = false)
        }
    }
}
