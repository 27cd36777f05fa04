/*
 * Shows the welcome screen for the moments feature and decides what its start button does, based
 * on whether the current user holds the SNS permit and whether they are an enterprise admin. The
 * screen registers a timeline-service observer in initData and removes it in onDestroy. Between
 * the two, each permit update from the service re-runs updateStartButton, so the button follows
 * the latest permit. An admin's click goes through setPermitAndEnter, which asks the service to
 * grant the permit and, on success, sets the welcome mark, opens the moments index list and closes
 * this screen. Text and images default to the general moments resources and are then replaced by
 * industry-specific ones.
 */
package com.tencent.wework.moments.controller

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.Toast
import com.tencent.wework.common.controller.SuperActivity
import com.tencent.wework.common.utils.NetworkUtil
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.ConfigurableTextView
import com.tencent.wework.common.views.TopBarView
import com.tencent.wework.foundation.model.pb.Wxtimeline
import com.tencent.wework.foundation.observer.IWxTimelineServiceObserver
import com.tencent.wework.statistics.SS
import com.tencent.weworklocal.foundation.callback.ICommonPbDataCallback
import com.tencent.weworklocal.foundation.logic.WxTimelineService
import unnamed.AccountProvider
import unnamed.AppConfig
import unnamed.BaseStringUtil
import unnamed.ConfigManager2
import unnamed.DrawableIds
import unnamed.EnterpriseMgrProvider
import unnamed.FriendsProvider
import unnamed.Logger3
import unnamed.MomentsManagerEngine
import unnamed.MomentsWelcomeMark
import unnamed.StringIds6
import unnamed.ToastUtil2
import unnamed.ViewIds9
import unnamed.LayoutIds9

/**
 * Implements the top bar listener so that clicks on the bar's buttons arrive in
 * onTopBarViewButtonClicked.
 */
class MomentsWelcomeActivity : SuperActivity(), TopBarView.OnButtonClickListener {

    companion object {
        const val TAG = "MomentsWelcomeActivity"
    }

    // 1: the current user is an enterprise admin, 2: any other member
     fun getUserRole()=
         if (AccountProvider.get().isCurrentUserEnterpriseAdmin) 1 else 2

    /**
     * Only OnSelfSnsPermitUpdated does any work: it rebuilds the start button from the new permit
     * flag. Every other callback is an empty stub that the interface requires.
     */
    private val mWxTimelineServiceObserver: IWxTimelineServiceObserver =
            object : IWxTimelineServiceObserver {
                override fun OnOneGroupTimelineChanged(gid: ByteArray?) {}
                override fun OnOneTimelineChanged(tid: ByteArray?) {}
                override fun OnTimelineNotifyMsgCountChange(count: Int) {}
                override fun OnTimelineDailySummaryCountChange(count: Int) {}
                override fun OnNotifyMsgAdd() {}
                override fun OnNotifyMsgCountChange(count: Int) {}
                override fun OnSelfSnsPermitUpdated(permit: Boolean) {
                    updateStartButton(permit)
                }

                override fun OnSnsPermitUpdated(user: ByteArray?) {}
                override fun OnCoverLikeChanged() {}
                override fun OnServiceGroupListChanged() {}
                override fun OnTaskStoped(tid: Long) {}
                override fun OnTaskSent(tid: Long) {}
                override fun OnHasFailTimelineChanged(has: Int) {}
                override fun OnMyAdminServiceGroupsChanged() {}
                override fun OnTotalSentFeedsCntChanged(cnt: Int) {}
            }

    /**
     * The checks run in order and stop early, so no permit request is sent while offline or while
     * moments are disabled. Each failed check shows its own toast and leaves the user on this
     * screen.
     */
    private fun setPermitAndEnter() {
        if (!NetworkUtil.isNetworkConnected()) {
            ToastUtil2.showResource(StringIds6.network_unavailable, Toast.LENGTH_SHORT)
            return
        }
        if (MomentsManagerEngine.getInstance().isMomentDisabled) {
            ToastUtil2.showText(BaseStringUtil.getString(StringIds6.moments_disabled), Toast.LENGTH_SHORT)
            return
        }
        val req = Wxtimeline.SetSnsPermitReq()
        // Marks the request as coming from the guide flow. The service sees this flag on the
        // request.
        req.isFromGuide = true
        WxTimelineService.getWxTimelineService().SetSnsPermit(req, object : ICommonPbDataCallback {
            override fun onResult(result: Int, errMsg: String?, data: ByteArray?) {
                Logger3.log(TAG, "SetSnsPermit onResult", result, errMsg)
                // A result of 0 is success: the welcome mark is set and the service is asked again
                // for the self permit, with the return value ignored here. Then the index list is
                // started and finish() takes this screen off the back stack, so going back does
                // not return to the welcome page.
                if (result == 0) {
                    MomentsWelcomeMark.setMarked(true)
                    WxTimelineService.getWxTimelineService().GetSelfSnsPermit()
                    val launcher = MomentsIndexListActivity.obtainIntent(this@MomentsWelcomeActivity)
                    startActivity(launcher)
                    finish()
                } else {
                    ToastUtil2.showResource(StringIds6.request_failed, Toast.LENGTH_SHORT)
                }
            }
        })
    }

    /**
     * Attached to the welcome image only when AppConfig.DEBUG is set (see initView). It resets the
     * welcome mark so the welcome flow can be seen again.
     */
    private object ClearMarkClickListener : View.OnClickListener {
        override fun onClick(v: View) {
            MomentsWelcomeMark.setMarked(false)
            ToastUtil2.showText("标记已清除（测试使用）", Toast.LENGTH_SHORT)
        }
    }

    /**
     * Each call sets the button text and the visibility of the bottom tip, and replaces the click
     * listener, so the latest call decides the behaviour. With the permit open, both roles see
     * use_now. An admin's click goes through setPermitAndEnter, while a member sets the mark and
     * enters directly, with no request. With the permit closed, an admin behaves exactly as when
     * it is open. A member instead sees remind_admin and the tip, and the click opens the admin
     * selection list. For example, role 2 with open=false gives the remind_admin path.
     */
    private fun updateStartButton(open: Boolean) {
        val roles=getUserRole()
        if (open) {
            when(roles) {
                1->{
                    (findViewById<View>(ViewIds9.start) as Button).text = WwUtil.getString(StringIds6.use_now)
                    val survey = findViewById<ConfigurableTextView>(ViewIds9.bottom_tip)
                    survey.visibility = View.GONE
                    (findViewById<View>(ViewIds9.start) as Button).setOnClickListener(object : View.OnClickListener {
                        override fun onClick(v: View) {
                            SS.reportCount(SS.EmCountReportItem.MOMENTS_POSTER_USENOW_ADMIN, 1)
                            setPermitAndEnter()
                        }
                    })
                }
                2->{
                    (findViewById<View>(ViewIds9.start) as Button).text = WwUtil.getString(StringIds6.use_now)
                    val survey = findViewById<ConfigurableTextView>(ViewIds9.bottom_tip)
                    survey.visibility = View.GONE
                    (findViewById<View>(ViewIds9.start) as Button).setOnClickListener(object : View.OnClickListener {
                        override fun onClick(v: View) {
                            // This check only chooses which counter is reported. Charger and staff
                            // then take the same path into the index list.
                            if (WxTimelineService.getWxTimelineService().IsRuleGroupCharger()) {
                                SS.reportCount(SS.EmCountReportItem.MOMENTS_POSTER_USENOW_CHARGE, 1)
                            } else {
                                SS.reportCount(SS.EmCountReportItem.MOMENTS_POSTER_USENOW_STAFF, 1)
                            }
                            MomentsWelcomeMark.setMarked(true)
                            val launcher = MomentsIndexListActivity.obtainIntent(this@MomentsWelcomeActivity)
                            startActivity(launcher)
                            finish()
                        }
                    })

                }
            }

        } else {

            when(roles) {
                1->{
                    (findViewById<View>(ViewIds9.start) as Button).text = WwUtil.getString(StringIds6.use_now)
                    val survey = findViewById<ConfigurableTextView>(ViewIds9.bottom_tip)
                    survey.visibility = View.GONE
                    (findViewById<View>(ViewIds9.start) as Button).setOnClickListener(object : View.OnClickListener {
                        override fun onClick(v: View) {
                            SS.reportCount(SS.EmCountReportItem.MOMENTS_POSTER_USENOW_ADMIN, 1)
                            setPermitAndEnter()
                        }
                    })
                }
                // A member without the permit cannot enter. They can only pick an admin from the
                // list to notify.
                2->{
                    (findViewById<View>(ViewIds9.start) as Button).text = WwUtil.getString(StringIds6.remind_admin)
                    val survey = findViewById<ConfigurableTextView>(ViewIds9.bottom_tip)
                    survey.visibility = View.VISIBLE
                    (findViewById<View>(ViewIds9.start) as Button).setOnClickListener(object : View.OnClickListener {
                        override fun onClick(v: View) {
                            SS.reportCount(SS.EmCountReportItem.MOMENTS_PUSH_CLICK, 1)
                            FriendsProvider.get().openSelectAdminList(
                                    this@MomentsWelcomeActivity, 8, "")
                        }
                    })
                }
            }

        }
    }

    /**
     * Registers the observer before the view is set up, so permit changes after this point reach
     * updateStartButton. The matching removal is in onDestroy.
     */
    override fun initData(context: Context?, attrs: AttributeSet?) {
        super.initData(context, attrs)
        WxTimelineService.getWxTimelineService().addObserver(mWxTimelineServiceObserver)
    }

    /**
     * The layout is set with setContentView here rather than returned, so the method returns null.
     */
    override fun initLayout(inflater: LayoutInflater?): View? {
        setContentView(LayoutIds9.activity_moments_welcome)
        return null
    }

    /**
     * Button 1 is the back arrow, which onTopBarViewButtonClicked handles. Button 2 is the title:
     * education corps pass the title as a resource id, and all other corps pass it as an already
     * resolved string.
     */
    fun initTopBarView() {
        (findViewById<View>(ViewIds9.top_bar) as TopBarView).setButton(1, DrawableIds.top_bar_back, 0)
        if (EnterpriseMgrProvider.get().isCurrentCorpEducationIndustry) {
            (findViewById<View>(ViewIds9.top_bar) as TopBarView).setButton(2, 0, StringIds6.moments_title_education)
        } else {
            (findViewById<View>(ViewIds9.top_bar) as TopBarView).setButton(2, 0, BaseStringUtil.getString(StringIds6.moments_title))
        }
        (findViewById<View>(ViewIds9.top_bar) as TopBarView).setOnButtonClickedListener(this)
    }

    /**
     * The default title, description and image are set first. Later industry checks overwrite
     * them, so the last matching check wins. For example, a corp that is both education and
     * edu-train ends with the edu_train image and description but keeps the education title.
     */
    override fun initView() {
        super.initView()
        initTopBarView()
        // Sets the initial button state from the permit as it stands now. Later changes come
        // through the observer.
        updateStartButton(WxTimelineService.getWxTimelineService().GetSelfSnsPermit())

        if (AppConfig.DEBUG) {
            findViewById<View>(ViewIds9.img).setOnClickListener(ClearMarkClickListener)
        }

        Logger3.log(TAG, "isMomentsTestFinish", ConfigManager2.get().isMomentsTestFinish)

        (findViewById<View>(ViewIds9.text) as ConfigurableTextView).text = BaseStringUtil.getString(StringIds6.moments_title)

        (findViewById<View>(ViewIds9.text_desc) as ConfigurableTextView).text = BaseStringUtil.getString(StringIds6.moments_desc)
        // In dark mode the image is dimmed to 80% opacity. The image resources set below do not
        // change the alpha.
        if (WwUtil.isDarkMode()) {
            findViewById<ImageView>(ViewIds9.img).alpha = 0.8f
        }

        findViewById<ImageView>(ViewIds9.img).setImageResource(DrawableIds.moments_welcome_img)
        if (EnterpriseMgrProvider.get().checkCurrentCorpIndustryType(5)) {
            findViewById<ImageView>(ViewIds9.img).setImageResource(DrawableIds.moments_welcome_img_industry)
            (findViewById<View>(ViewIds9.text_desc) as ConfigurableTextView).text = WwUtil.getString(StringIds6.moments_desc_industry)
        }

        if (EnterpriseMgrProvider.get().isCurrentCorpEducationIndustry) {
            findViewById<ImageView>(ViewIds9.img).setImageResource(DrawableIds.moments_welcome_img_education)
            (findViewById<View>(ViewIds9.text) as ConfigurableTextView).text = WwUtil.getString(StringIds6.moments_title_education)
            (findViewById<View>(ViewIds9.text_desc) as ConfigurableTextView).text = WwUtil.getString(StringIds6.moments_desc_education)
        }
        if (EnterpriseMgrProvider.get().isCurrentCorpEduTrainIndustry) {
            findViewById<ImageView>(ViewIds9.img).setImageResource(DrawableIds.moments_welcome_img_edu_train)
            (findViewById<View>(ViewIds9.text_desc) as ConfigurableTextView).text = WwUtil.getString(StringIds6.moments_desc_edu_train)
        }
        // Reports one id-key count each time the view is initialised.
        SS.reportIdKey(79503294, "moments_ad", 1)
    }

    /**
     * Unregisters the observer so the service stops calling updateStartButton on this destroyed
     * screen.
     */
    override fun onDestroy() {
        super.onDestroy()
        WxTimelineService.getWxTimelineService().removeObserver(mWxTimelineServiceObserver)
    }

    /**
     * Only id 1, the back button set in initTopBarView, is handled: it closes the screen. Clicks
     * on the title do nothing.
     */
    override fun onTopBarViewButtonClicked(clickedView: View?, id: Int) {
        if (id == 1) {
            finish()
        }
    }
}
