/*
 * Holds left and right titles and icons for a header, plus integer head titles that all start from
 * a single default.
 */
package unnamed

class HeadTitleConfig(defaultHeadTitle: Int) {

    var leftTitle: String? = null
    var rightTitle: String? = null
    var leftIcon: Int? = null
    var rightIcon: Int? = null

    var headTitle = -1
    var leftHeadTitle = headTitle
    var rightHeadTitle = headTitle

    init {
        this.headTitle = defaultHeadTitle
        this.leftHeadTitle = headTitle
        this.rightHeadTitle = headTitle
    }

    /**
     * The primary constructor first sets all three values to leftTitle; only rightHeadTitle then
     * changes, to rightTitle.
     */
    constructor(leftTitle: Int, rightTitle: Int) : this(leftTitle) {
        headTitle = leftTitle
        leftHeadTitle = leftTitle
        rightHeadTitle = rightTitle
    }
}
