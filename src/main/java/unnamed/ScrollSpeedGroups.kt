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
    }

}
