/*
 * Pairs a list row's display data with the GroupSendMaterialVO it was built from, and compares
 * instances by value over both fields.
 */
package unnamed

import com.tencent.wework.customerservice.model.CustomerManageDefine
import com.tencent.wework.foundation.model.pb.WwCustomer

class MaterialSetItemData(
        val viewData: CustomerManageDefine.GroupSendListCommonItem,
        val originData: WwCustomer.GroupSendMaterialVO
){

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparing javaClass means an instance of a subclass is never equal to this class, even
        // when both fields match.
        if (javaClass != other?.javaClass) return false

        other as MaterialSetItemData

        if (viewData != other.viewData) return false
        if (originData != other.originData) return false

        return true
    }

    override fun hashCode(): Int {
        // Combines both fields in the order equals checks them, so equal items hash alike.
        var result = viewData.hashCode()
        result = 31 * result + originData.hashCode()
        return result
    }

    override fun toString(): String {
        return "MatericalSetItemData(viewData=$viewData, originData=$originData)"
    }
}
