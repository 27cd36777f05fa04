/*
 * Shows the account's enterprises as a list: rows for the waiting group come first, then the
 * active group, then a spacer, an add-enterprise button row and a second spacer. The view model
 * delivers a LoginEnterpriseListRsp and createCells turns it into cells. createCells also stores
 * the first entity of each group in companion fields, which onBindViewHolder compares against to
 * decide which rows get a group subtitle. A row click, or the one-time auto-click from the launch
 * params, routes by enterprise status to a verify, detail or confirm screen and sets the shared
 * refreshData flag, so onResume reloads with requestData(1).
 */
package com.tencent.wework.enterprisemgr.controller

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView
import com.tencent.moai.platform.osslog.OSSLOG_Login
import com.tencent.wecomponent.MK
import com.tencent.wework.common.list.BaseContentActivity
import com.tencent.wework.common.list.LoadMoreDirection
import com.tencent.wework.common.list.easy.EasyListFragment
import com.tencent.wework.common.list.easy.EasyViewModel
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.CommonItemView
import com.tencent.wework.common.views.ConfigurableTextView
import com.tencent.wework.common.views.TopBarView
import com.tencent.wework.enterprisemgr.R
import com.tencent.wework.enterprisemgr.api.EnterpriseListKey.Params
import com.tencent.wework.enterprisemgr.model.EnterpriseService
import com.tencent.wework.enterprisemgr.model.LoginEnterpriseNewListRepo
import com.tencent.wework.enterprisemgr.model.LoginEnterpriseNewViewModel
import com.tencent.wework.login.api.IAccount
import com.tencent.wework.setting.api.SettingAddEntityStartActivity_AddEntityFromType
import kotlin.jvm.JvmStatic
import unnamed.AccountProvider
import unnamed.BaseCell
import unnamed.DiffIdProvider
import unnamed.EnterpriseEntity
import unnamed.EnterpriseMgrProvider
import unnamed.Logger3
import unnamed.StringUtils3
import unnamed.TPFEventListener
import unnamed.ToastUtil2
import unnamed.ViewCacheHolder

/**
 * 企业列表
 */
class EnterpriseListMgrFragment : EasyListFragment<Int, LoginEnterpriseNewListRepo.LoginEnterpriseListRsp>(), TopBarView.OnButtonClickListener, TPFEventListener {

    /**
     * PaddingItemCell reads index as the spacer height in pixels; TextItemCell is built with (0,
     * 0) and reads neither field.
     */
    data class ValueItem(val index: Int, val title: Int)

    /**
     * Filled in initData from the fragment arguments; before that it holds default Params.
     */
    private var mUiParam: Params = Params()

    // 是否自动点击选中的企业
    private var mAutoClicked: Boolean = false

    // 是否从 scheme 进入
    private var mIsFromScheme: Boolean = false

    //是否展示子title
    private var showSubTitle = false

    // 跳转到指定企业
    private var mSelectedEnterpriseId: Long = 0

    /**
     * Runs at the end of every createCells. It navigates at most once: the flags are cleared only
     * when EnterpriseMgrProvider knows the id. If the id is not known yet, the flags stay set and
     * the next load tries again. An id of 0 or below turns the auto-click off.
     */
    private fun handleAutoClickedIfNeed() {
        Logger3.log(TAG, "handleAutoClickedIfNeed()", mAutoClicked, mIsFromScheme, mSelectedEnterpriseId)
        if (mAutoClicked && mSelectedEnterpriseId > 0) {
            val enterprise = EnterpriseMgrProvider.get().getEnterpriseById(mSelectedEnterpriseId)
            if (enterprise != null) {
                mAutoClicked = false
                mIsFromScheme = false
                refreshData = true
                when (enterprise.getStatus()) {
                    1, 3 -> jumpToVerifyCard(enterprise)
                    2 -> jumpToInfoCard(enterprise)
                    9 -> jumpToConfirmCard(enterprise)
                }
            }
        }
    }

    override fun initData() {
        // Both missing arguments and a missing "extra_key_params" parcelable fall back to default
        // Params.
        mUiParam = if (arguments != null) arguments!!.getParcelable<Params>("extra_key_params") ?: Params() else Params()
        mAutoClicked = mUiParam.mAutoClicked
        mIsFromScheme = mUiParam.mIsFromScheme
        mSelectedEnterpriseId = mUiParam.mSelectedEnterpriseId
        super.initData()
    }

    override fun initRecyclerView() {
        super.initRecyclerView()
        // With no item animator, rows rebound after a reload change in place instead of animating.
        recyclerView.itemAnimator = null
    }

    override fun initTopBar(topBarView: TopBarView) {
        super.initTopBar(topBarView)
        topBarView.setDefaultStyle(WwUtil.getString(R.string.manage_enterprise_identity))
        topBarView.setOnButtonClickedListener(this)
    }

    override fun initViewModel(): EasyViewModel<Int, LoginEnterpriseNewListRepo.LoginEnterpriseListRsp> {
        // ViewModelProviders.of(this) scopes the view model to this fragment, so it outlives
        // configuration changes.
        return ViewModelProviders.of(this).get(LoginEnterpriseNewViewModel::class.java)
    }

    /**
     * The flag is cleared before the request, so a later resume with no new click does not reload
     * again. refreshData lives in the companion object, so every instance of this fragment shares
     * it.
     */
    override fun onResume() {
        if (refreshData) {
            refreshData = false
            viewModel.requestData(1)
        }
        super.onResume()
    }

    /**
     * Every top-bar button does the same thing here: it finishes the host activity.
     */
    override fun onTopBarViewButtonClicked(v: View?, buttonID: Int) {
        activity?.finish()
    }

    /**
     * Each call rebuilds the whole list and ignores isLoadMore. Example: 2 waiting and 3 active
     * enterprises give 5 rows plus padding(dp8), the button and padding(dp14), for 8 cells. An
     * empty group resets its first-entity field to a fresh entity, so a header reference from an
     * earlier load does not stay behind.
     */
    override fun createCells(data: LoginEnterpriseNewListRepo.LoginEnterpriseListRsp, isLoadMore: Boolean): MutableList<BaseCell<*>> {
        val cellList = mutableListOf<BaseCell<*>>()
        if (data.getUnActivityEnterpriseList().size > 0) {
            showSubTitle = true
            firstUnActivityCorp = data.getUnActivityEnterpriseList()[0]
            data.getUnActivityEnterpriseList().forEach {
                cellList.add(LoginEnterpriseItemCell(it))
            }
        } else {
            showSubTitle = false
            firstUnActivityCorp = EnterpriseEntity()
        }

        if (data.getActivityEnterpriseList().size > 0) {
            firstActivityCorp = data.getActivityEnterpriseList()[0]
            data.getActivityEnterpriseList().forEach {
                cellList.add(LoginEnterpriseItemCell(it))
            }
        } else {
            firstActivityCorp = EnterpriseEntity()
        }

        cellList.add(PaddingItemCell(ValueItem(WwUtil.getDimensionPixelSize(R.dimen.dp8), 0)))
        cellList.add(TextItemCell(ValueItem(0, 0)))
        cellList.add(PaddingItemCell(ValueItem(WwUtil.getDimensionPixelSize(R.dimen.dp14), 0)))
        handleAutoClickedIfNeed()
        return cellList
    }

    /**
     * diffId comes from the corp id, so list diffing can match the same enterprise across reloads.
     */
    inner class LoginEnterpriseItemCell(data: EnterpriseEntity) : BaseCell<EnterpriseEntity>(data), DiffIdProvider {
        /**
         * Picks the full name, then the short name, then "". Example: a blank full name with short
         * name "X" gives "X".
         */
        private fun getCorpName(entity: EnterpriseEntity?): String {
            if (entity == null) {
                return ""
            }
            return if (!StringUtils3.isBlankString(entity.getFullName())) {
                entity.getFullName()
            } else if (!StringUtils3.isBlankString(entity.getShortName())) {
                entity.getShortName()
            } else ""
        }

        override fun createViewHolder(parent: ViewGroup): ViewCacheHolder {
            return inflateLayout(R.layout.sdk_enterprise_item_layout, parent)
        }

        override val diffId: String get() {
            return data.getCorpId().toString()
        }


        /**
         * Both views are hidden first because view holders are reused. A row equal to
         * firstUnActivityCorp gets the waiting subtitle, and a row equal to firstActivityCorp gets
         * the active subtitle. The comparison uses ==, which calls equals. Every other row shows
         * the top divider.
         */
        override fun onBindViewHolder(viewHolder: ViewCacheHolder) {
            val rootView = viewHolder.itemView
            val titleView: ConfigurableTextView = rootView!!.findViewById(R.id.list_item_title)
            val topDivide: View = rootView.findViewById(R.id.divider_line_top)
            titleView.visibility = View.GONE
            topDivide.visibility = View.GONE
            val textItem = data
            if (textItem == firstUnActivityCorp) {
                titleView.visibility = View.VISIBLE
                titleView.setBackgroundResource(R.drawable.common_gray_bg_color)
                titleView.text = WwUtil.getString(R.string.enterprise_list_item_subtitle_waiting)
                titleView.setTextColor(WwUtil.getColor(R.color.common_gray_text_color))
            } else if (data == firstActivityCorp) {
                titleView.visibility = View.VISIBLE
                titleView.setBackgroundResource(R.drawable.common_gray_bg_color)
                titleView.text = WwUtil.getString(R.string.enterprise_list_item_subtitle_active)
                titleView.setTextColor(WwUtil.getColor(R.color.common_gray_text_color))
            } else {
                topDivide.visibility = if (textItem != firstActivityCorp) View.VISIBLE else View.GONE
            }

            val commonItem = rootView.findViewById<CommonItemView>(R.id.enterprise_info_item)
            if (commonItem != null) {
                commonItem.setTopDividerVisible(false)
                commonItem.setBottomDividerVisible(false)
                commonItem.setContentInfo(getCorpName(data))

                // The right icon is only set outside read-only mode; the click listener below also
                // returns early in that mode.
                if (!WwUtil.isReadOnlyMode()) {
                    commonItem.setRightIconType(1)
                }


                // Self-help enterprises get -1 as the red count text, and all others get 0.
                if (data.isSelfHelp()) {
                    commonItem.setRedCountText(-1)
                } else {
                    commonItem.setRedCountText(0)
                }
                // Clears any compound drawables left on the reused content text view.
                commonItem.getContentInfoTv()?.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)

                // Only a verify status of 2 shows the verified icon; every other status clears it
                // with 0.
                if ((data.getVerifyStatus()) == 2) {
                    commonItem.setContentInfoRightIcon(R.drawable.enterprise_verifyed_icon)
                } else {
                    commonItem.setContentInfoRightIcon(0)
                }
                // The text is cleared first, so a recycled holder loses its old label. Statuses
                // other than 1, 9, 10 and 3 end up with no label.
                commonItem.setButtonTwo("")
                when (data.getStatus()) {
                    1 -> {
                        commonItem.setButtonTwoTextColor(WwUtil.getColor(R.color.common_gray_text_color))
                        commonItem.setButtonTwo(WwUtil.getString(R.string.enterprise_item_state_waiting_verify))
                    }
                    9 -> {
                        commonItem.setButtonTwoTextColor(WwUtil.getColor(R.color.common_gray_text_color))
                        commonItem.setButtonTwo(WwUtil.getString(R.string.enterprise_item_state_waiting_confirm))
                    }
                    10 -> {
                        commonItem.setButtonTwoTextColor(WwUtil.getColor(R.color.common_gray_text_color))
                        commonItem.setButtonTwo(WwUtil.getString(R.string.enterprise_item_state_waiting_confirm))
                    }
                    3 -> {
                        commonItem.setButtonTwoTextColor(WwUtil.getColor(R.color.reject_red))
                        commonItem.setButtonTwo(WwUtil.getString(R.string.enterprise_item_state_waiting_reject))
                    }
                    else -> {
                    }
                }

                // refreshData is set before navigating, so returning to this screen reloads the
                // list. Statuses other than 1, 2, 3 and 9 set the flag and open nothing.
                commonItem.setOnClickListener {
                    if (WwUtil.isReadOnlyMode()) {
                        return@setOnClickListener
                    }
                    refreshData = true
                    when (data.getStatus()) {
                        1, 3 -> jumpToVerifyCard(data)
                        2 -> jumpToInfoCard(data)
                        9 -> jumpToConfirmCard(data)
                    }
                }
            }
        }

    }

    private fun jumpToVerifyCard(loginEnterprise: EnterpriseEntity) {
        activity!!.startActivity(SendApplyStep1Activity.obtainIntent(activity, loginEnterprise, false, 1))
    }

    private fun jumpToInfoCard(enterpriseEntity: EnterpriseEntity) {
        EnterpriseDetailActivity.start(activity!!, enterpriseEntity)
    }

    /**
     * A self-help enterprise is marked with state 1 before anything else is checked, including
     * whether the toast path below returns.
     */
    private fun jumpToConfirmCard(loginEnterprise: EnterpriseEntity) {

        if (loginEnterprise.isSelfHelp()) {
            EnterpriseService.getInstance().markSelfHelpEnterpriseNewState(loginEnterprise, 1)
        }

        val verifyToken = loginEnterprise.getVerifyToken()
        val userName = loginEnterprise.getUserName()
        val userPhone = loginEnterprise.getUserPhone()
        // With neither a name nor a phone, a toast is shown and no screen opens.
        if (StringUtils3.isBlankString(userName) && StringUtils3.isBlankString(userPhone)) {
            ToastUtil2.show(R.string.login_corp_confirm_invalid_fail, 0)
            return
        }

        if (!StringUtils3.isBlankString(userName) || !StringUtils3.isBlankString(userPhone)) {
            // Example: a blank name with phone "123" gives 7; a name alone, or a name and a phone,
            // gives 6.
            val next = if (StringUtils3.isBlankString(userName) && !StringUtils3.isBlankString(userPhone)) {
                7
            } else {
                6
            }
            activity!!.startActivity(MK.service(IAccount::class.java).obtainIntent_LoginVeryfyStep2Activity(activity, next, verifyToken, userName, userPhone, false, false))
        }
    }

    /**
     * Only topic "weworklocal.login.event" with msgCode 11 reloads the list. TextUtils.equals also
     * accepts a null topic.
     */
    override fun onTPFEvent(topic: String?, msgCode: Int, arg1: Int, arg2: Int, obj: Any?) {
        if (TextUtils.equals(topic, "weworklocal.login.event") && msgCode == 11) {
            viewModel.requestData(1)
        }
    }

    /**
     * A bare View whose height is data.index pixels; a width of -1 is MATCH_PARENT.
     */
    inner class PaddingItemCell(data: ValueItem) : BaseCell<ValueItem>(data) {

        override fun createViewHolder(parent: ViewGroup): ViewCacheHolder {

            val view = View(parent.context)
            return ViewCacheHolder(view)
        }

        override fun onBindViewHolder(viewHolder: ViewCacheHolder) {
            (viewHolder.itemView as? View)?.layoutParams = RecyclerView.LayoutParams(-1, this.data.index)
        }
    }

    /**
     * The click listener is attached again on every bind. If the root is not a LinearLayout, or
     * the button id is not found, no listener is set.
     */
    inner class TextItemCell(data: ValueItem) : BaseCell<ValueItem>(data) {


        override fun createViewHolder(parent: ViewGroup): ViewCacheHolder {
            return inflateLayout(R.layout.create_corp_btn_view, parent)
        }

        override fun onBindViewHolder(viewHolder: ViewCacheHolder) {
            val rootView = viewHolder.itemView
            val addCorpBtn = (rootView as? LinearLayout)?.findViewById<ConfigurableTextView>(R.id.add_corp_btn)
            addCorpBtn?.setOnClickListener { jumpToAddCorp() }
        }

    }

    /**
     * Logs the add click, then opens the add-entity flow with TYPE_FROM_SETTING.
     */
    private fun jumpToAddCorp() {
        OSSLOG_Login.clickSetUpAdd().clickLeftAdd()
        startActivity(AccountProvider.get().getIntent_SettingAddEntityStartActivity(activity, SettingAddEntityStartActivity_AddEntityFromType.TYPE_FROM_SETTING))
    }

    companion object {

        private const val TAG = "EnterpriseListMgrFragment"

        /**
         * Set by row clicks and by the auto-click; read and cleared in onResume.
         */
        var refreshData = false

        /**
         * Compared against row data in onBindViewHolder to pick each group's header row. A group
         * that is empty in a load resets its value to a fresh entity.
         */
        var firstActivityCorp = EnterpriseEntity()
        var firstUnActivityCorp = EnterpriseEntity()

        /**
         * Without an "extra_key_params" extra, initData falls back to default Params, so no
         * auto-click happens.
         */
        @JvmStatic
        fun obtainIntent(activity: Activity): Intent {
            val intent = Intent(activity, BaseContentActivity::class.java)
            intent.putExtra("fragment_class", EnterpriseListMgrFragment::class.java.name)
            return intent
        }

        @JvmStatic
        fun obtainIntent(activity: Activity, params: Params): Intent {
            val intent = Intent(activity, BaseContentActivity::class.java)
            intent.putExtra("fragment_class", EnterpriseListMgrFragment::class.java.name)
            intent.putExtra("extra_key_params", params)
            return intent
        }

    }

    /**
     * Returns 1 when launched from a scheme and 0 otherwise.
     */
    override fun refreshParam(): Int {
        return if (mIsFromScheme) 1 else 0
    }

    /**
     * Left empty, so this fragment takes no action at this hook.
     */
    override fun scrollToStartProcess(scrollToStart: Boolean, loadMoreDirection: LoadMoreDirection) {

    }

}
