package com.tencent.wework.customerservice.spam.main.adapter

import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tencent.wework.customerservice.spam.main.RuleDataCell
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
import unnamed.ViewIds

/** A rule row of the plain list shows how many parts the rule sets. */
@RunWith(RobolectricTestRunner::class)
class RuleListAdapterTest {
    /** WwApplication puts its ActivityInterceptor in place of the Instrumentation; Robolectric's teardown needs its own. */
    @After
    fun restore() {
        ActivityInterceptor.create(RuntimeEnvironment.getApplication()).uninstall()
    }

    @Test
    fun aPlainRowShowsItsRulesCountedSize() {
        val page = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val rules = RuleListAdapter().apply { showRuleSize = true }
        val list = RecyclerView(page).apply { layoutManager = LinearLayoutManager(page) }
        rules.setupRecyclerView(list) { view -> rules.PlainHolder(view) }
        // A length and a line limit: two of the counted parts.
        val rule = WwCrmRoom.CRMAntiSpamRule().apply {
            msgLen = WwCrmRoom.CRMAntiSpamDetailMsgLen().apply { len = 5; line = 3 }
        }
        rules.submitCells(listOf(RuleDataCell(rule = rule)))

        val row = rules.onCreateViewHolder(list, 0)
        rules.onBindViewHolder(row, 0)
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("Rule size text 2",
            row.itemView.findViewById<TextView>(ViewIds.view_title_rule_size).text.toString())
    }
}
