package unnamed

import com.tencent.wework.meeting.tencent_meeting.model.MeetingSelectListCellDataType

/**
 * Cell value for the meeting selection list, compared by all three properties.
 */
class MeetingSelectListCellData(
    val dataType: MeetingSelectListCellDataType,
    val cellData: MeetingHomeListCellData,
    val docId: String?
) {

    /**
     * Two cells are equal only when type, cell data and doc id all match; two null doc ids count
     * as equal.
     */
    override fun equals(other: Any?): Boolean {
        return (this === other)
                || ((other is MeetingSelectListCellData)
                && (this.dataType == other.dataType)
                && (this.cellData == other.cellData)
                && ((this.docId == other.docId)))
    }

    /**
     * Computes ((hash(dataType) * 31 + hash(cellData)) * 31) + hash(docId), with a null docId
     * adding 0. Equal cells therefore share a hash, since it uses the same three fields as equals.
     */
    override fun hashCode(): Int {
        var result = dataType.hashCode() * 31
        result = (result + cellData.hashCode()) * 31
        result = result + (docId?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "MeetingSelectListCellData(dataType=$dataType, cellData=$cellData, docId=$docId)"
    }

}
