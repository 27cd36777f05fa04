/*
 * Shows the logged-in user's business card with a personal QR code inside
 * MainSettingFloatActivity, which createIntent targets. initData fetches the QR image bytes when
 * the network is up and draws them on the card. Failures show a dialog whose confirm button closes
 * the screen. It then loads the user's info with this fragment as the update listener, fills the
 * card, and fills it again on each non-null update. The card view comes from bindView, and the
 * display settings come from initData.
 */
package com.tencent.wework.setting.controller

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.tencent.wework.common.controller.SuperFragment
import com.tencent.wework.common.model.UserSceneType
import com.tencent.wework.common.utils.NetworkUtil
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.enterprisemgr.api.IEnterpriseMgr
import com.tencent.wework.friends.views.BusinessCardView
import com.tencent.wework.login.api.IAccount
import com.tencent.wework.login.api.UserInfo
import com.tencent.weworklocal.foundation.callback.IGetCorpAdminInfoCallback
import com.tencent.weworklocal.foundation.logic.Application
import com.tencent.weworklocal.foundation.logic.ContactService
import com.tencent.weworklocal.foundation.model.User
import unnamed.ContactNavigator
import unnamed.DialogUtil
import unnamed.Ids
import unnamed.Layouts
import unnamed.LogUtil
import unnamed.PrivacySettingHelper
import unnamed.Strings

class MainSettingQRCodeFragment : SuperFragment(), UserInfo.UserInfoUpdateListener {
    private val tag = "MainSettingQRCodeFragment"
    /**
     * Nullable, but every use dereferences it with !!, so it must be bound before updateCardInfo
     * or the QR callback runs.
     */
    var businessCard: BusinessCardView? = null
    private var qrCodeBitmap: Bitmap? = null
    var userInfo: UserInfo? = null
    /**
     * Set in initData and read by updateCardInfo, so the card can only be filled after initData.
     */
    private lateinit var displayConfig: PrivacySettingHelper

    override fun bindView() {
        super.bindView()
        businessCard = rootView.findViewById(Ids.businessCard)
    }

    override fun initData(context: Context?, attrs: AttributeSet?) {
        displayConfig = PrivacySettingHelper()

        val service: IAccount = IAccount.get()
        // Without a profile, no QR request is made, no user info is loaded, and the card stays
        // empty.
        if (service.isProfileExist()) {
            if (NetworkUtil.isNetworkConnected()) {
                ContactService.getService().GetMyQRCodeImage(false, object :
                    IGetCorpAdminInfoCallback {
                    override fun onResult(result: Int, data: ByteArray?) {
                        // A result of 0 is success; any other code is logged and leads to the
                        // failure dialog.
                        if (result == 0) {
                            val opts = BitmapFactory.Options()
                            // inMutable makes the decoded bitmap mutable.
                            opts.inMutable = true
                            qrCodeBitmap = BitmapFactory.decodeByteArray(data, 0, data?.size!!, opts)
                            businessCard!!.setQRCodeData(qrCodeBitmap)
                            // The QR area becomes visible only after a successful decode.
                            businessCard!!.qrCodeWrap.setVisibility(View.VISIBLE)
                        } else {
                            LogUtil.log(tag, "GetMyQRCodeImage"+result)
                            DialogUtil.showMessageDialog(context,  null,  WwUtil.getString(Strings.qrcode_load_failed),
                                WwUtil.getString(Strings.confirm), null, object : DialogInterface.OnClickListener{
                                    override fun onClick(dialog: DialogInterface?, which: Int) {
                                        // Confirming the failure message closes the screen.
                                        finish()
                                    }

                                })
                        }
                    }

                })
            } else {
                DialogUtil.showMessageDialog(context,  null,  WwUtil.getString(Strings.qrcode_load_failed),
                    WwUtil.getString(Strings.confirm), null, object : DialogInterface.OnClickListener{
                        override fun onClick(dialog: DialogInterface?, which: Int) {
                            finish()
                        }

                    })
            }
            val currentProfile = Application.getInstance().GetProfileManager().GetCurrentProfile()
            val loginUser = currentProfile.getServiceManager().GetDepartmentService().LoginUser()
            IEnterpriseMgr.get().getCurrentCorpShortName()
            // This fragment is passed in as the listener, so later changes come back through
            // onUserInfoUpdate.
            userInfo = UserInfo.getUserInfoWithScene(loginUser, this, UserSceneType(7, 0L))
            // The card is filled at once from the info returned here; a null result leaves it
            // unchanged until an update arrives.
            updateCardInfo(userInfo)
        }
    }

    override fun initLayout(inflater: LayoutInflater?): View {
        return inflater!!.inflate(Layouts.main_setting_qrcode_fragment_layout, null)
    }

    fun updateCardInfo(v : UserInfo?) {
        if(v==null) {
            return
        }

        val accountService = IAccount.get()
        // 头像
        businessCard!!.setPhotoImage(accountService.loginUserHeadUrl)
        // 主文本
        var mainText = v.mUser.userRealName
        // The real name comes first; TextUtils.isEmpty treats null and "" the same, so either
        // falls back to the account name.
        if(TextUtils.isEmpty(mainText)) {
            mainText = v.mUser.name
        }
        // When the name is editable, the English name replaces the choice above, even if a real
        // name exists.
        mainText = if (displayConfig.isNameEditable()) v.englishName else mainText
        businessCard!!.setMainText(mainText, UserInfo.isNotFemale(v.mUser))

        // 副文本1
        val deptNamePath =
            ContactNavigator.get().getSelfUnitPartyName_UnitFactory(
                IEnterpriseMgr.get().getExternalCorpShortName(v.mUser,
                    IEnterpriseMgr.get().getMaskedCorpShortName(v.mUser)
                )
            )
        // The corp short name is first masked, then passed through the external-corp lookup, then
        // turned into the unit/party path shown under the name.
        businessCard!!.setSubText(deptNamePath)

        businessCard!!.setQusIconVisible(false)
        // The question icon is hidden here, but its listener is set anyway; the tip reflects
        // whether the current login user has a real name.
        businessCard!!.setQusOnClickListener {
            val user = IAccount.get().loginUser
            businessCard!!.showQusTip(user.isHasRealName());
        }

        // 图标1
        val existCorpAuth = IEnterpriseMgr.get().isCorpVerified(v.mUser)
        // The verified icon shows only for a verified corp; its second flag is the negation of the
        // current corp's licence check.
        businessCard!!.setSubTextIconVisible(existCorpAuth, !IEnterpriseMgr.get().isCurrentCorpAuthLicence())
        businessCard!!.setSubTextIconOnClickListener {
            businessCard!!.showSubTextIconTip(WwUtil.getString(Strings.corp_verified_tip));
        }

        // 副文本2
        val jobTitle = v.getJobTitle(-1L, false)
        // The job title is shown only when the display settings report isVerified; otherwise the
        // line is blanked.
        if (displayConfig.isVerified) {
            businessCard!!.setSubTitle1(jobTitle, 1)
        } else {
            businessCard!!.setSubTitle1("")
        }

        if (displayConfig.isMailAvailable()) {
            // The reserved field takes priority: if reserved is non-null it is shown even when an
            // email exists, and email is used only when reserved is null.
            businessCard!!.setSubTitle2(if (v.reserved == null) v.email else v.reserved)
        } else {
            businessCard!!.setSubTitle2("")
        }

        if (displayConfig.isMobilePhoneAvailable) {
            businessCard!!.setSubTitle3(v.mobile)
        } else {
            businessCard!!.setSubTitle3("")
        }

        // The fourth subtitle is always blank.
        businessCard!!.setSubTitle4("")
    }

	override fun onUserInfoUpdate(user: User?, userInfo: UserInfo?) {
        // Null updates are ignored, so the card keeps the last info it showed.
        if (userInfo != null) {
            this.userInfo = userInfo
            updateCardInfo(userInfo)
        }
    }

    companion object {
        @JvmStatic
        fun createIntent(context: Context) : Intent {
            val intent = Intent(context, MainSettingFloatActivity::class.java)

            // The float activity reads this class name and creates this fragment from it.
            intent.putExtra(MainSettingFloatActivity.KEY_FRAGMENT_CLASS, MainSettingQRCodeFragment::class.java.getName())
            return intent
        }
    }
}
