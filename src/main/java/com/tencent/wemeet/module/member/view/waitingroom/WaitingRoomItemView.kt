/*
 * A waiting-room list row that draws one user map into its bound layout and can show a single tip
 * popover. dispatchUserInfo draws maps that contain is_attendee straight away and hands all other
 * maps to the view model. onUserInfoChanged sets the row's visible parts from operation_state,
 * then picks one of four text layouts: org info, company name, remark, or nickname alone with an
 * identity description. When show_company_tips is set, onUserInfoTipsUpdate notifies the view
 * model and waits for the next global layout before anchoring a popover below the divider. The
 * popovers field allows only one popover at a time until its dismiss listener clears it.
 */
package com.tencent.wemeet.module.member.view.waitingroom

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import android.widget.RelativeLayout

import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.viewModel
import com.tencent.wemeet.sdk.util.DimenUtil
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.uikit.widget.popup.WMPopovers

import unnamed.MemberItemBinding

@WemeetModule(name = "member")
class WaitingRoomItemView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr), MVVMView<StatefulViewModel> {

    /**
     * Inflated with this view as parent, so the row's children exist as soon as it is constructed.
     */
    val binding =
        MemberItemBinding.inflate(LayoutInflater.from(context), this)
    /**
     * Non-null from creation until dismissal; while set, showPopover ignores new requests.
     */
    private var popovers: WMPopovers? = null
    override val viewModelType: Int
        get() = 123865526

    /**
     * Dismiss callback; clearing the field lets the next showPopover create a popover.
     */
    private fun onPopoverDismissed() {
        popovers = null
    }

    /**
     * The is_attendee key alone decides the path; its value is not read.
     */
    fun dispatchUserInfo(user: Variant.Map) {
        if (user.has("is_attendee")) {
            this.onUserInfoChanged(user)
        } else {
            this.viewModel.handle(650870802, user)
        }
    }

    fun showPopover(
        context: Context,
        target: View,
        text: String,
        duration: Long,
        direction: Int = Gravity.BOTTOM,
        align: Int = 1,
        yDistance: Int = 0
    ) {
        // Only one popover at a time: a request made while one is up is dropped, not queued or
        // merged.
        if (popovers == null) {
            val tmpPopovers = WMPopovers(
                context,
                direction,
                false,
                false,
                align,
                yDistance
            )
            tmpPopovers.setPopupText(text)
            tmpPopovers.setAutoDismissTimeout(duration)
            tmpPopovers.setDismissListener(this::onPopoverDismissed)
            popovers = tmpPopovers
            popovers?.show(target)
        }
    }

    fun updateOperationState(operationState: Int?) {
        // State 0 shows only container and state 1 only titleText; any other value, null included,
        // hides both.
        binding.container.visibility = if (operationState == 0) {
            VISIBLE
        } else {
            GONE
        }
        binding.titleText.visibility = if (operationState == 1) {
            VISIBLE
        } else {
            GONE
        }
    }

    fun updateIdentityDescription(map: Variant.Map) {
        val nameText = binding.nameText
        // Without an identity_description map nameText is hidden; inside it each key is optional,
        // and a missing key leaves that attribute as it was.
        val show =
            if (map.has("identity_description")) map.getMap("identity_description") else null
        run {
            if (show != null) {
                if (show.has("hidden")) {
                    nameText.visibility = if (show.getBoolean("hidden")) GONE else VISIBLE
                }
                if (show.has("string")) {
                    nameText.text = show.getString("string")
                }
                if (show.has("color")) {
                    val possibleColor = show.getString("color")
                    // Color.parseColor throws on unrecognised strings such as "#12"; the error is
                    // logged and the text colour is left unchanged.
                    try {
                        val colorFromString = Color.parseColor(possibleColor)
                        nameText.setTextColor(colorFromString)
                    } catch (e: Exception) {
                        LoggerHolder.log(
                            3, LogTag.DEFAULT.name, "parse color error: $possibleColor", null,
                            "unknown_file", "unknown_method", 0
                        )
                    }
                }
            } else {
                nameText.visibility = GONE
            }
        }
    }

    @VMProperty(name = 324701745)
    fun onUserInfoChanged(user: Variant.Map) {
        val operationState = user.getInt("operation_state")
        updateOperationState(operationState)

        // Items in state 1 do not react to clicks.
        isClickable = operationState != 1

        // The branches are checked in order: show_org_info, then a non-empty company_name, then a
        // non-empty remark, then nickname alone.
        var showOrgInfo = false
        if (user.has("show_org_info")) {
            showOrgInfo = user.getBoolean("show_org_info")
        }
        val nickName = if (user.has("nickname")) user.getString("nickname") else ""
        val remark = if (user.has("remark")) user.getString("remark") else ""
        val corpSuffixName =
            if (user.has("corp_suffix_name")) user.getString("corp_suffix_name") else ""

        val showCompanyInfo = user.has("company_name") && user.getString("company_name").isNotEmpty()
        if (showOrgInfo) {
            binding.descText.visibility = GONE
            binding.statusText.visibility = VISIBLE
            if (!TextUtils.isEmpty(remark)) {
                // Nickname and remark are joined without a separator, e.g. "Ann" and "(HR)" give
                // "Ann(HR)".
                binding.statusText.text = "$nickName$remark"
            } else {
                binding.statusText.text = nickName
            }
            binding.countText.visibility = VISIBLE
            binding.countText.text = user.getString("org_info_txt")
            binding.timeText.visibility = VISIBLE
            binding.subtitleText.visibility = GONE
            binding.timeText.text = corpSuffixName
        } else if (showCompanyInfo) {
            binding.descText.visibility = GONE
            binding.statusText.visibility = VISIBLE
            if (!TextUtils.isEmpty(remark)) {
                binding.statusText.text = "$nickName$remark"
            } else {
                binding.statusText.text = nickName
            }
            binding.countText.visibility = VISIBLE
            binding.countText.text = user.getString("company_name")
            binding.timeText.visibility = GONE
            binding.subtitleText.visibility = GONE
        } else if (!TextUtils.isEmpty(remark)) {
            binding.descText.visibility = GONE
            binding.statusText.visibility = VISIBLE
            binding.statusText.text = nickName
            binding.countText.visibility = VISIBLE
            binding.countText.text = remark
            binding.timeText.visibility = VISIBLE
            binding.subtitleText.visibility = GONE
            binding.timeText.text = corpSuffixName
        } else {
            // Only descText is shown here, and this is the only branch that updates the identity
            // description.
            binding.descText.visibility = VISIBLE
            binding.descText.text = nickName
            binding.statusText.visibility = GONE
            binding.countText.visibility = GONE
            binding.timeText.visibility = GONE
            binding.subtitleText.visibility = GONE
            binding.subtitleText.text = corpSuffixName
            updateIdentityDescription(user)
        }
    }

    @VMProperty(name = 477547503)
    fun onUserInfoTipsUpdate(item: Variant.Map) {
        // 显示公司tips
        val showCompanyTips =
            item.has("show_company_tips") && item.getBoolean("show_company_tips")
        // When the flag is missing or false, nothing happens and the view model is not notified.
        if (showCompanyTips) {
            val tipsText: String
            val autoDismissTime: Long
            tipsText = if (item.has("company_tips_text")) {
                item.getString("company_tips_text")
            } else {
                ""
            }
            // Falls back to 2000 when no duration is given; the value goes unchanged to the
            // popover's auto-dismiss timeout.
            autoDismissTime = if (item.has("company_tips_display_duration")) {
                item.getInteger("company_tips_display_duration")
            } else {
                2000L
            }
            // The view model is notified before the popover is actually shown, which happens on
            // the next layout.
            this.viewModel.handle(445082981)
            LoggerHolder.log(
                6, LogTag.DEFAULT.name,
                "[show_company_tips]: tipsText = $tipsText, autoDismissTime = $autoDismissTime",
                null, "unknown_file", "unknown_method", 0
            )
            // The popover waits for the next global layout so the divider has been laid out before
            // it is used as the anchor.
            viewTreeObserver.addOnGlobalLayoutListener(object :
                ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    LoggerHolder.log(
                        6, LogTag.DEFAULT.name,
                        "[show_company_tips]: onGlobalLayout change",
                        null, "unknown_file", "unknown_method", 0
                    )
                    val anchor = binding.divider
                    // Anchored at the start of the divider, 10dp away on the vertical axis.
                    showPopover(
                        context,
                        anchor,
                        tipsText,
                        autoDismissTime,
                        align = Gravity.START,
                        yDistance = DimenUtil.dp2px(10f)
                    )
                    val viewTreeAfter = viewTreeObserver
                    // The listener removes itself after its first call, so later layouts don't
                    // show the tip again; a second update while a popover is open is also dropped
                    // by showPopover.
                    viewTreeAfter?.removeOnGlobalLayoutListener(this)
                }
            })
        }
    }
}
