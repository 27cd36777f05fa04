package com.tencent.wework.office.view

import android.view.View
import com.tencent.wework.launch.ActivityInterceptor
import com.tencent.wework.office.editor.topbar.TopBarButtonPosition
import com.tencent.wework.office.editor.topbar.TopBarButtonState
import com.tencent.wework.wedoc.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import unnamed.TopBarButtonConfig

/** A page's top bar button that was faded while disabled-but-clickable looks normal again once shown. */
@RunWith(RobolectricTestRunner::class)
class OfficeTopBarViewTest {
    /** WwApplication puts its ActivityInterceptor in place of the Instrumentation; Robolectric's teardown needs its own. */
    @After
    fun restoreInstrumentation() {
        ActivityInterceptor.create(RuntimeEnvironment.getApplication()).uninstall()
    }

    @Test
    fun shownButtonIsOpaqueAfterDisabledClickable() {
        val bar = OfficeTopBarView(RuntimeEnvironment.getApplication())
        val disabled = TopBarButtonConfig("share", "button", TopBarButtonPosition.Right, TopBarButtonState.Disable,
            text = "Share", canClickWhenDisabled = true)
        bar.setButton(disabled)
        bar.setButton(disabled.copy(state = TopBarButtonState.Show))

        val button = bar.findViewById<View>(R.id.top_bar_right_button)!!
        assertEquals(1f, button.alpha, 0f)
    }
}
