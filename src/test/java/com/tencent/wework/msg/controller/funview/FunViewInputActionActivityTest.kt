package com.tencent.wework.msg.controller.funview

import android.content.Intent
import android.os.Bundle
import android.widget.EditText
import com.tencent.wework.launch.ActivityInterceptor
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import unnamed.ViewIds4

/** The fun-view input dialog reports the typed text and closes. */
@RunWith(RobolectricTestRunner::class)
class FunViewInputActionActivityTest {
    /** WwApplication puts its ActivityInterceptor in place of the Instrumentation; Robolectric's teardown needs its own. */
    @After
    fun restoreInstrumentation() {
        ActivityInterceptor.create(RuntimeEnvironment.getApplication()).uninstall()
    }

    @Test
    fun confirmWithTextClosesTheScreen() {
        // The same extras as FunViewInputActionActivity.start puts in.
        val intent = Intent(RuntimeEnvironment.getApplication(), FunViewInputActionActivity::class.java)
        intent.putExtra("action_string", """{"data":{"dialog":{"title":"Reply","positive":{"report_data":"r"}}}}""")
        val bundle = Bundle()
        bundle.putParcelable("input_params", FunViewBusinessParams(1L, 2, 3L, 0L, 0L, 0L, 0L))
        intent.putExtra("bundle", bundle)
        val activity = Robolectric.buildActivity(FunViewInputActionActivity::class.java, intent).setup().get()

        activity.findViewById<EditText>(ViewIds4.fun_view_input_edit_text).setText("hello")
        activity.onTopBarViewButtonClicked(null, 128)

        assertTrue(activity.isFinishing)
    }
}
