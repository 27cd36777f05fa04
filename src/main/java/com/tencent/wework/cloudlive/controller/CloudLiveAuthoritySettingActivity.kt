/*
 * Screen for choosing who can watch a live broadcast: public (authType 0) or company-only
 * (authType 1), with a comment on/off switch and a company limit row that opens
 * CloudLiveVisibleScopeActivity to edit a white list of parties and users. Callers launch it with
 * an Intent from createIntent or createIntentWithCategory, which initData unpacks into fields.
 * initView then wires the click handlers, and refreshView draws the check marks from authType and
 * haveOpenLiving. Every choice lives only in the fields until saveResult packs them into the
 * result Intent, on back or on commit. The white list travels in both directions as serialized
 * protobuf bytes.
 */
package com.tencent.wework.cloudlive.controller

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.util.AttributeSet
import android.view.View
import android.view.View.OnClickListener
import com.google.protobuf.nano.MessageNano
import com.tencent.wework.common.controller.SuperActivity
import com.tencent.wework.common.model.OpenApiEngineKey.VisualRange
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.CommonItemView
import com.tencent.wework.common.views.TopBarView
import com.tencent.wework.foundation.model.pb.GroupliveCgi
import com.tencent.wework.setting.views.SimpleItemView
import unnamed.AnimRes
import unnamed.BackClickListener
import unnamed.BaseDialogUtil
import unnamed.DrawableRes
import unnamed.EnterpriseMgrProvider
import unnamed.FeatureSwitch
import unnamed.IdRes
import unnamed.LayoutRes
import unnamed.LiveCategoryText
import unnamed.LiveVideoEngine
import unnamed.StringRes

class CloudLiveAuthoritySettingActivity : SuperActivity(), TopBarView.OnButtonClickListener, OnClickListener, BackClickListener {
    private val TAG = "CloudLiveAuthoritySettingActivity"
    override fun finish() {
        super.finish()
        // Uses the same enter and exit animation on close that onCreate uses on open.
        overridePendingTransition(AnimRes.transition_enter, AnimRes.transition_exit)
    }

    /**
     * 0 means public and 1 means company-only; refreshView draws only these two values.
     */
    private var authType = 0
    private var commentAvaliable = false
    /**
     * Kept as a parsed message and serialized again whenever it is passed to the scope screen or
     * returned to the caller.
     */
    private var livingWhiteList: GroupliveCgi.LivingWhiteList? = null
    /**
     * These lists and selectedUsers are only assigned, to empty lists, by resetSelectedMembers.
     */
    private var selectedDeps: ArrayList<VisualRange.InternalData>? = null
    private var selectedUsers: ArrayList<VisualRange.InternalData>? = null
    /**
     * The true default is replaced in initData, where a missing extra reads as false; when false,
     * the public option is dimmed and refused.
     */
    private var haveOpenLiving = true
    /**
     * Stays 0 when no category extra was sent; values 1 and 2 pick the category wording in
     * updateCorpLimitLabel.
     */
    private var livingCategory = 0
    override fun onBackClick() {
        // The result is set before the base back handling runs, so the caller receives the latest
        // choices.
        saveResult()
        super.onBackClick()
    }

    /**
     * Always reports RESULT_OK with the auth type, comment flag and serialized white list, even
     * when nothing was changed; called from both onBackClick and onPrepareCommit.
     */
    fun saveResult() {
        val back = Intent()
        back.putExtra(EXTRA_KEY_RESPONSE_LIVE_AUTH_TYPE, authType)
        back.putExtra(EXTRA_KEY_RESPONSE_COMMENT_STATUS, commentAvaliable)
        back.putExtra(EXTRA_KEY_RESPONSE_LIVING_WHITE_LIST, MessageNano.toByteArray(livingWhiteList))
        setResult(Activity.RESULT_OK, back)
    }

    override fun onTopBarViewButtonClicked(view: View?, buttonId: Int) {
        when (buttonId) {
            // Button id 1 of the top bar is handled as the back button.
            1 -> onBackClick()
        }
    }

    fun initTopBarView() {
        (findViewById<View>(IdRes.top_bar_view) as TopBarView).setDefaultStyle(WwUtil.getString(StringRes.authority_setting_title))
        (findViewById<View>(IdRes.top_bar_view) as TopBarView).setOnButtonClickedListener(this)
    }

    /**
     * Unpacks the launch extras into the fields before the views are set up.
     */
    override fun initData(context: Context?, attrs: AttributeSet?) {
        super.initData(context, attrs)
        commentAvaliable = intent?.getBooleanExtra(EXTRA_KEY_INIT_COMMENT_ALLOW, false) ?: false
        haveOpenLiving = intent?.getBooleanExtra(EXTRA_KEY_INIT_HAVE_OPEN_LIVING, false) ?: false
        livingWhiteList = GroupliveCgi.LivingWhiteList.parseFrom(intent?.getByteArrayExtra(EXTRA_KEY_INIT_LIVING_WHITE_LIST))
        // When live is not opened, the passed type is ignored: createIntent with type 0 and public
        // false still gives authType 1.
        authType = if (haveOpenLiving) {
            intent?.getIntExtra(EXTRA_KEY_INIT_AUTH_TYPE, 0) ?: 0
        } else {
            1
        }
        livingCategory = intent?.getIntExtra(EXTRA_KEY_INIT_LIVING_CATEGORY, 0) ?: 0
    }

    fun canSwitchToPublic():Boolean{
        return true
    }

    fun resetSelectedMembers() {
        selectedDeps = ArrayList()
        selectedUsers = ArrayList()
    }

    /**
     * Shows or hides the company limit row. When the white list has no party ids and no vids, the
     * row's right text is a placeholder: the category text for category 1 or 2, the default text
     * otherwise. A non-empty list leaves the right text as it is and clears the selected member
     * lists.
     */
    fun updateCorpLimitLabel(show: Boolean) {
        findViewById<CommonItemView>(IdRes.authority_corp_limit_label).visibility = if (show) View.VISIBLE else View.GONE
        if (livingWhiteList?.partyidList!!.isEmpty() && livingWhiteList?.vidList!!.isEmpty()) {
            if (livingCategory != 2 && livingCategory != 1) {
                findViewById<CommonItemView>(IdRes.authority_corp_limit_label).setRightText(WwUtil.getString(StringRes.corp_limit_default_text))
            } else {
                findViewById<CommonItemView>(IdRes.authority_corp_limit_label).setRightText(WwUtil.getString(StringRes.corp_limit_category_text))
            }
        } else {
            resetSelectedMembers()
        }
    }

    override fun onCommitEnd() {

    }

    override fun onCommitStart() {

    }

    override fun initView() {
        super.initView()
        findViewById<SimpleItemView>(IdRes.authority_public_label).setOnClickListener(this)
        findViewById<SimpleItemView>(IdRes.authority_corp_only_label).setOnClickListener(this)
        findViewById<CommonItemView>(IdRes.authority_corp_limit_label).setOnClickListener(this)
        // Category titles are set first and personal-mode titles below overwrite both option
        // labels, so personal mode wins when both apply.
        if (FeatureSwitch.isCategoryLive(livingCategory)){
            (findViewById<View>(IdRes.authority_public_label) as SimpleItemView).setTitle(WwUtil.getString(StringRes.public_label_category_title))
            (findViewById<View>(IdRes.authority_corp_only_label) as SimpleItemView).setTitle(WwUtil.getString(StringRes.corp_only_label_category_title))
        }
        if (FeatureSwitch.isCategoryLive(livingCategory)){
            (findViewById<View>(IdRes.authority_comment_setting_item) as SimpleItemView).setTitle(LiveCategoryText.getString(livingCategory, StringRes.comment_setting_title))
        }
        if (EnterpriseMgrProvider.get().isCurrentPersonalModeCorp) {
            (findViewById<View>(IdRes.authority_corp_only_label) as SimpleItemView).setTitle(WwUtil.getString(StringRes.corp_only_label_personal_title))
            (findViewById<View>(IdRes.authority_public_label) as SimpleItemView).setTitle(WwUtil.getString(StringRes.public_label_personal_title))
        }
        // The check state starts from the comment flag read in initData.
        findViewById<SimpleItemView>(IdRes.authority_comment_setting_item).setAccessoryChecked(commentAvaliable,
                object : OnClickListener {
                    override fun onClick(view: View?) {
                        // Turning comments off while the recording mode is 0 needs a confirmation;
                        // every other toggle flips at once.
                        if (commentAvaliable && LiveVideoEngine.getInstance().getRecordingMode() == 0) {
                            BaseDialogUtil.showMessageDialog(this@CloudLiveAuthoritySettingActivity,
                                WwUtil.getString(StringRes.comment_dialog_title),
                                WwUtil.getString(StringRes.comment_dialog_message),
                                WwUtil.getString(StringRes.dialog_confirm), WwUtil.getString(StringRes.dialog_cancel), object : DialogInterface.OnClickListener {
                                    override fun onClick(dialog: DialogInterface?, which: Int) {
                                        // Only the confirm button flips the flag; cancel or
                                        // dismiss leaves it and the switch unchanged.
                                        if (which == DialogInterface.BUTTON_POSITIVE) {
                                            commentAvaliable = !commentAvaliable
                                            findViewById<SimpleItemView>(IdRes.authority_comment_setting_item).setChecked(commentAvaliable)
                                        }
                                    }

                                })
                        } else {
                            commentAvaliable = !commentAvaliable
                            findViewById<SimpleItemView>(IdRes.authority_comment_setting_item).setChecked(commentAvaliable)
                        }
                    }
                })
        // Draws the initial selection once all listeners and titles are in place.
        refreshView()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A result for request 17 carries the edited white list under the "LIVING_WHITE_LIST" key;
        // the parsed list replaces the current one, and the limit row is shown and relabelled.
        if (requestCode == 17 && resultCode == Activity.RESULT_OK){
            livingWhiteList = GroupliveCgi.LivingWhiteList.parseFrom(data?.getByteArrayExtra("LIVING_WHITE_LIST"))
            updateCorpLimitLabel(true)
        }

    }

    override fun onPrepareCommit() {
        // Commits go through the same result packing as the back button.
        saveResult()
    }

    override fun refreshView() {
        super.refreshView()
        // Without opened live, the screen always shows company-only as checked and public at half
        // opacity, whatever authType holds, then returns early.
        if (!haveOpenLiving) {
            findViewById<SimpleItemView>(IdRes.authority_public_label).alpha = 0.5f
            findViewById<SimpleItemView>(IdRes.authority_public_label).setRightIconResource(0)
            findViewById<SimpleItemView>(IdRes.authority_corp_only_label).setRightIconResource(DrawableRes.icon_checked)
            updateCorpLimitLabel(true)
            return
        }


        // Any authType other than 0 or 1 leaves the icons and the limit row as they were.
        if (authType == 0) {
            findViewById<SimpleItemView>(IdRes.authority_public_label).setRightIconResource(DrawableRes.icon_checked)
            findViewById<SimpleItemView>(IdRes.authority_corp_only_label).setRightIconResource(0)
            updateCorpLimitLabel(false)
        } else if (authType == 1) {
            findViewById<SimpleItemView>(IdRes.authority_public_label).setRightIconResource(0)
            findViewById<SimpleItemView>(IdRes.authority_corp_only_label).setRightIconResource(DrawableRes.icon_checked)
            updateCorpLimitLabel(true)
        }
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            IdRes.authority_public_label -> {
                // Public cannot be chosen while live is not opened; a tip dialog explains this and
                // authType stays as it is.
                if (!haveOpenLiving) {
                    BaseDialogUtil.showSimpleMessageDialog(this, WwUtil.getString(StringRes.live_not_open_tip), null, WwUtil.getString(StringRes.dialog_ok), null)
                    return
                }
                if (!canSwitchToPublic()){
                    BaseDialogUtil.showSimpleMessageDialog(this, WwUtil.getString(StringRes.cannot_switch_public_tip), null, WwUtil.getString(StringRes.dialog_ok), null)
                    return
                }
                authType = 0
                updateCorpLimitLabel(false)
                refreshView()
            }
            IdRes.authority_corp_only_label -> {
                authType = 1
                updateCorpLimitLabel(true)
                refreshView()
            }
            IdRes.authority_corp_limit_label -> {
                // The scope editor gets the current list as bytes plus the category, and its
                // answer comes back through onActivityResult.
                val byteArray = MessageNano.toByteArray(livingWhiteList)
                CloudLiveVisibleScopeActivity.start(this@CloudLiveAuthoritySettingActivity,byteArray, livingCategory)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        setContentView(LayoutRes.activity_cloud_live_authority_setting)
        super.onCreate(savedInstanceState)
        initTopBarView()
        overridePendingTransition(AnimRes.transition_enter, AnimRes.transition_exit)
    }

    companion object {
        /**
         * Keys the caller fills through createIntentWithCategory; the response keys below name the
         * extras set by saveResult.
         */
        val EXTRA_KEY_INIT_AUTH_TYPE = "extra_key_init_auth_type"
        val EXTRA_KEY_INIT_COMMENT_ALLOW = "extra_key_init_comment_allow"
        val EXTRA_KEY_INIT_LIVING_WHITE_LIST = "extra_key_init_living_white_list"

        val EXTRA_KEY_INIT_HAVE_OPEN_LIVING = "extra_key_init_have_open_living"
        val EXTRA_KEY_INIT_LIVING_CATEGORY = "extra_key_init_living_category"
        private val EXTRA_KEY_RESPONSE_LIVE_AUTH_TYPE = "extra_key_response_live_auth_type"
        private val EXTRA_KEY_RESPONSE_COMMENT_STATUS = "extra_key_response_comment_status"
        private val EXTRA_KEY_RESPONSE_LIVING_WHITE_LIST = "extra_key_response_living_white_list"

        /**
         * Sends no category, so the category extra is left out and initData reads it as 0.
         */
        @JvmStatic fun createIntent(activity: Activity,
                                    type: Int,
                                    allow: Boolean,
                                    public: Boolean,
                                    livingWhiteList: ByteArray): Intent {
            return createIntentWithCategory(activity, type, allow, public, livingWhiteList, null)
        }

        @JvmStatic fun createIntentWithCategory(activity: Activity,
                                         type: Int,
                                         allow: Boolean,
                                         public: Boolean,
                                         livingWhiteList: ByteArray, livinCategory:Int?): Intent {
            val intent = Intent(activity, CloudLiveAuthoritySettingActivity::class.java)
            intent.putExtra(EXTRA_KEY_INIT_AUTH_TYPE, type)
            intent.putExtra(EXTRA_KEY_INIT_COMMENT_ALLOW, allow)
            // The parameter named public is stored as the have-open-living flag, not as the auth
            // type.
            intent.putExtra(EXTRA_KEY_INIT_HAVE_OPEN_LIVING, public)
            intent.putExtra(EXTRA_KEY_INIT_LIVING_WHITE_LIST, livingWhiteList)
            // The category extra is added only for a non-null value, so a null and an absent
            // category both end up as 0.
            livinCategory?.let {
                intent.putExtra(EXTRA_KEY_INIT_LIVING_CATEGORY, livinCategory)
            }
            return intent
        }
    }

}
