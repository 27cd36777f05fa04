/*
 * Mutable holder pairing an id with DetailListData and an Int visibility value defaulting to 0.
 */
package unnamed

data class ContactDetailConfigData(
    var dataId: String,
    var dataListData: DetailListData = DetailListData(null, null, true, false),
    var cellVisible: Int = 0
)
