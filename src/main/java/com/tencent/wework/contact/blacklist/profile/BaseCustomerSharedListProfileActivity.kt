/*
 * Shows the detail page of one block-list entry passed in by Intent, leaving the remove-button
 * styling, any extra views and the friend-add type to subclasses. initView relies on fields set by
 * initData, which reads the entry, the corp block-list switch and an optional result callback from
 * the Intent extras. bindViews then fills the avatar, the name with its company label, the sharer,
 * the time and the remove control from them. Tapping the contact row opens that contact's detail
 * page, and top-bar button 1 closes the screen.
 */
package com.tencent.wework.contact.blacklist.profile

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.tencent.wework.common.controller.SuperActivity
import com.tencent.wework.common.intent.PendingMethod
import com.tencent.wework.common.model.FriendAddType
import com.tencent.wework.common.model.UserSceneType
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.CommonExternalContactDisplayView
import com.tencent.wework.common.views.CommonItemView
import com.tencent.wework.common.views.MiddleEllipsizeTextView
import com.tencent.wework.common.views.PhotoImageView
import com.tencent.wework.common.views.TopBarView
import com.tencent.wework.contact.api.ContactDetailActivity_Params
import com.tencent.wework.contact.blacklist.model.BlackListContactItem
import com.tencent.wework.contact.controller.ContactDetailActivity
import unnamed.AccountProvider
import unnamed.BaseStringUtil
import unnamed.ColorRes16
import unnamed.DateUtil3
import unnamed.DrawableRes14
import unnamed.EnterpriseMgrProvider
import unnamed.IdRes9
import unnamed.LayoutRes11
import unnamed.ResultCallback6
import unnamed.StringRes13

abstract class BaseCustomerSharedListProfileActivity : SuperActivity(), TopBarView.OnButtonClickListener {
    companion object {
        const val TAG = "CustomerBlackListProfileActivity"
        const val EXTRA_KEY_BLACK_LIST_USER = "extra_key_black_list_user"
        const val EXTRA_KEY_BLACK_LIST_INTENT_CALLBACK = "extra_key_black_list_intent_callback"
        const val EXTRA_KEY_BLACK_LIST_IS_CORP_BLACK_OPEN = "extra_key_black_list_is_corp_black_open"
    }
    /**
     * Null when the extra is missing; every use below goes through safe calls, so the page then
     * shows empty values rather than failing.
     */
    var item: BlackListContactItem? = null
        private set
    var intentCallBack: ResultCallback6<BlackListContactItem>? = null
        private set
    private var isCorpBlackOpen: Boolean = false



    override fun initData(context: Context?, attrs: AttributeSet?) {
        super.initData(context, attrs)
        item = intent.getParcelableExtra(EXTRA_KEY_BLACK_LIST_USER)
        isCorpBlackOpen = intent.getBooleanExtra(EXTRA_KEY_BLACK_LIST_IS_CORP_BLACK_OPEN, false)
        // The safe cast yields null when no callback was stored or it is of another type; the
        // generic argument is not checked at runtime.
        intentCallBack = PendingMethod.getFromIntent(intent, EXTRA_KEY_BLACK_LIST_INTENT_CALLBACK) as? ResultCallback6<BlackListContactItem>

    }

    override fun initLayout(inflater: LayoutInflater?): View? {
        setContentView(LayoutRes11.customerSharedListProfileActivity)
        return null
    }

    fun initTopBar() {
        // Button 1 is the back icon, matched in onTopBarViewButtonClicked; button 2 carries the
        // title text.
        findViewById<TopBarView>(IdRes9.topBarView).setButton(1, DrawableRes14.topBarBackIcon, 0)
        findViewById<TopBarView>(IdRes9.topBarView).setButton(2, 0, BaseStringUtil.getString(StringRes13.topBarTitle))
        findViewById<TopBarView>(IdRes9.topBarView).setOnButtonClickedListener(this)
    }

    /**
     * Runs the top bar, then the shared bindings, then the subclass hook, so initExtraViews sees
     * the base views already filled.
     */
    open override fun initView() {
        super.initView()
        initTopBar()
        bindViews()
        initExtraViews()
    }
    fun bindViews() {
        (findViewById<View>(IdRes9.blackListUserAvatar) as PhotoImageView).run {
            setImage(item?.contactItem?.user?.rtxAvatarUrl, DrawableRes14.defaultAvatar, true, false, null)
        }
        item?.contactItem?.user?.let { user ->
            if (user.isWeixinXidUser) {
                findViewById<CommonExternalContactDisplayView>(IdRes9.blackListUserName).setText(user.displayName, BaseStringUtil.getString(StringRes13.corpNamePrefix) + BaseStringUtil.getString(StringRes13.weixinCorpName), false)
                findViewById<MiddleEllipsizeTextView>(IdRes9.blackListUserName).setRightTextColor(WwUtil.getColor(ColorRes16.weixinTextColor))
            } else {
                findViewById<CommonExternalContactDisplayView>(IdRes9.blackListUserName).setText(user.displayName, BaseStringUtil.getString(StringRes13.corpNamePrefix) + item?.contactItem?.corpName, false)
                findViewById<MiddleEllipsizeTextView>(IdRes9.blackListUserName).setRightTextColor(WwUtil.getColor(ColorRes16.corpTextColor))
            }
        }

        findViewById<ConstraintLayout>(IdRes9.blackListUserLayout).setOnClickListener {
            val params = ContactDetailActivity_Params().apply {
                isNeedToDisplayBanJoinCustomerGroup = true
                isNeedToDisplayWhiteListSwitch = true
            }
            // The friend-add type comes from the subclass, and the detail page is asked to show
            // the customer-group ban and white-list switch entries.
            val intent = ContactDetailActivity.obtainIntentWithClearAnim(this, item?.contactItem?.user, params, UserSceneType(3, 0L), getFriendAddType(), null, false)
            WwUtil.startActivity(this, intent)
        }


        // With the corp block-list on, the sharer row is shown with the sharer's name; otherwise
        // it is hidden and the time row gets another title.
        if (isCorpBlackOpen) {
            findViewById<CommonItemView>(IdRes9.shareUser).setContentInfo(item?.shared?.user?.displayName)
            (findViewById<View>(IdRes9.shareUser) as RelativeLayout).visibility = View.VISIBLE
        } else {
            (findViewById<View>(IdRes9.shareUser) as RelativeLayout).visibility = View.GONE
            findViewById<CommonItemView>(IdRes9.shareTime).setBlackTitle(BaseStringUtil.getString(StringRes13.blackTitle))
        }
        // Without an entry, time 0 is formatted instead.
        findViewById<CommonItemView>(IdRes9.shareTime).setContentInfo(DateUtil3.formatTime("yyyy-MM-dd HH:mm", item?.createAt ?: 0L))

        // Only an admin or the member who shared the entry may remove it
        val isAdmin = EnterpriseMgrProvider.get().isCurrentEnterpriseAdmin || (item?.shared?.user?.remoteId == AccountProvider.get().currentVid)
        // The let maps true to this and false to null, so this branch runs exactly when isAdmin is
        // true: an admin or the sharer sees the remove button, anyone else sees the tips text.
        if (isAdmin.let { if (it) this else null } != null) {
            findViewById<TextView>(IdRes9.blackListRemoveBtn).visibility = View.VISIBLE
            styleRemoveButton(findViewById<TextView>(IdRes9.blackListRemoveBtn))
        } else {
            findViewById<TextView>(IdRes9.blackListRemoveTips).visibility = View.VISIBLE
        }
    }

    /**
     * Subclass hook, called only after the remove button has been made visible.
     */
    abstract fun styleRemoveButton(view: TextView)

    abstract fun initExtraViews()

    abstract fun getFriendAddType(): FriendAddType

    /**
     * Only button 1 is handled; any other ID is ignored.
     */
    override fun onTopBarViewButtonClicked(view: View?, buttonID: Int) {
        when (buttonID) {
            1 -> {
                finish()
            }
        }
    }

}
