package com.tencent.wework.moments.views

import com.tencent.wework.launch.ActivityInterceptor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** A stored signature that the input's filters shorten still opens in the editor. */
@RunWith(RobolectricTestRunner::class)
class MomentsSignatureEditViewTest {
    /** WwApplication puts its ActivityInterceptor in place of the Instrumentation; Robolectric's teardown needs its own. */
    @After
    fun restore() {
        ActivityInterceptor.create(RuntimeEnvironment.getApplication()).uninstall()
    }

    @Test
    fun aSignatureWithANewlineIsShownWithoutIt() {
        val view = MomentsSignatureEditView(RuntimeEnvironment.getApplication())
        view.setContent("Best regards\nthe sales team")
        assertEquals("Best regardsthe sales team", view.content)
    }
}
