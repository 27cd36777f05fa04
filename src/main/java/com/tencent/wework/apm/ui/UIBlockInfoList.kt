/*
 * Lists block records in two tabs, newest and history, and lets the user clear them after a
 * confirmation. updateAdapter picks the data source from whichever tab is selected, builds a new
 * adapter and rebinds the RecyclerView; tab clicks and the clear button all lead into it. The
 * newest tab binds at once from ApmInfo's recent records, while the history tab first loads
 * history in a coroutine on the main dispatcher.
 */
package com.tencent.wework.apm.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tencent.wework.apm.model.ApmInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.jvm.JvmStatic
import unnamed.BlockHistoryAdapter
import unnamed.BlockNewestAdapter
import unnamed.ClipboardHelper
import unnamed.LayoutIds3
import unnamed.ViewIds3

class UIBlockInfoList : AppCompatActivity() {

    private lateinit var recyclerView: RecyclerView
    private lateinit var viewAdapter: RecyclerView.Adapter<*>
    private lateinit var viewManager: RecyclerView.LayoutManager

    private fun bindRecyclerView() {
        recyclerView = findViewById<RecyclerView>(ViewIds3.bu_list).apply {
            layoutManager = viewManager
            adapter = viewAdapter
        }
    }

    private fun updateAdapter() {
        // The tab's selected state is the only record of which list is active.
        val newSelected = findViewById<TextView>(ViewIds3.tab_newest).isSelected
        if (newSelected) {
            viewAdapter = BlockNewestAdapter(this, ApmInfo.getRecentBlockInfos().asReversed())
            bindRecyclerView()
        } else {
            // History is loaded in a coroutine before binding, so the list keeps the previous
            // adapter until initBlockHistoryInfo returns.
            CoroutineScope(Dispatchers.Main).launch {
                ApmInfo.initBlockHistoryInfo()
                viewAdapter = BlockHistoryAdapter(this@UIBlockInfoList, ApmInfo.blockHistoryInfos)
                bindRecyclerView()
            }
        }
    }

    fun initViews() {
        val tabNewest = findViewById<TextView>(ViewIds3.tab_newest)
        tabNewest.isSelected = true
        tabNewest.setOnClickListener {
            tabNewest.isSelected = true
            val tabHistory = findViewById<TextView>(ViewIds3.tab_history)
            tabHistory.isSelected = false

            updateAdapter()
        }

        val tabHistory = findViewById<TextView>(ViewIds3.tab_history)
        tabHistory.setOnClickListener {
            tabHistory.isSelected = true
            val tabNewest = findViewById<TextView>(ViewIds3.tab_newest)
            tabNewest.isSelected = false

            updateAdapter()
        }

        val btnClearHistory = findViewById<Button>(ViewIds3.btn_clear_block)
        btnClearHistory.setOnClickListener {
            // After the flush, the current tab is rebuilt so the list shows the cleared state.
            ClipboardHelper.showConfirmDialog(this, "", "确认清除数据吗?") {
                ApmInfo.flushBlockInfos()
                updateAdapter()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LayoutIds3.activity_block_list)

        // The layout manager must exist before initViews and updateAdapter, which bind it.
        // initViews selects the newest tab, so this first update binds synchronously and
        // recyclerView is set before onResume reads it.
        viewManager = LinearLayoutManager(this)
        initViews()
        updateAdapter()
    }

    override fun onResume() {
        super.onResume()
        // Refreshes whatever adapter is bound when the screen comes back, since the lists are
        // built over ApmInfo state.
        recyclerView.adapter?.notifyDataSetChanged()
    }

    companion object Launcher {
        @JvmStatic
        fun start(context: Context?) {
            // A null context starts nothing.
            context?.startActivity(Intent(context, UIBlockInfoList::class.java))
        }
    }
}
