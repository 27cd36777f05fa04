package unnamed

class ScrollSpeedGroups {

    companion object {
        /**
         * The three groups share no stage value, so at most one check is true.
         */
        fun isGroupOne(stage: Int): Boolean {
            return stage == 20 || stage == 221 || stage == 15
        }

        fun isGroupTwo(stage: Int): Boolean {
            return stage == 7 || stage == 14 || stage == 19
        }

        fun isGroupThree(stage: Int): Boolean {
            return stage == 5 || stage == 17 || stage == 22 || stage == 23
        }

        /** A welcome message's file item: the first group. */
        fun isFileType(contentType: Int): Boolean = isGroupOne(contentType)

        /** A welcome message's image or video item: the second or third group. */
        fun isMediaType(contentType: Int): Boolean = isGroupTwo(contentType) || isGroupThree(contentType)
    }

}
