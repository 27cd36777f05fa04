/*
 * Shows a confirmation screen for logging a device in from a scanned QR code URL. initData parses
 * the "url" extra into vid, sn and random key and gets the view model. initView then loads the
 * device by vid to show its name and serial, and wires up the buttons. The first press of the
 * login button calls DeviceLogin; on success isLogin flips, showLoginState restyles the screen,
 * and the next press closes it.
 */
package com.tencent.wework.boxcontroller.controller

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.tencent.wework.common.controller.SuperActivity
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.ConfigurableTextView
import com.tencent.wework.common.views.TopBarView
import com.tencent.wework.common.views.WWIconButton
import com.tencent.weworklocal.foundation.callback.ICommonCallback
import com.tencent.weworklocal.foundation.logic.AppStoreService
import unnamed.BoxControlManager
import unnamed.BoxStringIds
import unnamed.DrawableRes3
import unnamed.Drawables
import unnamed.HardwareListViewModel
import unnamed.Ids
import unnamed.Layouts
import unnamed.LoginQrCodeData
import unnamed.Logger3
import unnamed.ToastUtil2
import unnamed.ViewUtil
import unnamed.toUtf8StringAlt

class HardwareLoginActivity : SuperActivity() {
    private val TAG = "HardwareLoginActivity"
    private lateinit var viewModel: HardwareListViewModel
    /**
     * Set only after DeviceLogin reports errCode 0; it stops later list updates from overwriting
     * the confirmed screen and turns the button into a close action.
     */
    private var isLogin: Boolean = false
    /**
     * Stays null when the url extra is absent or lacks a usable vid, sn or randomkey; then no
     * device is loaded and the login button does nothing.
     */
    var qrCodeData: LoginQrCodeData? = null
        private set

    companion object {
        /**
         * A null url is put into the extra as is; initData reads it back as an empty string.
         */
        fun createIntent(activity: Activity, url: String?): Intent {
            val intent = Intent(activity, HardwareLoginActivity::class.java)
            intent.putExtra("url", url)
            return intent
        }
    }

    /**
     * Only the logged-in case changes views; passing false leaves the screen untouched.
     */
    private fun showLoginState(isLogin: Boolean) {
        if (isLogin){
            if (WwUtil.isDarkMode()){
                findViewById<ImageView>(Ids.logo).setImageResource(Drawables.icon_box_logo_dark)
            }else{
                findViewById<ImageView>(Ids.logo).setImageResource(Drawables.icon_box_logo)
            }
            findViewById<ConfigurableTextView>(Ids.main_title).text = WwUtil.getString(BoxStringIds.confirm_to_login_2)
            findViewById<WWIconButton>(Ids.login_pc_btn).text = WwUtil.getString(BoxStringIds.confirm_to_login_3)
            ViewUtil.setGone(findViewById<ConfigurableTextView>(Ids.device_sn))
        }
    }

    override fun initData(context: Context?, attrs: AttributeSet?) {
        super.initData(context, attrs)
        viewModel = ViewModelProvider(this).get(HardwareListViewModel::class.java)
        // The QR code url carries the device's vid, sn and random key as parameters
        qrCodeData = BoxControlManager.parseUrlParams(intent.getStringExtra("url") ?: "")?.let {
            // A missing key, or a vid or randomkey that is not a number (toLong throws), lands in
            // the catch; for example, vid "12a" gives null data and a failure toast.
            try {
                LoginQrCodeData(
                    it["vid"]?.toLong() ?: throw IllegalStateException(0.toString()),
                    it["sn"] ?: throw IllegalStateException(0.toString()),
                    it["randomkey"]?.toLong() ?: throw IllegalStateException(0.toString()),
                )
            } catch (e: Exception) {
                Logger3.log(TAG, "parse url params failed: $e")
                ToastUtil2.show(WwUtil.getString(BoxStringIds.device_login_failed), 0)
                null
            }
        }
    }

    override fun initLayout(inflater: LayoutInflater?): View? {
        setContentView(Layouts.activity_hardware_login_layout)
        // The content view is already set here, so null is returned instead of an inflated view.
        return null
    }

    override fun initView() {
        super.initView()
        if (WwUtil.isDarkMode()){
            findViewById<ImageView>(Ids.logo).setImageResource(Drawables.icon_box_logo_darkbg)
        }else{
            findViewById<ImageView>(Ids.logo).setImageResource(Drawables.icon_box_logo_bg)
        }
        // Needs initData to have run first, since viewModel is lateinit and the vid comes from
        // qrCodeData.
        qrCodeData?.let {
            viewModel.loadHardwareList(it.vid).observe(this, Observer {
                // Here it is the observed device, shadowing the QR data; once logged in, updates
                // are ignored.
                if (!isLogin){
                    findViewById<ConfigurableTextView>(Ids.device_sn).text = WwUtil.getFormattedString(BoxStringIds.confirm_to_login, it.deviceSn.toUtf8StringAlt())
                    findViewById<ConfigurableTextView>(Ids.main_title).text = it.name.toUtf8StringAlt()
                }
            })
        }
        findViewById<TopBarView>(Ids.wework_top_bar).setDefaultStyle(DrawableRes3.top_bar_bg)
        findViewById<TopBarView>(Ids.wework_top_bar).setButton(2, -1, WwUtil.getString(BoxStringIds.back))
        findViewById<TopBarView>(Ids.wework_top_bar).setOnButtonClickedListener(object : TopBarView.OnButtonClickListener {
            override fun onTopBarViewButtonClicked(view: View?, index: Int) {
                // Only a click reported at index 1 closes the screen; other indices are ignored.
                if (index == 1) {
                    this@HardwareLoginActivity.finish()
                }
            }
        })
        findViewById<WWIconButton>(Ids.login_pc_btn).setOnClickListener {
            qrCodeData?.let {
                // Before login, the press starts DeviceLogin; after a successful login, the same
                // button closes the screen.
                if (!isLogin){
                    AppStoreService.getService().DeviceLogin(it.sn, it.vid, it.randomKey, object: ICommonCallback{
                        override fun call(errCode: Int, value1: Long, value2: Long, data: ByteArray?) {
                            Logger3.log(TAG, "DeviceLogin errCode: $errCode")
                            // Any non-zero errCode leaves isLogin false, so the user can press
                            // again to retry.
                            if (errCode == 0){
                                isLogin = true
                                showLoginState(isLogin)
                            }else{
                                ToastUtil2.show(WwUtil.getString(BoxStringIds.device_login_failed), 0)
                            }
                        }
                    })
                }else{
                    this.finish()
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }
}
