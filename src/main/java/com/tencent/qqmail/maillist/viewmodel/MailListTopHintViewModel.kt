/*
 * Builds the single hint shown above the mail list and publishes it through hintContent.
 * updateHintContent checks the sources in a fixed order: no network, account status, the
 * per-account flag in accountHintShown, POP receive failure, the ad from WeWorkAdHelper, the sync
 * bar, and then the other-domain transfer bar. The first source that yields a HintItem wins.
 * createHint, createSyncBarHint and createOtherDomainHint build the items, and each tap is
 * forwarded to one of the listener fields; if that listener is null, the tap does nothing. Set
 * accountId and listMode before calling updateHintContent, because the account-based steps read
 * them.
 */
package com.tencent.qqmail.maillist.viewmodel

import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.tencent.qqmail.folderlist.QMFolderManager
import com.tencent.qqmail.model.WeWorkAdHelper
import com.tencent.qqmail.model.mail.QMProxyAccountManager
import com.tencent.qqmail.model.mail.QMSettingManager
import com.tencent.qqmail.utilities.log.QMLog
import com.tencent.qqmail.utilities.osslog.WeWorkOssDefine
import com.tencent.qqmail.utilities.qmnetwork.QMNetworkUtils
import com.tencent.wework.common.utils.WwUtil
import com.tencent.weworklocal.foundation.model.DomainInfo

import unnamed.AccountManager
import unnamed.AccountTypeResolver
import unnamed.ColorResourceIds
import unnamed.DrawableResourceIds
import unnamed.HintItem
import unnamed.ItemClickListener4
import unnamed.OnItemActionListener2
import unnamed.OssStatHelper
import unnamed.StringCallback2
import unnamed.StringResourceIds
import unnamed.StringUtils3
import unnamed.ValueChangeListener
import unnamed.AccountUtils.findFirstAvailableAccount

/**
 * Keeps no account data of its own; each update queries the shared managers again, so results
 * follow whatever they hold at call time.
 */
class MailListTopHintViewModel : ViewModel() {
    // 邮件列表顶部展示的提示内容
    val hintContent: MutableLiveData<HintItem?> by lazy {
        MutableLiveData<HintItem?>()
    }

    // 账户 ID 设置，用来查询账户状态
    var accountId: Int? = null

    // 邮件列表类型，用来判断不同类型的列表所需要展示的文案
    var listMode: Int = 0

    // 账户状态提示点击
    var multiAccountClickListener: ValueChangeListener? = null

    // url 跳转监听
    var giftJumpListener: StringCallback2? = null

    // 广告提示的次要点击
    var hintClickListener: View.OnClickListener? = null

    // pop 收信失败设置跳转
    var popFailListener: StringCallback2? = null

    // 同步栏
    var syncBarListener: ItemClickListener4? = null

    // 操作外域判断 hint 点击事件
    var otherDomainListener: OnItemActionListener2? = null

    // 按账户 ID 记录是否需要展示对应提示
    val accountHintShown: MutableMap<Int?, Boolean> = LinkedHashMap()

    fun updateHintContent(): Boolean {
        // 检查网络状态
        var hintItem: HintItem? = null
        // Network state is updated right before it is read; with no network, the no-network hint
        // takes precedence over every other source.
        QMNetworkUtils.updateNetworkState()
        if (!QMNetworkUtils.isNetworkAvailable()) {
            hintItem = HintItem.createNoNetworkHint()
        }

        // 检查账户状态
        if (hintItem == null) {
            // Walks every main account in the multi-account list and builds one hint for each
            // account whose status createHint handles, using the account email as the prefix.
            if (listMode == -1) {
                val accountList = AccountManager.shareInstance().accountList
                val accounts = accountList.multiMainAccountList
                val hints = mutableListOf<HintItem?>()

                for (account in accounts) {
                    val type: Int = AccountTypeResolver.getInstance().resolveType(account.id)
                    // hintItem is overwritten on each pass, so after the loop it holds only the
                    // last account's result; the collected list decides the outcome below.
                    hintItem = createHint(type, account.id, account.email)
                    if (hintItem != null) {
                        hints.add(hintItem)
                    }
                    // Each per-account hint forwards its own status and id; when createHint
                    // returned null, this step is skipped.
                    hintItem?.setClickListener {
                        multiAccountClickListener?.onValueChanged(type, account.id)
                    }
                }

                // Two or more problem accounts collapse into one status-4 hint with no prefix and
                // no click handler, and exactly one reuses that account's hint with its listener.
                // With none, hintItem stays null, because the last createHint call returned null
                // or the loop never ran.
                if (hints.size >= 2) {
                    hintItem = createHint(4, accountId ?: 0, "")
                } else if (hints.size == 1) {
                    hintItem = hints[0]
                }
            } else {
                if (accountId != null) {
                    // Copied into a local val so the lambdas below capture a fixed, non-null id
                    // rather than the mutable property.
                    val accountId = accountId as Int
                    val type: Int = AccountTypeResolver.getInstance().resolveType(accountId)
                    hintItem = createHint(type, accountId, "")
                    hintItem?.setClickListener {
                        multiAccountClickListener?.onValueChanged(type, accountId)
                    }
                }
            }
        }

        if (hintItem == null) {
            // Reached only when neither a network hint nor an account-status hint exists.
            if (accountHintShown[accountId] == true) {
                hintItem = createHint(5, accountId ?: 0, "")
            }
        }

        // pop 收信失败
        if (hintItem == null) {
            accountId?.let {
                val settingManager = QMSettingManager.sharedInstance()
                // The POP hint is built only when QMSettingManager reports a failure for this
                // account, and the proxy account info is updated at that point.
                if (settingManager.isPopMailFailure(it)) {
                    hintItem = HintItem.createPopFailHint()

                    val proxyManager = QMProxyAccountManager.sharedInstance()
                    proxyManager.updateProxyAccountInfo(accountId!!, null)
                }
                // The proxy account is read at tap time, so the URL comes from whatever
                // proxyAccount holds then; a null proxy account makes the tap do nothing.
                hintItem?.setClickListener {
                    val proxyManager = QMProxyAccountManager.sharedInstance()
                    val account = proxyManager.proxyAccount
                    if (account != null) {
                        popFailListener?.onMessage(account.popfailedsettingurl)
                    }
                }
            }
        }

        // 企业微信广告
        if (hintItem == null) {
            accountId?.let {
                // Only a non-null ad from WeWorkAdHelper creates this hint.
                val giftAd = WeWorkAdHelper.getWeWorkAd(it)
                if (giftAd != null) {
                    val hint = HintItem.createGiftHint()!!

                    hintItem = hint
                    // The text is the ad body in res_a_, then a space, then the button text in
                    // res_j_; for example, body "Try" and button "Go" give "Try Go" with the two
                    // words colored differently.
                    val spannableStringBuilder = SpannableStringBuilder(giftAd.text)
                    spannableStringBuilder.setSpan(
                        ForegroundColorSpan(WwUtil.getColor(ColorResourceIds.res_a_)),
                        0,
                        spannableStringBuilder.length,
                        Spanned.SPAN_INCLUSIVE_INCLUSIVE,
                    )
                    spannableStringBuilder.append(" ")

                    val nextStepText = SpannableString(StringUtils3.safeString(giftAd.buttonText))
                    nextStepText.setSpan(
                        ForegroundColorSpan(WwUtil.getColor(ColorResourceIds.res_j_)),
                        0,
                        nextStepText.length,
                        Spanned.SPAN_INCLUSIVE_INCLUSIVE,
                    )
                    spannableStringBuilder.append(nextStepText)

                    hint.setText(spannableStringBuilder)
                    hint.setIconUrl(giftAd.icon_url)
                    // The main tap sends the ad's jumpUrl to giftJumpListener, and the secondary
                    // tap passes the clicked view to hintClickListener.
                    hintItem?.setClickListener {
                        giftJumpListener?.onMessage(giftAd.jumpUrl)
                    }
                    hintItem?.setSecondaryClickListener {
                        hintClickListener?.onClick(it)
                    }
                    // The show event is reported every time this branch builds the ad, whether or
                    // not the hint differs from the current one and gets posted.
                    OssStatHelper.reportItemDefault(WeWorkOssDefine.DomainGift_show.name)
                }
            }
        }

        // 同步栏
        if (hintItem == null && accountId != null) {
            hintItem = createSyncBarHint()
            hintItem?.setClickListener {
                syncBarListener?.onClick()
            }
        }

        // 其他域揽收
        if (hintItem == null && accountId != null) {
            // The other-domain hint sets its own click handlers inside createOtherDomainHint.
            hintItem = createOtherDomainHint()
        }

        // When a current value exists, any inequality by HintItem's equals counts as a change;
        // when there is none, only a non-null new item counts. For example, null to null is
        // unchanged, so the method returns false and posts nothing.
        val isHintChanged = if (hintContent.value != null) {
            hintContent.value != hintItem
        } else {
            hintItem != null
        }

        if (isHintChanged) {
            // postValue delivers on the main thread later, so hintContent.value may still hold the
            // older item if updateHintContent runs again before then.
            hintContent.postValue(hintItem)
        }

        QMLog.log(4, "MailListTopHintViewModel", "updateHintContent: $isHintChanged")
        return isHintChanged
    }

    fun createSyncBarHint(): HintItem? {
        val accountList = AccountManager.shareInstance().accountList
        // Needs accountId to be non-null; updateHintContent checks this before calling.
        val account = accountList.getAccountById(accountId!!)
        if (account != null) {
            val settingManager = QMSettingManager.sharedInstance()
            // Shown only when the setting for the account's corpId is on and
            // findFirstAvailableAccount returns an account; the lookup then runs again to get that
            // account.
            if (settingManager.getShowPcSyncEmailTips(account.corpId) && findFirstAvailableAccount() != null) {
                val firstAccount = findFirstAvailableAccount()!!
                // Multi-account folders put the first available account's email into the text,
                // while other lists use the plain tip.
                val text = if (QMFolderManager.isMultiAccountFolder(listMode)) {
                    WwUtil.getFormattedString(StringResourceIds.pc_sync_tips_with_email, firstAccount.email)
                } else {
                    WwUtil.getString(StringResourceIds.pc_sync_tips)
                }
                // The show stat is reported on every successful build, even if the resulting hint
                // is not posted.
                OssStatHelper.reportItemDefault(WeWorkOssDefine.BLMailColl_MailTab_autologin_synchronize_bar_show.name)
                return HintItem(
                    SpannableStringBuilder(text),
                    WwUtil.getColor(ColorResourceIds.res_r),
                    DrawableResourceIds.ic_mail_list_file,
                    -1,
                    DrawableResourceIds.icon_small_i,
                )
            }
        }

        return null
    }

    fun createOtherDomainHint(): HintItem? {
        // A negative listMode uses the main account; otherwise accountId must be non-null.
        val account = if (listMode < 0) {
            AccountManager.shareInstance().accountList.mainAccount
        } else {
            AccountManager.shareInstance().accountList.getAccountById(accountId!!)
        }

        if (account != null && account.transferData != null) {
            val transferData = account.transferData!!
            val text = WwUtil.getString(StringResourceIds.other_domain_transfer_hint)
            val highButtonText = WwUtil.getString(StringResourceIds.other_domain_transfer_highlight)

            val spannableStringBuilder = SpannableStringBuilder(text)
            // Only the first occurrence of the highlight text is colored, and nothing is colored
            // when it is absent; for example, a 4-character highlight found at index 10 colors 10
            // to 14.
            if (!highButtonText.isNullOrEmpty()) {
                val index = text.indexOf(highButtonText)
                if (index >= 0) {
                    spannableStringBuilder.setSpan(
                        ForegroundColorSpan(WwUtil.getColor(ColorResourceIds.res_q)),
                        index,
                        index + highButtonText.length,
                        Spanned.SPAN_INCLUSIVE_INCLUSIVE,
                    )
                }
            }

            // Reported on every build, as with the sync bar.
            OssStatHelper.reportItemDefault(WeWorkOssDefine.Mail_otherdomain_history_bar_disp.name)

            val hintItem = HintItem(
                spannableStringBuilder,
                WwUtil.getColor(ColorResourceIds.res_h),
                DrawableResourceIds.ic_mail_list_file,
                DrawableResourceIds.ic_close_x2_res_h_shadow,
                DrawableResourceIds.arrow_normal,
            )
            // The main tap selects the account and the secondary tap deselects it; both pass the
            // account captured here.
            hintItem.setClickListener {
                otherDomainListener?.onItemSelected(account)
            }
            hintItem.setSecondaryClickListener {
                otherDomainListener?.onItemDeselected(account)
            }

            return hintItem
        }
        return null
    }

    // 按账户状态生成对应提示，status 为 AccountTypeResolver 解析出的状态
    fun createHint(status: Int, accountId: Int, prefix: String?): HintItem? {
        val account = AccountManager.shareInstance().accountList.getAccountById(accountId)
        val currentPrefix = if (prefix.isNullOrEmpty()) "" else "$prefix "
        // Statuses without a branch, such as 0, 1 or 6, return null, so the caller treats that
        // account as having no hint.
        return when (status) {
            2 -> {
                val text = WwUtil.getString(StringResourceIds.account_protected_hint)
                HintItem(
                    SpannableStringBuilder(currentPrefix + text),
                    WwUtil.getColor(ColorResourceIds.res_u),
                    DrawableResourceIds.warn_mark_gray,
                    DrawableResourceIds.twowechat_setting_button,
                )
            }

            3 -> {
                // The cloud text is chosen only when the account exists and uses the cloud
                // protocol; a missing account falls back to the other text.
                if (account != null && account.isCloudProtocol) {
                    val text = WwUtil.getString(StringResourceIds.cloud_account_kicked_hint)
                    HintItem(
                        SpannableStringBuilder(currentPrefix + text),
                        WwUtil.getColor(ColorResourceIds.res_u),
                        DrawableResourceIds.warn_mark_gray,
                        DrawableResourceIds.twowechat_setting_button,
                    )
                } else {
                    val text = WwUtil.getString(StringResourceIds.account_kicked_hint)
                    HintItem(
                        SpannableStringBuilder(currentPrefix + text),
                        WwUtil.getColor(ColorResourceIds.res_u),
                        DrawableResourceIds.warn_mark_gray,
                        DrawableResourceIds.twowechat_setting_button,
                    )
                }
            }

            4 -> {
                val text = WwUtil.getString(StringResourceIds.account_abnormal_hint)
                HintItem(
                    SpannableStringBuilder(currentPrefix + text),
                    WwUtil.getColor(ColorResourceIds.res_u),
                    DrawableResourceIds.warn_mark_gray,
                    DrawableResourceIds.twowechat_setting_button,
                )
            }

            5 -> {
                val text = WwUtil.getString(StringResourceIds.folder_unread_hint)
                val highButtonText = WwUtil.getString(StringResourceIds.folder_unread_action)

                // The prefixed text and the action text both get res_l and are joined by a space;
                // this item is built with only three constructor arguments.
                val result = SpannableStringBuilder(currentPrefix + text)
                result.setSpan(
                    ForegroundColorSpan(WwUtil.getColor(ColorResourceIds.res_l)),
                    0,
                    result.length,
                    Spanned.SPAN_INCLUSIVE_INCLUSIVE,
                )
                result.append(" ")

                val nextStepText = SpannableString(highButtonText)
                nextStepText.setSpan(
                    ForegroundColorSpan(WwUtil.getColor(ColorResourceIds.res_l)),
                    0,
                    nextStepText.length,
                    Spanned.SPAN_INCLUSIVE_INCLUSIVE,
                )
                result.append(nextStepText)

                HintItem(
                    result,
                    WwUtil.getColor(ColorResourceIds.res_u),
                    DrawableResourceIds.warn_mark_gray,
                )
            }

            7 -> {
                val text = WwUtil.getString(StringResourceIds.corp_unlicensed_hint)
                HintItem(
                    SpannableStringBuilder(currentPrefix + text),
                    WwUtil.getColor(ColorResourceIds.res_u),
                    DrawableResourceIds.warn_mark_gray,
                    DrawableResourceIds.twowechat_setting_button,
                )
            }

            8 -> {
                val text = WwUtil.getString(StringResourceIds.corp_expired_hint)
                HintItem(
                    SpannableStringBuilder(currentPrefix + text),
                    WwUtil.getColor(ColorResourceIds.res_u),
                    DrawableResourceIds.warn_mark_gray,
                    DrawableResourceIds.twowechat_setting_button,
                )
            }

            9 -> {
                val text = WwUtil.getString(StringResourceIds.identity_unconfirmed_hint)
                HintItem(
                    SpannableStringBuilder(currentPrefix + text),
                    WwUtil.getColor(ColorResourceIds.res_u),
                    DrawableResourceIds.warn_mark_gray,
                    DrawableResourceIds.twowechat_setting_button,
                )
            }

            10 -> {
                val text = WwUtil.getString(StringResourceIds.limit_failed_hint)
                HintItem(
                    SpannableStringBuilder(currentPrefix + text),
                    WwUtil.getColor(ColorResourceIds.res_u),
                    DrawableResourceIds.warn_mark_gray,
                    DrawableResourceIds.twowechat_setting_button,
                )
            }

            11 -> {
                // Here the prefix, trailing space included, is passed into the format string
                // instead of being put in front of it.
                val text = WwUtil.getFormattedString(StringResourceIds.account_error_format, currentPrefix)
                HintItem(
                    SpannableStringBuilder(text),
                    WwUtil.getColor(ColorResourceIds.res_u),
                    DrawableResourceIds.warn_mark_gray,
                )
            }

            else -> {
                null
            }
        }
    }

    fun handleDomainInfo(domainInfo: DomainInfo?) {

    }

    fun handleUrlListener(urlListener: StringCallback2?) {

    }
}
