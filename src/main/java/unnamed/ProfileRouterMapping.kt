/*
 * Declares the routes for the profile, business-card, account-info and log-upload screens as one
 * read-only table, exposed through the overridden SCHEME_MAP. The table holds 18 routes: 14 open
 * an activity and 4 show a fragment. The map is built once, when the object is first initialized.
 * AppConfig.inMeetingActivityClass is read at that moment, so whatever class it holds then becomes
 * the host of the three in-meeting fragment routes.
 */
package unnamed

import android.app.Activity
import com.tencent.wemeet.sdk.account.AccountInfoActivity
import com.tencent.wemeet.module.account.activity.AppAboutActivity
import com.tencent.wemeet.module.account.activity.ProfileAuthenticationActivity
import com.tencent.wemeet.module.account.activity.ProfileEmailActivity
import com.tencent.wemeet.module.account.activity.ProfileEmailAuthenticationActivity
import com.tencent.wemeet.module.account.activity.ProfileNickNameActivity
import com.tencent.wemeet.module.account.activity.ProfileRebindWeChatActivity
import com.tencent.wemeet.module.account.activity.ProfileUnbindWeChatActivity
import com.tencent.wemeet.module.account.activity.ProfileVerifyWeChatResultActivity
import com.tencent.wemeet.module.account.activity.ShortProfileActivity
import com.tencent.wemeet.module.account.activity.UploadLogActivity
import com.tencent.wemeet.module.account.activity.WwMeetingProfileActivity
import com.tencent.wemeet.module.account.activity.businesscard.BusinessCardEditActivity
import com.tencent.wemeet.module.account.activity.businesscard.BusinessCardListActivity
import com.tencent.wemeet.module.account.view.BusinessCardDetailFragment
import com.tencent.wemeet.module.account.view.JoinMeetingBusinessCardListDialog
import com.tencent.wemeet.module.account.view.businesscard.BusinessCardSwitchFragment
import com.tencent.wemeet.sdk.appcommon.modularization.RouterActivityTarget
import com.tencent.wemeet.sdk.appcommon.modularization.RouterFragmentTarget
import com.tencent.wemeet.sdk.appcommon.modularization.RouterMapping
import com.tencent.wemeet.sdk.appcommon.modularization.RouterTarget

/**
 * Routes wemeet scheme URLs to screens. An activity target opens that activity. A fragment target
 * pairs a host activity class with the fragment shown in it. In-meeting fragments use
 * AppConfig.inMeetingActivityClass as their host.
 */
object ProfileRouterMapping : RouterMapping() {


    /**
     * As map keys, the URLs match only by exact string equality, so a key that differs in path,
     * case or trailing slash finds nothing. mapOf keeps the listed order and would keep only the
     * last of any repeated key; no key repeats here. The business-card chooser dialog is
     * registered twice: once hosted by the join activity before a meeting, and once by the
     * in-meeting activity. The join host is resolved by name through Class.forName with an
     * unchecked cast. That class must therefore be loadable when this object initializes, or the
     * thrown exception aborts building the whole table.
     */
    override val SCHEME_MAP: Map<String, RouterTarget> = mapOf(
            // region page/profile

            // 查看个人信息
            "wemeet://page/profile" to RouterActivityTarget(WwMeetingProfileActivity::class.java),

            // 关于我们界面
            "wemeet://page/profile/aboutus" to RouterActivityTarget(AppAboutActivity::class.java),

            // 名片夹列表
            "wemeet://page/profile/business_card_list" to RouterActivityTarget(BusinessCardListActivity::class.java),

            // 名片切换
            "wemeet://page/profile/business_card_switch" to RouterFragmentTarget(AppConfig.inMeetingActivityClass, BusinessCardSwitchFragment::class.java),

            // 名片编辑、名片详情
            "wemeet://page/profile/business_card_edit" to RouterActivityTarget(BusinessCardEditActivity::class.java),
            "wemeet://page/inmeeting/business_card_detail" to RouterFragmentTarget(AppConfig.inMeetingActivityClass, BusinessCardDetailFragment::class.java),

            // 入会时名片选择
            "wemeet://page/premeeting/join/business_card_choose" to RouterFragmentTarget(Class.forName("com.tencent.wemeet.module.joinmeeting.activity.JoinActivity") as Class<Activity>, JoinMeetingBusinessCardListDialog::class.java),
            "wemeet://page/inmeeting/business_card_choose" to RouterFragmentTarget(AppConfig.inMeetingActivityClass, JoinMeetingBusinessCardListDialog::class.java),

            // 修改昵称
            "wemeet://page/profile/nickname" to RouterActivityTarget(ProfileNickNameActivity::class.java),
            // 修改邮箱
            "wemeet://page/profile/email" to RouterActivityTarget(ProfileEmailActivity::class.java),
            // 解绑微信
            "wemeet://page/profile/unbind_wechat" to RouterActivityTarget(ProfileUnbindWeChatActivity::class.java),
            // 简要个人信息
            "wemeet://page/profile/short_profile" to RouterActivityTarget(ShortProfileActivity::class.java),

             // 个人认证
             "wemeet://page/profile/authentication" to RouterActivityTarget(ProfileAuthenticationActivity::class.java),

             //邮箱认证
             "wemeet://page/profile/email_authentication" to RouterActivityTarget(ProfileEmailAuthenticationActivity::class.java),

             // 账户信息
            "wemeet://page/payinfo" to RouterActivityTarget(AccountInfoActivity::class.java),

             // 上报日志
             "wemeet://page/upload_log" to RouterActivityTarget(UploadLogActivity::class.java),

            // 重新绑定微信
            "wemeet://page/profile/rebind_wechat" to RouterActivityTarget(ProfileRebindWeChatActivity::class.java),

            // 微信验证结果
            "wemeet://page/profile/verify_wechat_result" to RouterActivityTarget(ProfileVerifyWeChatResultActivity::class.java)

            // endregion
    )
}
