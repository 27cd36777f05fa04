/*
 * Lets the user choose whether a moments post is visible to everyone or only to a chosen set of
 * customers, and hands that choice to MomentsComposeActivity. All selection state lives in the
 * companion object: the confirmed keys and the "all" flag are seeded by start(), and temporary
 * keys are set through setTempSelectedCustomersKeys. Tapping the partial item opens a customer
 * selector prefilled from collectSelectedKeys(). Its result is read back from ObjectCache, stored
 * in both key fields, and turned into display names by asynchronous user lookups. Confirming
 * passes either the keys or null to MomentsComposeActivity and finishes with RESULT_OK.
 */
package com.tencent.wework.moments.controller

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Parcelable
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.tencent.wework.common.controller.SuperActivity
import com.tencent.wework.common.model.UserSceneType
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.CommonItemView
import com.tencent.wework.common.views.TopBarView
import com.tencent.wework.customerservice.api.CustomerManageDefine_Customer_keys
import com.tencent.wework.customerservice.api.CustomerManageDefine_Key
import com.tencent.wework.customerservice.api.EnterpriseCustomerSelectListActivity_Param
import com.tencent.wework.enterprisemgr.api.IEnterpriseMgr
import com.tencent.weworklocal.foundation.callback.IGetUserByIdCallback
import com.tencent.weworklocal.foundation.model.User
import java.util.ArrayList
import unnamed.BaseStringUtil
import unnamed.ContactNavigator
import unnamed.CustomerServiceProvider
import unnamed.Logger
import unnamed.ObjectCache
import unnamed.R

/**
 * Registers itself as the top bar listener, so back and confirm taps arrive in
 * onTopBarViewButtonClicked. Every piece of selection state is static, so it outlives a single
 * instance of the screen.
 */
class MomentsVisibleScopeActivity : SuperActivity(), TopBarView.OnButtonClickListener {

    // Confirmed selection first; the temporary selection only when nothing is confirmed yet
    fun collectSelectedKeys(): ArrayList<CustomerManageDefine_Key> {
        // The result prefills the selector. For example, if the confirmed keys are null and the
        // temporary keys hold A and B, it returns [A, B]. If confirmed keys exist but hold no
        // keys, it returns an empty list and the temporary keys are ignored.
        val mSelectedKeys = arrayListOf<CustomerManageDefine_Key>()
        mSelectedCustomersKeys?.getKeys()?.forEach {
            mSelectedKeys.add(it)
        }
        if (mSelectedCustomersKeys == null) {
            mSelectedCustomersKeys_temp?.getKeys()?.forEach {
                mSelectedKeys.add(it)
            }
        }
        return mSelectedKeys
    }

    override fun initLayout(inflater: LayoutInflater?): View? {
        setContentView(R.layout.moments_visible_scope_activity)
        return null
    }

    override fun initData(context: Context?, attrs: AttributeSet?) {
        super.initData(context, attrs)
    }

    private var mSendCount = 0

    /**
     * Both items are first drawn with "all" checked. updateView() runs last and corrects the
     * checkmarks and right text from the stored selection, so it must stay after the item setup.
     */
    override fun initView() {
        super.initView()
        // Corporations in personal mode get a different label on the "all" item.
        if (IEnterpriseMgr.get().isCurrentPersonalModeCorp) {
            findViewById<CommonItemView>(R.id.visible_all_item).setContentInfo(WwUtil.getString(R.string.moments_visible_scope_all_personal))
        } else {
            findViewById<CommonItemView>(R.id.visible_all_item).setContentInfo(BaseStringUtil.getString(R.string.moments_visible_scope_all))
        }
        findViewById<CommonItemView>(R.id.visible_all_item).apply {
            setContentSubInfo(BaseStringUtil.getString(R.string.moments_visible_scope_all_sub_info))
            setItemIconWithDrawable(WwUtil.getDrawable(R.drawable.item_selected_icon))
            setContentSubInfoTextColor(WwUtil.getColor(R.color.item_sub_info_text_color))
            setContentInfoLeftMargin(WwUtil.dip2px(56.0f))
        }
        findViewById<CommonItemView>(R.id.visible_part_item).apply {
            // The partial item starts unchecked. updateView() may check it if confirmed keys
            // already exist.
            setItemIconVisibility(View.INVISIBLE)
            setContentInfo(WwUtil.getString(R.string.moments_visible_scope_part))
            setContentInfoLeftMargin(WwUtil.dip2px(56.0f))
        }
        initTopBarView()

        // Tapping the partial item moves the checkmark at once and clears mSelectedAll before the
        // selector opens. The flag is cleared here, not when a selection comes back.
        findViewById<CommonItemView>(R.id.visible_part_item).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                findViewById<CommonItemView>(R.id.visible_all_item).apply {
                    setItemIconVisibility(View.INVISIBLE)
                }
                findViewById<CommonItemView>(R.id.visible_part_item).apply {
                    setItemIconWithDrawable(WwUtil.getDrawable(R.drawable.item_selected_icon))
                    setItemIconVisibility(View.VISIBLE)
                }
                mSelectedAll = false
                startCustomerSelect()
            }
        })

        // Choosing "all" only changes the flag and the icons. The stored keys are kept, so
        // reopening the selector prefills the earlier choice.
        findViewById<CommonItemView>(R.id.visible_all_item).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                findViewById<CommonItemView>(R.id.visible_all_item).apply {
                    setItemIconVisibility(View.VISIBLE)
                    setItemIconWithDrawable(WwUtil.getDrawable(R.drawable.item_selected_icon))
                }
                findViewById<CommonItemView>(R.id.visible_part_item).apply {
                    setItemIconVisibility(View.INVISIBLE)
                }
                mSelectedAll = true
            }
        })
        updateView()
    }

    fun initTopBarView() {
        findViewById<TopBarView>(R.id.top_bar_view).apply {
            // 1: back button, 8: confirm button, 2: title
            setButton(1, R.drawable.top_bar_back_icon, 0)
            setButton(8, 0, R.string.moments_visible_scope_confirm)
            if (IEnterpriseMgr.get().isCurrentCorpEducationIndustry) {
                setButton(2, 0, R.string.moments_visible_scope_title_education)
            } else if (IEnterpriseMgr.get().isCurrentPersonalModeCorp) {
                setButton(2, 0, R.string.moments_visible_scope_title_personal)
            } else {
                setButton(2, 0, BaseStringUtil.getString(R.string.moments_visible_scope_title))
            }
            setOnButtonClickedListener(this@MomentsVisibleScopeActivity)
        }
    }

    /**
     * resultCode is not checked. Any return carrying this request code goes through
     * onSelectCustomerResult, including a cancel.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_CODE_SELECT_CUSTOMER) {
            onSelectCustomerResult(data)
        }
    }

    fun onSelectCustomerResult(data: Intent?) {
        // The selection arrives through ObjectCache under "select_result", not through the Intent,
        // so data goes unused. remove() consumes the entry, so a later return cannot read the same
        // result again.
        val selectedResult = ObjectCache.remove("select_result") as Parcelable?
        Logger.logIf(TAG, "onSelectCustomerResult data is null", (selectedResult == null))
        // A null or differently typed cache entry leaves both key fields unchanged. updateView()
        // still runs afterwards.
        if (selectedResult is CustomerManageDefine_Customer_keys) {
            selectedResult.also {
                WwUtil.checkParcelable(it)
                mSelectedCustomersKeys_temp = it
                // The temporary and confirmed keys point to the same object, so later calls to
                // collectSelectedKeys() and updateView() see the new selection.
                mSelectedCustomersKeys = it
                // Resolves the selected customer IDs to users so the partial item can show names.
                // updateView() below starts a second lookup for the same IDs.
                ContactNavigator.get()
                        .getUserByIdWithScene(
                                mSelectedCustomersKeys?.getCustomerIds()?.toLongArray(),
                                UserSceneType(6, 0L),
                                object : IGetUserByIdCallback {
                                    override fun onResult(errorCode: Int, users: Array<out User?>?) {
                                        // A null or empty user array leaves the current right text
                                        // unchanged.
                                        if (users == null || users.isEmpty()) return
                                        // One user shows only that name. Otherwise the text
                                        // combines the first user's name with the number of
                                        // customer IDs, not the number of users returned. For
                                        // example, 4 IDs with 3 users found shows the first name
                                        // and "4".
                                        if (users?.size!! == 1) {
                                            findViewById<CommonItemView>(R.id.visible_part_item).apply {
                                                setRightText(users?.get(0)?.displayName)
                                            }
                                        } else {
                                            findViewById<CommonItemView>(R.id.visible_part_item).apply {
                                                setRightText(BaseStringUtil.formatString(R.string.moments_visible_scope_part_count,
                                                        users?.get(0)?.displayName,
                                                        mSelectedCustomersKeys?.getCustomerIds()?.size.toString()))
                                            }
                                        }
                                        findViewById<CommonItemView>(R.id.visible_part_item).apply {
                                            setRightTextEllipsize(TextUtils.TruncateAt.MIDDLE)
                                        }
                                    }
                                }
                        )
            }
        }
        updateView()
    }


    /**
     * Builds the selector parameters with the current keys preselected and mIsOnlyWeiXinCustomer
     * set. The selector is launched with the same request code that onActivityResult listens for.
     */
    fun startCustomerSelect() {
        EnterpriseCustomerSelectListActivity_Param().apply {
            val customerKeys = collectSelectedKeys()
            setSelectedKeys(customerKeys)
            mIsOnlyWeiXinCustomer = true
        }.run {
            WwUtil.startActivityForResult(this@MomentsVisibleScopeActivity, REQUEST_CODE_SELECT_CUSTOMER,
                    CustomerServiceProvider.getCustomerService().obtainIntent_MyEnterpriseCustomerSelectListActivity(this@MomentsVisibleScopeActivity, this))
        }
    }

    /**
     * The returned Intent carries no extras. The chosen scope reaches the compose screen only
     * through MomentsComposeActivity.setVisibleCustomersKeys.
     */
    override fun onTopBarViewButtonClicked(button: View?, buttonID: Int) {
        when (buttonID) {
            1 -> finish()
            8 -> Intent().also {
                // When "all" is chosen, null is passed instead of any stored keys.
                if (!mSelectedAll) {
                    MomentsComposeActivity.setVisibleCustomersKeys(mSelectedCustomersKeys)
                } else {
                    MomentsComposeActivity.setVisibleCustomersKeys(null)
                }
                setResult(Activity.RESULT_OK, it)
                finish()
            }
        }
    }

    /**
     * Draws one of three states. If confirmed keys hold at least one customer ID, the partial item
     * is checked and shows names. Otherwise "all" is checked, and the partial item's right text
     * shows the temporary keys' names if there are any, or is cleared if not.
     */
    fun updateView() {
        findViewById<CommonItemView>(R.id.visible_part_item).setRightTextEllipsize(TextUtils.TruncateAt.MIDDLE)
        // A non-empty confirmed selection wins over the "all" state. The right text on "all" is
        // cleared.
        if (mSelectedCustomersKeys != null && mSelectedCustomersKeys?.getCustomerIds()?.size!! > 0) {
            findViewById<CommonItemView>(R.id.visible_all_item).apply {
                setRightText("")
                setItemIconVisibility(View.INVISIBLE)
            }
            findViewById<CommonItemView>(R.id.visible_part_item).apply {
                setItemIconWithDrawable(WwUtil.getDrawable(R.drawable.item_selected_icon))
                setItemIconVisibility(View.VISIBLE)
            }
            ContactNavigator.get().getUserByIdWithScene(mSelectedCustomersKeys?.getCustomerIds()?.toLongArray(), UserSceneType(6, 0L),
                    object : IGetUserByIdCallback {
                        override fun onResult(errorCode: Int, users: Array<out User?>?) {
                            if (users == null || users.isEmpty()) return
                            if (users?.size!! == 1) {
                                findViewById<CommonItemView>(R.id.visible_part_item).apply {
                                    setRightText(users?.get(0)?.displayName)
                                }
                            } else {
                                findViewById<CommonItemView>(R.id.visible_part_item).apply {
                                    // Same formatting rule as in onSelectCustomerResult: the first
                                    // name plus the count of confirmed customer IDs.
                                    setRightText(BaseStringUtil.formatString(R.string.moments_visible_scope_part_count,
                                            users?.get(0)?.displayName,
                                            mSelectedCustomersKeys?.getCustomerIds()?.size.toString()))
                                }
                            }
                            findViewById<CommonItemView>(R.id.visible_part_item).apply {
                                setRightTextEllipsize(TextUtils.TruncateAt.MIDDLE)
                            }
                        }
                    })
        } else {
            findViewById<CommonItemView>(R.id.visible_all_item).apply {
                setItemIconVisibility(View.VISIBLE)
                setItemIconWithDrawable(WwUtil.getDrawable(R.drawable.item_selected_icon))
            }
            findViewById<CommonItemView>(R.id.visible_part_item).apply {
                setItemIconVisibility(View.INVISIBLE)
            }
            // Temporary keys can show names beside the partial item even while "all" is the
            // checked item.
            if (mSelectedCustomersKeys_temp != null && mSelectedCustomersKeys_temp?.getCustomerIds()?.size!! > 0) {
                ContactNavigator.get()
                        .getUserByIdWithScene(
                                mSelectedCustomersKeys_temp?.getCustomerIds()?.toLongArray(),
                                UserSceneType(6, 0L),
                                object : IGetUserByIdCallback {
                                    override fun onResult(errorCode: Int, users: Array<out User?>?) {
                                        if (users == null || users.isEmpty()) return
                                        if (users?.size!! == 1) {
                                            findViewById<CommonItemView>(R.id.visible_part_item).apply {
                                                setRightText(users?.get(0)?.displayName)
                                            }
                                        } else {
                                            findViewById<CommonItemView>(R.id.visible_part_item).apply {
                                                // The count comes from
                                                // getTempSelectedCustomersKeys(), which returns
                                                // mSelectedCustomersKeys_temp.
                                                setRightText(BaseStringUtil.formatString(R.string.moments_visible_scope_part_count,
                                                        users?.get(0)?.displayName,
                                                        getTempSelectedCustomersKeys()?.getCustomerIds()?.size.toString()))
                                            }
                                        }
                                        findViewById<CommonItemView>(R.id.visible_part_item).apply {
                                            setRightTextEllipsize(TextUtils.TruncateAt.MIDDLE)
                                        }
                                    }
                                }
                        )
            } else {
                // With neither selection present, any stale names are cleared from the partial
                // item.
                findViewById<CommonItemView>(R.id.visible_part_item).setRightText("")
            }
        }
    }

    /**
     * The fields here are shared by every instance of the screen and keep their values after
     * finish(). They change only through start(), setTempSelectedCustomersKeys and a selector
     * result.
     */
    companion object {
        const val TAG = "MomentsVisibleScopeActivity"
        /**
         * This same code is used both to launch this screen and to launch the customer selector
         * from it.
         */
        const val REQUEST_CODE_SELECT_CUSTOMER = 0x00000011
        const val CUSTOMER_IDS = "CUSTOMER_IDS"
        /**
         * The confirmed selection. It is replaced by start() and by each selector result, and is
         * read by confirm and updateView().
         */
        private var mSelectedCustomersKeys: CustomerManageDefine_Customer_keys? = null
        /**
         * The temporary selection. It prefills the selector only when no confirmed keys exist, and
         * supplies names in the unchecked partial state.
         */
        private var mSelectedCustomersKeys_temp: CustomerManageDefine_Customer_keys? = null

        /**
         * True means confirm passes null. The value is recalculated by start() and toggled by the
         * two item clicks.
         */
        private var mSelectedAll = true

        @JvmStatic
        fun start(context: Context, customer_keys: CustomerManageDefine_Customer_keys?) {
            mSelectedCustomersKeys = customer_keys
            // For example, start(context, null) marks "all", while start(context, keys) with
            // non-null keys marks the partial scope.
            mSelectedAll = mSelectedCustomersKeys == null
            WwUtil.startActivityForResult(context, REQUEST_CODE_SELECT_CUSTOMER, Intent(context, MomentsVisibleScopeActivity::class.java))
        }

        /**
         * Writes the temporary selection directly. It is read later by collectSelectedKeys() and
         * updateView(), and is overwritten by the next selector result.
         */
        fun setTempSelectedCustomersKeys(customer_keys: CustomerManageDefine_Customer_keys?) {
            mSelectedCustomersKeys_temp = customer_keys
        }

        fun getTempSelectedCustomersKeys(): CustomerManageDefine_Customer_keys? = mSelectedCustomersKeys_temp

    }

}
