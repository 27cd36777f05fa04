/*
 * Shows a preview of the customer-migration name card for the logged-in user, with avatars, name,
 * corp name, a card title and an editable invitation reason. The reason lives in one edit text
 * that swaps places with a read-only description text. switchInputMode toggles between the two and
 * copies the edit text into the description. Text, focus and editor-action listeners keep the
 * action icon in step through refreshSendIcon. bindCardData fills the card and seeds the reason
 * from the last sent request or from a default string, then stores it in initialReason so
 * isReasonChanged can compare against it.
 */
package com.tencent.wework.customerservice.customerMigration.views

import android.content.Context
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.ConfigurableEditText
import com.tencent.wework.common.views.ConfigurableTextView
import com.tencent.wework.common.views.PhotoImageView
import com.tencent.wework.uitest.RoundedLinearLayout
import com.tencent.weworklocal.foundation.logic.CustomerServiceToolService
import unnamed.AccountProvider
import unnamed.BytesUtil
import unnamed.DrawableIds
import unnamed.EnterpriseMgrProvider
import unnamed.InputFilterBuilder
import unnamed.LayoutIds
import unnamed.Logger
import unnamed.StringIds
import unnamed.StringUtil
import unnamed.ScaledTextHelper as TextViewUtil
import unnamed.ViewIds
import unnamed.ViewUtil

class CustomerMigrationPreviewView : LinearLayout {
    private val logTag: String = "CustomerMigrationPreviewView"

    /**
     * Holds the reason text captured at the end of bindCardData; it stays empty until that runs,
     * so before binding isReasonChanged compares against an empty string.
     */
    private var initialReason: String = ""

    constructor(context: Context) : super(context) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
            super(context, attrs, defStyleAttr) {
        initView()
    }


    /**
     * 是否使用登录名作为展示名称
     */
    fun shouldUseLoginName(): Boolean {
        // 需具备扩展属性 512、登录名非空，且外部联系人字段 5 未关闭
        val loginUserInfo = AccountProvider.get().loginUserInfo ?: return false
        val user = loginUserInfo.user ?: return false
        return user.hasExtraAttr2(512) &&
                !StringUtil.isEmpty(loginUserInfo.englishName) &&
                !EnterpriseMgrProvider.get().isExternalFieldClosed(5)
    }

    fun initView() {
        // Every constructor calls initView, and all later findViewById lookups in this class
        // depend on this inflation into the view itself.
        inflate(context, LayoutIds.customerMigrationPreviewView, this)

        setupListeners()

        val addTaskHintDrawableId = DrawableIds.hintIcon

        TextViewUtil.replaceCompoundDrawable(findViewById<TextView>(ViewIds.hintTxt),
                addTaskHintDrawableId, 0)

        // Tapping the card acts on the reason. While hasValidReason holds, the tap clears the
        // text. Otherwise it enters input mode, and only if the edit text ends up visible does it
        // move the cursor to the end and open the keyboard.
        findViewById<RoundedLinearLayout>(ViewIds.invitationPreviewContainer).setOnClickListener {
            if (hasValidReason()) {
                findViewById<ConfigurableEditText>(ViewIds.invitationReasonEditTxt).text?.clear()
            } else if (switchInputMode(true)) {
                Logger.info(logTag, "invitationPreviewContainer",
                    findViewById<ConfigurableEditText>(ViewIds.invitationReasonEditTxt).maxHeight,
                    findViewById<ConfigurableEditText>(ViewIds.invitationReasonEditTxt).length())
                findViewById<ConfigurableEditText>(ViewIds.invitationReasonEditTxt)
                    .setSelection(findViewById<ConfigurableEditText>(ViewIds.invitationReasonEditTxt).length())
                WwUtil.showSoftInput(findViewById<ConfigurableEditText>(ViewIds.invitationReasonEditTxt))
            }
        }
    }

    /**
     * 设置各种监听
     */
    fun setupListeners() {
        // A Done action or an Enter key event leaves input mode and consumes the event; any other
        // action returns false, so default handling still runs.
        findViewById<ConfigurableEditText>(ViewIds.invitationReasonEditTxt).setOnEditorActionListener() { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_DONE
                || event != null && KeyEvent.KEYCODE_ENTER == event.keyCode) {
                switchInputMode(false)
                return@setOnEditorActionListener true
            }
            return@setOnEditorActionListener false
        }

        // Every text change, and every focus change registered below, re-evaluates hasValidReason,
        // so the action icon switches as soon as the field empties or loses focus.
        findViewById<ConfigurableEditText>(ViewIds.invitationReasonEditTxt).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                refreshSendIcon()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                // ignore
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // ignore
            }
        })

        findViewById<ConfigurableEditText>(ViewIds.invitationReasonEditTxt).onFocusChangeListener =
                View.OnFocusChangeListener { v, hasFocus -> refreshSendIcon() }
    }

    /**
     * 根据输入框输入，获取邀请理由
     */
    fun getInviteReason(): ByteArray {
        // Encodes the edit text rather than the description; switchInputMode copies the edit text
        // into the description, so the edit text holds the current reason in both modes.
        return BytesUtil.stringToBytes(findViewById<ConfigurableEditText>(ViewIds.invitationReasonEditTxt).text.toString())
    }

    /**
     * True only when the edit text is visible, enabled, focused and non-empty. For example, in
     * display mode the field is gone, so this returns false even when a reason is stored.
     */
    private fun hasValidReason(): Boolean {
        return ViewUtil.isVisible(findViewById<ConfigurableEditText>(ViewIds.invitationReasonEditTxt)) &&
                ViewUtil.isEnabledView(findViewById<ConfigurableEditText>(ViewIds.invitationReasonEditTxt)) &&
                findViewById<ConfigurableEditText>(ViewIds.invitationReasonEditTxt).isFocused &&
                !TextUtils.isEmpty(findViewById<ConfigurableEditText>(ViewIds.invitationReasonEditTxt).text)
    }

    /*
    * 判断 理由是否更改
     */
    fun isReasonChanged(): Boolean {
        // Compares contents, so a reason that is edited and then typed back to its bound value
        // counts as unchanged.
        return !TextUtils.equals(findViewById<ConfigurableEditText>(ViewIds.invitationReasonEditTxt).text.toString(),
            initialReason)
    }

    /**
     * Shows the clear drawable in exactly the state where a card tap clears the text, so the icon
     * matches what the tap will do.
     */
    private fun refreshSendIcon() {
        if (hasValidReason()) {
            findViewById<ImageView>(ViewIds.actionIconImg).setImageResource(DrawableIds.clearIcon)
        } else {
            findViewById<ImageView>(ViewIds.actionIconImg).setImageResource(DrawableIds.editIcon)
        }
    }

    /**
     * Both WeChat avatar views get the same nickname photo URL; the third view shows the login
     * user's head image.
     */
    fun loadAvatars() {
        findViewById<PhotoImageView>(ViewIds.wxAvatarImg).setContact(AccountProvider.get().wxNickPhotoUrl)
        findViewById<PhotoImageView>(ViewIds.wxSecondAvatarImg).setContact(AccountProvider.get().wxNickPhotoUrl)
        findViewById<PhotoImageView>(ViewIds.userAvatarImg).setContact(AccountProvider.get().loginUser.headUrl)
    }

    fun loadCorpName() {
        val user = AccountProvider.get().loginUserInfo
        val corpName = EnterpriseMgrProvider.get().getMaskedCorpShortName(user.user)
        findViewById<TextView>(ViewIds.corpTxt).setText(corpName)
    }

    /**
     * Enables the edit text only when on is true and the action icon is visible, but shows it
     * whenever on is true; the description takes the opposite visibility. The description is
     * refreshed from the edit text on every call, so leaving input mode displays what was typed.
     * Returns whether the edit text is visible afterwards, which initView uses to decide whether
     * to focus it.
     */
    fun switchInputMode(on: Boolean): Boolean {
        ViewUtil.setEnabledIfChanged(findViewById<ConfigurableEditText>(ViewIds.invitationReasonEditTxt),
                ViewUtil.isVisible(findViewById<ImageView>(ViewIds.actionIconImg)) and on)
        ViewUtil.setVisibleOrGone(findViewById<ConfigurableEditText>(ViewIds.invitationReasonEditTxt), on)
        ViewUtil.setVisibleOrGone(findViewById<ConfigurableTextView>(ViewIds.invitationDescTxt), !on)
        findViewById<ConfigurableTextView>(ViewIds.invitationDescTxt)
            .setText(findViewById<ConfigurableEditText>(ViewIds.invitationReasonEditTxt).text.toString())
        if (!on) {
            // Hides the keyboard only when leaving input mode; when entering, the caller opens the
            // keyboard.
            WwUtil.hideSoftInput(findViewById<ConfigurableEditText>(ViewIds.invitationReasonEditTxt))
        }
        refreshSendIcon()
        return ViewUtil.isVisible(findViewById<ConfigurableEditText>(ViewIds.invitationReasonEditTxt))
    }

    fun loadUserName() {
        val user = AccountProvider.get().loginUserInfo
        // Uses englishName only when every check in shouldUseLoginName passes; otherwise it uses
        // the real name.
        if (shouldUseLoginName()) {
            findViewById<TextView>(ViewIds.nameTxt).setText(user.englishName)
        } else {
            findViewById<TextView>(ViewIds.nameTxt).setText(user.user.userRealName)
        }
    }

    /**
     * 绑定名片数据
     * 包括头像，公司名称，用户名称，理由
     */
    public fun bindCardData(cardTitle: String) {
        // 载入用户名称
        loadUserName()
        // 载入公司名称
        loadCorpName()
        // 载入头像
        loadAvatars()

        // 名片标题
        findViewById<TextView>(ViewIds.sendInvitationDescTxt).text = cardTitle

        // The last sent request seeds the reason. Decoded non-blank text goes into both the edit
        // and description texts. A missing request, missing bytes, failed decode or blank text
        // (for example three spaces) falls back to the default reason string, set in the edit text
        // only.
        val req = CustomerServiceToolService.getService().GetLastSendTransferNamecardReqV2()

        req?.inviteReason?.let {
            BytesUtil.bytesToString(it)?.let {
                val reason: String? =
                    if (it.isBlank()) {
                        null
                    } else {
                        it
                    }

                if (reason == null) {
                    findViewById<ConfigurableEditText>(ViewIds.invitationReasonEditTxt).setText(
                        WwUtil.getString(StringIds.defaultInviteReason))

                } else {
                    findViewById<ConfigurableEditText>(ViewIds.invitationReasonEditTxt).setText(reason)

                    // 同步显示已输入的文字
                    findViewById<ConfigurableTextView>(ViewIds.invitationDescTxt).text = reason
                }

            } ?: run {
                findViewById<ConfigurableEditText>(ViewIds.invitationReasonEditTxt).setText(
                    WwUtil.getString(StringIds.defaultInviteReason))
            }

        } ?: run {
            findViewById<ConfigurableEditText>(ViewIds.invitationReasonEditTxt).setText(WwUtil.getString(StringIds.defaultInviteReason))
        }

        // Snapshot is taken after seeding, so isReasonChanged reports false until the user edits
        // the text.
        initialReason = findViewById<ConfigurableEditText>(ViewIds.invitationReasonEditTxt).text.toString()

        findViewById<ConfigurableEditText>(ViewIds.invitationReasonEditTxt)
            .setSelection(findViewById<ConfigurableEditText>(ViewIds.invitationReasonEditTxt).length())

        // Caps the reason at 100 characters. The filter is added after the text is seeded above,
        // so it limits later input and does not trim that seeded text.
        ViewUtil.addInputFilter(findViewById<ConfigurableEditText>(ViewIds.invitationReasonEditTxt),
            InputFilterBuilder.create {

            }.apply { setMaxLength(100) }.build())
    }
}
