package unnamed

import android.app.Activity
import android.os.Looper
import com.tencent.wework.common.list.BaseContentActivity
import com.tencent.wework.customerservice.deduplication.controller.CustomerGroupDuplicationRoomSelectListFragment
import com.tencent.wework.foundation.model.pb.WwCrmRoom
import com.tencent.wework.launch.ActivityInterceptor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The rooms picked for removal stay the listed ones, once each, when the list refreshes. */
@RunWith(RobolectricTestRunner::class)
class CustomerGroupDuplicationRoomSelectListFragmentTest {
    /** WwApplication puts its ActivityInterceptor in place of the Instrumentation; Robolectric's teardown needs its own. */
    @After
    fun restore() {
        ActivityInterceptor.create(RuntimeEnvironment.getApplication()).uninstall()
    }

    @Test
    fun aSecondRefreshSelectsEachRoomOnce() {
        val rooms = WwCrmRoom.DeduplicationRoomData().apply {
            customerlist = arrayOf(WwCrmRoom.DeduplicationRoomCustomer().apply {
                customerVid = 7L
                datalist = arrayOf(WwCrmRoom.RoomData(), WwCrmRoom.RoomData())
            })
        }
        val opener = Robolectric.buildActivity(Activity::class.java).setup().get()
        val intent = CustomerGroupDuplicationRoomSelectListFragment.newIntent(opener, "key", 1, true, rooms)
        val page = Robolectric.buildActivity(BaseContentActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val list = page.supportFragmentManager.fragments.filterIsInstance<CustomerGroupDuplicationRoomSelectListFragment>().single()

        list.onDataRefresh()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(2, list.selectionMap.values.sumOf { it.size })
        assertEquals(2, list.totalRoomCount)
    }
}
