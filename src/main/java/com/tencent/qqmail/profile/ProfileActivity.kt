/*
 * Shows the user's profile card and a table of mail accounts, both fed by a ProfileViewModel
 * created in onCreate. The view model's accountUIList drives updateAccountList, which either
 * patches the existing rows or rebuilds the table, and its profileInfo drives the ProfileCardView.
 * Watchers run only between onResume and onPause. Account icons are either a generated text avatar
 * or a Glide load using one shared, lazily built set of request options. Back presses go through
 * finishOrOpenAccount, which picks the next screen from the account count and the number of
 * tracked activities.
 */
package com.tencent.qqmail.profile

import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.tencent.qqmail.QMBaseActivity
import com.tencent.qqmail.activity.contacts2.model.ProfileInfo
import com.tencent.qqmail.fragment.base.MailFragmentActivity
import com.tencent.qqmail.model.mail.QMSettingManager
import com.tencent.qqmail.profile.viewmodel.ProfileViewModel
import com.tencent.qqmail.utilities.uitableview.UITableItemView
import com.tencent.qqmail.utilities.uitableview.UITableView
import unnamed.AccountManager
import unnamed.AccountUIInfo
import unnamed.AnimIds
import unnamed.AvatarBitmapHelper
import unnamed.BrandUtil
import unnamed.CircleIconTransform
import unnamed.ColorRes
import unnamed.DimenRes
import unnamed.DisplayUtil2 as DisplayUtil
import unnamed.DrawableIds
import unnamed.FileUtil
import unnamed.FullScreenHelper
import unnamed.IdRes
import unnamed.LayoutIds
import unnamed.ProfileViewModelFactory
import unnamed.QMActivityManager
import unnamed.StringResourceIds

class ProfileActivity : QMBaseActivity() {
    lateinit var profileViewModel: ProfileViewModel
    protected fun initData() {
    }

    protected fun initListeners() {
    }

    /**
     * Rounds the bundled default avatar to 36dp, matching the size of the circle-transformed
     * network icons it stands in for.
     */
    private fun createPlaceholderDrawable(): BitmapDrawable {
        val placeholderBitmap = (resources.getDrawable(DrawableIds.default_avatar) as BitmapDrawable).bitmap
        val drawableBitmap = AvatarBitmapHelper.roundImage(placeholderBitmap, DisplayUtil.dpToPx(36), 1)
        return BitmapDrawable(resources, drawableBitmap)
    }

    /**
     * Chooses the screen shown after leaving the profile, from the account count, the arg_from
     * extra and the activity count the tracker reports.
     */
    private fun finishOrOpenAccount() {
        val qmDomainDataManager = AccountManager.shareInstance()
        val qmDomainData = qmDomainDataManager.accountList
        val mailFragmentActivity: Intent
        val intent = this.intent
        val value = intent?.getStringExtra("arg_from")
        // A single account reached from the account list opens that account's mail screen with
        // extra launch flags, returning without finish.
        if (qmDomainData.size() == 1 && (value != null) && (value == "from_account_list")) {
            mailFragmentActivity = MailFragmentActivity.createIntentForAccount(qmDomainData.getAccountAt(0).id)
            mailFragmentActivity.flags = (32768 or 268435456)
            this.startActivity(mailFragmentActivity)
            return
        }
        val activityTracker = QMActivityManager.shareInstance()
        val count = activityTracker.activityCount
        // Example: with 3 accounts and 1 tracked activity, the outer test passes and the inner one
        // fails, so the default mail screen starts. With 2 tracked activities the screen just
        // finishes.
        if (count > 1 || qmDomainData.size() != 1) {
            val activityTracker2 = QMActivityManager.shareInstance()
            if (activityTracker2.activityCount > 1 || qmDomainData.size() == 1) {
                this.finish()
                return
            } else {
                this.startActivity(MailFragmentActivity.createDefaultIntent())
                this.finish()
                return
            }
        } else {
            // Reached only with at most one tracked activity and exactly one account, so index 0
            // is that account.
            val intent2 = MailFragmentActivity.createIntentForAccount(qmDomainData.getAccountAt(0).id)
            this.startActivity(intent2)
            this.finish()
            return
        }
    }

    private fun showProfile(profileInfo: ProfileInfo) {
        val profileCardView = findViewById<ProfileCardView>(IdRes.profileCard)
        // The view model's selected account must be set whenever profile info is emitted, or the
        // non-null assertion throws.
        profileCardView.setProfile(profileInfo, this.profileViewModel.selectedAccount.value!!)
    }

    /**
     * The table holds one row per account plus a trailing add-account row. An unchanged account
     * count updates rows in place, and any other count rebuilds the table.
     */
    private fun updateAccountList(mails: List<AccountUIInfo>) {
        // Example: 2 accounts and a 3-row table take this path, while 3 accounts and a 3-row table
        // rebuild.
        if (mails.size == this.findViewById<UITableView>(IdRes.accountTable).count - 1) {
            val itemList = findViewById<UITableView>(IdRes.accountTable).itemList
            for (i in mails.indices) {
                val uITableItemView = itemList[i]
                val account = mails[i].account
                // The tag holds the AccountUIInfo the row was last drawn from. It is read before
                // being replaced so only changed text or avatars are redrawn.
                val uITableItemView2 = uITableItemView.tag as AccountUIInfo
                uITableItemView.tag = mails[i]
                if (uITableItemView2.name != mails[i].name || uITableItemView2.account.email != mails[i].account.email) {
                    uITableItemView.setEmailAndNick(account.email, mails[i].name)
                }
                // The icon reloads only when urlLastTime changes, not when the url alone differs.
                if (mails[i].urlLastTime != uITableItemView2.urlLastTime) {
                    loadAccountIcon(uITableItemView, mails[i].url, mails[i].account.name)
                }

                // With a single account the row's detail is left untouched.
                if (mails.size > 1) {
                    val qmDomainDataManager = AccountManager.shareInstance()
                    if (qmDomainDataManager.accountList.isDefaultMailAccountId(mails[i].account.id)) {
                        uITableItemView.showDetail()
                        uITableItemView.setDetailWithAdd(this.resources.getString(StringResourceIds.default_account), UITableItemView.DETAIL_TYPE_TAG)
                    } else {
                        uITableItemView.hideDetail()
                    }
                }
            }
            return
        }
        val listItemView = findViewById<UITableView>(IdRes.accountTable)
        listItemView.clear()
        for (i in mails.indices) {
            val account = mails[i].account
            val url = mails[i].url
            val listItemView2 = UITableItemView(this)
            listItemView2.layoutParams =
                ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, this.resources.getDimensionPixelSize(DimenRes.account_item_height))
            val accountDisplayName = mails[i].name
            listItemView2.tag = mails[i]
            listItemView2.setEmailAndNick(account.email, accountDisplayName)
            loadAccountIcon(listItemView2, url, account.name)
            findViewById<UITableView>(IdRes.accountTable).addItemView(listItemView2)
            if (mails.size > 1) {
                val qmDomainDataManager = AccountManager.shareInstance()
                if (qmDomainDataManager.accountList.isDefaultMailAccountId(mails[i].account.id)) {
                    listItemView2.setDetail(this.resources.getString(StringResourceIds.default_account), UITableItemView.DETAIL_TYPE_TAG)
                }
            }
        }

        val listItemView3 = findViewById<UITableView>(IdRes.accountTable)
        val addAccountView = listItemView3.addItem(StringResourceIds.mailplugin_add_account)

        val qmSettingManager = QMSettingManager.sharedInstance()
        val upgradeFromOldApp = qmSettingManager.getUpgradeFromOldApp()
        // The new-item tip shows once for users upgraded from the old app, because the flag is
        // stored first and later rebuilds skip it.
        if (upgradeFromOldApp) {
            val qmSettingManager2 = QMSettingManager.sharedInstance()
            val appGuideUpgradedAccount = qmSettingManager2.getAppGuideUpgradedAccount()
            if (!appGuideUpgradedAccount) {
                val qmSettingManager3 = QMSettingManager.sharedInstance()
                qmSettingManager3.setAppGuideUpgradedAccount()
                addAccountView.setNewTipVisible(true)
            }
        }
        findViewById<UITableView>(IdRes.accountTable).commit()

        val dot = ImageView(this)
        val lp = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        lp.gravity = Gravity.CENTER_VERTICAL
        lp.rightMargin = this.resources.getDimensionPixelSize(DimenRes.add_account_icon_margin_right)
        dot.setBackgroundResource(DrawableIds.add_account_icon)
        // Added after commit at child index 0, so the icon sits before the row's existing content.
        addAccountView.addView(dot, 0, lp)
    }

    /**
     * Without a usable url, it draws a text avatar from the name and falls back to the default
     * avatar when none is produced, rounding either one to 36dp.
     */
    fun loadAccountIcon(item: UITableItemView, accountAvatarUrl: String, name: String?) {
        if (TextUtils.isEmpty(accountAvatarUrl) || FileUtil.isInvalidUrl(accountAvatarUrl)) {
            val accountIcon = AvatarBitmapHelper.createTextAvatar(name, 0)
            if (accountIcon == null) {
                val old = (this.resources.getDrawable(DrawableIds.default_avatar) as BitmapDrawable).bitmap
                item.setIconBitmap(AvatarBitmapHelper.roundImage(old, DisplayUtil.dpToPx(36), 1))
            } else {
                item.setIconBitmap(AvatarBitmapHelper.roundImage(accountIcon, DisplayUtil.dpToPx(36), 1))
            }
            return
        }
        item.loadIcon(accountAvatarUrl, iconRequestOptions)
    }

    private fun initTopBar() {
        val topBar = this.mBaseView.topBar
    }

    /**
     * 加载网络图片的请求Options
     */
    val iconRequestOptions: RequestOptions by lazy {
        // Built once on first access. Both caches are bypassed, so every load fetches the avatar
        // again, and the circle size matches the placeholder.
        val placeHolder = createPlaceholderDrawable()
        RequestOptions()
            .placeholder(placeHolder)
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .skipMemoryCache(true)
            .transform(CircleIconTransform(DisplayUtil.dpToPx(36)))
    }

    companion object {
        const val TAG = "ProfileActivity"

        const val INDEX_SETTING = 0
        const val ARG_FROM = "arg_from"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The custom transition is set before super.onCreate, and only for these brands.
        if (BrandUtil.isHuaweiOrHonor()) {
            overridePendingTransition(AnimIds.profile_enter, AnimIds.profile_exit)
        }
        super.onCreate(savedInstanceState)

        initBaseView(this)
        mBaseView.setBackgroundColor(mBaseView.resources.getColor(ColorRes.profile_background))
        FullScreenHelper.enableFullScreen(this)
        initTopBar()
        mBaseView.initLayout()
        val profileView = View.inflate(this, LayoutIds.activity_profile, null)
        mBaseView.addContentView(profileView)

        profileViewModel = ViewModelProvider(this, ProfileViewModelFactory(this))[ProfileViewModel::class.java]
        // Observers are tied to this activity's lifecycle, so updates arrive only while it is
        // started.
        profileViewModel.accountUIList.observe(this) { mails ->
            this.updateAccountList(mails)
        }

        // Null profile info is ignored, leaving the card as it was.
        profileViewModel.profileInfo.observe(this) { it ->
            if (it != null) {
                showProfile(it)
            }
        }

        val profileCardView = findViewById<ProfileCardView>(IdRes.profileCard)
        profileCardView.setEditVisible(true)

        initData()
        initListeners()
    }

    override fun onResume() {
        super.onResume()
        // Paired with unbindWatchers in onPause, so watching happens only while this screen is in
        // the foreground.
        profileViewModel.startWatching()
    }

    override fun onPause() {
        super.onPause()
        profileViewModel.unbindWatchers()
    }

    override fun onBackPressed() {
        // super is not called, so finishOrOpenAccount alone decides whether to finish or open a
        // mail screen.
        finishOrOpenAccount()
    }
}
