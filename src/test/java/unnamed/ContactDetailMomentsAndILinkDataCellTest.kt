package unnamed

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import com.tencent.wework.contact.cellData.ContactDetailMomentsAndILinkCellData
import com.tencent.wework.contact.cellData.ContactDetailMomentsAndILinkDataCell
import com.tencent.wework.launch.ActivityInterceptor
import org.junit.After
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The cell's views move along when the list binds the cell into another recycled row. */
@RunWith(RobolectricTestRunner::class)
class ContactDetailMomentsAndILinkDataCellTest {
    /** WwApplication puts its ActivityInterceptor in place of the Instrumentation; Robolectric's teardown needs its own. */
    @After
    fun restore() {
        ActivityInterceptor.create(RuntimeEnvironment.getApplication()).uninstall()
    }

    @Test
    fun aRebindIntoAnotherRowTakesTheViewsAlong() {
        val page = Robolectric.buildActivity(Activity::class.java).setup().get()
        val list = FrameLayout(page)
        page.setContentView(list)
        val moment = View(page)
        val cell = ContactDetailMomentsAndILinkDataCell(ContactDetailMomentsAndILinkCellData(views = listOf(moment)))
        val firstRow = cell.createItemView(list).also { list.addView(it) }
        val secondRow = cell.createItemView(list).also { list.addView(it) }
        cell.onBindViewHolder(ItemViewHolder2(firstRow))
        shadowOf(Looper.getMainLooper()).idle()
        cell.onBindViewHolder(ItemViewHolder2(secondRow))
        shadowOf(Looper.getMainLooper()).idle()
        assertSame(secondRow.findViewById<View>(IdRes9.views_container), moment.parent)
    }
}
