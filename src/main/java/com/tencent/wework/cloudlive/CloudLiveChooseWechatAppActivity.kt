/*
 * Hosts CloudLiveChooseWechatAppFragment with the same enter and exit animations on opening and
 * closing. The companion factories build the launch intent, one of them adding a map of lists
 * serialized to JSON.
 */
package com.tencent.wework.cloudlive

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import com.google.gson.Gson
import com.tencent.wework.common.controller.SuperActivity
import com.tencent.wework.common.controller.SuperFragment
import unnamed.AnimResCloudLive
import unnamed.LayoutResCloudLive

class CloudLiveChooseWechatAppActivity : SuperActivity() {
    /**
     * Assigned in initView; reading it before then throws.
     */
    lateinit var fragment: SuperFragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 重新设置一下过场动画
        overridePendingTransition(AnimResCloudLive.enter_anim, AnimResCloudLive.exit_anim)
    }

    @Override
    override fun finish() {
        super.finish()
        // Called after super.finish so the animation replaces the default closing transition.
        overridePendingTransition(AnimResCloudLive.enter_anim, AnimResCloudLive.exit_anim)
    }

    override fun initLayout(inflater: LayoutInflater?): View? {
        // The layout is set before the base initLayout runs, which then works on this content.
        setContentView(LayoutResCloudLive.choose_wechat_app_activity)
        return super.initLayout(inflater)
    }

    override fun initView() {
        super.initView()
        fragment = CloudLiveChooseWechatAppFragment()
        // Passing the activity's own intent hands its extras, such as "currentList", to the
        // fragment.
        changeToFragment(fragment, intent)
    }

    companion object {
        @JvmStatic
        fun createIntent(context: Context): Intent {
            val intent = Intent().apply {
                setClass(context, CloudLiveChooseWechatAppActivity::class.java)
            }
            return intent
        }

        @JvmStatic
        fun createIntentWithList(context: Context, currentList: Map<String, ArrayList<String>>): Intent {
            val intent = Intent().apply {
                setClass(context, CloudLiveChooseWechatAppActivity::class.java)
                // Stored as a JSON string, e.g. {"a":["x","y"]}, under "currentList".
                putExtra("currentList", Gson().toJson(currentList))
            }
            return intent
        }
    }
}
