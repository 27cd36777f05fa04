/*
 * Builds and saves one customer tag, either a new personal tag or an existing tag being edited,
 * along with the contacts attached to it. The intent extras set the contact kind (mFromType), the
 * mode (mOptionType) and the tag (mTagItem). From these, initData assembles one flat row list
 * (mAdapterList): title rows, a section header with a hint row, then the sorted selected contacts.
 * Choosing contacts, removing them on long press, or loading them from the tag all rebuild that
 * list. Saving sends the label to UserLabelService when needed, then attaches the selected users
 * through ContactService, and the screen closes only after that insert succeeds.
 */
package com.tencent.wework.customerservice.controller

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tencent.wework.common.controller.SuperActivity
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.TopBarView
import com.tencent.wework.contact.api.IContactItem
import com.tencent.wework.customerservice.api.CustomerCorpTagGroupItem
import com.tencent.wework.customerservice.api.CustomerTagItem
import com.tencent.wework.foundation.callback.ICommonResultDataCallback
import com.tencent.wework.foundation.logic.UserLabelService
import com.tencent.wework.foundation.model.pb.WwUserLabel
import com.tencent.wework.login.api.UserInfo
import com.tencent.wework.statistics.SS
import com.tencent.weworklocal.foundation.callback.ICommonStringCallback
import com.tencent.weworklocal.foundation.logic.ContactService
import com.tencent.weworklocal.foundation.model.User
import unnamed.BaseDialogUtil
import unnamed.ListItem
import unnamed.BaseStringUtil
import unnamed.BaseViewHolder4
import unnamed.ColorRes9
import unnamed.ConstantFiveHolder
import unnamed.ContactNavigator
import unnamed.ContactSelectCallback2
import unnamed.ContactTagAdapter
import unnamed.CustomerItem
import unnamed.CustomerTagManageHelper
import unnamed.CustomerTagPresenter
import unnamed.DrawableRes7
import unnamed.EnterpriseMgrProvider
import unnamed.IdRes6
import unnamed.ItemClickListener
import unnamed.Logger3
import unnamed.NamedHolder
import unnamed.OnTextChangeListener
import unnamed.ResourceIds13
import unnamed.StringRes8
import unnamed.StringUtils3
import unnamed.TitleItem
import unnamed.TitledItem3
import unnamed.TitledItem5
import unnamed.ToastUtil2

/**
 * Serves as its own top bar, row click and row text listener, so every user action arrives through
 * the callbacks below.
 */
class CustomerTagAddActivity : SuperActivity(), TopBarView.OnButtonClickListener, ItemClickListener, OnTextChangeListener {

    /**
     * Logger3 calls use this as their tag.
     */
    private val LOG_TAG = "CustomerTagAddActivity"
    /**
     * The chosen contacts. The count title in buildList, the chooser preselection and the users
     * inserted by batchInsertContactLabel all read this list. The long-press removal replaces it
     * with a new list rather than mutating it.
     */
    lateinit var mSelectedUsers: ArrayList<IContactItem>
    lateinit var mAdapter: ContactTagAdapter
    /**
     * Every row shown by mAdapter. It is cleared and refilled in full on each rebuild, so row
     * positions given by adapter callbacks index straight into it.
     */
    lateinit var mAdapterList: ArrayList<ListItem<*>>
    /**
     * Selected contacts as display rows, with a NamedHolder section row before each contact that
     * carries a section index; kept apart so buildList can append it after freshly built header
     * rows.
     */
    private lateinit var mSelectedCustomerWithHeaderList: ArrayList<ListItem<*>>
    lateinit var mPresenter: CustomerTagPresenter
    /**
     * Tag name being edited. It starts as the existing tag's name and is replaced on each edit of
     * the name row; saveTag normalizes its spaces before sending.
     */
    private var mTitle: String? = null
    /**
     * Tag passed in the intent; it stays null when launched via start, which puts no TAG_ITEM
     * extra.
     */
    var mTagItem: CustomerTagItem? = null
        private set
    /**
     * Group that the edited tag belongs to. saveTag needs it to modify a personal (label type 2)
     * tag and skips the modify call when it is null.
     */
    private var mTagGroupItem: CustomerCorpTagGroupItem? = null
    /**
     * 1 selects customer strings and chooser title, 2 selects member strings; other values get no
     * contact section rows.
     */
    private var mFromType: Int = 1
    // 3: 编辑已有标签, 4: 新建标签
    private var mOptionType: Int = 4

    /**
     * initTopBar reads mOptionType and mTagItem, which initData sets from the intent.
     */
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initTopBar()
    }

    /**
     * Creates the adapter and the lists before any rebuild can run. After mode, tag and title are
     * read from the intent, the group lookup has to come before refreshData, because saving an
     * edited personal tag depends on it.
     */
    public override fun initData(context: Context?, attrs: AttributeSet?) {
        super.initData(context, attrs)

        mPresenter = CustomerTagPresenter(this)
        mAdapter = ContactTagAdapter()
        mAdapterList = ArrayList()
        mSelectedCustomerWithHeaderList = ArrayList()
        mSelectedUsers = ArrayList()

        mAdapter.setListener(this)
        mAdapter.setTextChangeListener(this)

        val customerList: RecyclerView = findViewById(IdRes6.tag_list) as RecyclerView
        customerList.setAdapter(mAdapter)
        customerList.setLayoutManager(LinearLayoutManager(this))

        // Missing extras default to contact kind 1 and mode 4 (new tag).
        mFromType = intent.getIntExtra("FROM_TYPE", 1)
        mOptionType = intent.getIntExtra("OPTION_TYPE", 4)
        mTagItem = intent.getParcelableExtra("TAG_ITEM")
        // Seeds the editable name so an unchanged edit still saves under the existing name.
        mTitle = mTagItem?.mTagName

        loadTagGroup()
        refreshData()
    }

    /**
     * Inflates the layout itself and returns null instead of a view.
     */
    public override fun initLayout(inflater: LayoutInflater?): View? {
        setContentView(ResourceIds13.activity_customer_tag_add)
        return null
    }

    /**
     * 初始化TopBarView
     */
    fun initTopBar() {
        // Top bar title: in mode 3 a personal tag (label type 2) gets the edit title and any other
        // tag gets the add title; mode 4 gets the new-tag title; any other mode leaves the text as
        // 0. The save button starts disabled until a non-blank name exists.
        val edit = StringRes8.tag_title_edit
        val add = StringRes8.tag_title_add
        val tagName = StringRes8.tag_title_new
        var optionTxt = 0

        when (mOptionType) {
            3 -> {
                optionTxt = if (mTagItem != null && 2 == mTagItem!!.mLabelType) {
                    edit
                } else {
                    add
                }
            }

            4 -> {
                optionTxt = tagName
            }
        }

        // 1: 返回按钮, 2: 标题, 8: 保存按钮
        val topBarView: TopBarView = findViewById(IdRes6.top_bar) as TopBarView
        topBarView.setButtonEnableStyle(8, true)
        topBarView.setButton(1, DrawableRes7.top_bar_back, 0)
        topBarView.setButton(2, 0, optionTxt)
        topBarView.setButton(8, 0, StringRes8.confirm)
        topBarView.setButtonEnabled(8, false)
        topBarView.setOnButtonClickedListener(this)
    }

    /**
     * 载入标签分组
     */
    private fun loadTagGroup() {
        // New tags have no parent group; an edited tag's group is looked up by its parent group
        // id.
        if (mOptionType != 4) {
            if (mTagItem != null) {
                mTagGroupItem = CustomerTagManageHelper.getInstance().getGroupById(mTagItem!!.mParentGrpId)
            }
        }
    }

    /**
     * 加载选中的用户
     */
    private fun loadSelectedUsersFromTag() {
        // Wraps each contact stored under the tag in a contact item and adds it to the selection.
        // The list is rebuilt even when the service returns null, so the header rows still get
        // bound to the adapter.
        if (mTagItem != null) {
            val contacts = ContactService.getService().GetLabelContactsByLabelIdForSaas(
                    mTagItem!!.id, getLabelSourceType())
            if (null != contacts) {
                for (c in contacts) {
                    val cItem = ContactNavigator.get().initContactItem(
                            1, c, false, false)
                    mSelectedUsers.add(cItem)
                }
            }
            rebuildSelectedList(mSelectedUsers)
        }
    }

    /**
     * 根据来源类型返回查询标签联系人时使用的类型
     */
    private fun getLabelSourceType(): Int {
        // Contact kind 2 queries with source type 4; kind 1 and any unknown kind use 18.
        return if (mFromType == 1) {
            18
        } else if (mFromType == 2) {
            4
        } else {
            18
        }
    }

    /**
     * 教育行业企业返回1, 其他返回0
     */
    private fun getBusinessType(): Int {
        // Sent as businessType on every label built in saveTag.
        return if (EnterpriseMgrProvider.get().isCurrentCorpEducationIndustry()) 1 else 0
    }

    /**
     * 重新构建列表头
     */
    private fun buildHeaderList() {
        // Produces exactly two name rows for mode 4 and for mode 3 with label type 1 or 2. A corp
        // tag (type 1) gets a suffixed header and a TitleItem created with different flags from
        // personal and new tags. Two section rows follow for kind 1 or 2, which puts the section
        // header at index 2.
        mAdapterList.clear()
        when (mOptionType) {
            4 -> {
                val addTagTitle = WwUtil.getString(StringRes8.customer_tag_name)
                mAdapterList.add(TitledItem5(addTagTitle))
                mAdapterList.add(TitleItem(false, mTitle, true))
            }

            3 -> {
                if (mTagItem?.mLabelType == 1) {
                    val corpTitle = WwUtil.getString(StringRes8.customer_tag_name) +
                            WwUtil.getString(StringRes8.corp_tag_name_suffix)
                    mAdapterList.add(TitledItem5(corpTitle))
                    mAdapterList.add(TitleItem(true, mTitle, false))
                } else if (mTagItem?.mLabelType == 2) {
                    val selfTitle = WwUtil.getString(StringRes8.customer_tag_name)
                    mAdapterList.add(TitledItem5(selfTitle))
                    mAdapterList.add(TitleItem(false, mTitle, true))
                }
            }
        }

        when (mFromType) {
            1 -> {
                val customTitle = BaseStringUtil.getString(StringRes8.tag_customer_header)
                val customHint = BaseStringUtil.getString(StringRes8.tag_add_customer)
                mAdapterList.add(TitledItem5(customTitle))
                mAdapterList.add(TitledItem3(customHint))
            }

            2 -> {
                val receiptionTitle = WwUtil.getString(StringRes8.customer_tag_member)
                mAdapterList.add(TitledItem5(receiptionTitle))
                val receiptionHint = WwUtil.getString(StringRes8.add_menu_page_title)
                mAdapterList.add(TitledItem3(receiptionHint))
            }
        }


    }

    /**
     * 重新构建列表
     */
    private fun buildList() {
        // Row order is name rows, section rows, contacts, then a trailing ConstantFiveHolder only
        // when editing a personal tag.
        buildHeaderList()
        mAdapterList.addAll(mSelectedCustomerWithHeaderList)
        if (mTagItem != null && 2 == mTagItem!!.mLabelType &&
                3 == mOptionType) {
            mAdapterList.add(ConstantFiveHolder())
        }

        // Rewrites the section header at index 2 with the count. For example, kind 1 with 3
        // selected users shows the customer header, then " · 3". The count uses mSelectedUsers, so
        // contacts that rebuildSelectedList skips as rows are still counted.
        if (mSelectedUsers.size > 0) {
            when (mFromType) {
                1 -> (mAdapterList.get(2) as TitledItem5)
                        .title = BaseStringUtil.getString(StringRes8.tag_customer_header) + " · " + mSelectedUsers.size

                2 -> (mAdapterList.get(2) as TitledItem5)
                        .title = WwUtil.getString(StringRes8.customer_tag_member) + " · " + mSelectedUsers.size
            }
        }
        updateList()
    }

    /**
     * 重新载入并创建列表
     */
    private fun rebuildSelectedList(contactItems: ArrayList<IContactItem>) {
        // Lets the presenter sort the contacts and assign section indexes, then turns them into
        // rows. A contact gets a row only if it is a WeChat user, shown with the WeChat label and
        // colour, or a user of another corp, shown with its corp name. When that name is empty,
        // the masked corp short name from EnterpriseMgrProvider is used. Statistics are reported
        // on every rebuild, including each chooser result and each removal.
        mSelectedCustomerWithHeaderList.clear()
        mPresenter.sortAndBuildAZIndex(contactItems)
        for (contactItem in contactItems) {
            if (!StringUtils3.isEmpty(contactItem.getSectionIndex())) {
                mSelectedCustomerWithHeaderList.add(NamedHolder(contactItem.getSectionIndex()))
            }

            if (contactItem.getUser().isWeixinXidUser()) {
                mSelectedCustomerWithHeaderList.add(CustomerItem(contactItem.getUser().getRemoteId(),
                        contactItem.getUser().getDisplayName(), WwUtil.getString(StringRes8.common_wechat),
                        ColorRes9.wechat_name_color, contactItem.getUser().getHeadUrl()))
            } else if (UserInfo.isRealOtherUser(contactItem.getUser().getCorpId())) {
                var corpName = contactItem.getUser().getCorpName()
                if (StringUtils3.isEmpty(corpName)) {
                    corpName = EnterpriseMgrProvider.get().getMaskedCorpShortName(
                            contactItem.getUser())
                }
                Logger3.info(LOG_TAG, "corpName ", corpName)

                mSelectedCustomerWithHeaderList.add(CustomerItem(contactItem.getUser().getRemoteId(),
                        contactItem.getUser().getDisplayName(), corpName,
                        ColorRes9.corp_name_color, contactItem.getUser().getHeadUrl()))
            }
        }

        reportAddTagStat()
        buildList()
    }

    /**
     * 刷新数据
     */
    private fun refreshData() {
        // In edit mode the tag's contacts load first and their rebuild binds the list. Otherwise
        // only the header rows built here are bound.
        buildHeaderList()
        if (3 == mOptionType) {
            loadSelectedUsersFromTag()
        } else {
            updateList()
        }
    }

    /**
     * 选中用户事件
     */
    private fun selectUsers() {
        // Kind 1 uses the customer chooser title and any other kind the member title. The current
        // selection is passed so the chooser opens with it checked.
        var title = StringRes8.select_member_title
        if (mFromType == 1) {
            title = StringRes8.select_customer_title
        }
        val selectedContacts = mSelectedUsers.filterNotNull().toTypedArray()
        mPresenter.showCustomerTagChooser(this, selectedContacts, title, mFromType, "", null,
                object : ContactSelectCallback2 {
                    override fun onSelectReulst(activity: Activity, isCancel: Boolean, array: Array<out IContactItem>) {
                        // A cancelled chooser leaves the selection untouched. Otherwise the result
                        // fully replaces it.
                        if (!isCancel) {
                            mSelectedUsers.clear()
                            array.forEach { c ->
                                mSelectedUsers.add(c)
                            }
                            rebuildSelectedList(mSelectedUsers)
                        }
                    }
                })
    }

    /***
     * 标签按钮点击事件
     */
    private fun saveTag() {
        // Editing copies the existing tag's identity fields into a new label and replaces only the
        // name. A personal tag with a known group is renamed through AddOrModifyLabel and its
        // contacts attached after success. A corp tag (type 1) is never renamed and only gets its
        // contacts attached. A personal tag whose group was not found falls through with no
        // action.
        if (mTagItem != null && 3 == mOptionType) {
            val userLabel = WwUserLabel.WWContactCustomerLabel()
            userLabel.bDeleted = mTagItem!!.mIsDeleted
            userLabel.createCorpOrVid = mTagItem!!.mCreateCorpOrVid
            userLabel.createTime = mTagItem!!.mCreateTime
            userLabel.dataType = mTagItem!!.mLabelType
            userLabel.id = mTagItem!!.id
            userLabel.labelGroupid = mTagItem!!.mParentGrpId

            // mTitle is null only if the tag had no name and the name row was never edited; then
            // the stored name is reused.
            if (mTitle == null) {
                userLabel.name = mTagItem!!.mTagName.toByteArray()
            } else {
                var title = CustomerTagManageHelper.getInstance().normalizeSpaces(mTitle!!)
                userLabel.name = title.toByteArray()
            }

            userLabel.businessType = getBusinessType()

            if (mTagGroupItem != null && mTagItem != null && mTagItem!!.mLabelType == 2) {
                Logger3.info(LOG_TAG, "modify label ")
                UserLabelService.getService().AddOrModifyLabel(CustomerTagManageHelper.getInstance().
                        toContactLabelGroup(mTagGroupItem!!), userLabel, false,
                        ICommonResultDataCallback { errorCode, data ->
                            Logger3.info(LOG_TAG, "AddOrModifyLabel errorcode", errorCode)
                            // The server returns the saved label as bytes, and its parsed id is
                            // used for the contact insert and the new-customer event. Error 7600
                            // shows the duplicate-name toast; any other failure shows the generic
                            // save-failed toast.
                            if (errorCode == 0) {
                                val label = WwUserLabel.WWContactCustomerLabel.parseFrom(data)
                                Logger3.info(LOG_TAG, "doBatchLabel")
                                batchInsertContactLabel(label)
                                WwUtil.getEventCenter().sendEvent("EVENT_TOPIC_ADD_NEW_CUSTOMER", 0, 0, 0, label.id)
                            } else if (7600 == errorCode) {
                                ToastUtil2.show(StringRes8.tag_name_duplicate, 0)
                            } else {
                                ToastUtil2.show(StringRes8.tag_save_failed, 0)
                            }
                        })
            } else if (mTagItem != null && mTagItem!!.mLabelType == 1) {
                batchInsertContactLabel(userLabel)
            }
        } else if (mTagItem == null && 4 == mOptionType) {
            Logger3.info(LOG_TAG, "person tag num: ", CustomerTagListActivity.personalTagNum)
            if (CustomerTagListActivity.personalTagNum >= CustomerTagManageHelper.getInstance().getMaxTagCount()) {
                ToastUtil2.show(StringRes8.tag_count_limit, 0)
                return
            }

            Logger3.info(LOG_TAG, "new  label")
            // A new tag is wrapped in a group whose group label is personal (labelType 2) with id
            // 0. This call passes true where the rename passes false.
            val groupLabel = WwUserLabel.WWContactCustomerLabelGroup()
            val parentGroupLabel = WwUserLabel.WWContactCustomerLabel()
            groupLabel.groupLabel = parentGroupLabel
            parentGroupLabel.labelType = 2
            parentGroupLabel.id = 0L
            parentGroupLabel.businessType = getBusinessType()

            val newGroupLabel = WwUserLabel.WWContactCustomerLabel()
            if (mTitle == null) {
                ToastUtil2.show(StringRes8.tag_name_empty, 0)
                return
            } else {
                val title = CustomerTagManageHelper.getInstance().normalizeSpaces(mTitle)
                newGroupLabel.name = title.toByteArray()
            }
            newGroupLabel.businessType = getBusinessType()

            UserLabelService.getService().AddOrModifyLabel(groupLabel, newGroupLabel, true,
                    ICommonResultDataCallback { errorCode, data ->
                        if (errorCode == 0) {
                            val label = WwUserLabel.WWContactCustomerLabel.parseFrom(data)
                            batchInsertContactLabel(label)
                            WwUtil.getEventCenter().sendEvent("EVENT_TOPIC_ADD_NEW_CUSTOMER", 0, 0, 0, label.id)
                        } else {
                            if (7600 == errorCode) {
                                ToastUtil2.show(StringRes8.tag_name_duplicate, 0)
                            } else {
                                ToastUtil2.show(StringRes8.tag_save_failed, 0)
                            }
                        }
                    })
        } else {
            // Reached when mode and tag disagree, e.g. mode 3 with no TAG_ITEM, or mode 4 with
            // one.
            ToastUtil2.show(StringRes8.operation_failed, 0)
            Logger3.info(LOG_TAG, "option: ", mTagItem, "option type: ", mOptionType)
        }
    }

    /**
     * Attaches every selected user to the given label in one call. Only success hides the keyboard
     * and closes the screen; a failure is just logged and the screen stays open.
     */
    private fun batchInsertContactLabel(newGroupLabel: WwUserLabel.WWContactCustomerLabel) {
        val users = mutableListOf<User>()
        for (c in mSelectedUsers) {
            users.add(c.getUser())
        }

        ContactService.getService().BatchInsertContactLabel(users.toTypedArray(),
                newGroupLabel, object : ICommonStringCallback {
            override fun onResult(errorCode: Int, subErrorCode: String?) {
                Logger3.info(LOG_TAG, "BatchInsertContactLabel", "errorCode: ", errorCode)
                if (errorCode == 0) {
                    WwUtil.hideSoftInput(this@CustomerTagAddActivity)
                    finish()
                }
            }
        })
    }

    /**
     * Button ids follow initTopBar: 1 is back and 8 is save; others are ignored.
     */
    public override fun onTopBarViewButtonClicked(v: View?, buttonID: Int) {
        // 1: 返回, 8: 保存
        if (buttonID == 1) {
            WwUtil.hideSoftInput(this)
            finish()
        } else if (buttonID == 8) {
            saveTag()
        }
    }

    public override fun onItemClick(dataSource: Int, type: Int, view: View?,
                                    itemView: View?, holder: BaseViewHolder4?) {
        // Row type 2 opens the contact chooser. Row type 5 asks for confirmation and deletes the
        // tag.
        when (type) {
            /**
             * 选择客户
             */
            2 -> {
                Logger3.info(LOG_TAG, "TAG_ITEM position ", dataSource)
                selectUsers()
            }

            /**
             * 删除标签
             */
            5 -> {
                Logger3.info(LOG_TAG, "TAG_DELETE_BTN ")
                BaseDialogUtil.showConfirmDialog(this, null,
                        WwUtil.getString(StringRes8.delete_tag_confirm), WwUtil.getString(StringRes8.confirm),
                        WwUtil.getString(StringRes8.cancel), DialogInterface.OnClickListener { dialogInterface, i ->
                    if (-2 == i) {
                        return@OnClickListener
                    }

                    val item = mTagItem
                    if (item != null) {
                        val deletedTagItems = ArrayList<CustomerTagItem>()
                        deletedTagItems.add(item)
                        // Deletion goes through the personal-label update, with empty add and
                        // modify lists and a delete list of this one tag; success reports, toasts
                        // and closes.
                        CustomerTagManageHelper.getInstance().modifyPersonalLabels(ArrayList(), ArrayList(), deletedTagItems, ICommonStringCallback { errorCode, subErrorCode ->
                            if (errorCode == 0) {
                                SS.report(79505356, "delete_privy_tags", 1)
                                ToastUtil2.show(StringRes8.delete_tag_success, 0)
                                finish()
                            } else {
                                ToastUtil2.show(StringRes8.delete_tag_failed, 0)
                            }
                        })
                    }
                }, null)
            }
        }
    }

    public override fun onItemLongClick(dataSource: Int, type: Int, view: View?, itemView: View?, holder: BaseViewHolder4?): Boolean {
        // Only type 3 rows offer removal. The method returns false in every case.
        if (type != 3) {
            return false
        }
        // Kind 1 labels the single option as removing a customer and any other kind as removing a
        // member.
        val items = if (1 == mFromType) {
            BaseStringUtil.getString(StringRes8.remove_customer)
        } else {
            WwUtil.getString(StringRes8.remove_member)
        }
        BaseDialogUtil.showListDialog(this, "", listOf(items), DialogInterface.OnClickListener { dialog, which ->
            if (which == 0) {
                // dataSource is taken as the row's position in mAdapterList. Every selected user
                // whose remote id matches that row is dropped, then the list is rebuilt.
                val chooseContract = mAdapterList.get(dataSource) as CustomerItem
                val pickData = ArrayList<IContactItem>()
                for (p in mSelectedUsers) {
                    val user = p.getUser()
                    if (user.getRemoteId() != chooseContract.getRemoteId()) {
                        pickData.add(p)
                    }
                }
                mSelectedUsers = pickData
                rebuildSelectedList(mSelectedUsers)
            }
        })
        return false
    }

    public override fun onItemTextChanged(position: Int, type: Int, changedText: String?, view: View?, holder: BaseViewHolder4?) {
        // Only text changes on a TitleItem row of type 0 update the name. A blank result, such as
        // "   ", disables save again, while any non-blank text enables it.
        if (type == 0) {
            val data = mAdapterList.get(position)
            if (data is TitleItem) {
                mTitle = changedText
                if (!mTitle.isNullOrBlank()) {
                    val topBarView: TopBarView = findViewById(IdRes6.top_bar) as TopBarView
                    topBarView.setButtonEnabled(8, true)
                } else {
                    val topBarView: TopBarView =
                            findViewById(IdRes6.top_bar) as TopBarView
                    topBarView.setButtonEnabled(8, false)
                }
            }
        }

    }

    /**
     * Only ever enables save, for example for an edited tag whose existing name is already set;
     * disabling happens only on a blank name edit.
     */
    private fun updateTopBarButton() {
        if (!mTitle.isNullOrBlank()) {
            val topBarView: TopBarView =
                    findViewById(IdRes6.top_bar) as TopBarView
            topBarView.setButtonEnabled(8, true)
        }
    }

    /**
     * 更新列表
     */
    fun updateList() {
        // Rebinds the whole row list and refreshes every row, since rebuilds replace all rows at
        // once.
        mAdapter.bindData(mAdapterList)
        mAdapter.notifyDataSetChanged()
        updateTopBarButton()
    }


    /**
     * Reports a corp-tag detail event or a personal-tag detail event when editing, and a new
     * personal-tag event when creating.
     */
    private fun reportAddTagStat() {
        if (mTagItem != null && mTagItem!!.mLabelType == 1
                && mOptionType == 3) {
            SS.report(79505355,
                    "add_customers_corp_tags_detail", 1)
        }

        if (mTagItem != null && mTagItem!!.mLabelType == 2
                && mOptionType == 3) {
            SS.report(79505356,
                    "add_customers_privy_tags_detail", 1)
        }

        if (mOptionType == 4) {
            SS.report(79505356,
                    "add_customers_privy_tags_new", 1)
        }
    }

    companion object {

        @JvmStatic
        public fun start(context: Context, fromType: Int, optionType: Int) {
            val intent = Intent(context, CustomerTagAddActivity::class.java)
            intent.putExtra("FROM_TYPE", fromType)
            intent.putExtra("OPTION_TYPE", optionType)
            WwUtil.startActivity(intent)
        }
    }
}
