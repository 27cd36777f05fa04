/*
 * Shows one not-connected member as a row: a remark, a nickname, an optional identity description,
 * and either a call button or a text explaining why no call is possible. The view model pushes
 * data through the annotated property methods. User info sets the open id that the row's profile
 * click needs, and meeting-id updates set the id used for the profile and for click records. Once
 * attached, the view sends the view model an empty map and only then makes the whole row
 * clickable. A call-button click is forwarded to the view model and then recorded.
 */
package com.tencent.wemeet.module.member.view.notconnected

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel
import com.tencent.wemeet.sdk.appcommon.mvvm.isViewModelAttached
import com.tencent.wemeet.sdk.base.WeworkSdk
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wework.common.utils.WwUtil
import unnamed.NotConnectedItemBinding
import unnamed.StringIds

@WemeetModule(name = "member")
class NotConnectedItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr), MVVMView<StatefulViewModel> {
    /**
     * The binding is inflated with this view as its parent, so the layout's views live inside this
     * RelativeLayout.
     */
    val binding: NotConnectedItemBinding = NotConnectedItemBinding.inflate(LayoutInflater.from(context), this)
    /**
     * Stays 0 until onUpdateMeetingId succeeds; it is passed to the profile screen and, as a
     * string, to every click record.
     */
    private var meetingId = 0L

    /**
     * Stays empty until user info arrives with "open_id"; while empty, a profile click only logs.
     */
    private var openId = ""

    override val viewModelType: Int
        get() = 1153101716

    /**
     * The clicked view is ignored; the view model handles the call, and then a click record is
     * written.
     */
    private fun onCallClick(caller: View?) {
        getViewModel().handle(723868889)
        reportClickRecord()
    }

    private fun onProfileClick(caller: View) {
        // Clicks that arrive before a view model is attached are dropped.
        if(isViewModelAttached) {
            if(!TextUtils.isEmpty(openId)) {
                WeworkSdk.showWeWorkProfile(openId, meetingId)
            } else {
                LoggerHolder.log(3, LogTag.DEFAULT.name, "empty open id", null, "unknown_file", "unknown_method", 0)
            }
        }
    }

    override fun onViewModelAttached(vm: StatefulViewModel) {
        super.onViewModelAttached(vm)
        getViewModel().handle(402074362, Variant.newMap())
        // The row's click listener is set only after the view model is attached, so the row is not
        // clickable before then.
        setOnClickListener(::onProfileClick)
    }

    @VMProperty(name = 250701)
    fun onUiData(uiData: Variant.Map) {
        // update status
        val supportCall = uiData.getBoolean("support_call")
        val statusText = uiData.getString("status_text")
        val showCallButton = uiData.getBoolean("show_call_button")
        val unSupportCallText = uiData.getString("un_support_call_text")
        // Both flags must be true to show the button; for example, support_call true with
        // show_call_button false puts status_text in the fallback text, while support_call false
        // always shows un_support_call_text.
        if (supportCall && showCallButton) {
            binding.callButton.visibility = View.VISIBLE
            binding.unsupportedCallText.visibility = View.GONE
            binding.callButton.text = statusText
            binding.callButton.setOnClickListener(this::onCallClick)
        } else {
            binding.callButton.visibility = View.GONE
            binding.unsupportedCallText.visibility = View.VISIBLE
            if (!supportCall) {
                binding.unsupportedCallText.text = unSupportCallText
            } else {
                binding.unsupportedCallText.text = statusText
            }
        }
    }


    @VMProperty(name = 250702)
    fun onUpdateMeetingId(value: Variant.Map) {
        // If the read fails, the previous meetingId is kept.
        try {
            meetingId = value.getInteger("meeting_id")
        } catch (e: Exception) {
        }
    }

    @VMProperty(name = 250700)
    fun onUserInfoChanged(user: Variant.Map) {
        if (user.has("identity_description")) {
            LoggerHolder.log(6, LogTag.DEFAULT.name, "identity_description = ${user.get("identity_description")}",
                    null, "unknown_file", "unknown_method", 0)
        }
        // Missing keys become empty strings, which the checks below treat as "hide the field".
        val nickname = if (user.has("nickname")) user.getString("nickname") else ""
        val remark = if (user.has("remark")) user.getString("remark") else ""
        // A user without "open_id" clears any earlier id, so profile clicks stop working for this
        // row.
        openId = if (user.has("open_id")) user.getString("open_id") else ""

        if (!TextUtils.isEmpty(remark)) {
            binding.remarkView.visibility = View.VISIBLE
            binding.remarkView.text = remark
        } else {
            binding.remarkView.visibility = View.GONE
        }
        if (!TextUtils.isEmpty(nickname)) {
            binding.nicknameView.visibility = View.VISIBLE
            binding.nicknameView.text = nickname
            // 当昵称存在时才展示身份描述
            updateIdentityDescription(user)
        } else {
            binding.nicknameView.visibility = View.GONE
            // Without a nickname, the identity description is hidden whatever its own data says.
            binding.identityDescription.visibility = View.GONE
        }
    }

    fun sendUserAction(user: Variant.Map) {
        getViewModel().handle(220876289, user)
    }

    /**
     * Writes value 1 when the identity description's text equals one of two localized strings, and
     * 0 when it differs, is blank or is null; any exception is swallowed so the click is not
     * interrupted.
     */
    fun reportClickRecord() {
        try {
            binding.identityDescription.text?.takeIf {
                it.isNotBlank()
            }?.apply {
                val isConnect = this == WwUtil.getString(StringIds.callText)
                        || this == WwUtil.getString(StringIds.unsupportedText)
                if (isConnect) {
                    WeworkSdk.addCommonRecordById(79506198, "nmeeting_ch_wx_wjr", 1, meetingId.toString())
                } else {
                    WeworkSdk.addCommonRecordById(79506198, "nmeeting_ch_wx_wjr", 0, meetingId.toString())
                }
            } ?: run {
                WeworkSdk.addCommonRecordById(79506198, "nmeeting_ch_wx_wjr", 0, meetingId.toString())
            }
        } catch (e: Exception) {

        }
    }

    /**
     * Only the keys present are applied. A missing "hidden" key leaves the visibility as it was,
     * and a missing or null "identity_description" map hides the view.
     */
    fun updateIdentityDescription(map: Variant.Map) {
        val view = binding.identityDescription
        if (map.has("identity_description")) {
            map.getMap("identity_description")?.apply {
                if (has("hidden")) {
                    view.visibility = if (getBoolean("hidden")) View.GONE else View.VISIBLE
                }
                if (has("string")) {
                    view.text = getString("string")
                }
                if (has("color")) {
                    val colorName = getString("color")
                    try {
                        // Color.parseColor accepts forms such as "#RRGGBB"; on failure the error
                        // is logged and the previous text color stays.
                        view.setTextColor(Color.parseColor(colorName))
                    } catch (e: Exception) {
                        LoggerHolder.log(3, LogTag.DEFAULT.name, "parse color error: $colorName",
                                null, "unknown_file", "unknown_method", 0)
                    }
                }
            } ?: run {
                view.visibility = View.GONE
            }
        } else {
            view.visibility = View.GONE
        }
    }
}
