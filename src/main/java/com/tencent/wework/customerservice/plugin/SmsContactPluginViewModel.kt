/*
 * Drives a two-page SMS contact plugin screen: the zero-based page index is mapped into a styled
 * "NN/02" indicator and a per-page hint, and a fixed description text carries a clickable span.
 * Submitting checks that the account has a usable mobile number, loads from the repository, and
 * reports the result to the page as posted actions rather than return values. The submit button's
 * enabled state persists through a per-account timestamp in the common config, so after a
 * qualifying submit it stays off until the day changes, even across new view models.
 */
package com.tencent.wework.customerservice.plugin

import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import com.tencent.wework.common.arch.BaseViewModel
import com.tencent.wework.common.utils.WwUtil
import kotlinx.coroutines.Job
import unnamed.Action2
import unnamed.AccountProvider
import unnamed.BaseStringUtil
import unnamed.ColorClickableSpan
import unnamed.ColorRes9
import unnamed.ConfigFactory
import unnamed.DateUtil2
import unnamed.Logger3
import unnamed.SpanBuilder
import unnamed.StringRes8
import unnamed.SuspendLoader
import androidx.arch.core.util.Function

class SmsContactPluginViewModel : BaseViewModel() {

    /**
     * A single loader shared by every submit; each call to onSubmitSMS invokes load() on it again.
     */
    private val repository = SuspendLoader()

    /**
     * Zero-based page number; setting it recomputes both pageIndicator and hintText through their
     * mappers.
     */
    val pageIndex = MutableLiveData(0)

    val pageIndicator: LiveData<CharSequence> = Transformations.map(pageIndex, PageIndicatorMapper)
    val hintText: LiveData<CharSequence> = Transformations.map(pageIndex, HintTextMapper)

    /**
     * Starts empty and is immediately replaced by two segments: the first is only coloured, the
     * second is a clickable span that posts the scheme-description route action through this view
     * model.
     */
    val descriptionText: LiveData<CharSequence> = MutableLiveData<CharSequence>("").apply {
        setValue(SpanBuilder().apply {
            append(
                BaseStringUtil.getString(StringRes8.Xk),
                ForegroundColorSpan(WwUtil.getColor(ColorRes9.g0))
            )
            append(
                BaseStringUtil.getString(StringRes8.Sk),
                SchemeDescSpan(
                    normalColor = WwUtil.getColor(ColorRes9.O),
                    pressColor = WwUtil.getColor(ColorRes9.P),
                    model = this@SmsContactPluginViewModel
                )
            )
        })
    }

    /**
     * Enabled unless the stored timestamp falls on today's date; with nothing stored the default 0
     * is compared, which is not today, so the button starts enabled.
     */
    val submitEnabled = MutableLiveData<Boolean>(true).apply {
        setValue(!run {
            val timeMillis = ConfigFactory.getInstance().getCommonConfig().getLong(
                /*key = */lastDisabledKey,
                /*default = */0L
            )
            DateUtil2.isSameDay(
                /*timeMillis = */timeMillis,
                /*other = */System.currentTimeMillis()
            )
        })
    }

    /**
     * A getter with no backing field, so the submitEnabled initializer above can read it although
     * declared later; keying by the account's vid keeps a separate disabled day per account.
     */
    private val lastDisabledKey: String
        get() {
            val account = AccountProvider.get()
            return "key_sms_plugin_last_disabled_time_${account.vid}"
        }

    /**
     * Posts the phone-number dialog action and stops if the account has no available mobile
     * number; otherwise it awaits the repository load and ends by posting exactly one succeed or
     * failed action.
     */
    fun onSubmitSMS(): Job = launch2 {
        val account = AccountProvider.get()
        if (!account.isMobilePhoneAvailable) {
            post(Action2.create("action_id_dialog_phone_number_not_available"))
            return@launch2
        }
        Logger3.log("SmsContactPluginViewModel", "submit", "mobile available")
        val response = requestApi {
            repository.load()
        }
        // remember the time so submitting stays disabled for the rest of the day
        if (response.isSuccess || response.code == 8109) {
            submitEnabled.setValue(false)
            ConfigFactory.getInstance().getCommonConfig().setLong(
                /*key = */lastDisabledKey,
                /*value = */System.currentTimeMillis()
            )
        }
        // The failure action carries the response's message, or a fixed fallback string when it
        // has none.
        if (!response.isSuccess) {
            post(
                Action2.createWithData(
                    "action_id_sms_send_failed",
                    response.getMessageOrDefault(BaseStringUtil.getString(StringRes8.Qk))
                )
            )
            return@launch2
        }
        post(Action2.create("action_id_sms_send_succeed"))
    }

    /** The form the page's submit button calls. */
    fun submitSms() = onSubmitSMS()

    fun routeToPhoneNumberSetting() {
        post(Action2.create("action_id_route_to_phone_number_setting"))
    }

    /**
     * Keeps the view model so a tap can post an action; the two trailing zeros are passed straight
     * to ColorClickableSpan.
     */
    private class SchemeDescSpan(
        normalColor: Int,
        pressColor: Int,
        private val model: SmsContactPluginViewModel,
    ) : ColorClickableSpan(
        normalColor,
        pressColor,
        0,
        0
    ) {
        override fun onSpanClick(widget: View) {
            model.post(Action2.create("action_id_route_to_scheme_desc"))
        }
    }

    private object PageIndicatorMapper : Function<Int, CharSequence> {

        /**
         * Shows the page one-based against a fixed total of two, each part in its own colour:
         * index 0 gives "01/02", index 1 gives "02/02".
         */
        fun toPageIndicator(input: Int): CharSequence {
            return SpanBuilder().apply {
                append(
                    String.format(/* format = */"%02d", input + 1),
                    ForegroundColorSpan(WwUtil.getColor(ColorRes9.m0))
                )
                append(
                String.format(/* format = */"/%02d", 2),
                ForegroundColorSpan(WwUtil.getColor(ColorRes9.s0))
            )
            }
        }

        override fun apply(input: Int): CharSequence = toPageIndicator(input)

    }

    private object HintTextMapper : Function<Int, CharSequence> {

        /**
         * Index 0 and 1 each map to their own hint string; null or any other value yields an empty
         * hint.
         */
        fun toHintText(input: Int?): CharSequence {
            return when (input) {
                0 -> BaseStringUtil.getString(StringRes8.Ok)
                1 -> BaseStringUtil.getString(StringRes8.Tk)
                else -> ""
            }
        }

        override fun apply(input: Int?): CharSequence = toHintText(input)

    }

}
