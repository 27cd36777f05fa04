package unnamed

class CellPosition {

    /**
     * -1 marks an unset column or row.
     */
    var column = -1
    var row = -1

    /** The picture of an empty list page (CommonNotificationListFragment.emptyConfig; column is its text). */
    var image = -1
}
