/*
 * Lets the user turn on fingerprint login, with a gesture password as the fallback. bindView looks
 * up the views, and initView then sets up the top bar and the fingerprint item, so bindView must
 * run first because both steps dereference the views with !!. Tapping the switch on a device with
 * fingerprint hardware shows a fingerprint dialog. After a successful scan it requests an OAuth
 * code through CertHelper, stores a flag in the "keyCert" preferences and moves on to the
 * enterprise info screen. Devices without the hardware get a button into the gesture flow instead.
 * Every gesture path clears param.hasCreateCert and goes through the inherited startVerifyGesture.
 */
package com.tencent.wework.login.controller

import android.content.Context
import android.content.Intent
import android.provider.Settings
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.CommonItemView
import com.tencent.wework.common.views.TopBarView
import com.tencent.wework.common.views.dialogv2.WeWorkDialog
import com.tencent.wework.common.views.dialogv2.WeWorkDialogAction
import unnamed.CertCallback
import unnamed.CertHelper
import unnamed.ColorCompat
import unnamed.ColorIds
import unnamed.DrawableIds
import unnamed.FingerPrintDialog
import unnamed.FingerprintHelper
import unnamed.FingerprintResultCallback
import unnamed.ItemHolder
import unnamed.LayoutIds
import unnamed.Logger
import unnamed.SharedPrefsManager
import unnamed.StringIds
import unnamed.ViewIds

class LoginConfigFingerPrintActivity : LoginSuperFingerPrintActivity() {
    companion object {
        const val TAG = "LoginSetFingerPrintActivity"
    }

    private var mTopBarView: TopBarView? = null
    /**
     * Reads mFingerPrintSwitch each time it is accessed, so it is null until bindView has run.
     */
    val fingerPrintSwitch: CommonItemView?
        get() = mFingerPrintSwitch

    private var mFingerPrintSwitch: CommonItemView? = null
    private var mGestureBtn: TextView? = null

    override fun onTPFEvent(tpfItemHolder: ItemHolder?) {
        super.onTPFEvent(tpfItemHolder)
    }

    override fun getTopBarBackgroundColor(): Int {
        return ColorCompat.getColor(this, ColorIds.colorTopBarBackground)
    }

    /**
     * Sets the content view directly from the layout resource and hands back null instead of an
     * inflated view.
     */
    override fun initLayout(inflater: LayoutInflater): View? {
        setContentView(LayoutIds.layout_login_config_finger_print)
        return null
    }

    override fun initData(context: Context?, attrs: AttributeSet?) {
        super.initData(context, attrs)
    }

    override fun bindView() {
        super.bindView()
        mTopBarView = findViewById(ViewIds.id_top_bar)
        mFingerPrintSwitch = findViewById(ViewIds.id_finger_print_switch)
        mGestureBtn = findViewById(ViewIds.id_gesture_btn)
    }

    override fun initView() {
        initTopBar()
        refreshFingerPrintSwitch()
    }

    fun initTopBar() {
        // Button index 1 gets the back icon, and setBackgroundResource(0) clears its background.
        // The listener ignores the index, so any top bar button leads to onBackClick, which in the
        // superclass logs out to the login screen.
        mTopBarView!!.setButton(1, DrawableIds.drawable_back, null)
        mTopBarView!!.getButton(1).setBackgroundResource(0)
        mTopBarView!!.setBackgroundColor(resources.getColor(ColorIds.colorWhite))
        mTopBarView!!.setOnButtonClickedListener(object : TopBarView.OnButtonClickListener {
            override fun onTopBarViewButtonClicked(view: View?, index: Int) {
                onBackClick()
            }
        })
    }

    fun refreshFingerPrintSwitch() {
        mFingerPrintSwitch!!.setSwitchStyle(true)
        // The hardware check alone picks the layout. Enrollment is checked later, when the switch
        // is tapped.
        if (FingerprintHelper.getInstance().isHardwareDetected) {
            mFingerPrintSwitch!!.setContentInfo(WwUtil.getString(StringIds.finger_print_supported_info))
            // The switch starts unchecked, and the listener runs on every tap of the accessory.
            mFingerPrintSwitch!!.setAccessoryChecked(false, object : View.OnClickListener {
                override fun onClick(view: View?) {
                    // Fingerprint hardware is present but no fingerprint is enrolled
                    if (FingerprintHelper.getInstance().isHardwareDetected && !FingerprintHelper.getInstance().isEnrolled) {
                        // Without an enrolled fingerprint no scan is possible, so the user is
                        // offered the gesture flow or system settings instead.
                        showFingerPrintCloseDialog()
                        return
                    }
                    try {
                        // A scan that fails or errors resets the switch to off. A successful scan
                        // still depends on the OAuth request, and only its success leaves this
                        // screen.
                        val dialog = FingerPrintDialog()
                        dialog.setResultCallback(object : FingerprintResultCallback {
                            override fun onAuthenticated() {
                                CertHelper.requestOAuthCode(this@LoginConfigFingerPrintActivity, object : CertCallback {
                                    override fun onSuccess() {
                                        // commit() writes 1 under certServerKeyCK synchronously,
                                        // so the flag is saved before startEnterpriseInfoAndFinish
                                        // navigates away and finishes.
                                        SharedPrefsManager.getPrefs("keyCert").edit().putInt(CertHelper.certServerKeyCK, 1).commit()
                                        startEnterpriseInfoAndFinish()
                                    }

                                    override fun onFailure() {
                                        fingerPrintSwitch!!.setChecked(false)
                                    }
                                })
                            }

                            override fun onError() {
                                fingerPrintSwitch!!.setChecked(false)
                            }
                        })
                        dialog.setTitle(WwUtil.getString(StringIds.finger_print_verify_message))
                        dialog.show(fragmentManager, "FingerPrintDialog")
                        // Flips the switch right after the dialog is shown, for example from
                        // unchecked to checked, so it reads as on while verification runs. The
                        // callbacks set it back to false on failure.
                        fingerPrintSwitch!!.setChecked(!fingerPrintSwitch!!.isChecked)
                    } catch (exception: Exception) {
                        // If building or showing the dialog throws, the toggle above is skipped
                        // and the switch keeps its previous state. The exception is only logged.
                        Logger.error(TAG, exception)
                    }

                }
            })
            mFingerPrintSwitch!!.refreshAccessory()
            mGestureBtn!!.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View?) {
                    // hasCreateCert is cleared before startVerifyGesture, which then picks verify
                    // or setup mode from the stored gesture state and param.resetGesture.
                    param.hasCreateCert = false
                    startVerifyGesture(this@LoginConfigFingerPrintActivity, param)
                }
            })
        } else {
            // Without hardware, the whole item becomes an entry into the gesture flow and shows
            // the unsupported text and button.
            val drawable = resources.getDrawable(DrawableIds.drawable_finger_print)
            mFingerPrintSwitch!!.setContentInfo(WwUtil.getString(StringIds.finger_print_unsupported_info))
            mFingerPrintSwitch!!.setButtonOne(drawable)
            mFingerPrintSwitch!!.setButtonTwo(WwUtil.getString(StringIds.finger_print_unsupported_button))
            mFingerPrintSwitch!!.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View?) {
                    param.hasCreateCert = false
                    startVerifyGesture(this@LoginConfigFingerPrintActivity, param)
                }
            })
            // The separate gesture button is hidden here because the item itself now leads to the
            // gesture flow.
            mGestureBtn!!.setVisibility(View.GONE)
        }
    }

    /**
     * Shown when hardware exists but no fingerprint is enrolled. It offers two buttons: one starts
     * the gesture flow, the other opens system settings, and each dismisses the dialog.
     */
    fun showFingerPrintCloseDialog() {
        WeWorkDialog
                .Builder(this)
                .setTitle(StringIds.finger_print_close_title)
                .setMessage(StringIds.finger_print_close_message)
                .addButton(StringIds.use_gesture_button, object : WeWorkDialogAction.ButtonClickListener {
                    override fun onClick(dialog: WeWorkDialog, which: Int) {
                        param.hasCreateCert = false
                        startVerifyGesture(this@LoginConfigFingerPrintActivity, param)
                        dialog.dismiss()
                    }
                })
                .addButton(StringIds.open_settings_button, object : WeWorkDialogAction.ButtonClickListener {
                    override fun onClick(dialog: WeWorkDialog, which: Int) {
                        openSystemSettingsFrom(this@LoginConfigFingerPrintActivity)
                        dialog.dismiss()
                    }
                }).create().apply {
                    // Not cancelable, so the dialog closes only through one of its two buttons.
                    this.setCancelable(false)
                    this.show()
                }
    }

    /**
     * Delegates to openSystemSettings on the activity it is given.
     */
    fun openSystemSettingsFrom(logConfigFingerPrintActivity: LoginConfigFingerPrintActivity) {
        logConfigFingerPrintActivity.openSystemSettings()
    }

    fun openSystemSettings() {
        val intent = Intent(Settings.ACTION_SETTINGS)
        // Starts the settings screen only if some activity resolves ACTION_SETTINGS, which avoids
        // ActivityNotFoundException. Otherwise it logs a warning and stays on this screen.
        if (intent.resolveActivity(packageManager) != null) {
            startActivity(intent)
        } else {
            Logger.log(Log.WARN, "LoginSetFingerPrintActivity", "No Intent available to handle ACTION_SETTINGS")
        }
    }
}
