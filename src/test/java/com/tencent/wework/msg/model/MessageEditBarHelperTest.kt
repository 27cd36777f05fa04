package com.tencent.wework.msg.model

import android.text.SpannableStringBuilder
import android.widget.EditText
import com.tencent.wework.launch.ActivityInterceptor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import unnamed.BitmapImageSpan

/** The edit bar shows each sign marker of its text as a labelled image. */
@RunWith(RobolectricTestRunner::class)
class MessageEditBarHelperTest {
    /** WwApplication puts its ActivityInterceptor in place of the Instrumentation; Robolectric's teardown needs its own. */
    @After
    fun restoreInstrumentation() {
        ActivityInterceptor.create(RuntimeEnvironment.getApplication()).uninstall()
    }

    /** Two work-group markers keep a label each; the second must not wipe out the first. */
    @Test
    fun everyMarkerKeepsItsLabel() {
        val helper = MessageEditBarHelper(null, EditText(RuntimeEnvironment.getApplication()))
        val text = SpannableStringBuilder("a\ufff1x\ufff0 b\ufff1y\ufff0")

        helper.replaceImageMarkers(text)

        assertEquals(2, text.getSpans(0, text.length, BitmapImageSpan::class.java).size)
    }
}
