/*
 * One page of customer items, with a last-page flag, the page number and a detail id.
 */
package unnamed

import com.tencent.wework.customerservice.controller.CustomerServiceGroupSendCorpDetailListActivity

data class CustomerPageResult(
    val customerList: ArrayList<CustomerServiceGroupSendCorpDetailListActivity.CustomerItem>,
    val isEnd: Boolean,
    val pageID: Int,
    val detailId: Long
)
