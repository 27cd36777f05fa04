package unnamed

import android.Manifest
import android.net.Uri
import com.tencent.wemeet.components.webview.activity.JsWebViewActivity
import com.tencent.wemeet.components.webview.view.WebButtonActionSheet
import com.tencent.wework.launch.ActivityInterceptor
import org.junit.After
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The page's file request is answered when no camera app can take the photo. */
@RunWith(RobolectricTestRunner::class)
class WebButtonActionSheetTest {
    class Page : JsWebViewActivity() {
        override fun getLayoutId() = 0
    }

    /** WwApplication puts its ActivityInterceptor in place of the Instrumentation; Robolectric's teardown needs its own. */
    @After
    fun restore() {
        ActivityInterceptor.create(RuntimeEnvironment.getApplication()).uninstall()
    }

    @Test
    fun takePhotoWithNoCameraAppCancelsTheRequest() {
        val page = Robolectric.buildActivity(Page::class.java).get()
        var answer: Array<Uri>? = emptyArray()
        val sheet = WebButtonActionSheet(page, { answer = it }, "image/*")
        WebButtonActionSheet.TakePhotoPermissionCallback(page, sheet).onGranted(Manifest.permission.CAMERA)
        assertNull(answer)
    }
}
