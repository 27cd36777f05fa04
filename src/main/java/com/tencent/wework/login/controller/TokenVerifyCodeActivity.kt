/*
 * Lets the user confirm a mobile number with a verification code. initData reads the number and
 * international code from the launching intent into a PhoneItem. initView requests a code for it
 * at once and starts a 60-second countdown that hides the re-request link until it ends. Each edit
 * of the code field is copied into verifyCode, and the action button is enabled only while that
 * text is non-empty. Pressing the button sends the number and code to ModifyMobileNumber, whose
 * callback shows a toast and closes the screen on success. mContext is set before super.onCreate,
 * and initView and the timer read strings through it.
 */
package com.tencent.wework.login.controller

import android.content.Context
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.tencent.wework.common.controller.SuperActivity
import com.tencent.wework.common.utils.NetworkUtil
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.ClearableEditText
import com.tencent.wework.common.views.TopBarView
import com.tencent.wework.common.views.WWIconButton
import com.tencent.wework.foundation.model.pb.PhoneItemProtocol
import com.tencent.weworklocal.foundation.callback.ICommonResultWithMessageCallback
import com.tencent.weworklocal.foundation.callback.IModifyMobileNumberCallback
import com.tencent.weworklocal.foundation.logic.Application
import com.tencent.weworklocal.foundation.logic.DepartmentService
import unnamed.DrawableRes8
import unnamed.IdRes7
import unnamed.LayoutRes7
import unnamed.Logger7
import unnamed.ResourceIds19
import unnamed.ToastUtil2

class TokenVerifyCodeActivity : SuperActivity(), TopBarView.OnButtonClickListener, View.OnClickListener {

    companion object {
        /**
         * Intent extra names read in initData; the launching screen must put both strings under
         * these keys.
         */
        const val phoneNumberKey = "token_phone_number"
        const val internationalCodeKey = "token_international_code"
    }

    /**
     * Using this before onCreate assigns it throws UninitializedPropertyAccessException.
     */
    private lateinit var mContext: Context

    private var phoneNumber = ""
    private var internationalCode = ""
    /**
     * Kept in step with the input field by the text watcher, then sent as-is by submitPhoneModify.
     */
    private var verifyCode = ""

    /**
     * In seconds; startCountDown multiplies it by 1000, giving 60000 ms.
     */
    private val reGetVerifyCodeTime = 60

    /**
     * Filled once in initData and passed to both the code request and the modify call.
     */
    private val phoneItem = PhoneItemProtocol.PhoneItem()

    /**
     * Null until the first startCountDown; cancelCountDown nulls it again so a later start builds
     * a new timer.
     */
    private var countDownTimer: CountDownTimer? = null

    private val TAG = "TokenVerifyCodeActivity"

    override fun initData(context: Context?, attrs: AttributeSet?) {
        super.initData(context, attrs)

        val intent = intent
        // If the extra is missing, getStringExtra returns null and the nullable toString yields
        // the text "null", not an empty string.
        phoneNumber = intent.getStringExtra(phoneNumberKey).toString() //移动电话号码
        internationalCode = intent.getStringExtra(internationalCodeKey).toString() //移动国际区号

        // Kotlin's toByteArray encodes as UTF-8 by default.
        phoneItem.phoneNumber = phoneNumber.toByteArray()
        phoneItem.internationalCode = internationalCode.toByteArray()
    }

    override fun initLayout(inflater: LayoutInflater?): View? {
        setContentView(LayoutRes7.activity_token_verify_code)
        return super.initLayout(inflater)
    }

    override fun initView() {
        super.initView()

        // Slot 1 is the back icon, which onTopBarViewButtonClicked checks by the same id; slot 2
        // carries the title text.
        findViewById<TopBarView>(IdRes7.top_bar_view).setButton(1, DrawableRes8.icon_back, 0)
        findViewById<TopBarView>(IdRes7.top_bar_view).setButton(2, 0, ResourceIds19.verify_code_title)
        findViewById<TopBarView>(IdRes7.top_bar_view).setOnButtonClickedListener(this)

        // Format arguments go in order: international code first, then the number.
        findViewById<TextView>(IdRes7.verify_sub_title).text =
            mContext.getString(ResourceIds19.verify_code_sub_title, internationalCode, phoneNumber)

        findViewById<ClearableEditText>(IdRes7.input_verifycode).requestFocus()
        findViewById<ClearableEditText>(IdRes7.input_verifycode).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                verifyCode = findViewById<ClearableEditText>(IdRes7.input_verifycode).text.toString()
                // Clearing the field disables the button again; any edit can also re-enable it
                // after submitPhoneModify disabled it.
                findViewById<WWIconButton>(IdRes7.action_btn).isEnabled = verifyCode.isNotEmpty()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

        })

        findViewById<TextView>(IdRes7.code_re_get).setOnClickListener(this)
        findViewById<WWIconButton>(IdRes7.action_btn).setOnClickListener(this)

        // The first code is requested automatically when the views are ready, with no tap needed.
        requestVerifyCode()
    }

    fun requestVerifyCode() {
        // When offline, only a toast is shown and no countdown starts, so the re-request link
        // stays visible and tappable.
        if (!NetworkUtil.isNetworkConnected()) {
            ToastUtil2.showToastRes(ResourceIds19.no_network_tip, 0)
            return
        }

        // The countdown starts before the request result is known; the callback below only logs,
        // so the timer runs even if the request fails.
        startCountDown()
        findViewById<ClearableEditText>(IdRes7.input_verifycode).requestFocus()

        // The code request goes through the current profile's service manager, whereas
        // submitPhoneModify calls DepartmentService.getDepartmentService() directly.
        val profile = Application.getInstance().GetProfileManager().GetCurrentProfile()
        profile.getServiceManager().GetDepartmentService().GetVerifyCode(
            phoneItem,
            object : ICommonResultWithMessageCallback {
                override fun onResult(errorCode: Int, errorMessage: String?) {
                    Logger7.verbose(TAG, "errorCode: " + errorCode + "  errorMessage: " + errorMessage)
                }
            })
    }

    fun startCountDown() {
        // An existing timer is reused and only started again.
        if (countDownTimer == null) {
            // Runs 60000 ms in total and ticks every 1000 ms.
            countDownTimer = object : CountDownTimer(reGetVerifyCodeTime * 1000L, 1000) {
                override fun onTick(millisUnitilFinished: Long) {
                    findViewById<TextView>(IdRes7.code_re_get).visibility = View.GONE
                    findViewById<TextView>(IdRes7.count_down).visibility = View.VISIBLE
                    // Integer division rounds the seconds down, so 59400 ms remaining shows as 59.
                    findViewById<TextView>(IdRes7.count_down).text =
                        mContext.getString(
                            ResourceIds19.verify_code_count_down,
                            millisUnitilFinished / 1000
                        )
                }

                override fun onFinish() {
                    findViewById<TextView>(IdRes7.count_down).visibility = View.GONE
                    findViewById<TextView>(IdRes7.code_re_get).visibility = View.VISIBLE
                }
            }
        }
        countDownTimer?.start()
    }

    fun cancelCountDown() {
        // The safe call makes this a no-op when no timer was ever created.
        countDownTimer?.cancel()
        countDownTimer = null
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            IdRes7.code_re_get -> {
                requestVerifyCode()
            }

            IdRes7.action_btn -> {
                // The button is disabled first to block repeat taps; in this file only the text
                // watcher turns it back on, on the next edit.
                findViewById<WWIconButton>(IdRes7.action_btn).isEnabled = false
                submitPhoneModify()
            }
        }
    }

    fun submitPhoneModify() {
        // When offline, the call returns here and the button stays disabled until the code text
        // changes.
        if (!NetworkUtil.isNetworkConnected()) {
            ToastUtil2.showToastRes(ResourceIds19.no_network_tip, 0)
            return
        }

        DepartmentService.getDepartmentService()
            .ModifyMobileNumber(
                phoneItem, verifyCode,
                object : IModifyMobileNumberCallback {
                    override fun onResult(errorCode: Int, errorMessage: String?, data: ByteArray?) {
                        Logger7.verbose(
                            TAG,
                            "errorCode: " + errorCode + "  errorMessage: " + errorMessage + "  data: " + data
                        )
                        // Starts as the server's text; the branches below may replace it before it
                        // is shown.
                        var message = errorMessage
                        when (errorCode) {
                            // Success shows its own toast, records a stat event and closes the
                            // screen; the return skips the final toast.
                            0 -> {
                                ToastUtil2.showToast(getString(ResourceIds19.modify_mobile_success))
                                WwUtil.getStatService().addEvent("mobile_phone_number_modify_success", 0, 0, 0, null)
                                finish()
                                return
                            }
                            // For codes 100, 155 and 156, local strings replace whatever text the
                            // server sent.
                            100 -> {
                                message = getString(ResourceIds19.sign_error)
                            }
                            155 -> {
                                message = getString(ResourceIds19.mobile_format_error)
                            }
                            156 -> {
                                message = getString(ResourceIds19.mobile_anti_spam)
                            }
                            else -> {
                                // Fall back to a generic message when the server sent none
                                message =
                                    if (!message.isNullOrEmpty()) message else getString(
                                        ResourceIds19.modify_mobile_failed
                                    )
                            }
                        }
                        // Every non-zero code ends here with exactly one toast.
                        ToastUtil2.showToastWithDuration(message, 0)
                    }
                })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        mContext = this
        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        // Stopping the timer keeps onTick and onFinish from touching views after the screen is
        // destroyed.
        cancelCountDown()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Passing false asks WwUtil to hide the soft keyboard for the code field on each resume.
        WwUtil.setSoftInputVisible(findViewById<ClearableEditText>(IdRes7.input_verifycode), false)
    }

    override fun onTopBarViewButtonClicked(view: View?, buttonId: Int) {
        // Only the back slot is handled; taps on the title slot do nothing.
        if (buttonId == 1) {
            WwUtil.hideSoftInput(findViewById<ClearableEditText>(IdRes7.input_verifycode))
            finish()
        }
    }
}
