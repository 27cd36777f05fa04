/*
 * Shows a menu of three entries that open the personal-info screen, the permission-management
 * screen, or a web page. ktInitView sets up the top bar and then binds the item clicks. Both steps
 * find their views through the fragment's view, so they need the layout from initLayout to exist.
 * If the view is missing, the safe calls skip the setup without an error. The companion start
 * method opens this fragment inside BaseContentActivity.
 */
package com.tencent.wework.setting.controller

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import com.tencent.wework.common.controller.SuperFragment
import com.tencent.wework.common.list.BaseContentActivity
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.CommonItemView
import com.tencent.wework.common.views.TopBarView
import com.tencent.wework.common.web.JsWebLauncher
import com.tencent.wework.setting.controller.personalinfo.LocalPersonalInfoFragment
import com.tencent.wework.setting.controller.privacy.SettingPermissionManageFragment
import unnamed.Drawables
import unnamed.Ids
import unnamed.Layouts
import unnamed.Strings

class InfoAndAuthorityManageFragment : SuperFragment() {

    override fun ktInitView() {
        super.ktInitView()
        initTopBar()
        bindClickListeners()
    }

    fun initTopBar() {
        // A null view or a missing top bar leaves the bar without buttons or listener, because of
        // the safe call.
        val topBarLayout = view?.findViewById<TopBarView>(Ids.infoAuthorityTopBar)
        topBarLayout?.run {
            this.setButton(1, Drawables.close_bar_btn, -1)
            this.setButton(2, -1, WwUtil.getString(Strings.info_and_authority_manage_title))
            this.setOnButtonClickedListener(object : TopBarView.OnButtonClickListener {
                override fun onTopBarViewButtonClicked(view: View, buttonId: Int) {
                    // Only button 1 (the close icon) reacts; the close is handed to onBackClick.
                    if (buttonId == 1) {
                        onBackClick()
                    }
                }
            })
        }
    }

    override fun initLayout(inflater: LayoutInflater): View {
        // The layout is inflated with no parent, so the host must attach it.
        return inflater.inflate(Layouts.info_and_authority_manage_layout, null)
    }

    fun bindClickListeners() {
        view?.findViewById<CommonItemView>(Ids.personalInfoItem)?.run {
            this.setOnClickListener {
                // While the fragment is detached, activity is null and the tap is ignored.
                activity?.let {
                    LocalPersonalInfoFragment.start(it)
                }
            }
        }

        view?.findViewById<CommonItemView>(Ids.permissionManageItem)?.run {
            this.setOnClickListener {
                activity?.let {
                    SettingPermissionManageFragment.start(it)
                }
            }
        }

        view?.findViewById<CommonItemView>(Ids.webPageItem)?.run {
            this.setOnClickListener {
                if(activity != null) {
                    // The null check is on the activity, but the fragment's context is the value
                    // passed to the launcher, along with the title string and the URL from WwUtil.
                    JsWebLauncher.launch(this@InfoAndAuthorityManageFragment.context, WwUtil.getString(Strings.web_page_title), WwUtil.getWebPageUrl(), 0);
                }
            }
        }

    }

    companion object {
        @JvmStatic
        fun start(context: Context) {
            // The fragment is named by its class name and the lambda sets flags on the intent.
            // With FLAG_ACTIVITY_SINGLE_TOP, a copy of this screen already on top of the task is
            // reused instead of starting a second one.
            val intent = BaseContentActivity.obtainIntent(context, InfoAndAuthorityManageFragment::class.java.name,
                {
                    setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                })
            WwUtil.startActivity(context, intent)
        }
    }
}
