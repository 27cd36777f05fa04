/*
 * Shared helpers for the anti-spam screens. They wrap protobuf rule messages in builder and reader
 * classes, build ViewModel factories from lambdas, and send statistics only for education corps or
 * only for all other corps. They also convert dp to pixels, look up string resources, add list
 * dividers and a pressed effect, and toggle whether an EditText can be edited or change its width
 * and margins. Functions without a receiver are forms of the extension functions that are easier
 * to call from Java.
 */
@file:JvmName("AntiSpamModuleExtentionsKt")

package com.tencent.wework.customerservice.spam.utils

import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.RecyclerView
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.foundation.model.pb.WwCrmRoom
import com.tencent.wework.statistics.SS
import unnamed.AntiSpamRuleBuilder
import unnamed.AntiSpamRuleReq
import unnamed.EnterpriseMgrProvider
import unnamed.R
import unnamed.SpaceItemDecoration2
import unnamed.SpamRuleConfig
import unnamed.SpamRuleWrapper

/**
 * Wraps the modify request in AntiSpamRuleReq, so rule changes go through AntiSpamRuleBuilder
 * rather than through the protobuf directly.
 */
fun WwCrmRoom.ModifyCRMAntiSpamRuleReq.asRuleBuilder() = AntiSpamRuleBuilder(AntiSpamRuleReq(this))

/**
 * Wraps a rule in SpamRuleConfig and SpamRuleWrapper so callers can read it.
 */
fun WwCrmRoom.CRMAntiSpamRule.asRuleReader() = SpamRuleWrapper(SpamRuleConfig(this))

/** The call forms with the request or rule as argument. */
@JvmName("asRuleBuilderOf")
fun asRuleBuilder(request: WwCrmRoom.ModifyCRMAntiSpamRuleReq) = request.asRuleBuilder()

@JvmName("asRuleReaderOf")
fun asRuleReader(rule: WwCrmRoom.CRMAntiSpamRule) = rule.asRuleReader()

/**
 * Returns a function that, given a parameter, builds a factory. Its create method ignores
 * modelClass and casts func(param) to T, so the caller must request the V class with this factory.
 */
inline fun <reified A, reified V : ViewModel> ViewModelStoreOwner.createFactory(
    crossinline func: (param: A) -> V
): (param: A) -> ViewModelProvider.Factory {
    return {
        object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return func.invoke(it) as T
            }
        }
    }
}

/** The call form with the owner as argument. */
@JvmName("createFactoryOf")
inline fun <reified A, reified V : ViewModel> createFactory(
    owner: ViewModelStoreOwner,
    crossinline func: (param: A) -> V
): (param: A) -> ViewModelProvider.Factory = owner.createFactory(func)

/**
 * 仅教育行业统计用
 */
inline fun SS.EmCountReportItem.educationLog(loginType: Int = 1) {
    // The corp's industry is checked each time the item is reported, so the same call can report
    // in one corp and do nothing in another. loginType is passed as the second argument of
    // SS.report.
    val isEducation = EnterpriseMgrProvider.get().isCurrentCorpEducationIndustry
    if (!isEducation)
        return
    SS.report(this, loginType)
}

/** The call form with the item as argument. */
fun educationLog(item: SS.EmCountReportItem) = item.educationLog()

/**
 * Reports value (a count such as a whitelist's size) for the item, only for education corps.
 */
fun educationLogValue(item: SS.EmCountReportItem, value: Int) = item.educationLog(value)

fun RecyclerView.enableDefaultDivider() {
    val spaceItemDecoration = SpaceItemDecoration2(context, LinearLayout.VERTICAL)
    // The divider's look comes from the default_divider drawable, drawn between items of a
    // vertical list.
    spaceItemDecoration.setDrawable(resources.getDrawable(R.drawable.default_divider))
    addItemDecoration(spaceItemDecoration)
}

/** The call form with the list as argument. */
@JvmName("enableDefaultDividerOf")
fun enableDefaultDivider(recyclerView: RecyclerView) = recyclerView.enableDefaultDivider()

/**
 * 仅非教育行业统计用
 */
inline fun SS.EmCountReportItem.retailLog(loginType: Int = 1) {
    // The mirror of educationLog: the item is reported for every corp that is not in the education
    // industry.
    val isEducation = EnterpriseMgrProvider.get().isCurrentCorpEducationIndustry
    if (isEducation)
        return
    SS.report(this, loginType)
}

/** The call form with the item as argument. */
fun retailLog(item: SS.EmCountReportItem) = item.retailLog()

inline fun View.enablePressed() {
    // Sets alpha to 0.6 on down and move events and back to 1.0 on up or cancel. This replaces any
    // touch listener already set on the view.
    setOnTouchListener { _, event ->
        if (event.action == MotionEvent.ACTION_DOWN || event.action == MotionEvent.ACTION_MOVE) {
            alpha = 0.6f
        } else {
            alpha = 1.0f
        }
        // Returning false leaves the event unconsumed, so the view's normal click handling still
        // runs.
        false
    }
}

inline fun String.safeToInt(): Int {
    // Empty, non-numeric or out-of-range text gives 0. For example, "42" gives 42, while "12a"
    // gives 0.
    return this.toIntOrNull() ?: 0
}

inline fun Int.ww(): Int {
    // Converts this many dp to pixels using the app context, for example 16.ww() gives 16 dp in
    // pixels.
    return WwUtil.dip2px(WwUtil.context, this)
}

/** The call form of [ww] with the dp value as argument. */
fun resolveWwValue(dp: Int): Int = dp.ww()

/** The property form of [ww]: this many dp in pixels. */
val Int.wwVal: Int get() = ww()

/**
 * Here the receiver is a string resource ID filled with the arguments. A call with no arguments,
 * such as id.ww(), resolves to the Int overload above, not to this one.
 */
inline fun Int.ww(vararg obj: Any): String {
    return WwUtil.getString(this, *obj)
}

inline fun EditText.updateEditable(editable: Boolean) {
    this.isFocusable = editable
    this.isFocusableInTouchMode = editable
    this.isLongClickable = editable
    // Setting TYPE_NULL together with no focus and no long click stops the keyboard, typing and
    // the text selection menu when editing is off.
    this.inputType = if (editable) EditorInfo.TYPE_CLASS_TEXT else EditorInfo.TYPE_NULL
}

inline fun EditText.updateLayoutParams(width: Int, spance: Int) {
    // Uses the same margin on both the start and end sides.
    updateLayoutParams(width, spance, spance)
}

inline fun EditText.updateLayoutParams(width: Int, startSpace: Int, endSpace: Int) {
    // Both branches apply the same width and margins, since ConstraintLayout.LayoutParams is a
    // kind of MarginLayoutParams. Params of any other type are left unchanged.
    when (val lpt = layoutParams) {
        is ConstraintLayout.LayoutParams -> {
            lpt.width = width
            lpt.marginStart = startSpace
            lpt.marginEnd = endSpace

            // Assigning the params back makes the view lay itself out again with the new width and
            // margins.
            layoutParams = lpt
        }
        is ViewGroup.MarginLayoutParams -> {
            lpt.width = width
            lpt.marginStart = startSpace
            lpt.marginEnd = endSpace

            layoutParams = lpt
        }
    }
}

/** The string of resId filled with args (AntiSpamHelpActivity's title). */
fun formatString(resId: Int, vararg args: Any?): String = WwUtil.formatString(resId, *args)
