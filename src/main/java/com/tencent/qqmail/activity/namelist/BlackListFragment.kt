/*
 * Shows an account's blacklist as contacts grouped under uppercase first-letter titles and keeps
 * it in step with the add and detail screens. loadList fetches the contacts, builds the grouped
 * list and hands it to showList on the main thread. showLoading, showEmpty and showLoadError
 * switch the loading view in place of the list. Adds come back through onFragmentResult and
 * trigger a reload, while removals from the detail activity come back through onActivityResult and
 * are applied locally by removeContact without refetching. dataList is replaced only in showList
 * and trimmed only in removeContact.
 */
package com.tencent.qqmail.activity.namelist

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.tencent.qqmail.activity.contacts.ContactsFragmentActivity
import com.tencent.qqmail.fragment.base.QMBaseFragment
import com.tencent.qqmail.utilities.log.QMLog
import com.tencent.qqmail.utilities.osslog.WeWorkOssDefine
import androidx.recyclerview.widget.LinearLayoutManager
import com.tencent.qqmail.view.QMBaseView
import com.tencent.qqmail.view.QMContentLoadingView
import unnamed.BlacklistContactItem
import unnamed.IdRes12
import unnamed.LayoutIds15
import unnamed.NameListAdapter
import unnamed.NameListItem
import unnamed.NameListManager
import unnamed.OnItemClickListener2
import unnamed.OssStatHelper
import unnamed.ResourceIds25
import unnamed.StringResourceIds
import unnamed.ThreadUtil2
import unnamed.TitleData2

class BlackListFragment(val accountId: Int) : NameListBaseFragment() {

    companion object {
        val TAG = "BlackListFragment"
    }
    /**
     * Backing list shared with the adapter; it mixes TitleData2 headers and BlacklistContactItem
     * rows, so every position counts headers too.
     */
    private val dataList: ArrayList<NameListItem> by lazy { arrayListOf<NameListItem>() }

    /**
     * Fetches only while the list is empty, since refreshList(false) skips a list that has rows;
     * the base result is returned unchanged.
     */
    override fun refreshData(): Int {
        refreshList(false)
        return super.refreshData()
    }

    override fun initTopBar(view: View?) {
        super.initTopBar(view)
        topBar.setButton(1, ResourceIds25.icon_topbar_back, 0)
        topBar.setButton(8, 0, StringResourceIds.add)
        topBar.setButton(80, 0, StringResourceIds.blacklist_title)

        topBar.getButton(1).setOnClickListener {
            //点击事件
            popBackStack()
        }

        topBar.getButton(8).setOnClickListener {
            //点击事件
            OssStatHelper.reportItemDefault(WeWorkOssDefine.add_blacklist.name)
            // Started with requestCodeAdd so that the add screen's result arrives in
            // onFragmentResult.
            val newBlack = BlackListAddFragment(accountId)
            startFragmentForResult(newBlack, NameListBaseFragment.requestCodeAdd)
        }
    }

    override fun createBaseView(config: QMBaseFragment.ViewHolder?): QMBaseView {
        val view = super.createBaseView(config)
        val contentView = View.inflate(context, LayoutIds15.name_list_layout, null)
        view.addView(contentView)
        return view
    }

    /**
     * Created lazily over dataList, so the adapter and this fragment share the same list object.
     */
    private val adapter: NameListAdapter by lazy { NameListAdapter(dataList) }
    override fun initUI(view: View?, bundle: Bundle?) {
        super.initUI(view, bundle)
        qmBaseView.findViewById<RecyclerView>(IdRes12.name_list_rv).run {
            adapter = this@BlackListFragment.adapter
            layoutManager = LinearLayoutManager(this@BlackListFragment.context)
            // Header rows and positions past the end are ignored, while a contact row opens the
            // detail activity with requestCodeDetail, whose RESULT_OK reply is handled in
            // onActivityResult.
            this@BlackListFragment.adapter.setListener(object : OnItemClickListener2 {
                override fun onClick(position: Int, view: View) {
                    if (position >= dataList.size) {
                        return
                    }
                    val blackListData = dataList[position]
                    if (blackListData is BlacklistContactItem) {
                        val blackListContact = blackListData.nameListContact
                        val contactsFragmentActivity = ContactsFragmentActivity.createDetailIntent(
                            0,
                            accountId,
                            blackListContact.email,
                            blackListContact.nick,
                            7,
                            NameListContact.NameListContactType.BLACK.ordinal
                        )
                        startActivityForResult(contactsFragmentActivity, NameListBaseFragment.requestCodeDetail)
                    }
                }

            })
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        QMLog.log(4, TAG, "onActivityResult requestcode=$requestCode $resultCode")
        // Only a confirmed detail result with a non-empty arg_detail_address removes a row; a
        // missing intent or extra falls back to the empty string and does nothing.
        if (requestCode == NameListBaseFragment.requestCodeDetail && resultCode == Activity.RESULT_OK) {
            var detailAddress = ""
            if (data != null) {
                detailAddress = data.getStringExtra("arg_detail_address") ?: ""
            }
            if (detailAddress.isNotEmpty()) {
                removeContact(detailAddress)
            }
        }
    }

    fun loadList() {
        // No observeOn is applied here, so each UI update is posted through runOnMainThread.
        NameListManager.getInstance().getNameList(accountId, NameListContact.NameListContactType.BLACK).subscribe({ newList ->
            if (dataList.isEmpty() && newList.isEmpty()) {
                // The empty view appears only when nothing was shown and nothing came back; a
                // shown list with an empty result goes through showList, which clears it.
                ThreadUtil2.runOnMainThread(Runnable { showEmpty() })
            } else {
                val sortedList = arrayListOf<NameListItem>()
                // 按邮箱首字母分组
                val initialsMap = mutableMapOf<String, ArrayList<NameListContact>>()
                newList.forEach {
                    val email = it.email
                    // Worked example: bob@x, Amy@y and alan@z give keys B and A. Sorted, they
                    // yield A, Amy@y, alan@z, B, bob@x, because the case-sensitive email sort puts
                    // 'A' before 'a'.
                    val initial = email.first().toUpperCase().toString()
                    initialsMap.getOrPut(initial) { arrayListOf() }.add(it)
                }
                val sortedInitials = initialsMap.keys.toList().sortedBy { it }

                sortedInitials.forEach {
                    sortedList.add(TitleData2(it))
                    val addressList = initialsMap[it]
                    addressList?.sortedBy { it.email }?.forEach {
                        sortedList.add(BlacklistContactItem(it))
                    }
                }
                ThreadUtil2.runOnMainThread(Runnable { showList(sortedList) })
            }
        }, {
            QMLog.log(5, TAG, "loadList error $it")
            // After a failure, the retry view replaces the screen only if nothing is displayed, so
            // an existing list stays visible.
            ThreadUtil2.runOnMainThread(Runnable { if (dataList.isEmpty()) showLoadError() })
        }
        )
    }

    /**
     * Passing true forces a fetch even when rows exist, but the spinner appears only over an empty
     * list, so refreshing a shown list happens in the background.
     */
    fun refreshList(showLoading: Boolean) {
        if (showLoading || dataList.isEmpty()) {
            if (dataList.isEmpty()) {
                showLoading()
            }
            loadList()
        }
    }

    override fun onFragmentResult(requestCode: Int, resultCode: Int, data: HashMap<String, Any>?) {
        super.onFragmentResult(requestCode, resultCode, data)
        QMLog.log(4, TAG, "onFragmentResult requestcode=$requestCode $resultCode")
        // A successful add reloads only when rows are already shown, and refreshList(true) then
        // fetches without the spinner.
        if (requestCode == NameListBaseFragment.requestCodeAdd && resultCode == Activity.RESULT_OK) {
            if (!dataList.isEmpty()) {
                refreshList(true)
            }
        }
    }

    /**
     * Removes the last row whose email matches, and an unknown address leaves the list untouched.
     */
    fun removeContact(address: String) {
        val beforeSize = dataList.size
        val index = dataList.indexOfLast { item ->
            item is BlacklistContactItem && item.nameListContact.email == address
        }
        // 该联系人是分组中唯一一项时，连同分组标题一起移除
        val frontHasTitle = index - 1 in 0..dataList.size && dataList[index - 1] is TitleData2
        // Example: in [Title A, a@x, Title B, b@x], removing b@x finds index 3. Index 2 is a title
        // and index 4 is past the end, so both rows go and two items are reported removed from
        // position 2. In [Title A, a@x, a2@x], removing a@x keeps the title because index 2 is a
        // contact.
        val backHasTitle = index != -1 && (index + 1 >= dataList.size || dataList[index + 1] is TitleData2)
        if (index != -1 && frontHasTitle && backHasTitle) {
            // The contact row is removed before its title, so index - 1 still points at the title.
            dataList.removeAt(index)
            dataList.removeAt(index - 1)
            if (dataList.isEmpty()) {
                showEmpty()
                adapter.notifyDataSetChanged()
            } else {
                adapter.notifyItemRangeRemoved(index -1, 2)
            }
            // Rows from the removed position onward are then marked changed, counted against the
            // size before removal.
            adapter.notifyItemRangeChanged(index, beforeSize - index)
        } else if (index != -1) {
            dataList.removeAt(index)
            adapter.notifyItemRemoved(index)
            adapter.notifyItemRangeChanged(index, beforeSize - index)
        }
    }

    /**
     * Replaces dataList wholesale and rebinds every row; the empty view is shown only if both the
     * old and the new lists are empty.
     */
    fun showList(newList: List<NameListItem>) {
        if (dataList.isEmpty() && newList.isEmpty()) {
            showEmpty()
        } else {
            qmBaseView.findViewById<QMContentLoadingView>(IdRes12.name_list_loading_view).showLoading(false)
            qmBaseView.findViewById<QMContentLoadingView>(IdRes12.name_list_loading_view).visibility = View.GONE
            qmBaseView.findViewById<RecyclerView>(IdRes12.name_list_rv).visibility = View.VISIBLE
            dataList.clear()
            dataList.addAll(newList)
            adapter.notifyDataSetChanged()
            OssStatHelper.reportItemDefault(WeWorkOssDefine.blacklist_number.name)
        }
    }

    /**
     * These three states share one QMContentLoadingView and hide the RecyclerView, and only
     * showList makes the list visible again.
     */
    fun showLoading() {
        qmBaseView.findViewById<QMContentLoadingView>(IdRes12.name_list_loading_view).visibility = View.VISIBLE
        qmBaseView.findViewById<QMContentLoadingView>(IdRes12.name_list_loading_view).showLoading(true)
        qmBaseView.findViewById<RecyclerView>(IdRes12.name_list_rv).visibility = View.GONE
    }

    fun showEmpty() {
        qmBaseView.findViewById<QMContentLoadingView>(IdRes12.name_list_loading_view).visibility = View.VISIBLE
        qmBaseView.findViewById<QMContentLoadingView>(IdRes12.name_list_loading_view).showLoading(false)
        qmBaseView.findViewById<QMContentLoadingView>(IdRes12.name_list_loading_view).showTips(StringResourceIds.blacklist_empty)
        qmBaseView.findViewById<RecyclerView>(IdRes12.name_list_rv).visibility = View.GONE
    }

    fun showLoadError() {
        qmBaseView.findViewById<QMContentLoadingView>(IdRes12.name_list_loading_view).visibility = View.VISIBLE
        qmBaseView.findViewById<QMContentLoadingView>(IdRes12.name_list_loading_view).showLoading(false)
        // Retry forces a fetch, and because this view is shown from loadList only when dataList is
        // empty, the spinner appears.
        qmBaseView.findViewById<QMContentLoadingView>(IdRes12.name_list_loading_view).showTipsWithButton(StringResourceIds.load_failed_retry, View.OnClickListener {
            refreshList(true)
        })
        qmBaseView.findViewById<RecyclerView>(IdRes12.name_list_rv).visibility = View.GONE
    }

}
