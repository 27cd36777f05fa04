/*
 * Shows an account's muted contacts, grouped under title rows, and lets the user unmute them. The
 * view model loads the list and pushes it through LiveData, and the fragment switches between
 * loading, empty, error and list states as results arrive. A contact can be unmuted in two ways.
 * One is a bottom dialog that asks the view model to update, after which the view model emits an
 * index to remove. The other is the contact detail screen, whose result removes the row by
 * address. The state methods use the lateinit views set in createBaseView, so they can only run
 * after it.
 */
package com.tencent.qqmail.activity.mutemanager.person

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.tencent.qqmail.activity.contacts.ContactsFragmentActivity
import com.tencent.qqmail.activity.mutemanager.MuteContact
import com.tencent.qqmail.activity.mutemanager.SettingMuteBaseFragment
import com.tencent.qqmail.fragment.base.QMBaseFragment
import com.tencent.qqmail.utilities.log.QMLog
import com.tencent.qqmail.utilities.ui.QMBottomDialog
import androidx.recyclerview.widget.LinearLayoutManager
import com.tencent.qqmail.view.QMBaseView
import com.tencent.qqmail.view.QMContentLoadingView
import com.tencent.wework.common.utils.WwUtil
import unnamed.AccountManager2
import unnamed.ColorRes18
import unnamed.ContactMuteData
import unnamed.DimenRes13
import unnamed.IdRes12
import unnamed.LayoutIds15
import unnamed.MuteContactListener
import unnamed.MuteTypeHolder as MuteListItem
import unnamed.MuteListViewModel
import unnamed.MuteManagerListAdapter
import unnamed.ResourceIds25
import unnamed.StringResourceIds
import unnamed.TitleData

class SettingMuteManagerListFragment(val accountId: Int) : SettingMuteBaseFragment() {

    companion object {
        const val TAG = "SettingInformationPersonAccountFragment"
    }

    private lateinit var container: LinearLayout

    private lateinit var contentLoadingView: QMContentLoadingView

    /**
     * Changed in place by updateList and removeItem, and each change is followed by a matching
     * adapter notify call.
     */
    private val dataList: ArrayList<MuteListItem> by lazy { ArrayList() }
    /**
     * The listener is copied into the adapter once, when the adapter is first created, so
     * reassigning listener afterwards does not reach the adapter.
     */
    private val adapter: MuteManagerListAdapter by lazy { MuteManagerListAdapter(this, dataList, viewModel).apply { listener3 = listener } }
    val viewModel: MuteListViewModel by lazy { MuteListViewModel(accountId, WwUtil.context as Application) }
    private val layoutManager: LinearLayoutManager by lazy { LinearLayoutManager(context) }

    var listener: MuteContactListener = object : MuteContactListener {
        // Tapping the mute control does not unmute at once; it opens a confirmation dialog that
        // carries the row index.
        override fun onMuteChanged(muteData: MuteContact, index: Int) {
            showRemoveMuteDialog(muteData, index)
        }

        override fun onContactEvent(data: MuteListItem) {
            // Only contact rows open the detail screen; title rows are ignored. Request code 1001
            // is the same code onActivityResult checks for.
            if (data is ContactMuteData) {
                val muteContact = data.contact
                val intent = ContactsFragmentActivity.createIntent(0, accountId, muteContact.address, muteContact.name, 7, muteContact.isMute)
                startActivityForResult(intent, 1001)
            }
        }
    }

    private fun showEmptyView() {
        container.visibility = View.GONE
        contentLoadingView.showLoading(false)
        contentLoadingView.showTips(StringResourceIds.mute_list_empty)
    }

    private fun showErrorView() {
        container.visibility = View.GONE
        contentLoadingView.showTipsWithButton(StringResourceIds.load_failed_retry) { refreshData() }
    }

    private fun showLoadingView() {
        contentLoadingView.showLoading(true)
        container.visibility = View.GONE
    }

    /**
     * Replaces the whole list and redraws every row, or shows the empty state when the new list
     * has no items.
     */
    private fun updateList(list: List<MuteListItem>) {
        dataList.clear()
        dataList.addAll(list)
        if (dataList.isEmpty()) {
            showEmptyView()
            QMLog.log(4, TAG, "updatelist show empty")
        } else {
            QMLog.log(4, TAG, "updatelist show list size=" + dataList.size)
            contentLoadingView.showLoading(false)
            contentLoadingView.visibility = View.GONE
            container.visibility = View.VISIBLE
            adapter.notifyDataSetChanged()
        }
    }

    /**
     * Loads only when nothing is shown yet, so a list that is already filled is kept as it is
     * rather than reloaded.
     */
    override fun refreshData(): Int {
        if (dataList.isEmpty()) {
            showLoadingView()
            viewModel.loadMuteList()
        }
        return 0
    }

    override fun createBaseView(holder: QMBaseFragment.ViewHolder?): QMBaseView {
        super.createBaseView(holder)
        contentLoadingView = qmBaseView.addListEmptyView()
        initTopBar()
        // The container is placed at the top at full size, with a top margin the height of the top
        // bar, so the list sits below the bar.
        val layoutParams = FrameLayout.LayoutParams(-1, -1, 48)
        layoutParams.setMargins(0, resources.getDimensionPixelSize(DimenRes13.topbar_height), 0, 0)
        container = LinearLayout(context)
        qmBaseView.addView(container, layoutParams)
        container.setBackgroundColor(WwUtil.getColor(ColorRes18.list_background))
        layoutInflater.inflate(LayoutIds15.fragment_mute_manager_list, container)
        return qmBaseView
    }

    private fun initTopBar() {
        getTopBar().setButton(80, -1, getString(StringResourceIds.mute_manager_title))
        getTopBar().setButton(1, ResourceIds25.icon_topbar_back, null)
        getTopBar().getButton(1).setOnClickListener { popBackStack() }
    }

    override fun initDataSource() {
        QMLog.logFormat(4, TAG, " init data source %d", accountId)
        AccountManager2.shareInstance().getAccountList().getAccountById(accountId)
        viewModel.contactList.observe(this, Observer { contacts -> updateList(contacts) })
        // Each index the view model emits removes that row through removeItem, which also handles
        // the title row above it.
        viewModel.selectedIndex.observe(this, Observer { index -> removeItem(index) })
        viewModel.updateResult.observe(this, Observer { result ->
            if (result) {
                getTips().showSuccess(StringResourceIds.operation_success)
            } else {
                getTips().showError(StringResourceIds.operation_failed)
            }
        })
        // Any error value shows the retry view. Retry calls refreshData, which reloads only while
        // the list is empty.
        viewModel.errorCode.observe(this, Observer { showErrorView() })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        QMLog.log(4, TAG, "onActivityResult requestCode=$requestCode resultCode=$resultCode")
        if (requestCode == 1001 && resultCode == Activity.RESULT_OK && data != null) {
            // A missing mute flag defaults to true, so a result without it removes nothing.
            val isMute = data.getBooleanExtra("arg_is_mute", true)
            val address = data.getStringExtra("arg_detail_address") ?: ""
            // A contact unmuted on the detail page no longer belongs in this list.
            if (!isMute) {
                removeItemByAddress(address)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val recylerView = requireView().findViewById<RecyclerView>(IdRes12.recyclerView)
        // The adapter and layout manager are attached here because the RecyclerView exists only
        // after the layout has been inflated.
        recylerView.adapter = adapter
        val recyclerView = requireView().findViewById<RecyclerView>(IdRes12.recyclerView)
        recyclerView.layoutManager = layoutManager
    }

    /**
     * Example with [Title A, C1, Title B, C2, C3]. Removing index 1 finds a title both before and
     * after it, so C1 and Title A go and range (0, 2) is reported. Removing index 4 counts the end
     * of the list as a title, but C2 comes before it, so only position 4 is reported. An index at
     * or past the size does nothing.
     */
    private fun removeItem(index: Int) {
        val originSize = dataList.size
        if (index < dataList.size) {
            val preIndex = index - 1
            var preIsTitle = false
            if (preIndex >= 0 && dataList[preIndex] is TitleData) {
                preIsTitle = true
            }
            var nextIsTitlle = false
            if (index + 1 < dataList.size) {
                if (dataList[index + 1] is TitleData) {
                    nextIsTitlle = true
                }
            } else {
                nextIsTitlle = true
            }
            dataList.removeAt(index)
            // The title above goes too when the removed item was the only one in its section.
            if (nextIsTitlle && preIsTitle) {
                dataList.removeAt(preIndex)
                adapter.notifyItemRangeRemoved(preIndex, 2)
            } else {
                adapter.notifyItemRemoved(index)
            }
            // Rebinds every row from the removed position to the old end, so rows that moved up
            // are bound again at their new positions.
            adapter.notifyItemRangeChanged(index, originSize - index)
            if (dataList.isEmpty()) {
                showEmptyView()
            }
        }
    }

    private fun removeItemByAddress(address: String) {
        var removeIndex = -1
        // Scans the whole list without stopping early, so if addresses repeat, the last matching
        // row is removed.
        dataList.forEachIndexed { index, item ->
            if (item is ContactMuteData && item.contact.address == address) {
                removeIndex = index
            }
        }
        if (removeIndex != -1) {
            removeItem(removeIndex)
        }
    }

    private fun showRemoveMuteDialog(contact: MuteContact, index: Int) {
        val qmBottomDialog = QMBottomDialog.Builder(context).apply {
            setTitle(StringResourceIds.unmute_dialog_title)
            addItem(this@SettingMuteManagerListFragment.context!!.resources.getString(StringResourceIds.unmute))
            setOnSheetItemClickListener(object : QMBottomDialog.Builder.OnSheetItemClickListener {
                override fun onClick(bottomDialog: QMBottomDialog, view: View, which: Int, tag: String?) {
                    bottomDialog.dismiss()
                    // The tag is compared with the unmute label, so only that sheet item calls
                    // setMuteAddress; the dialog is dismissed for any item.
                    if (tag == view.context.resources.getString(StringResourceIds.unmute)) {
                        viewModel.setMuteAddress(contact, index)
                    }
                }
            })
        }
        qmBottomDialog.build().show()
    }
}
