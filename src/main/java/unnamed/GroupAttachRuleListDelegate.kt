/*
 * Declares what a group-attach rule list screen asks of each variant: its texts and enabled flag,
 * header and empty-view setup, query parameters for the rule list view model, the suspending load
 * of rule cells, and the list adapter.
 */
package unnamed

import android.widget.TextView
import com.tencent.wework.common.views.EmptyViewStub
import com.tencent.wework.customerservice.spam.main.RuleDataCell
import com.tencent.wework.customerservice.spam.main.RuleListViewModel
import com.tencent.wework.customerservice.spam.main.adapter.RuleListAdapter
import com.tencent.wework.customerservice.spam.main.impl.GroupAttachRuleListImplActivity

interface GroupAttachRuleListDelegate {
   fun getTitle(): String
   fun getEmptyText(): String
   fun isEnabled(): Boolean
   fun bindHeaderViews(tabBarTitle: TextView, tabBarDescription: TextView)
   fun setupEmptyView(activity: GroupAttachRuleListImplActivity, emptyViewStub: EmptyViewStub)
   fun createViewModelFactory(activity: GroupAttachRuleListImplActivity): RuleListViewModel.QueryParams
   /**
    * Callers must run this in a coroutine and handle the declared exception.
    */
   @Throws(Exception::class)
   suspend fun loadRuleDataCells(activity: GroupAttachRuleListImplActivity): List<RuleDataCell>
   /**
    * extraParams is a function, so the adapter can fetch the current array each time rather than
    * keep one fixed copy.
    */
   fun createRuleListAdapter(activity: GroupAttachRuleListImplActivity, extraParams: () -> LongArray): RuleListAdapter
   fun getScreenTitle(activity: GroupAttachRuleListImplActivity): String
}
