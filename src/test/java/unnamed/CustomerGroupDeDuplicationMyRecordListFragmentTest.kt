package unnamed

import com.tencent.wework.common.list.LoadMoreDirection
import com.tencent.wework.customerservice.deduplication.controller.CustomerGroupDeDuplicationMyRecordListFragment
import com.tencent.wework.foundation.model.pb.CrmRoomCgi
import com.tencent.wework.foundation.model.pb.WwCrmRoom
import com.tencent.wework.launch.ActivityInterceptor
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The list of my deduplication records goes on paging after its first page and after a refresh. */
@RunWith(RobolectricTestRunner::class)
class CustomerGroupDeDuplicationMyRecordListFragmentTest {
    /** WwApplication puts its ActivityInterceptor in place of the Instrumentation; Robolectric's teardown needs its own. */
    @After
    fun restore() {
        ActivityInterceptor.create(RuntimeEnvironment.getApplication()).uninstall()
    }

    private fun page(nextStart: Int, rows: Int) = CustomerGroupDeDuplicationRecordListRsp(
        CrmRoomCgi.GetDeduplicationDataByPageRsp().also {
            it.nextStart = nextStart
            it.datalist = Array(rows) { WwCrmRoom.RoomDeduplicationItem().apply { createtime = 1700000000 } }
        })

    private fun hasMoreAfter(list: CustomerGroupDeDuplicationMyRecordListFragment, data: CustomerGroupDeDuplicationRecordListRsp, isLoadMore: Boolean): Boolean {
        list.createCells(data, isLoadMore)
        return !list.checkNoMore(data, isLoadMore, LoadMoreDirection.BOTTOM)
    }

    @Test
    fun morePagesAreAskedForAfterTheFirstPageAndAfterARefresh() {
        val list = CustomerGroupDeDuplicationMyRecordListFragment()
        assertTrue(hasMoreAfter(list, page(30, 30), false))
        assertTrue(hasMoreAfter(list, page(60, 30), true))
        assertFalse(hasMoreAfter(list, page(60, 0), true))
        assertTrue(hasMoreAfter(list, page(30, 30), false))
    }
}
