/*
 * Builds a settings screen with one switch that turns a corporation-wide share list on or off.
 * Subclasses decide which flag in Corpinfo.CorpConfig it is, which setting type is sent and which
 * texts are shown. initView sets up the top bar and titles, then refreshCorpInfo2 fetches the corp
 * info and binds the switch: admins get a clickable switch, other members a read-only on/off
 * label. A click runs toggleShareList, which flips the flag in the shared corpConfig, either at
 * once or after callBack gets true from the confirmation screen. saveCorpConfig then sends it, and
 * because the flag changes before the save, a failed save flips it back.
 */
package com.tencent.wework.contact.blacklist.setting

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.tencent.wework.common.controller.SuperActivity
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.CommonItemView
import com.tencent.wework.common.views.ConfigurableTextView
import com.tencent.wework.common.views.TopBarView
import com.tencent.wework.contact.blacklist.view.ShareBlackListBottomActionActivity
import com.tencent.wework.foundation.model.pb.Corpinfo
import com.tencent.weworklocal.foundation.callback.ICommonResultDataCallback
import unnamed.AccountProvider
import unnamed.BaseStringUtil
import unnamed.Callback
import unnamed.CorpInfoRefresher
import unnamed.DrawableResources
import unnamed.EnterpriseMgrProvider
import unnamed.IdResources
import unnamed.LayoutResources
import unnamed.BaseResultCallback
import unnamed.ResultCallback
import unnamed.StringResources
import unnamed.ToastUtil

/**
 * 共享名单白名单&黑名单设置
 *
 */
abstract class BaseShareListSettingActivity : SuperActivity(), TopBarView.OnButtonClickListener {
    /**
     * Starts from the locally held corp info and is replaced in refreshCorpInfo2 when the fetch
     * succeeds; toggleShareList, callBack and saveCorpConfig all edit this same object in place.
     */
    private var corpConfig: Corpinfo.CorpConfig =
        EnterpriseMgrProvider.get().getCurrentSaasCorpInfo(false)

    /**
     * This class attaches it to the switch only in the admin branch of refreshCorpInfo2 and after
     * a successful save, so non-admins get no click path to toggleShareList from here.
     */
    private val mOnClickListener = View.OnClickListener {
        toggleShareList()
    }


    // Turning the list off is applied directly; turning it on asks for confirmation first
    fun toggleShareList() {
        // Example: flag true, so it becomes false here and is saved with no prompt; flag false, so
        // nothing changes until callBack receives true.
        if (isShareListEnabled(corpConfig)) {
            setShareListEnabled(
                corpConfig,
                !isShareListEnabled(corpConfig)
            )
            saveCorpConfig(corpConfig)
        } else {
            // callBack is handed to the confirmation screen; its result, not this method, changes
            // and saves the flag.
            WwUtil.startActivity(
                this,
                ShareBlackListBottomActionActivity.createIntent(
                    this@BaseShareListSettingActivity,
                    getBottomActionTitle(),
                    BaseStringUtil.getString(StringResources.share_list_bottom_action_confirm),
                    BaseStringUtil.getString(StringResources.cancel),
                    callBack
                )
            )
        }
    }

    abstract fun getBottomActionTitle(): String

    /**
     * Sends config with the subclass's setting type; the switch and toast are only touched inside
     * the result callback.
     */
    fun saveCorpConfig(config: Corpinfo.CorpConfig) {
        EnterpriseMgrProvider.get()
            .modifySaasCorpConfig(
                getSettingType(),
                config, object : Callback<Int> {
                    // Only result code 0 updates the switch and shows a toast. A null or non-zero
                    // result leaves the switch as it was and sets the flag in config back.
                    // The callback returns true in every case.
                    override fun call(o: Int?): Boolean {
                        o?.let {
                            if (it == 0) {
                                (findViewById<CommonItemView>(IdResources.share_black_list_open_switch)).setAccessoryChecked(
                                    isShareListEnabled(config),
                                    mOnClickListener
                                )
                                // The toast follows the flag as saved, e.g. enabling and getting
                                // result 0 shows the enabled toast.
                                ToastUtil.show(
                                    if (isShareListEnabled(config))
                                        BaseStringUtil.getString(StringResources.share_list_enabled_toast)
                                    else
                                        BaseStringUtil.getString(StringResources.share_list_disabled_toast)
                                )
                            }
                        }
                        if (o != 0) {
                            setShareListEnabled(config, !isShareListEnabled(config))
                        }
                        return true
                    }
                })
    }

    abstract fun bindTitleViews()

    /**
     * Receives the confirmation screen's answer after the base handling runs; only a non-null true
     * flips the flag and saves, while null or false leaves corpConfig untouched.
     */
    private val callBack = object : BaseResultCallback<Boolean>() {
        override fun onResult(t: Boolean?) {
            super.onResult(t)
            t ?: return
            t.takeIf { it } ?: return
            setShareListEnabled(
                corpConfig,
                !isShareListEnabled(corpConfig)
            )
            saveCorpConfig(corpConfig)
        }
    }

    /**
     * On errCode 0 the parsed bytes replace corpConfig; on any other errCode the views are still
     * bound, using the config already held.
     */
    fun refreshCorpInfo2() {
        CorpInfoRefresher.get()
            .refreshCorpInfo(object : ICommonResultDataCallback {
                override fun onResult(errCode: Int, data: ByteArray?) {
                    if (errCode == 0) {
                        corpConfig = Corpinfo.CorpConfig.parseFrom(data)
                    }
                    val account = AccountProvider.get()
                    // Admins get a switch that shows the flag and carries the toggle listener;
                    // others see on/off text, plus a tip that is visible only while the list is
                    // off.
                    if (account.isCurrentUserEnterpriseAdmin) {//管理员
                        (findViewById<CommonItemView>(IdResources.share_black_list_open_switch)).apply {
                            setRightIconType(2)
                            setAccessoryChecked(
                                isShareListEnabled(corpConfig),
                                mOnClickListener
                            )
                        }

                    } else { //普通成员查看设置
                        (findViewById<CommonItemView>(IdResources.share_black_list_open_switch)).apply {
                            setRightIconType(0)
                            setRightText(
                                if (isShareListEnabled(corpConfig)) {
                                    BaseStringUtil.getString(StringResources.share_list_status_on)
                                } else {
                                    BaseStringUtil.getString(StringResources.share_list_status_off)
                                }

                            )
                        }
                        (findViewById<ConfigurableTextView>(IdResources.share_black_list_open_status_tips) as TextView).apply {
                            visibility =
                                if (isShareListEnabled(corpConfig)) View.GONE else View.VISIBLE
                        }
                    }
                }
            })
    }

    /**
     * setShareListEnabled must write exactly the field isShareListEnabled reads, or the
     * flip-then-revert in toggleShareList, callBack and saveCorpConfig stops matching.
     */
    abstract fun setShareListEnabled(data: Corpinfo.CorpConfig, bEnable: Boolean)

    abstract fun isShareListEnabled(data: Corpinfo.CorpConfig): Boolean

    /**
     * Passed as the first argument to modifySaasCorpConfig in saveCorpConfig.
     */
    abstract fun getSettingType(): Int

    /**
     * Every findViewById in this class looks up views in this layout.
     */
    override fun initLayout(inflater: LayoutInflater?): View? {
        setContentView(LayoutResources.activity_share_list_setting)
        return null
    }

    fun initTopBar() {
        (findViewById<TopBarView>(IdResources.top_bar_view)).apply {
            // Button 1 is the back icon handled in onTopBarViewButtonClicked; button 2 only
            // carries the title text.
            setButton(1, DrawableResources.top_bar_back_icon, 0)
            setButton(2, 0, BaseStringUtil.getString(StringResources.share_list_setting_title))
            setOnButtonClickedListener(this@BaseShareListSettingActivity)
        }
    }

    override fun onTopBarViewButtonClicked(v: View?, buttonID: Int) {
        when (buttonID) {
            1 -> finish()
        }
    }

    /**
     * Order matters: the top bar and static titles are set before refreshCorpInfo2 starts the
     * fetch whose callback binds the switch.
     */
    override fun initView() {
        super.initView()
        initTopBar()
        bindTitleViews()
        refreshCorpInfo2()
    }
}
