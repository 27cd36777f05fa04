/*
 * Base screen for developer settings pages. onCreate runs the hooks initUI, initDataSource and
 * initDom in that order, so a subclass builds its views first, then loads data, then fills the
 * views. createBaseView installs a QMBaseView as the content view and reads topBar. That read
 * builds the top bar once and routes its button clicks to the overridable onButtonBackClick and
 * onTopBarCenterClick.
 */
package com.tencent.qqmail.activity.setting

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.View
import com.tencent.qqmail.utilities.exception.DevRuntimeException
import com.tencent.qqmail.view.QMBaseView
import com.tencent.wework.common.controller.SuperActivity
import com.tencent.wework.common.views.TopBarView
import unnamed.ResourceIds25
import unnamed.TipsView

@SuppressLint("InValidBaseAcitivty")
abstract class BaseDeveloperActivity : SuperActivity() {
    private var mTopBar: TopBarView? = null
    private var mMaximumVelocity: Int = 0
    private lateinit var tips: TipsView
    lateinit var mBaseView: QMBaseView
    /**
     * Builds the top bar only on the first call and caches it in mTopBar, so later calls return
     * the same instance. mBaseView must already be set, which createBaseView does before it reads
     * topBar.
     */
    override fun getTopBar(): TopBarView?
        {
            if (null == mTopBar) {
                if (null == mBaseView) {
                    throw DevRuntimeException("mBaseView is null")
                } else {
                    mTopBar = mBaseView.initTopBar()
                    // Button id 1 gets the back icon; the listener below treats id 1 as back and
                    // id 2 as the center, and ignores other ids.
                    mTopBar!!.setButton(
                        1,
                        ResourceIds25.icon_topbar_back,
                        0
                    )
                    mTopBar!!.setOnButtonClickedListener(object : TopBarView.OnButtonClickListener {
                        override fun onTopBarViewButtonClicked(view: View, buttonId: Int) {
                            // 1: left (back) button, 2: center
                            when (buttonId) {
                                1 -> onButtonBackClick()
                                2 -> {
                                    onTopBarCenterClick()
                                }
                            }
                        }
                    })
                }
            }
            return mTopBar
        }

    open fun onTopBarCenterClick() {
        mBaseView.handleTopBarCenterClick()
    }

    /**
     * The default back action only closes this activity; subclasses may override it.
     */
    open fun onButtonBackClick() {
        finish()
    }

    fun createBaseView(context: Context?): QMBaseView? {
        mBaseView = QMBaseView(context)
        setContentView(mBaseView)
        // Reading the property calls getTopBar, so the top bar and its click handling exist right
        // after the content view is set.
        topBar
        return mBaseView
    }

    /**
     * Does what createBaseView does, then adds a scroll container to the same base view.
     */
    fun initScrollView(context: Context?): QMBaseView? {
        createBaseView(context)
        mBaseView.initScrollView()
        return mBaseView
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        initUI()
        initDataSource()
        initDom()
    }

    open fun initUI() {

    }

    open fun initDataSource() {

    }

    open fun initDom() {

    }

    override fun onResume() {
        super.onResume()

    }

    companion object {
        const val TAG = "BaseDeveloperActivity"
    }
}
