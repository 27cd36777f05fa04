/*
 * Presents a customer relation record to the multi-select bar. The id comes from the record. Photo
 * and name come from a cached user abstract looked up by customer id on every call. A cache miss
 * gives an empty photo list and an empty name.
 */
package unnamed

import com.tencent.wework.common.views.bottombar.IMultiSelectData
import com.tencent.wework.foundation.model.pb.WwCustomer

class CustomerMultiSelectData(val itemData: WwCustomer.CustomerRelationInfo) : IMultiSelectData {
    override fun getId(): Long {
        return itemData.customerId
    }

    override fun getPhotoUrls(): MutableList<String> {
        val userAbstract = ConversationManager2.getInstance().getUserAbstractFromCache(itemData.customerId)

        return if (userAbstract != null) mutableListOf(userAbstract.photoUrl) else ArrayList()
    }

    override fun getName(): CharSequence {
        val userAbstract = ConversationManager2.getInstance().getUserAbstractFromCache(itemData.customerId)

        return if (userAbstract != null) userAbstract.displayName else ""
    }

    override fun getDataType(): Int {
        // Every instance reports data type 1.
        return 1
    }

}
