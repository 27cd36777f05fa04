/*
 * Shows one member's customers as a selectable list, keeps the chosen customer relations in one
 * map, and passes them to a callback supplied by the caller when the user confirms. The launch
 * intent carries the member's vid and name and a wrapped CustomerSelectCallback; that callback's
 * preselected relations fill the map and the bottom bar before the list loads. Each refresh sends
 * a request built from kfMemInfo, and createCells turns the response into a header banner, a
 * select-all row when there are customers, and one cell per customer. Cell clicks, the select-all
 * row and removals from the bottom bar all edit the same map, then resync the select-all state and
 * the bottom bar. Choosing tags from the banner rewrites kfMemInfo and reloads the list.
 */
package com.tencent.wework.customerservice.workresignation.controller

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.tencent.wework.common.intent.PendingMethod
import com.tencent.wework.common.list.BaseContentActivity
import com.tencent.wework.common.list.easy.EasyListFragment
import com.tencent.wework.common.list.easy.EasyViewModel
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.utils.toUtf8String
import com.tencent.wework.common.views.ConfigurableTextView
import com.tencent.wework.common.views.TopBarView
import com.tencent.wework.common.views.bottombar.BottomMultiSelectListBar
import com.tencent.wework.common.views.bottombar.IMultiSelectData
import com.tencent.wework.customerservice.api.CustomerTagItem
import com.tencent.wework.customerservice.controller.CustomerTagSelectConfigNewStyleActivity
import com.tencent.wework.customerservice.controller.EnterpriseCustomerListBaseFragment
import com.tencent.wework.customerservice.controller.EnterpriseCustomerSelectListBaseFragment
import com.tencent.wework.customerservice.workresignation.cells.CustomerSelectableCell
import com.tencent.wework.customerservice.workresignation.cells.TopHeaderBannerCell
import com.tencent.wework.foundation.model.pb.WwCustomer
import unnamed.ActivityCallback
import unnamed.BaseCell
import unnamed.BaseDialogUtil
import unnamed.BaseStringUtil
import unnamed.CallbackHolder
import unnamed.ColorRes9
import com.tencent.wework.contact.choose.ContactChooseItemData
import unnamed.ContactNavigator
import unnamed.ConfigManager2
import unnamed.ConversationManager2
import unnamed.CustomerMultiSelectData
import unnamed.CustomerRelationBuilder
import unnamed.DrawableRes7
import unnamed.EnterpriseMgrProvider
import unnamed.IdRes6
import unnamed.JobCustomerRelationResult
import unnamed.ListAdapter2
import unnamed.Logger2
import unnamed.MemberSelectListRequest
import unnamed.MultiSelectCallback
import unnamed.RepositoryViewModel3
import unnamed.ResourceIds13
import unnamed.SelectAllItem
import unnamed.StringRes8
import unnamed.ThreadUtil
import unnamed.ToastUtil2
import unnamed.TopHeaderBannerItemData as TopHeaderBannerItem
import unnamed.ViewUtil

class CustomerResignationSelectListFragment : EasyListFragment<MemberSelectListRequest, JobCustomerRelationResult>(), TopBarView.OnButtonClickListener,
    CustomerRelationBuilder.Callback4 {
    /**
     * Member whose customers are listed; read from the arguments and copied into kfMemInfo.vids on
     * every refresh.
     */
    var memberVid: Long = 0
    var memberName: String = ""
    /**
     * Range object reused by every request: refreshParam sets its vids and fillSelectRange adds
     * the tag filter, so the two settings add up instead of replacing each other.
     */
    var kfMemInfo: WwCustomer.KFMemInfo = WwCustomer.KFMemInfo()
    /**
     * Tags currently used as a filter. It decides whether the banner shows tagText and which
     * empty-list text is used. It is cleared before each tag result is read.
     */
    var selectedTags: ArrayList<CustomerTagItem> = arrayListOf()

    /**
     * Relations the callback reported as already chosen. Besides seeding the selection, an empty
     * (non-null) list here lets updateBottomBar hide the bar once nothing is selected.
     */
    var relationInfos: List<WwCustomer.CustomerRelationInfo>? = null
    /**
     * Current selection keyed by customer id, so selecting the same customer twice keeps one
     * entry. Its insertion order is the order of the list handed to onSelected.
     */
    var selectedRelations: LinkedHashMap<Long, WwCustomer.CustomerRelationInfo> = LinkedHashMap()

    /**
     * Server-supplied tip texts. They are overwritten only by non-empty values from a response, so
     * an older text stays when a later response has none.
     */
    var tipText: String = ""
    var limitTipText: String = ""
    var tipView: TextView? = null
    var tagText: String? = null

    /**
     * Cap checked before each new selection. With the default Int.MAX_VALUE and no assignment in
     * this class, the cap never triggers.
     */
    var maxSelectCount: Int = Int.MAX_VALUE

    var selectCallback: CustomerSelectCallback? = null

    /**
     * Sets vids on the shared kfMemInfo and wraps it as the request range, so any tag range added
     * earlier by fillSelectRange goes out with every reload.
     */
    override fun refreshParam(): MemberSelectListRequest {
        kfMemInfo.vids = longArrayOf(memberVid)
        val req = WwCustomer.SearchOnJobCustmerRelationInfoReq()
        req.range = kfMemInfo

        return MemberSelectListRequest(req)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(ResourceIds13.customer_resignation_select_list_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Arguments are read before super.onViewCreated, so these fields already hold the passed
        // values when the base setup continues.
        arguments?.apply {
            memberVid = getLong("extra_key_member_vid", 0)
            memberName = getString("extra_key_member_name", "") ?: ""
            // If the stored callback is missing or of another type, the safe cast leaves
            // selectCallback null: nothing is preselected and confirming just finishes the
            // activity.
            selectCallback = PendingMethod.getCallback(this, "extra_key_selected_callback") as? CustomerSelectCallback
            relationInfos = selectCallback?.getSelectedRelationInfos()

            // Preselected relations go into the map under their customer ids; if two share an id,
            // the later one wins.
            relationInfos?.forEach {
                selectedRelations[it.customerId] = it
            }
        }

        super.onViewCreated(view, savedInstanceState)
    }

    override fun initViewModel(): EasyViewModel<MemberSelectListRequest, JobCustomerRelationResult> {
        return ViewModelProvider(this).get(RepositoryViewModel3::class.java)
    }

    override fun initTopBar(topBarView: TopBarView) {
        super.initTopBar(topBarView)
        topBarView.setDefaultStyle(BaseStringUtil.getString(StringRes8.设置工作交接分配客户))
        topBarView.setOnButtonClickedListener(this)
    }

    override fun initView(view: View) {
        super.initView(view)
        refreshEmptyCell()
        setupBottomBar()
        updateBottomBar()
        // A zero change duration makes the notifyItemChanged calls after a toggle redraw cells
        // right away, without the change animation.
        recyclerView?.itemAnimator?.changeDuration = 0
    }

    override fun onTopBarViewButtonClicked(view: View?, buttonID: Int) {
        // Only button id 1 is handled; it closes the hosting activity without calling the
        // callback.
        if (buttonID == 1) {
            activity?.finish()
        }
    }

    /**
     * Builds the rows in a fixed order: banner at index 0, then select-all, then customers.
     * updateHeaderBanner and postProcessCells both rely on the banner being first.
     */
    override fun createCells(items: JobCustomerRelationResult, isPaging: Boolean): List<BaseCell<*>> {
        var logData = 0
        items.response?.apply {
            logData = this.customerRelationList?.size ?: 0
        }
        Logger2.log("CustomerResignationSelectListFragment", "createCells()", logData)

        val list = arrayListOf<BaseCell<*>>()

        // The banner shows the tag text only while tags are selected; with no tags its second line
        // is an empty string.
        val headerAd = TopHeaderBannerItem(memberName, if (selectedTags.isEmpty()) "" else tagText)
        list.add(TopHeaderBannerCell(headerAd)
            .apply {
                setOnActionClickListener(topBannerListener)
            })

        items.response?.customerRelationList?.apply {
            // The select-all row appears only when the response has at least one customer. Its
            // initial checked state comes from isAllOnJob, using what is already selected.
            if (size > 0) {
                val selectAll = SelectAllItem.TopSelectAllItemData(BaseStringUtil.getString(StringRes8.common_select_all), isAllOnJob(this, items.response?.onjobStatusList))
                list.add(SelectAllItem(selectAll)
                    .apply {
                        this.setListener(selectAllListener)
                    })
            }
        }

        items.response?.apply {
            // onjobStatusList is read by the same index as customerRelationList, so the two arrays
            // are paired by position. The last argument is true for any non-zero status.
            customerRelationList?.forEachIndexed { index, it ->
                val status = onjobStatusList[index]
                // A cell starts selected when its customer id is already in selectedRelations, so
                // selections survive reloads and tag changes.
                val selected = selectedRelations.containsKey(it.customerId)

                list.add(
                    CustomerSelectableCell(
                        CustomerSelectableCell.CustomerDataItem(
                            it,
                            status,
                            selected,
                            onjobStatusList[index] != 0
                        )
                    )
                        .apply {
                            this.setOnActionListener(cellListener)
                        }
                )
            }
        }

        // Tip texts are decoded from UTF-8 bytes, and empty results are ignored so the fallback
        // strings in onCustomerItemClick and showTipView stay in use.
        items.response?.apply {
            if (this.tips != null) {
                val logText = tips.toUtf8String()?.takeIf {
                    it.isNotEmpty()
                }

                if (logText != null) {
                    tipText = logText
                }
            }

            if (this.limitTips != null) {
                val logText = limitTips.toUtf8String()?.takeIf {
                    it.isNotEmpty()
                }

                if (logText != null) {
                    limitTipText = logText
                }
            }
        }

        return list
    }

    override fun postProcessCells(adapter: ListAdapter2) {
        super.postProcessCells(adapter)
        // The banner is always added, so a count of one or less means no customers. The list then
        // shows the empty cell instead.
        if (adapter.itemCount <= 1) {
            adapter.replaceWithEmpty(1)
        }
    }

    /**
     * Recomputes the select-all row from the cells and rebinds its view holder if one is attached,
     * so the checkbox redraws without a full list refresh.
     */
    private fun updateSelectAllState() {
        val allOnJob = isAllSelectableChecked()
        adapter.cells.mapNotNull { it as? SelectAllItem }.firstOrNull()?.apply {
            this.data.checked = false
            this.data.checked = allOnJob

            this.viewHolder?.let {
                onBindViewHolder(it)
            }
        }
    }

    /**
     * Looks at the customer cells in the adapter, skipping disabled ones. It returns false when
     * there are no customer cells, when any enabled cell is unselected, or when every cell is
     * disabled. Example: three cells with one disabled and the other two selected gives true;
     * unselect one and it gives false.
     */
    private fun isAllSelectableChecked(): Boolean {
        val onjobCells = adapter.cells.mapNotNull { it as? CustomerSelectableCell }
        if (onjobCells.size <= 0) {
            return false
        }

        var checked = false
        onjobCells.forEach {
            if (it.data.isDisabled) {
                return@forEach
            }

            if (!selectedRelations.containsKey(it.data.customerInfo.customerId)) {
                return false
            }

            checked = true
        }

        return checked
    }

    // True when every on-job customer of the response is already selected.
    private fun isAllOnJob(infos: Array<WwCustomer.CustomerRelationInfo>?, onjobStatusList: IntArray?): Boolean {
        // Returns false when the arrays are missing, empty or of different lengths. Only entries
        // with status 0 are checked, so a response where every status is non-zero also gives
        // false.
        val count = infos?.size ?: 0
        if (count <= 0 || count != (onjobStatusList?.size ?: 0) || infos == null) {
            return false
        }

        var checked = false
        infos.forEachIndexed { index, info ->
            val status = onjobStatusList?.getOrNull(index) ?: 0
            if (status == 0) {
                if (!selectedRelations.containsKey(info.customerId)) {
                    return false
                }

                checked = true
            }
        }

        return checked
    }

    private fun updateHeaderBanner(tagFilterText: String?) {
        // Only replaces row 0 when it is the banner, so this call does nothing before the first
        // load has built the cells.
        if (adapter.cells.firstOrNull() !is TopHeaderBannerCell) {
            return
        }
        val exposureAd = TopHeaderBannerItem(memberName, tagFilterText)
        // A new banner cell replaces the old one and gets the listener again, because the listener
        // is attached per cell instance.
        adapter.setCell(0, TopHeaderBannerCell(exposureAd).apply { setOnActionClickListener(topBannerListener) })
    }

    private fun refreshEmptyCell() {
        // Each check below can override the text picked before it: education industry replaces the
        // default, having selected tags replaces that, and internet industry replaces the tag
        // text. Example: an education corp with tags selected and not in internet industry ends
        // with the tag-filter text.
        emptyCell.configure {
            var emptyText = BaseStringUtil.getString(StringRes8.customer_list_tips)

            val currentCorpEducationIndustry = EnterpriseMgrProvider.get().isCurrentCorpEducationIndustry()
            if (currentCorpEducationIndustry) {
                emptyText = WwUtil.getString(StringRes8.customer_list_tips_for_education_industry)
            }

            if (selectedTags.isNotEmpty()) {
                emptyText = BaseStringUtil.getString(StringRes8.customer_list_with_tag_filter_tips)
                val isCurrentCorpInternetIndustry = EnterpriseMgrProvider.get().isCurrentCorpInternetIndustry()

                if (isCurrentCorpInternetIndustry) {
                    emptyText = BaseStringUtil.getString(StringRes8.customer_list_with_tag_tips_for_internet_industry)
                }
            }

            setDescText(emptyText)
            setEmptyImage(null)
        }
    }

    private fun updateBottomBar() {
        // With an empty selection the bar is hidden only when the preselected list is present and
        // empty. If it is null, the bar keeps its current visibility. Any selection makes the bar
        // visible.
        if (selectedRelations.isEmpty()) {
            if (relationInfos?.isEmpty() == true) {
                requireView().findViewById<BottomMultiSelectListBar>(IdRes6.bottom_multi_select_view).visibility = View.GONE
            }
        } else {
            requireView().findViewById<BottomMultiSelectListBar>(IdRes6.bottom_multi_select_view).visibility = View.VISIBLE
        }

        // The count shown on the button is the number of selected customers.
        requireView().findViewById<ConfigurableTextView>(IdRes6.bottom_action_buttton).text = BaseStringUtil.getString(StringRes8.customer_list_bottom_tips, selectedRelations.size)
    }

    /**
     * Keeps the bottom bar's items in step with one relation change; a null relation is ignored.
     * The add and remove calls each build a new CustomerMultiSelectData from the relation.
     */
    private fun updateBottomBarSelection(customerRelationInfo: WwCustomer.CustomerRelationInfo?, isSel: Boolean) {
        customerRelationInfo ?: return
        if (isSel) {
            requireView().findViewById<BottomMultiSelectListBar>(IdRes6.bottom_multi_select_view).selectItem(CustomerMultiSelectData(customerRelationInfo), true)
        } else {
            requireView().findViewById<BottomMultiSelectListBar>(IdRes6.bottom_multi_select_view).removeItem(CustomerMultiSelectData(customerRelationInfo))
        }

        updateBottomBar()
    }

    private fun setupBottomBar() {
        requireView().findViewById<BottomMultiSelectListBar>(IdRes6.bottom_multi_select_view).apply {
            this.setMaxCountLimit(0)
            this.setMultiSelectCallback(multiSelectCallback)

            // Loads the preselected relations into the bar so it matches selectedRelations before
            // the first response arrives.
            this.addItems(relationInfos?.map { v -> CustomerMultiSelectData(v) })
            // The confirm button stays enabled even when the selection is empty, so the callback
            // can be called with an empty list.
            this.setConfirmBtnAlwaysEnable(true)
        }
    }

    /**
     * A non-zero status shows a dialog and leaves the selection unchanged. The server's limit text
     * is used when present, otherwise a fixed string.
     */
    private fun onCustomerItemClick(customerItem: CustomerSelectableCell.CustomerDataItem, target: View) {
        val status = customerItem.status
        if (status != 0) {
            var tip = if (limitTipText.isNotEmpty()) {
                limitTipText
            } else {
                BaseStringUtil.getString(StringRes8.customer_no_need_select_tips)
            }

            val positiveTxt = WwUtil.getString(StringRes8.热聊_会话_提示弹框_确定)

            BaseDialogUtil.showMessageDialog(
                activity, null, tip, positiveTxt, null,
                DialogInterface.OnClickListener { _, _ -> }
            )

            return
        }

        val relationId = customerItem.customerInfo.customerId
        // Toggles the customer, updating the map, the cell's data and the clicked view together so
        // the bound cell and the selection stay consistent.
        if (customerItem.mIsSelected) {
            selectedRelations.remove(relationId)
            customerItem.mIsSelected = false
            target.isSelected = false

            updateBottomBarSelection(customerItem.customerInfo, false)
        } else {
            // The cap is checked only when adding. Once the map holds maxSelectCount entries,
            // further picks show a toast and change nothing.
            if (selectedRelations.size >= maxSelectCount) {
                val tips = BaseStringUtil.getString(StringRes8.common_select_max_count_tip, maxSelectCount)
                ToastUtil2.show(tips)
                return
            }

            selectedRelations[relationId] = customerItem.customerInfo
            customerItem.mIsSelected = true
            target.isSelected = true

            updateBottomBarSelection(customerItem.customerInfo, true)
        }

        updateSelectAllState()
        updateBottomBar()
    }

    /**
     * The callback's return value decides what happens next: true keeps this page open, while
     * false or no callback finishes the activity. The relations are passed in the map's insertion
     * order.
     */
    private fun onConfirm() {
        val disabled = selectCallback?.onSelected(requireActivity(), false, selectedRelations.values.toList()) ?: false
        if (disabled) {
            return
        }

        activity?.finish()
    }

    private fun openTagSelect() {
        // Opens the tag picker with the current tags. Request code 1 must match the check in
        // onActivityResult.
        val intent = CustomerTagSelectConfigNewStyleActivity.createIntent(activity, selectedTags, false, true, 0)
        WwUtil.startActivityForResult(this, 1, intent)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Logger2.log("CustomerResignationSelectListFragment", "onActivityResult()", requestCode, resultCode)

        // Only a successful result with data from request code 1 is handled; cancellations leave
        // the tags and the list as they are.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK && data != null) {
            handleTagResult(data)
        }
    }

    private fun handleTagResult(data: Intent) {
        // Tags are cleared before reading the extra. If the extra is missing, selectedTags ends up
        // empty and no banner update or reload happens.
        selectedTags.clear()

        val tags = data.getParcelableArrayListExtra<CustomerTagItem>("extra_data_customer_tag_item_selected")
        tags?.apply {
            selectedTags.addAll(this)
            // buildTagFilter returns a pair: its first value goes in as the tag ids and its second
            // as the banner text.
            val tagFilter = EnterpriseCustomerListBaseFragment.buildTagFilter(selectedTags)
            applyTagSelection(tagFilter.first, tagFilter.second, selectedTags)
        }
    }

    private fun applyTagSelection(tags: Collection<Long>, tagText: String?, tagItems: ArrayList<CustomerTagItem>) {
        this.tagText = tagText
        updateHeaderBanner(tagText)
        // fillSelectRange writes into kfMemInfo, the same object refreshParam sends, so it must run
        // before onDataRefresh for the reload to use the new tags.
        EnterpriseCustomerSelectListBaseFragment.fillSelectRange(kfMemInfo, tagItems)

        onDataRefresh()
    }

    /**
     * On the first call, builds the tip view hidden, adds it to the activity's rich_layout, and
     * attaches the dismiss handlers. Every call then toggles its visibility and places it relative
     * to the clicked view.
     */
    private fun showTipView(target: View) {
        if (tipView == null) {
            tipView = ConfigurableTextView(activity)

            var maxTimes = ConfigManager2.get().getConfigOptionIntValue("onjob_succeed_max_times")
            var maxIntervals = ConfigManager2.get().getConfigOptionIntValue("onjob_succeed_max_interval_time")
            // Config values of zero or less are replaced by 1 before being formatted into the
            // fallback tip text.
            maxTimes = if (maxTimes > 0) maxTimes else 1
            maxIntervals = if (maxIntervals > 0) maxIntervals else 1

            tipView?.apply {
                val tip = if (tipText.isNotEmpty()) {
                    tipText
                } else {
                    BaseStringUtil.getString(StringRes8.customer_in_other_job_duration_tips, maxTimes, maxIntervals)
                }

                text = tip

                setBackgroundResource(DrawableRes7.group_tip_bg)
                setTextColor(WwUtil.getColor(ColorRes9.white))
                textSize = 14f
                gravity = Gravity.CENTER_VERTICAL or Gravity.LEFT
            }
            ViewUtil.setVisibleOrGone(tipView, false)

            val richLayout = activity?.findViewById<ViewGroup>(IdRes6.rich_layout)
            val layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            richLayout?.addView(tipView, layoutParams)

            tipView?.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    ViewUtil.setGone(tipView)
                }
            })

            // Any touch on the list or the top bar schedules the tip to hide after 150 ms. The
            // touch is consumed while the tip is visible.
            val disappearListener = object : View.OnTouchListener {
                override fun onTouch(v: View, event: MotionEvent): Boolean {
                    val isGone = ViewUtil.isVisible(tipView)
                    val hidden = object : java.lang.Runnable {
                        override fun run() {
                            ViewUtil.setGone(tipView)
                        }
                    }

                    ThreadUtil.removeCallbacks(hidden)
                    ThreadUtil.postDelayed(hidden, 150)

                    return isGone
                }
            }

            recyclerView.setOnTouchListener(disappearListener)
            topBarView.setOnTouchListener(disappearListener)
        }

        val location = intArrayOf(0, 0)
        target.getLocationInWindow(location)

        // Flips visibility. Positioning runs only when this call makes the tip visible.
        val newStatus = !ViewUtil.isVisible(tipView)
        val isShow = ViewUtil.setVisibleOrGone(tipView, newStatus)
        if (isShow) {
            ViewUtil.setInvisibleOrVisible(tipView, true)
            // Places the tip above the clicked view once it has been measured.
            val adjustLocationRunnable = object : java.lang.Runnable {
                override fun run() {
                    val height = tipView?.measuredHeight ?: 0
                    val width = tipView?.measuredWidth ?: 0
                    // The tip stays invisible while its measured height is below 1, so it is not
                    // drawn before it has been measured.
                    ViewUtil.setInvisibleOrVisible(tipView, height < 1)
                    // Left margin is the view's x minus half the tip width plus 5dp, and the top
                    // margin puts the tip above the view. Example: x=300, width=200, 5dp=15 gives
                    // 300-100+15=215; y=800, status bar 60, height 100 gives 800-60-100-15=625.
                    ViewUtil.setMargins(
                        tipView,
                        location[0] - width / 2 + WwUtil.dip2px(5f),
                        location[1] - WwUtil.getStatusBarHeight() - height - WwUtil.dip2px(5f), 0,
                        0
                    )
                }
            }

            val listener = View.OnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
                adjustLocationRunnable.run()
            }
            // Placement runs once after 5 ms and again on every layout change of the tip during
            // the next 500 ms, after which the layout listener is removed.
            ThreadUtil.postDelayed(adjustLocationRunnable, 5)
            tipView?.addOnLayoutChangeListener(listener)

            ThreadUtil.postDelayed(object : java.lang.Runnable {
                override fun run() {
                    tipView?.removeOnLayoutChangeListener(listener)
                }
            }, 500)
        }
    }

    companion object CustomerSelectLauncher {
        const val TAG = "CustomerResignationSelectListFragment"

        @JvmStatic
        fun createIntent(
            activity: Activity?,
            memberVid: Long,
            userName: String,
            selectCallback: CustomerSelectCallback?
        ): Intent {
            // The page is hosted by BaseContentActivity, which receives this fragment's class name
            // in the fragment_class extra. The extra keys here must match the ones read in
            // onViewCreated.
            val intent = Intent(activity, BaseContentActivity::class.java)
            intent.putExtra("fragment_class", CustomerResignationSelectListFragment::class.java.name)
            intent.putExtra("extra_key_member_vid", memberVid)
            intent.putExtra("extra_key_member_name", userName)
            if (selectCallback != null) {
                // The callback goes into the intent through CallbackHolder.wrap, and onViewCreated
                // reads it back with PendingMethod.getCallback. Without a callback, no extra is
                // added.
                intent.putExtra("extra_key_selected_callback", CallbackHolder.wrap(selectCallback))
            }
            return intent
        }
    }

    private val selectAllListener = object : SelectAllItem.SelectAllItemListener {
        override fun onItemSelected(selectAllItemData: SelectAllItem.TopSelectAllItemData, view: View) {
            // An unchecked row selects every enabled, unselected cell in list order until the cap
            // is reached. A checked row deselects every enabled cell.
            if (!selectAllItemData.checked) {
                for ((index, it) in adapter.cells.withIndex()) {
                    val cell = it as? CustomerSelectableCell ?: continue
                    if (cell.data.isDisabled) {
                        continue
                    }

                    // Reaching the cap stops the loop with one toast, but the row below is still
                    // marked checked even though some cells stay unselected.
                    if (selectedRelations.size >= maxSelectCount) {
                        val tips = BaseStringUtil.getString(StringRes8.common_select_max_count_tip, maxSelectCount)
                        ToastUtil2.show(tips)
                        break
                    }

                    val relationId = cell.data.customerInfo.customerId
                    if (!selectedRelations.containsKey(relationId)) {
                        cell.data.mIsSelected = true
                        adapter.notifyItemChanged(index)

                        selectedRelations[relationId] = cell.data.customerInfo
                        updateBottomBarSelection(cell.data.customerInfo, true)
                    }
                }

                selectAllItemData.checked = true
            } else {
                for ((index, it) in adapter.cells.withIndex()) {
                    val cell = it as? CustomerSelectableCell ?: continue
                    if (cell.data.isDisabled) {
                        continue
                    }

                    val relationId = cell.data.customerInfo.customerId
                    cell.data.mIsSelected = false
                    adapter.notifyItemChanged(index)

                    // Only relations actually removed from the map are removed from the bottom
                    // bar; cells that were not selected change only their cell data.
                    val customerInfo = selectedRelations.remove(relationId)
                    customerInfo?.let { updateBottomBarSelection(it, false) }
                }

                selectAllItemData.checked = false
            }

            // The clicked view's selected flag follows the row's checked state, then the bar's
            // visibility and count are refreshed.
            view.isSelected = selectAllItemData.checked
            updateBottomBar()
        }

        override fun onIntroductionClick(selectAllItemData: SelectAllItem.TopSelectAllItemData, view: View) {
            showTipView(view)
        }
    }

    private val topBannerListener = object : TopHeaderBannerCell.OnActionClickListener {
        override fun onActionClick(target: View, actionId: TopHeaderBannerCell.ActionId) {
            when (actionId) {
                // Only the banner's second line does anything: it opens the tag picker. Other
                // action ids are ignored.
                TopHeaderBannerCell.ActionId.SECOND_LINE -> openTagSelect()
                else -> {}
            }
        }
    }

    private val cellListener = object : CustomerSelectableCell.OnCustomerActionListener {
        override fun onRightIconClick(customerItem: CustomerSelectableCell.CustomerDataItem, target: View) {
            // Opening the customer's detail page needs the user abstract to be in the conversation
            // cache; when it is missing, or no intent is returned, nothing happens.
            val contact = ConversationManager2.get().getUserAbstractFromCache(customerItem.customerInfo.customerId) ?: return
            val intent = ContactNavigator.get().obtainIntent_CustomerDetailActivity_From_ResignationList(activity, contact.getUser(), customerItem.customerInfo)
            intent?.apply {
                startActivity(intent)
            }
        }

        override fun onItemClick(customerItem: CustomerSelectableCell.CustomerDataItem, target: View) {
            onCustomerItemClick(customerItem, target)
        }
    }

    private val multiSelectCallback = object : MultiSelectCallback<IMultiSelectData> {
        // The bottom bar's confirm button leads to onConfirm, which hands the selection to the
        // callback.
        override fun onConfirmClick() {
            this@CustomerResignationSelectListFragment.onConfirm()
        }

        override fun onItemChanged(itemViewType: Int) {
        }

        // The removed id may belong to a customer outside the current list, such as a preselected
        // one not matched by the current tag filter. It still leaves the map, and the loop then
        // updates at most one matching cell.
        override fun onItemRemoved(data: IMultiSelectData?) {
            data ?: return
            // The removed customer leaves selectedRelations; its cell is updated when it is in the
            // current list.
            selectedRelations.remove(data.getId())
            for ((index, it) in adapter.cells.withIndex()) {
                val cell = it as? CustomerSelectableCell
                if (cell != null && cell.data.customerInfo.customerId == data.getId()) {
                    selectedRelations.remove(data.getId())
                    cell.data.mIsSelected = false
                    adapter.notifyItemChanged(index)
                    break
                }
            }

            updateSelectAllState()
            updateBottomBar()
        }
    }

    /**
     * Contract for the page that opens this list. getSelectedRelationInfos seeds the initial
     * selection, and onSelected receives the confirmed relations and returns true to keep this
     * page open.
     */
    abstract class CustomerSelectCallback : ActivityCallback {
        override fun onCallback(activity: Activity, vararg args: Any?) {
        }

        open fun getSelectedRelationInfos(): List<WwCustomer.CustomerRelationInfo>? {
            return null
        }

        open fun getChooseItemData(): ContactChooseItemData? {
            return null
        }

        /**
         * Called from onConfirm with hasProhibitSelect set to false and the selected relations in
         * insertion order.
         */
        abstract fun onSelected(activity: Activity, hasProhibitSelect: Boolean, relationInfos: List<WwCustomer.CustomerRelationInfo>?): Boolean

        /** The two members above under the names some pages give them; such a page answers them with these. */
        open fun getSelectedCustomers(): List<WwCustomer.CustomerRelationInfo>? = getSelectedRelationInfos()

        open fun onSelectResult(activity: Activity, hasProhibitSelect: Boolean, relationInfos: List<WwCustomer.CustomerRelationInfo>?): Boolean =
            onSelected(activity, hasProhibitSelect, relationInfos)
    }
}
