/*
 * Shows a profile page for the meeting app: a top bar with a back button, an app icon, a fixed
 * description, and optional version details. The icon starts as a bundled drawable and is replaced
 * by a remote image only when the corp app detail lookup succeeds with a non-null detail. Version
 * title and description are fetched from the meeting plugin service, and each is made visible
 * independently, only when its text is non-blank. Failures of that fetch go to
 * SettingsFailureCallback, which only logs them, so the version views are left as the layout
 * defines them.
 */
package com.tencent.wework.meeting.tencent_meeting.controller

import android.view.LayoutInflater
import android.view.View
import com.tencent.wemeet.sdk.util.GlideLoader
import com.tencent.wemeet.sdk.util.ImageTarget
import com.tencent.wework.common.controller.SuperActivity
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.utils.toUtf8String
import com.tencent.wework.common.views.BaseRelativeLayout
import com.tencent.wework.common.views.CommonDescriptionView
import com.tencent.wework.common.views.ConfigurableTextView
import com.tencent.wework.common.views.PhotoImageView
import com.tencent.wework.common.views.TopBarView
import com.tencent.wework.foundation.callback.CgiError
import com.tencent.wework.foundation.model.pb.TencentMeetingProtocol
import com.tencent.wework.foundation.model.pb.WwOpenapi
import com.tencent.wework.statistics.SS
import com.tencent.weworklocal.foundation.logic.MeetingPluginService
import org.jdeferred.DoneCallback
import org.jdeferred.FailCallback
import unnamed.AnimRes
import unnamed.ColorRes14
import unnamed.DrawableRes12
import unnamed.LayoutRes9
import unnamed.Logger3
import unnamed.OpenApiManager
import unnamed.StringRes12
import unnamed.ViewIds13
import unnamed.WSNewCorpAppDetailCallback

class MeetingProfileViewActivity : SuperActivity() {
    companion object {
        const val TAG = "MeetingProfileViewActivity"
    }

    /**
     * The transition is set after super.finish() so that this pair of animations replaces the
     * default exit transition for this screen.
     */
    override fun finish() {
        super.finish()
        this.overridePendingTransition(AnimRes.finish_enter, AnimRes.profile_finish_exit)
    }

    /**
     * The content view is set directly here, and null is returned instead of an inflated view.
     */
    override fun initLayout(inflater: LayoutInflater?): View? {
        setContentView(LayoutRes9.activity_meeting_profile_view)
        return null
    }

    override fun initView() {
        super.initView()
        // 沉浸式处理
        adjustSystemStatusBar(null, WwUtil.getColor(ColorRes14.profile_status_bar), false)
        findViewById<TopBarView>(ViewIds13.top_bar).apply {
            setButton(1, DrawableRes12.top_bar_back_icon, 0)
            setButton(80, 0, WwUtil.getString(StringRes12.meeting_profile_title))
            setOnButtonClickedListener(object : TopBarView.OnButtonClickListener {
                override fun onTopBarViewButtonClicked(view: View?, buttonKey: Int) {
                    when (buttonKey) {
                        // Only button key 1 is handled; a click on any other key is ignored.
                        1 -> onBackClick()
                    }
                }
            })
        }
        findViewById<PhotoImageView>(ViewIds13.icon).apply {
            // The bundled icon is set synchronously so something shows while the app detail
            // request is pending, and it stays if that request fails.
            setImageDrawable(
                WwUtil.getDrawable(DrawableRes12.meeting_app_icon)
            )
        }
        OpenApiManager.getInstance()
            .getOneCorpAppDetail(
                10085,
                object : WSNewCorpAppDetailCallback {
                    override fun onResult(errCode: Int, detail: WwOpenapi.WSNewCorpAppDetail?) {
                        // A non-zero errCode or a null detail returns without touching the icon,
                        // leaving the bundled drawable in place.
                        if (errCode != 0) return
                        if (detail != null) {
                            val imgid = toUtf8String(detail.imgid)
                            // The view is looked up again inside the callback rather than captured
                            // from the earlier lookup; the same bundled drawable is also handed to
                            // ImageTarget along with the view.
                            findViewById<PhotoImageView>(ViewIds13.icon).apply {
                                GlideLoader.loadImage(
                                    this@MeetingProfileViewActivity,
                                    imgid,
                                    ImageTarget(this, DrawableRes12.meeting_app_icon)
                                )
                            }
                        }
                    }
                })


        // 关于会议
        findViewById<CommonDescriptionView>(ViewIds13.meeting_description).apply {
            setTitle(WwUtil.getString(StringRes12.meeting_description_title))
            setContent(WwUtil.getString(StringRes12.meeting_description_content))
        }

        // 版本信息 拉取cgi
        val req = TencentMeetingProtocol.GetTmMeetingSettingsReq()
        req.scence = 1
        // If getService() returns null, the safe calls skip the request and both callbacks, so no
        // version info is shown and nothing is logged.
        MeetingPluginService.getService()
            ?.GetTmMeetingSettings(req)
            ?.done(object :
                DoneCallback<TencentMeetingProtocol.GetTmMeetingSettingsRsp> {
                override fun onDone(rsp: TencentMeetingProtocol.GetTmMeetingSettingsRsp?) {
                    // A null rsp, missing versionInfo or missing title collapses to null through
                    // the safe-call chain, and isNullOrBlank treats that the same as blank text,
                    // so the block is skipped.
                    if (!rsp?.versionInfo?.versionTitle?.toUtf8String().isNullOrBlank()) {
                        // 版本 title
                        findViewById<BaseRelativeLayout>(ViewIds13.meeting_description_version_layout).apply {
                            // findViewById can return null here, hence the check before the layout
                            // is made visible.
                            if (this != null) {
                                visibility = View.VISIBLE
                                // The title view is looked up on the activity explicitly, because
                                // inside apply an unqualified findViewById would resolve against
                                // the layout receiver.
                                this@MeetingProfileViewActivity.findViewById<ConfigurableTextView>(
                                    ViewIds13.meeting_description_version_title
                                ).apply {
                                    this.text = rsp?.versionInfo?.versionTitle?.toUtf8String()
                                }
                            }
                        }
                    }
                    // The description is checked separately from the title, so it can appear even
                    // when the title block stays hidden.
                    if (!rsp?.versionInfo?.versionDesc?.toUtf8String().isNullOrBlank()) {
                        // 版本 desc
                        findViewById<ConfigurableTextView>(ViewIds13.meeting_description_version_desc).apply {
                            if (this != null) {
                                visibility = View.VISIBLE
                                this.text = rsp?.versionInfo?.versionDesc?.toUtf8String()
                            }
                        }
                        // The report is sent only when a non-blank description was found.
                        SS.report(79506198, "nmeeting_edithion_show_profile", 1)
                    }
                }
            })?.fail { SettingsFailureCallback.onFail(it) }
    }

    /**
     * A stateless singleton, so every failed settings fetch shares one instance.
     */
    object SettingsFailureCallback : FailCallback<Any?> {
        private fun logSettingsError(e: CgiError?) {
            Logger3.error(
                "MeetingProfileRepo", "GetTmMeetingSettings",
                e?.errcode ?: 0, e?.errmsg ?: ""
            )
        }

        /**
         * The failure object is expected to be a CgiError or null; for null, the log records
         * errcode 0 and an empty message.
         */
        override fun onFail(obj: Any?) {
            logSettingsError(obj as CgiError?)
        }
    }
}
