package com.tencent.wework.customerservice.controller

import android.content.Intent
import android.os.Looper
import android.widget.EditText
import com.tencent.wework.common.list.BaseContentActivity
import com.tencent.wework.customerservice.api.CustomerCorpTagGroupItem
import com.tencent.wework.customerservice.api.CustomerTagItem
import com.tencent.wework.launch.ActivityInterceptor
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.IdRes

/** The tag picker lists the group's tags that match the typed keyword. */
@RunWith(RobolectricTestRunner::class)
class CustomerTagAddSelectFragmentTest {
    /** WwApplication puts its ActivityInterceptor in place of the Instrumentation; Robolectric's teardown needs its own. */
    @After
    fun restore() {
        ActivityInterceptor.create(RuntimeEnvironment.getApplication()).uninstall()
    }

    @Test
    fun aKeywordListsTheMatchingTagsAndNoKeywordListsAll() {
        val group = CustomerCorpTagGroupItem().apply {
            mTagItemList.add(CustomerTagItem().apply { mTagName = "VIP"; order = 1 })
            mTagItemList.add(CustomerTagItem().apply { mTagName = "New"; order = 2 })
        }
        val intent = Intent(RuntimeEnvironment.getApplication(), BaseContentActivity::class.java)
            .putExtra(BaseContentActivity.KEY_FRAGMENT_CLASS, CustomerTagAddSelectFragment::class.java.name)
            .putExtra("data", group)
        val page = Robolectric.buildActivity(BaseContentActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val picker = page.supportFragmentManager.fragments.filterIsInstance<CustomerTagAddSelectFragment>().single()
        val input = picker.requireView().findViewById<EditText>(IdRes.tagInput)

        input.setText("ne")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        assertEquals(1, picker.adapter.itemCount)

        input.setText("")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        assertEquals(2, picker.adapter.itemCount)
    }
}
