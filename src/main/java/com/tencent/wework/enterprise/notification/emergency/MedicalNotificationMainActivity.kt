/*
 * Shows a two-tab notification screen built on CommonNotificationMainActivity: the first tab is
 * the fragment supplied by MessageManager, and the second is a MedicalNotificationListFragment. On
 * create, it hides the tab bar when EmergencyService says messages cannot be sent. It then reads a
 * corp app detail from the OpenApi cache and asks PopupPstnManager whether to show a write-back
 * prompt. The top-bar right button opens that cached detail in an OpenApi detail activity. If the
 * detail is still null, the click is ignored.
 */
package com.tencent.wework.enterprise.notification.emergency

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.tencent.wework.common.controller.SuperFragment
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.utils.getStringRes
import com.tencent.wework.foundation.model.pb.WwOpenapi
import com.tencent.wework.homeschool.controller.common.CommonNotificationMainActivity
import com.tencent.weworklocal.foundation.logic.EmergencyService

import kotlin.text.Charsets

import unnamed.DrawableIds
import unnamed.HeadTitleConfig
import unnamed.MessageManager
import unnamed.OpenApiManager
import unnamed.PopupPstnCallback
import unnamed.PopupPstnManager
import unnamed.PopupPstnScene
import unnamed.StringIds
import unnamed.StringUtils

class MedicalNotificationMainActivity : CommonNotificationMainActivity() {
    companion object {
        @JvmStatic
        fun obtainIntent(context: Context): Intent = Intent(context, MedicalNotificationMainActivity::class.java)
    }

    /**
     * Set only by loadCorpAppDetail. While it is null, onTopBarRightButtonClicked returns without
     * doing anything.
     */
    private var mCorpAppDetail: WwOpenapi.WSNewCorpAppDetail? = null

    override fun createFirstFragment(): SuperFragment {
        return MessageManager.get().medicalNewNotificationFragment
    }

    override fun getTabConfig(): HeadTitleConfig {
        return HeadTitleConfig(
            StringIds.medicalNotificationLeftTitle,
            StringIds.medicalNotificationRightTitle
        ).apply {
            // The constructor already gets the right-title resource id. This block also assigns
            // the string resolved from that same id, and sets the right header icon.
            rightTitle = WwUtil.getString(StringIds.medicalNotificationRightTitle)
            rightIcon = DrawableIds.headRightIcon
        }
    }

    override fun createSecondFragment(): SuperFragment {
        return MedicalNotificationListFragment.newInstance()
    }

    override fun onSecondTabSelected() {
    }

    override fun onTopBarRightButtonClicked() {
        // With no cached detail there is nothing to open, so the click is dropped.
        val detail = mCorpAppDetail ?: return
        // The title is the left header text, encoded to UTF-8 bytes and turned back into a string
        // by StringUtils.bytesToString.
        val title = StringUtils.bytesToString(
            WwUtil.getString(getTabConfig().leftHeadTitle).toByteArray(Charsets.UTF_8)
        )
        // The byte fields homeInfo, imgid and desc are converted the same way. Note that the imgid
        // string is passed before the homeInfo string in the call below.
        val detailContext = StringUtils.bytesToString(detail.homeInfo)
        val imgSmallBytes = StringUtils.bytesToString(detail.imgid)
        val detailDesc = StringUtils.bytesToString(detail.desc)
        val intent = OpenApiManager.get().getIntent_OpenApiDetailActivity(
            this,
            101,
            detail.id,
            title,
            imgSmallBytes,
            detailContext,
            detailDesc,
            detail.reportLocFlag,
            null,
            true
        )
        startActivity(intent)
    }

    fun loadCorpAppDetail() {
        // A cache lookup keyed by a fixed id. A null result leaves the right button inert.
        mCorpAppDetail = OpenApiManager.get().getCachedOneCorpAppDetail(10077)
    }

    fun showPopupPstnPrompt() {
        // The scene name is per user: a fixed prefix plus the current user's vid. Every
        // GROUP_PSTN_EMERGENCY key is added to the scene.
        val scene = PopupPstnScene(
            sceneId = "emergency_remind",
            sceneName = "cloudcc_service_number_contact_key_" + WwUtil.getSelfVid()
        ).apply {
            PopupPstnScene.Key.GROUP_PSTN_EMERGENCY.forEach { addKey(it) }
        }

        PopupPstnManager.get().checkShowPopupPstnWriteBackMsg(
            scene,
            object : PopupPstnCallback {
                override fun onResult(ret: Boolean) {
                    // The prompt is shown only when the manager reports true. This activity is the
                    // host, and both callbacks are empty.
                    if (ret) {
                        PopupPstnManager.get().userClickPopupPstnWriteBackMsg(
                            scene,
                            this@MedicalNotificationMainActivity,
                            getStringRes(StringIds.pstnWriteBackMessage),
                            { },
                            { }
                        )
                    }
                }
            }
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Checked before loading, so a user who cannot send gets the default view with the tab bar
        // hidden.
        if (!EmergencyService.getService().CanSendMessage()) {
            hideTabBarAndShowDefault()
        }
        // The detail is loaded before the prompt check, and both run on every onCreate, including
        // recreation.
        loadCorpAppDetail()
        showPopupPstnPrompt()
    }
}
