/*
 * Collects a callback and a list of customer relation records through chained setters, each
 * returning this same builder so calls can be strung together.
 */
package unnamed

import android.app.Activity
import com.tencent.wework.foundation.model.pb.WwCustomer

class CustomerRelationBuilder {

   private val relationInfos: ArrayList<WwCustomer.CustomerRelationInfo> = ArrayList()
   private var callback: Callback4? = null


    fun setCallback(callback: Callback4): CustomerRelationBuilder {
        this.callback = callback
        return this
    }

    /**
     * Replaces rather than appends: the old entries are cleared first, so a second call keeps only
     * the second list.
     */
    fun setRelationInfos(customerList: List<WwCustomer.CustomerRelationInfo>): CustomerRelationBuilder {
        relationInfos.clear()
        relationInfos.addAll(customerList)
        return this
    }

    fun setContext(context: Activity): CustomerRelationBuilder {
        return this
    }

    fun build() {
    }

    interface Callback4
}
