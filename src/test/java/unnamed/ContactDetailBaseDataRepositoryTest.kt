package unnamed

import android.os.Looper
import com.tencent.wework.contact.controller.contactDetail.viewModel.ContactDetailBaseDataRepository
import com.tencent.wework.launch.ActivityInterceptor
import com.tencent.wework.login.api.UserInfo
import kotlinx.coroutines.MainScope
import org.junit.After
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ContactDetailBaseDataRepositoryTest {
    /** WwApplication puts its ActivityInterceptor in place of the Instrumentation; Robolectric's teardown needs its own. */
    @After
    fun restore() {
        ActivityInterceptor.create(RuntimeEnvironment.getApplication()).uninstall()
    }

    @Test
    fun userInfoWithoutItsUserStillGetsItsOptions() {
        var answer: ContactDetailData? = null
        ContactDetailBaseDataRepository(MainScope()).sendRequest(
            ContactDetailBaseData(false, UserInfo(), ContactDetailCellBuilderHelper()), { answer = it }, { _, _ -> })
        shadowOf(Looper.getMainLooper()).idle()
        assertNotNull(answer)
    }
}
