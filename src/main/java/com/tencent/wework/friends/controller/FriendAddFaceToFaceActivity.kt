/*
 * Shows the logged-in user's electronic name card with a QR code for adding them face to face,
 * plus a tap target that opens the login scanner. initData reads the current card from
 * ElectronicCardDataHelper and derives mStyteId and mCardType. initView then fills the matching
 * card view, requests the QR image asynchronously, wires the scan button and its text, and posts a
 * scale-to-fit pass. Every card-filling step goes through getCardView, which picks one of three
 * views by mCardType, and populateCardData and loadQrCodeImage read the lateinit
 * mPrivacySettingHelper. initData must therefore run before initView. The privacy helper decides
 * which personal fields are shown and which are blanked.
 */
package com.tencent.wework.friends.controller

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout

import com.tencent.wecomponent.MK
import com.tencent.wework.common.controller.CommonActivity
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.utils.getStringRes
import com.tencent.wework.common.views.ConfigurableTextView
import com.tencent.wework.common.views.TopBarView
import com.tencent.wework.friends.model.ElectronicCardCache.CustomElectronicCard
import com.tencent.wework.friends.views.AddMeWeworkElectronicNameCardView
import com.tencent.wework.friends.views.BigImageElectronicNameCardView
import com.tencent.wework.friends.views.ElectronicNameCardMainContainerStyle3View
import com.tencent.wework.friends.views.ElectronicNameCardMainContainerStyle5View
import com.tencent.wework.friends.views.ElectronicNameCardMainContainerStyle6View
import com.tencent.wework.friends.views.ElectronicNameCardMainContainerStyle7View
import com.tencent.wework.friends.views.ElectronicNameCardMainContainerStyle8View
import com.tencent.wework.friends.views.ElectronicNameCardMainContainerStyleA1View
import com.tencent.wework.friends.views.ElectronicNameCardMainContainerStyleA2View
import com.tencent.wework.friends.views.ElectronicNameCardMainContainerStyleA3View
import com.tencent.wework.friends.views.ElectronicNameCardView
import com.tencent.wework.login.api.IUser
import com.tencent.wework.login.api.LoginScannerActivity_Params
import com.tencent.wework.statistics.SS
import com.tencent.weworklocal.foundation.callback.ICommonResultDataCallback
import com.tencent.weworklocal.foundation.logic.ContactService

import kotlin.jvm.JvmStatic

import unnamed.BaseDialogUtil
import unnamed.BaseStringUtil
import unnamed.ColorResIds
import unnamed.CustomerServiceProvider
import unnamed.DimenRes12
import unnamed.DrawableRes15
import unnamed.ElectronicCardDataHelper
import unnamed.IElectronicPrivacySettingHelper
import unnamed.EnterpriseMgrProvider
import unnamed.FriendsTipsResIds
import unnamed.ImageLoadCallback
import unnamed.LayoutRes14
import unnamed.Logger3
import unnamed.MainDepartmentService
import unnamed.MessageImageCache
import unnamed.ResourceIds28
import unnamed.StringUtils3
import unnamed.AccountProvider
import unnamed.VoipManager
import unnamed.ViewUtil
import unnamed.ConfigManager2

class FriendAddFaceToFaceActivity : CommonActivity() {
    /**
     * Card style id taken from the current card in initData, or 9 when there is no card. 9 maps to
     * card type 2, 10 to type 3, and any other value to type 1. Only type 1 passes this value on
     * to applyCardStyle.
     */
    private var mStyteId = 9

    /**
     * 1: 普通名片, 2: 大图名片, 3: 添加企业微信名片
     */
    private var mCardType = 2
    /**
     * Assigned in initData. Reading it earlier throws UninitializedPropertyAccessException, so
     * populateCardData and loadQrCodeImage depend on initData having run.
     */
    private lateinit var mPrivacySettingHelper: IElectronicPrivacySettingHelper

    override fun baseContentLayout(): Int {
        return LayoutRes14.friend_add_face_to_face_layout
    }

    override fun logTag(): String {
        return "FriendAddFaceToFaceActivity"
    }

    // 内容高度超出可用高度时按比例缩小
    private fun scaleContentToFit() {
        val statusBarHeight = WwUtil.getStatusBarHeight()
        val contentViewOriginalContentHeight =
            (findViewById<View>(FriendsTipsResIds.content_container) as RelativeLayout).height
        val displayHeight = WwUtil.getScreenHeight()
        val bottomHeight = WwUtil.getDimensionPixelSize(DimenRes12.bottom_area_height)
        val togoHeight =
            displayHeight - WwUtil.getDimensionPixelSize(DimenRes12.top_area_height) - WwUtil.getDimensionPixelSize(DimenRes12.scan_area_height) - bottomHeight - statusBarHeight
        var scale = 1f
        if (togoHeight < contentViewOriginalContentHeight) {
            scale = togoHeight.toFloat() / contentViewOriginalContentHeight.toFloat()
        }
        (findViewById<View>(FriendsTipsResIds.content_container) as RelativeLayout).scaleY = scale
        findViewById<View>(FriendsTipsResIds.content_container).scaleX = scale
    }

    /**
     * Maps mCardType to its view: 3 gives the add-me card, 2 the big-image card, and any other
     * value the plain business card. The result is the same view populateCardData made visible.
     */
    private fun getCardView(): ElectronicNameCardView {
        return if (mCardType == 3) {
            findViewById<View>(FriendsTipsResIds.add_me_card_view) as AddMeWeworkElectronicNameCardView
        } else if (mCardType == 2) {
            findViewById<View>(FriendsTipsResIds.big_image_card_view) as BigImageElectronicNameCardView
        } else {
            findViewById<View>(FriendsTipsResIds.business_card_view) as ElectronicNameCardView
        }
    }

    /**
     * Looks up the card for the helper's current card id. The result is nullable, and callers
     * treat null as "no custom card": initData then uses style 9 and updateCardBackground does
     * nothing.
     */
    private fun getCustomElectronicCard(): CustomElectronicCard? {
        val cardId = ElectronicCardDataHelper.getSingleInstance().currentCardId
        return ElectronicCardDataHelper.getSingleInstance().getCard(cardId)
    }

    fun startScanLogin() {
        // 通话状态检查
        if (VoipManager.getInstance().checkVoip(true)) {
            return
        }
        SS.report(
            SS.EmCountReportItem.CLICK_FACETOFACE_SAOYISAO, 1
        )

        // 拉起扫一扫
        val params = LoginScannerActivity_Params()
        params.fromPage = 1
        params.scanTips = WwUtil.getString(ResourceIds28.scan_tips)
        val intent =
            AccountProvider.getInstance().obtainIntent_LoginScannerActivity(this, params)
        startActivity(intent)
    }

    /**
     * 显示对应的名片控件并填充当前登录用户的名片数据
     */
    private fun populateCardData() {
        // All three card views are hidden first, so that only the one matching mCardType ends up
        // visible.
        ViewUtil.setVisible(findViewById<View>(FriendsTipsResIds.add_me_card_view), false)
        ViewUtil.setVisible(findViewById<View>(FriendsTipsResIds.big_image_card_view), false)
        ViewUtil.setVisible(findViewById<View>(FriendsTipsResIds.business_card_view), false)
        if (mCardType == 3) {
            ViewUtil.setVisible(findViewById<View>(FriendsTipsResIds.add_me_card_view), true)
        } else if (mCardType == 2) {
            // The big-image card gets a fixed 200dp user-name container height after its layout
            // update.
            ViewUtil.setVisible(findViewById<View>(FriendsTipsResIds.big_image_card_view), true)
            (findViewById<View>(FriendsTipsResIds.big_image_card_view) as BigImageElectronicNameCardView).updateLayout()
            (findViewById<View>(FriendsTipsResIds.big_image_card_view) as BigImageElectronicNameCardView).setUserNameContainerHeight(
                WwUtil.dip2px(200f)
            )
            updateCardBackground()
        } else {
            ViewUtil.setVisible(findViewById<View>(FriendsTipsResIds.business_card_view), true)
            // Only the plain business card swaps its main container by style id, and it does so
            // before the background is set.
            applyCardStyle(mStyteId)
            updateCardBackground()
        }
        // When no login user info is returned, the visible card keeps its defaults and no field is
        // filled.
        val userInfo = AccountProvider.getInstance().getLoginUserInfo(null, true)
        if (userInfo != null) {
            getCardView()!!.setPhotoImage(userInfo.user.headUrlIgnoreRTX)
            // corpName starts empty, so the masked corp short name is always taken first. In a
            // personal-mode corp it is then replaced by the personal work info, or blanked when
            // the privacy setting hides the corp.
            var corpName = ""
            if (TextUtils.isEmpty(corpName)) corpName =
                EnterpriseMgrProvider.getInstance().getMaskedCorpShortName(userInfo.user)
            if (EnterpriseMgrProvider.getInstance().isCurrentPersonalModeCorp) {
                corpName = if (mPrivacySettingHelper.isCorpAvailable()) {
                    EnterpriseMgrProvider.getInstance().currentPersonalWorkInfo
                } else {
                    ""
                }
            }
            getCardView()!!.setCorpName(corpName)
            var position = ""
            // The position text is read only when external field 3 is not closed. The privacy
            // check below can still blank it.
            if (userInfo != null && !EnterpriseMgrProvider.getInstance()
                    .isExternalFieldClosed(3)
            ) {
                position = userInfo.visibleExternPosition
            }
            if (mPrivacySettingHelper.isPositionAvailable()) {
                getCardView()!!.setPositionText(position, 1)
            } else {
                getCardView()!!.setPositionText("", 1)
            }
            if (mPrivacySettingHelper.isMailAvailable()) {
                // reserved is shown in place of email whenever it is non-null.
                val email = if (userInfo!!.reserved != null) userInfo.reserved else userInfo.email
                getCardView()!!.setEmailTextView(email)
            } else {
                getCardView()!!.setEmailTextView("")
            }
            // When the display name is allowed, displayName is used with gender from
            // MainDepartmentService. Otherwise the real name is used with gender from the IUser
            // service. The nick name is cleared in both cases.
            if (mPrivacySettingHelper.isDisplayNameAvailable()) {
                getCardView()!!.setUserName(
                    userInfo.displayName,
                    MainDepartmentService.getInstance().isMale(userInfo.user)
                )
                getCardView()!!.setNickName("")
            } else {
                getCardView()!!.setUserName(
                    userInfo.user.userRealName,
                    MK.service(IUser::class.java).isMale(userInfo.user)
                )
                getCardView()!!.setNickName("")
            }
            if (mPrivacySettingHelper.isMobilePhoneAvailable()) {
                var mobile = userInfo.mobile
                // The country-code format is applied only for a non-blank code other than "86".
                // For example, code "1" with mobile "5551234" goes through
                // mobile_with_country_code, while "86" or a blank code leaves the bare mobile.
                if (!StringUtils3.isBlankString(userInfo.countryCode) && "86" != userInfo.countryCode) {
                    mobile = WwUtil.getFormatString(
                        ResourceIds28.mobile_with_country_code,
                        userInfo.countryCode,
                        userInfo.mobile
                    )
                }
                getCardView()!!.setMobileText(mobile)
            } else {
                getCardView()!!.setMobileText("")
            }
            if (mPrivacySettingHelper.isAddressAvailable()) {
                // An address is shown only when it is allowed and non-blank. Otherwise the field
                // is set to an empty string.
                if (!StringUtils3.isBlankString(mPrivacySettingHelper.getAddress(false))) {
                    getCardView()!!.setAddressText(mPrivacySettingHelper.getAddress(false))
                } else {
                    getCardView()!!.setAddressText("")
                }
            } else {
                getCardView()!!.setAddressText("")
            }
            var signature: String
            val card = getCustomElectronicCard()
            // A card id above 0 uses that card's own signature, with no fallback. With no card, or
            // an id of 0, the global signature is used, and the default signature string replaces
            // it when blank.
            val cardId = if (card == null) 0 else card.id
            if (cardId > 0) {
                signature = ElectronicCardDataHelper.getSingleInstance().getCardSignature(cardId)
            } else {
                signature = ElectronicCardDataHelper.getSingleInstance().signature
                if (StringUtils3.isBlankString(signature)) {
                    signature = WwUtil.getString(ResourceIds28.default_signature)
                }
            }
            getCardView()!!.setPersonalSignature(signature)
        }
    }

    private fun loadQrCodeImage() {
        // The loading indicator stays visible until the callback hides it on both the success and
        // failure paths.
        ViewUtil.show(getCardView()!!.loadingProgressView)
        // The add-me card requests style 9 and the big-image card style 8. The plain card uses the
        // QR style from the privacy helper.
        val style: Int = if (mCardType == 3) {
            9
        } else if (mCardType == 2) {
            8
        } else {
            mPrivacySettingHelper.getQrCodeStyle()
        }
        Logger3.info(TAG, "GetMyQRCodeImageWithStyle", style)

        val contactService: ContactService = ContactService.getService()
        contactService.GetMyQRCodeImageWithStyle(style, false, object : ICommonResultDataCallback {
            // 返回结果，0为成功，否则失败
            override fun onResult(errcode: Int, picdata: ByteArray) {
                dismissProgress()
                // BitmapFactory.decodeByteArray returns null when the bytes cannot be decoded. The
                // same bitmap object is set as both the main QR code and the small share QR code.
                if (errcode == 0) {
                    val options = BitmapFactory.Options()
                    options.inMutable = true
                    val bmp = BitmapFactory.decodeByteArray(
                        picdata, 0, picdata.size, options
                    )
                    getCardView()!!.setQRCodeData(bmp)
                    getCardView()!!.setShareSmallQRCodeData(bmp)
                    getCardView()!!.qrCodeWrap.visibility = View.VISIBLE
                } else {
                    // 拉二维码失败
                    BaseDialogUtil.showNonCancelableDialog(this@FriendAddFaceToFaceActivity,
                        null,
                        WwUtil.getString(ResourceIds28.qrcode_load_failed),
                        WwUtil.getString(ResourceIds28.ok),
                        null,
                        DialogInterface.OnClickListener { dialog, _ ->
                            dialog.dismiss()
                        })
                    Logger3.error(TAG, "requestMyQRCodeImage$errcode")
                }
                ViewUtil.hide(getCardView()!!.loadingProgressView)
            }
        })
    }

    /**
     * With no card, nothing happens. A built-in background, chosen by backgroundId, is used when
     * the card style is below 5 or the background path is blank. Otherwise the local image is
     * used. For example, style 6 with a path loads the image, while style 3 with a path still gets
     * the built-in background.
     */
    private fun updateCardBackground() {
        val card = getCustomElectronicCard()
        if (card != null) {
            if (card.styleId < 5
                || StringUtils3.isBlankString(card.backgroundPath)
            ) {
                setBuiltInBackground(card.backgroundId)
            } else {
                setLocalImageBackground(card.backgroundPath!!)
            }
        }
    }

    /**
     * 设置内置背景图
     *
     * @param styleId 背景图ID
     */
    private fun setBuiltInBackground(styleId: Int) {
        // The styleId parameter is matched as a background id, and the style is read from the
        // business card's customStyleId. Backgrounds 4 to 6 apply only to style 5, and backgrounds
        // 1 to 3 apply to styles 5, 6 and 7. Any other pair leaves the background unchanged. The
        // method always reads and writes business_card_view, whichever view getCardView returns.
        // For example, background 2 on style 6 sets card_bg_style6_2.
        val style = (findViewById<View>(FriendsTipsResIds.business_card_view) as ElectronicNameCardView).customStyleId
        Logger3.info(TAG, "updateCardCustomBackground():", style, styleId)
        if (styleId == 6) {
            if (style == 5) {
                (findViewById<View>(FriendsTipsResIds.business_card_view) as ElectronicNameCardView).setCustomBackgroundResource(
                    DrawableRes15.card_bg_style5_6
                )
            }
        } else if (styleId == 5) {
            if (style == 5) {
                (findViewById<View>(FriendsTipsResIds.business_card_view) as ElectronicNameCardView).setCustomBackgroundResource(
                    DrawableRes15.card_bg_style5_5
                )
            }
        } else if (styleId == 4) {
            if (style == 5) {
                (findViewById<View>(FriendsTipsResIds.business_card_view) as ElectronicNameCardView).setCustomBackgroundResource(
                    DrawableRes15.card_bg_style5_4
                )
            }
        } else if (styleId == 3) {
            when (style) {
                5 -> (findViewById<View>(FriendsTipsResIds.business_card_view) as ElectronicNameCardView).setCustomBackgroundResource(
                    DrawableRes15.card_bg_style5_3
                )

                6 -> (findViewById<View>(FriendsTipsResIds.business_card_view) as ElectronicNameCardView).setCustomBackgroundResource(
                    DrawableRes15.card_bg_style6_3
                )

                7 -> (findViewById<View>(FriendsTipsResIds.business_card_view) as ElectronicNameCardView).setCustomBackgroundResource(
                    DrawableRes15.card_bg_style7_3
                )
            }
        } else if (styleId == 2) {
            when (style) {
                5 -> (findViewById<View>(FriendsTipsResIds.business_card_view) as ElectronicNameCardView).setCustomBackgroundResource(
                    DrawableRes15.card_bg_style5_2
                )

                6 -> (findViewById<View>(FriendsTipsResIds.business_card_view) as ElectronicNameCardView).setCustomBackgroundResource(
                    DrawableRes15.card_bg_style6_2
                )

                7 -> (findViewById<View>(FriendsTipsResIds.business_card_view) as ElectronicNameCardView).setCustomBackgroundResource(
                    DrawableRes15.card_bg_style7_2
                )
            }
        } else if (styleId == 1) {
            when (style) {
                5 -> (findViewById<View>(FriendsTipsResIds.business_card_view) as ElectronicNameCardView).setCustomBackgroundResource(
                    DrawableRes15.card_bg_style5_1
                )

                6 -> (findViewById<View>(FriendsTipsResIds.business_card_view) as ElectronicNameCardView).setCustomBackgroundResource(
                    DrawableRes15.card_bg_style6_1
                )

                7 -> (findViewById<View>(FriendsTipsResIds.business_card_view) as ElectronicNameCardView).setCustomBackgroundResource(
                    DrawableRes15.card_bg_style7_1
                )
            }
        }
    }

    /**
     * 更新背景图为本地图片
     *
     * @param localPath 本地图片路径
     */
    private fun setLocalImageBackground(localPath: String) {
        // A blank path returns without loading. Both the drawable returned by the cache call and
        // the one passed to the callback are applied to getCardView, so the background is set
        // whichever way the cache delivers it.
        Logger3.info(TAG, "updateCardCustomBackgroundByLocalImage():", localPath)
        if (StringUtils3.isBlankString(localPath)) {
            return
        }
        val bitmapDrawable = MessageImageCache.getInstance().loadDrawableWithBytes(
            localPath, 3,
            null,
            object : ImageLoadCallback {
                override fun onCallBack(
                    `object`: Any?, type: Int, drawable: BitmapDrawable?
                ) {
                    if (drawable != null) {
                        getCardView()!!.setCustomBackgroundDrawable(
                            drawable,
                            false
                        )
                    }
                }
            }
        )
        if (bitmapDrawable != null) {
            getCardView()!!.setCustomBackgroundDrawable(bitmapDrawable, false)
        }
    }

    /**
     * 根据样式ID设置名片主容器
     *
     * @param styleId
     */
    private fun applyCardStyle(styleId: Int) {
        // The share QR background colour is set for every style. Styles 1 to 4 install the A1, A2,
        // 3 and A3 containers and relayout. Styles 5 to 7 only set the container, and style 8 sets
        // it and relayouts. Any other id leaves the container as it is.
        val nameCard =
            findViewById<View>(FriendsTipsResIds.business_card_view) as ElectronicNameCardView
        nameCard.sharedSmallQRCodeImageView.setBackgroundColor(WwUtil.getColor(ColorResIds.shared_qrcode_bg))
        if (styleId == 1) {
            (findViewById<View>(FriendsTipsResIds.business_card_view) as ElectronicNameCardView).setMainContainer(
                ElectronicNameCardMainContainerStyleA1View(
                    this
                )
            )
            (findViewById<View>(FriendsTipsResIds.business_card_view) as ElectronicNameCardView).updateLayout()
        } else if (styleId == 2) {
            (findViewById<View>(FriendsTipsResIds.business_card_view) as ElectronicNameCardView).setMainContainer(
                ElectronicNameCardMainContainerStyleA2View(
                    this
                )
            )
            (findViewById<View>(FriendsTipsResIds.business_card_view) as ElectronicNameCardView).updateLayout()
        } else if (styleId == 3) {
            (findViewById<View>(FriendsTipsResIds.business_card_view) as ElectronicNameCardView).setMainContainer(
                ElectronicNameCardMainContainerStyle3View(
                    this
                )
            )
            (findViewById<View>(FriendsTipsResIds.business_card_view) as ElectronicNameCardView).updateLayout()
        } else if (styleId == 4) {
            (findViewById<View>(FriendsTipsResIds.business_card_view) as ElectronicNameCardView).setMainContainer(
                ElectronicNameCardMainContainerStyleA3View(
                    this
                )
            )
            (findViewById<View>(FriendsTipsResIds.business_card_view) as ElectronicNameCardView).updateLayout()
        } else if (styleId == 5) {
            val newFragment =
                ElectronicNameCardMainContainerStyle5View(this)
            (findViewById<View>(FriendsTipsResIds.business_card_view) as ElectronicNameCardView).setMainContainer(newFragment)
        } else if (styleId == 6) {
            val newFragment =
                ElectronicNameCardMainContainerStyle6View(this)
            (findViewById<View>(FriendsTipsResIds.business_card_view) as ElectronicNameCardView).setMainContainer(newFragment)
        } else if (styleId == 8) {
            val newFragment = ElectronicNameCardMainContainerStyle8View(this)
            (findViewById<View>(FriendsTipsResIds.business_card_view) as ElectronicNameCardView).setMainContainer(newFragment)
            (findViewById<View>(FriendsTipsResIds.business_card_view) as ElectronicNameCardView).updateLayout()
        } else if (styleId == 7) {
            val newFragment = ElectronicNameCardMainContainerStyle7View(this)
            (findViewById<View>(FriendsTipsResIds.business_card_view) as ElectronicNameCardView).setMainContainer(newFragment)
        }
    }

    override fun initData(context: Context?, attrs: AttributeSet?) {
        super.initData(context, attrs)
        // The card helper is initialised before getCustomElectronicCard reads the current card id
        // from it.
        ElectronicCardDataHelper.getSingleInstance().init()
        mPrivacySettingHelper = ConfigManager2.getInstance().initElectronicPrivacySettingHelper()
        val cardCla = getCustomElectronicCard()
        // A missing card gives style 9, which selects the big-image card type.
        mStyteId =
            if (cardCla != null) cardCla!!.styleId else 9
        if (mStyteId == 9) {
            mCardType = 2
        } else if (mStyteId == 10) {
            mCardType = 3
        } else {
            mCardType = 1
        }
    }

    /**
     * Adds nothing to the base layout and returns it as is.
     */
    override fun initLayout(inflater: LayoutInflater?): View {
        val baseContainer = super.initLayout(inflater)
        return baseContainer
    }

    /**
     * Only button id 1 is handled, and it goes back. Any other id is ignored. The status bar
     * colour is adjusted here as well.
     */
    private fun initTopBar() {
        topBar.setWhiteStyle(false)
        topBar.setDefaultStyle(ResourceIds28.face_to_face_title.getStringRes())
        topBar.setBarStyle(3)
        topBar.setOnButtonClickedListener(object : TopBarView.OnButtonClickListener {
            override fun onTopBarViewButtonClicked(view: View?, id: Int) {
                when (id) {
                    1 -> onBackClick()
                }
            }
        })
        adjustSystemStatusBar(null, WwUtil.getColor(ColorResIds.status_bar_bg), true)
    }

    /**
     * populateCardData and loadQrCodeImage both depend on the mCardType and privacy helper set in
     * initData.
     */
    override fun initView() {
        super.initView()
        initTopBar()
        populateCardData()
        loadQrCodeImage()
        findViewById<View>(FriendsTipsResIds.scan_layout).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                startScanLogin()
            }
        })
        // The education-industry text takes priority. Otherwise the self customer-service text is
        // shown when the flag is set, or the default text in all other cases.
        if (EnterpriseMgrProvider.getInstance().isCurrentCorpEducationIndustry) {
            (findViewById<View>(FriendsTipsResIds.scan_text) as ConfigurableTextView).text =
                WwUtil.getString(ResourceIds28.scan_text_education)
        } else {
            val customerService = CustomerServiceProvider.getCustomerService()
            if (customerService.isSelfCustomerServer) {
                (findViewById<View>(FriendsTipsResIds.scan_text) as ConfigurableTextView).text =
                    BaseStringUtil.getText(ResourceIds28.scan_text_customer_service)
            } else {
                (findViewById<View>(FriendsTipsResIds.scan_text) as ConfigurableTextView).text =
                    BaseStringUtil.getText(ResourceIds28.scan_text_default)
            }
        }

        // The call is posted to main_layout so that it runs after a layout pass. Before that pass,
        // scaleContentToFit would read an unmeasured content height.
        findViewById<View>(FriendsTipsResIds.main_layout).post(object : Runnable {
            override fun run() {
                scaleContentToFit()
            }
        })
    }

    companion object {

        /**
         * Launches this screen from any Context through WwUtil.startActivity. No extras are
         * passed, so every value shown comes from the current account and card state.
         */
        @JvmStatic
        fun start(context: Context) {
            val intent = Intent(context, FriendAddFaceToFaceActivity::class.java)
            WwUtil.startActivity(context, intent)
        }
    }
}
