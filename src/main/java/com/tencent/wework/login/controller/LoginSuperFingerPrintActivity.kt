/*
 * A base activity for the fingerprint login screens. initData reads the screen's parameters from
 * the KEY_DATA extra, or uses defaults when the extra is absent. startVerifyGesture opens
 * LoginVerifyGestureActivity in verify mode (2) or setup mode (0). When either request comes back
 * with RESULT_OK, this screen finishes. Back logs the user out to login, and
 * startEnterpriseInfoAndFinish moves on to enterprise info.
 */
package com.tencent.wework.login.controller

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Parcelable
import android.util.AttributeSet
import com.tencent.wework.common.controller.SuperActivity
import com.tencent.wework.login.api.LoginSuperFingerPrintActivity_Param
import unnamed.AccountProvider
import unnamed.CertHelper
import unnamed.ColorCompat
import unnamed.ColorIds
import unnamed.ItemHolder
import unnamed.SharedPreferenceUtil

open class LoginSuperFingerPrintActivity : SuperActivity() {
    companion object {
        const val TAG = "LoginSuperFingerPrintActivity"

        /**
         * onActivityResult matches these two request codes to recognise the gesture results.
         */
        const val REQUEST_CODE_SETTING_PWD = 1

        const val REQUEST_CODE_VEIRFY_PWD = 2

        const val KEY_DATA = "key_data"

        // Verifies the existing gesture password, or sets one up when none exists or a reset is requested
        fun startVerifyGesture(activity: Activity, param: LoginSuperFingerPrintActivity_Param) {
            // Example: a gesture is stored and resetGesture is false, so the user verifies with
            // mode 2 under REQUEST_CODE_VEIRFY_PWD. No gesture is stored, or resetGesture is true,
            // so the user sets one with mode 0 under REQUEST_CODE_SETTING_PWD.
            if (!SharedPreferenceUtil.isGesturePwdNotSet() && !param.resetGesture) {
                activity.startActivityForResult(LoginVerifyGestureActivity.buildIntent(param, 2), REQUEST_CODE_VEIRFY_PWD);
                return
            }
            activity.startActivityForResult(LoginVerifyGestureActivity.buildIntent(param, 0), REQUEST_CODE_SETTING_PWD);
        }

        /**
         * clazz is asserted non-null. param is stored under KEY_DATA as a Parcelable, which is
         * where initData reads it back.
         */
        fun createIntent(context: Context, param: LoginSuperFingerPrintActivity_Param, clazz: Class<*>?): Intent {
            val intent = Intent();
            intent.setClass(context, clazz!!);
            intent.putExtra(KEY_DATA, (param as Parcelable));
            return intent;
        }

    }

    /**
     * Assigned in initData. Any access before that throws UninitializedPropertyAccessException,
     * and the click handlers in subclasses depend on it.
     */
    lateinit var param: LoginSuperFingerPrintActivity_Param

    override fun onTPFEvent(tpfItemHolder: ItemHolder?) {
        super.onTPFEvent(tpfItemHolder)
    }

    override fun getTopBarBackgroundColor(): Int {
        return ColorCompat.getColor(this, ColorIds.colorTopBarBackground)
    }

    override fun initData(context: Context?, attrs: AttributeSet?) {
        super.initData(context, attrs)
        // A missing extra gives a default-constructed parameter object rather than null, so later
        // reads of param never see null.
        this.param = intent.getParcelableExtra(KEY_DATA) ?: LoginSuperFingerPrintActivity_Param()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a RESULT_OK from one of the two gesture requests closes this screen. A cancellation
        // or any other request code leaves it open.
        if ((requestCode == REQUEST_CODE_SETTING_PWD || requestCode == REQUEST_CODE_VEIRFY_PWD)
                && resultCode == Activity.RESULT_OK) {
            finish()
        }
    }

    override fun onBackClick() {
        super.onBackClick()
        // Runs after the base back handling, so leaving this screen by back always logs out to the
        // login screen.
        CertHelper.logoutToLogin(this)
    }

    fun startEnterpriseInfoAndFinish(){
        // Passes param.requestCode on to the enterprise info screen, then finishes so this screen
        // is not left on the back stack.
        AccountProvider.getAccount().start_LocalNormalEnterpriseInfoActivity(this,param.requestCode)
        finish()
    }
}
