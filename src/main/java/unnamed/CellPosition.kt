package unnamed

class CellPosition {

    /**
     * -1 marks an unset column or row.
     */
    var column = -1
    var row = -1
}
