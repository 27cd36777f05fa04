/*
 * Shows a list of recommended customer-service departments and members loaded through DataLoader,
 * with an edit mode for deleting entries and a contact selector for adding more. Load results pass
 * through createCells, which turns departments and users into contact items, sorts them, wraps
 * them in cells and puts a tips cell in front; updateGroupHeaders then marks the first cell of
 * each index group as its header. The top-bar edit button toggles edit mode: entering it snapshots
 * the adapter cells into savedCells, deletions collect in selectedCells, back restores the
 * snapshot, and pressing the button again calls commitSelection before leaving. Emptiness, error
 * cells and the editing flag decide whether the empty view, add button and edit button are
 * visible.
 */
package com.tencent.wework.customerservice.controller

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.ViewModelProviders
import com.tencent.wework.common.list.BaseContentActivity
import com.tencent.wework.common.list.easy.EasyListFragment
import com.tencent.wework.common.list.easy.EasyViewModel
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.ConfigurableTextView
import com.tencent.wework.common.views.PhotoImageView
import com.tencent.wework.common.views.TopBarView
import com.tencent.wework.common.views.dialog.WWProgressDialog
import com.tencent.wework.contact.api.IContactItem
import com.tencent.wework.statistics.SS
import com.tencent.weworklocal.foundation.model.Department
import com.tencent.weworklocal.foundation.model.User
import unnamed.BaseCell
import unnamed.BaseStringUtil
import unnamed.ClientMarkManager
import unnamed.ContactNavigator
import unnamed.ContactSelectCallback2
import unnamed.DataLoader
import unnamed.DataRepository
import unnamed.DiffIdProvider
import unnamed.FriendsProvider
import unnamed.ListAdapter2
import unnamed.ViewCacheHolder
import unnamed.ViewUtil

class CustomerServiceRecommendFragment : EasyListFragment<DataLoader.RequestParam, DataLoader.ListResult>(), TopBarView.OnButtonClickListener, View.OnClickListener {

    /**
     * Button 1 carries the back icon set in initTopBar, and button 8 is the edit/done button set
     * in updateTopBarButton. Back first lets handleBackKeyClicked cancel edit mode, and the
     * activity finishes only if that call did not consume the click. For button 8, commitSelection
     * runs while editing is still true, before toggleEditMode flips the flag.
     */
    override fun onTopBarViewButtonClicked(view: View?, buttonID: Int) {
        when (buttonID) {
            1 -> {
                if (!handleBackKeyClicked()) {
                    activity?.finish()
                }
            }
            8 -> {
                if (editing) {
                    commitSelection()
                }
                toggleEditMode()
            }
        }
    }

    /**
     * The add layout and the add button inside it share this listener, so a click on either view
     * reports the statistic and opens the selector.
     */
    override fun onClick(v: View?) {
        if (v == view?.findViewById<LinearLayout>(R.id.addServiceLayout) || v == view?.findViewById<ConfigurableTextView>(R.id.addServiceButton)) {
            SS.report(SS.EmCountReportItem.CUSTOMERSERVICE_INTRO_SET_ADD_CLICK, 1)
            openServiceSelector()
        }
    }

    /**
     * True while delete mode is active. Cells read it during binding to show their delete buttons,
     * and the top bar and add-button visibility read it too.
     */
    private var editing = false

    /**
     * Snapshot of the adapter cells taken when edit mode starts. restoreCells puts it back on
     * cancel, and commitSelection drops it when nothing was deleted.
     */
    private var savedCells: MutableList<BaseCell<*>>? = null
    /**
     * Cells removed with delete buttons during the current edit session. It is created on the
     * first deletion and set to null on commit or cancel.
     */
    private var selectedCells: MutableList<BaseCell<*>>? = null

    /**
     * One tips cell instance is reused across loads, and its constant diffId lets the adapter
     * treat it as the same item every time.
     */
    private var topTipsCell = TopTipsCell(Object())

    /**
     * Created by the first showProgressDialog call; later calls leave it unchanged while it is
     * non-null.
     */
    private var progressDialog: WWProgressDialog? = null

    /**
     * Every refresh sends a new default request parameter, so no state is carried over from
     * earlier loads.
     */
    override fun refreshParam(): DataLoader.RequestParam {
        return DataLoader.RequestParam()
    }

    /**
     * ViewModelProviders scopes the view model to this fragment, so loaded data survives
     * configuration changes.
     */
    override fun initViewModel(): EasyViewModel<DataLoader.RequestParam, DataLoader.ListResult> {
        return ViewModelProviders.of(this).get(RecommendViewModel::class.java)
    }

    /**
     * Supplies DataLoader as the repository that backs the list.
     */
    class RecommendViewModel : EasyViewModel<DataLoader.RequestParam, DataLoader.ListResult>() {
        override fun initEaysRepository(): DataRepository<DataLoader.RequestParam, DataLoader.ListResult> {
            return DataLoader()
        }
    }

    override fun initTopBar(topBarView: TopBarView) {
        topBarView.setButton(2, 0, R.string.customer_service_recommend_title)
        topBarView.setButton(1, R.drawable.icon_back, 0)
        topBarView.setOnButtonClickedListener(this)
    }

    /**
     * The layout is inflated with a null parent, so the root's XML layout params are not resolved
     * against the container.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_customer_service_recommend, null)
    }

    /**
     * refreshAdapter sets the initial top-bar and add-button state before any data arrives.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindClickListeners()
        refreshAdapter()
    }

    private fun bindClickListeners() {
        view?.findViewById<LinearLayout>(R.id.addServiceLayout)?.setOnClickListener(this)
        view?.findViewById<ConfigurableTextView>(R.id.addServiceButton)?.setOnClickListener(this)
    }

    /**
     * While editing, back cancels the session. It restores the snapshot without a full reload,
     * discards pending deletions and leaves edit mode, then returns true so the caller does not
     * finish the activity.
     */
    override fun handleBackKeyClicked(): Boolean {
        if (editing) {
            restoreCells(false)
            selectedCells = null
            toggleEditMode()
            return true
        }
        return super.handleBackKeyClicked()
    }

    /**
     * After an error, updateEmptyView keeps the empty view hidden if the adapter holds an error
     * cell, and it hides the edit and add controls.
     */
    override fun onLoadError(errorCode: Int, errorMsg: Any?, fromLoadMore: Boolean) {
        super.onLoadError(errorCode, errorMsg, fromLoadMore)
        updateEmptyView()
    }

    /**
     * Clearing the adapter first makes adapter.isEmpty() true when updateEmptyView decides what to
     * show.
     */
    override fun showEmpty(data: DataLoader.ListResult) {
        adapter.clear()
        updateEmptyView()
    }

    /**
     * Null entries in either input list are skipped. The result order is the tips cell, then all
     * departments, then the users in their sorted order, and group headers are computed last.
     */
    override fun createCells(data: DataLoader.ListResult, loadMore: Boolean): List<BaseCell<*>> {
        //组装departments
        val departments = ArrayList<IContactItem>()
        // ensureCapacity gets 0 when the department list is null, and forEach is then skipped.
        departments.ensureCapacity(data.departments?.size ?: 0)
        data.departments?.forEach {
            if (it != null) {
                departments.add(ContactNavigator.getInstance().initContactItem(2, it, false))
            }
        }

        //对部门列表按照首字母排序
        ClientMarkManager.getInstance().sortByAZComparator(departments)

        //组装users
        val users = ArrayList<IContactItem>()
        users.ensureCapacity(data.users?.size ?: 0)
        data.users?.forEach {
            if (it != null) {
                users.add(ContactNavigator.getInstance().initContactItem(1, it, false))
            }
        }

        //对人员列表按照姓名排序
        FriendsProvider.getInstance().sortByNameAndBuildAZIndex(users)

        val list = ArrayList<BaseCell<*>>()
        list.ensureCapacity((departments.size + users.size))

        //组装元素
        val deptName = WwUtil.getString(R.string.department)

        // Every department cell gets the same localized department label as its index tag, so
        // after updateGroupHeaders only the first department shows a header.
        departments.forEach { departmentItem ->
            list.add(DepartmentCell(deptName, departmentItem.department))
        }

        // A user with an empty path takes the previous non-empty path. For example, paths "A", "",
        // "B" give tags A, A, B, and a user with an empty path before any non-empty one gets null.
        var lastPath: String? = null
        users.forEach { userItem ->
            if (!TextUtils.isEmpty(userItem.path) && !TextUtils.equals(lastPath, userItem.path)) {
                lastPath = userItem.path
            }
            list.add(UserCell(lastPath, userItem.user))
        }

        // The tips cell is added only when at least one department or user exists, so an empty
        // result yields no cells at all.
        if (list.isNotEmpty()) {
            list.add(0, topTipsCell)
        }

        // Headers are computed after the tips cell is inserted, but that cell is not an
        // AbsCustomerServiceCell, so it is skipped.
        updateGroupHeaders(list)

        return list
    }

    // Only the first cell of each index group shows its index tag
    private fun updateGroupHeaders(list: MutableList<BaseCell<*>>?) {
        // The selected flag means "group header" here, not user selection. For example, tags
        // [Dept, Dept, A, A, B] give true, false, true, false, true. Each tag is compared only
        // with the last non-empty tag, and cells with empty tags always get false.
        var lastPath: String? = null

        list?.forEach {
            if (it is AbsCustomerServiceCell<*>) {
                //自定义的item
                val customerItem = it

                if (!TextUtils.isEmpty(customerItem.indexTag) && !TextUtils.equals(lastPath, customerItem.indexTag)) {
                    lastPath = customerItem.indexTag
                    customerItem.selected = true
                } else {
                    customerItem.selected = false
                }
            }
        }
    }

    /**
     * Headers are recomputed because a deletion may have moved the header flag onto the next cell,
     * and that cell object is shared with the snapshot. The snapshot is set to null after use, so
     * it is applied only once, and nothing happens when no snapshot exists.
     */
    private fun restoreCells(bReloadAll: Boolean) {
        val oldCells: MutableList<BaseCell<*>>? = savedCells

        if (oldCells != null) {
            updateGroupHeaders(oldCells)

            val adapter = adapter
            adapter.setCells(oldCells, bReloadAll)

            savedCells = null
        }
    }

    /**
     * addAll copies the cell references, not the cells, so header flags changed later also show up
     * in the snapshot.
     */
    private fun backupCells() {
        val oldCells = ArrayList<BaseCell<*>>()
        oldCells.addAll(adapter.cells)
        savedCells = oldCells
    }

    /**
     * Collects the users and departments now in the list and passes them to the selector intent.
     * The item count is an upper bound for both lists.
     */
    private fun openServiceSelector() {
        val users = ArrayList<User>()
        val departments = ArrayList<Department>()

        users.ensureCapacity(adapter.itemCount)
        departments.ensureCapacity(adapter.itemCount)

        adapter.cells.forEach {
            if (it is UserCell) {
                users.add(it.data)

            } else if (it is DepartmentCell) {
                departments.add(it.data)
            }
        }

        WwUtil.startActivity(activity, ContactNavigator.getInstance().obtainOnlineCustomerServiceSelectServiceIntent(context, users.toTypedArray(), departments.toTypedArray(), object : ContactSelectCallback2 {
            // A null or empty result does nothing. Otherwise the progress dialog is shown and the
            // items are split, with an item that has a user counted as a user even if it also has
            // a department.
            override fun onSelectReulst(activity: Activity?, canceled: Boolean, contactItems: Array<out IContactItem>?) {
                if (contactItems != null && contactItems.isNotEmpty()) {
                    showProgressDialog()

                    val newUsers = ArrayList<User>()
                    val newDepartments = ArrayList<Department>()

                    newUsers.ensureCapacity(contactItems.size)
                    newDepartments.ensureCapacity(contactItems.size)

                    for (contactItem in contactItems) {
                        if (contactItem.user != null) {
                            newUsers.add(contactItem.user)
                        } else if (contactItem.department != null) {
                            newDepartments.add(contactItem.department)
                        }
                    }
                }
            }
        }))
    }

    /**
     * The null check ensures only one dialog is created and shown.
     */
    private fun showProgressDialog() {
        if (progressDialog == null) {
            progressDialog = WWProgressDialog.createCancelableDialog(activity, "", true, null)
            progressDialog!!.show()
        }
    }

    /**
     * With pending deletions, this shows the progress dialog, splits the removed cells into users
     * and departments, and clears selectedCells while keeping savedCells. With no deletions, it
     * drops the snapshot, since there is nothing to restore.
     */
    private fun commitSelection() {
        if (selectedCells != null && selectedCells?.isNotEmpty() == true) {
            showProgressDialog()

            val users = ArrayList<User>()
            val departments = ArrayList<Department>()

            users.ensureCapacity(adapter.itemCount)
            departments.ensureCapacity(adapter.itemCount)

            selectedCells?.forEach {
                if (it is UserCell) {
                    users.add(it.data)
                } else if (it is DepartmentCell) {
                    departments.add(it.data)
                }
            }

            selectedCells = null
        } else {
            savedCells = null
        }
    }

    /**
     * On entering edit mode, the snapshot is taken before the refresh, so it holds the cells as
     * they were before editing. notifyDataSetChanged rebinds every cell so its delete button
     * follows the new flag.
     */
    private fun toggleEditMode() {
        editing = !editing

        if (editing) {
            SS.report(SS.EmCountReportItem.CUSTOMERSERVICE_INTRO_SET_EDIT_CLICK, 1)
            backupCells()
        }

        refreshAdapter()
    }

    /**
     * The empty text is reset on each call, and the top bar and add button are refreshed because
     * both depend on whether the list is empty.
     */
    private fun updateEmptyView() {
        val emptyTextView = view?.findViewById<TextView>(R.id.rmdEmptyTips)
        emptyTextView!!.text = BaseStringUtil.getString(R.string.customer_service_recommend_empty_tips)

        updateTopBarButton()
        updateAddButtonVisibility()

        // The empty view appears only when there are no cells and no error cell.
        ViewUtil.applyVisibility(view?.findViewById<View>(R.id.emptyView), if (adapter.isEmpty() && !adapter.hasErrorCell()) {
            View.VISIBLE
        } else {
            View.GONE
        })
    }

    /**
     * The add layout is hidden when the list is empty, shows an error, or is in edit mode.
     */
    private fun updateAddButtonVisibility() {
        ViewUtil.applyVisibility(view?.findViewById<LinearLayout>(R.id.addServiceLayout), if (!adapter.isEmpty() && !adapter.hasErrorCell() && !editing) {
            View.VISIBLE
        } else {
            View.GONE
        })
    }

    /**
     * Only rebinds the existing cells and updates the controls; it does not reload data.
     */
    private fun refreshAdapter() {
        updateTopBarButton()
        updateAddButtonVisibility()

        adapter.notifyDataSetChanged()
    }

    /**
     * With no content or with an error cell, button 8 is set with no icon and no text. Otherwise
     * its label reads done while editing and edit when not.
     */
    private fun updateTopBarButton() {
        if (adapter.isEmpty() || adapter.hasErrorCell()) {
            topBarView.setButton(8, 0, 0)
        } else {
            topBarView.setButton(8, 0, if (editing) {
                R.string.edit_done
            } else {
                R.string.edit
            })
        }
    }

    /**
     * Runs after the cells are posted to the adapter, so the empty view and controls match the new
     * contents.
     */
    override fun postProcessCells(adapter: ListAdapter2) {
        super.postProcessCells(adapter)
        updateEmptyView()
    }

    //==========================cells==========================
    private inner class UserCell(indexTag: String?, item: User) : AbsCustomerServiceCell<User>(indexTag, item) {
        /**
         * The remote id is the stable key, and it also forms part of diffId.
         */
        override fun getCellKey(): String {
            return data.remoteId.toString()
        }

        override fun onBindViewHolder(viewHolder: ViewCacheHolder) {
            super.onBindViewHolder(viewHolder)
            (viewHolder.getView(R.id.avatarImage) as PhotoImageView?)?.setContact(data.headUrl)
            (viewHolder.getView(R.id.nameText) as TextView?)?.text = data.name
        }
    }

    private inner class DepartmentCell(indexTag: String?, item: Department) : AbsCustomerServiceCell<Department>(indexTag, item) {
        override fun getCellKey(): String {
            return data.remoteId.toString()
        }

        /**
         * Departments use a fixed icon, and the name comes from the optional info object.
         */
        override fun onBindViewHolder(viewHolder: ViewCacheHolder) {
            super.onBindViewHolder(viewHolder)
            (viewHolder.getView(R.id.avatarImage) as PhotoImageView?)?.setImageResource(R.drawable.icon_department)
            (viewHolder.getView(R.id.nameText) as TextView?)?.text = data.info?.name
        }
    }

    /**
     * Wraps a placeholder object, because the tips cell binds only a string resource.
     */
    private inner class TopTipsCell(any: Any) : BaseCell<Any>(any), DiffIdProvider {
        override val diffId: String get() {
            return "TopTipsCell"
        }

        override fun onBindViewHolder(viewHolder: ViewCacheHolder) {
            (viewHolder.getView(R.id.topTipsText) as TextView?)?.text = BaseStringUtil.getString(R.string.customer_service_recommend_top_tips)
        }

        override fun createViewHolder(parent: ViewGroup): ViewCacheHolder {
            return inflateLayout(R.layout.customer_service_recommend_top_tips, parent)
        }
    }

    /**
     * Base class for user and department rows. indexTag is the group label, and selected marks the
     * first row of a group.
     */
    private abstract inner class AbsCustomerServiceCell<T>(var indexTag: String?, item: T) : BaseCell<T>(item), DiffIdProvider {
        var selected = false

        override fun onBindViewHolder(viewHolder: ViewCacheHolder) {
            // The delete button is visible only in edit mode. The position is read when the click
            // happens, so earlier removals are taken into account, and the bounds check ignores
            // stale or negative positions.
            viewHolder.getView<View>(R.id.deleteButton)?.let {
                ViewUtil.setVisibleOrGone(it, editing)

                it.setOnClickListener {
                    val pos = viewHolder.adapterPosition
                    val adapter = adapter

                    if (adapter != null && pos >= 0 && pos < adapter.itemCount) {
                        if (selectedCells == null) {
                            selectedCells = ArrayList()
                        }

                        //移除元素
                        adapter.getCell(pos)?.let { item ->
                            selectedCells!!.add(item)

                            //将组头item添加上
                            if (item is AbsCustomerServiceCell<*> && item.selected) {
                                // 判断下一项是不是已经标记过的item
                                var isNeedLightNext = false;

                                val adpater2 = adapter;
                                if (adpater2 != null) {
                                    val posNext = pos + 1;
                                    val itemNext = adpater2.getCell(posNext);
                                    if (itemNext != null) {
                                        if (itemNext is AbsCustomerServiceCell<*> && !itemNext.selected) {
                                            isNeedLightNext = true
                                        }

                                        if (isNeedLightNext) {
                                            (itemNext as AbsCustomerServiceCell<*>).selected = true
                                            adapter?.notifyItemChanged(posNext)
                                        }
                                    }
                                }

                            }
                        }

                        adapter.remove(pos)
                    }
                }
            }

            (viewHolder.getView(R.id.indexTagText) as TextView?)?.let {
                // The tag text shows only on header cells with a non-empty tag, and it is assigned
                // only when setVisibleOrGone reports the view as visible.
                if (ViewUtil.setVisibleOrGone(it, !TextUtils.isEmpty(indexTag) && selected)) {
                    it.text = indexTag
                }
            }
        }

        override fun createViewHolder(parent: ViewGroup): ViewCacheHolder {
            return inflateLayout(R.layout.customer_service_recommend_item, parent)
        }

        /**
         * The key, tag and header flag are joined, so a change in header status counts as a
         * different item and forces a rebind. For example, remote id 7 with tag A as a header
         * gives "7Atrue".
         */
        override val diffId: String get() {
            return getCellKey() + indexTag + selected
        }

        abstract fun getCellKey(): String?
    }

    //========================cells===========================
    // Named companion: Java callers reach it as CustomerServiceRecommendFragment.companion.
    companion object companion {

        /**
         * Reports the entry statistic, then opens this fragment by class name inside a
         * BaseContentActivity with an empty configuration block.
         */
        @JvmStatic
        fun start(context: Context) {
            SS.report(SS.EmCountReportItem.CUSTOMERSERVICE_INTRO_SET_IN, 1)
            BaseContentActivity.startFragment(context, CustomerServiceRecommendFragment::class.java.name) { }
        }

    }
}
