package com.tencent.wework.meeting.tencent_meeting.vm

import android.app.Activity
import com.tencent.wework.enterprise.richeditor.CalendarRichEditor
import com.tencent.wework.launch.ActivityInterceptor
import com.tencent.wework.meeting.tencent_meeting.view.RichEditorView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The meeting's rich text cell: its content in the editor view and the editor page's events. */
@RunWith(RobolectricTestRunner::class)
class RichEditorCellTest {
    /** WwApplication puts its ActivityInterceptor in place of the Instrumentation; Robolectric's teardown needs its own. */
    @After
    fun restoreInstrumentation() {
        ActivityInterceptor.create(RuntimeEnvironment.getApplication()).uninstall()
    }

    private fun activity() = Robolectric.buildActivity(Activity::class.java).setup().get()

    @Test
    fun theSameDataBoundToAnotherViewFillsIt() {
        val activity = activity()
        val data = RichEditorCell.RichEditorData("<p>agenda</p>", "agenda")
        data.onTargetChanged(RichEditorView(activity))
        val other = RichEditorView(activity)
        data.onTargetChanged(other)
        assertEquals("<p>agenda</p>", other.webView.html)
    }

    @Test
    fun focusAndBlurReachTheEditorAsThePageSends() {
        val editor = RichEditorView(activity()).webView
        val events = ArrayList<String>()
        editor.setOnPageStateChangedListener(object : CalendarRichEditor.PageStateListener {
            override fun onContentChanged(html: String) {}
            override fun onEditorFocused() { events.add("focus") }
            override fun onEditorBlurred() { events.add("blur") }
            override fun onCursorChanged() {}
            override fun onSelectionChanged(json: String) {}
        })
        val holder = MeetingRicherEditorJsApiHolder(editor)
        holder.onFocus("{}", "1")
        holder.onBlur("{}", "2")
        assertEquals(listOf("focus", "blur"), events)
    }
}
