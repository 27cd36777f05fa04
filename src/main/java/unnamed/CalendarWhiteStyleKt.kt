/*
 * Applies a light calendar look to a top bar and to its activity's status bar. Corporations that
 * are not in personal mode get the white-style colors, button backgrounds, the page's background
 * color and a right icon that depends on a variant check. Personal mode gets its own fixed colors
 * and always the variant icon. The other functions pass a background color on to
 * applyCalendarWhiteStyle.
 */
package unnamed

import android.os.Build
import android.view.View
import com.tencent.wework.common.controller.SuperActivity
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.TopBarView

fun TopBarView.applyCalendarWhiteStyle(
    activity: SuperActivity?,
    statusBackgroundColor: Int = WwUtil.getColor(AppColor.whiteStyleBackground)
) {
    val enterpriseMgr = EnterpriseMgrProvider.get()
    // The personal-mode branch ignores statusBackgroundColor and uses its own background color for
    // both the bar and the status bar.
    if (!enterpriseMgr.isCurrentPersonalModeCorp) {
        setTitleColor(WwUtil.getColor(AppColor.whiteStyleTitle))
        setLeftButtonBackground(AppDrawable.topBarButtonBackground)
        setRightButtonBackground(AppDrawable.topBarButtonBackground)
        setBackgroundColor(statusBackgroundColor)
        if (WwUtil.isRightIconVariant()) {
            setButton(1, AppDrawable.rightButtonIconVariant, 0)
        } else {
            setButton(1, AppDrawable.rightButtonIcon, 0)
        }
        setButtonColor(8, WwUtil.getThemeColor(activity, AppAttr.topBarButtonColor))
        // Gives the status bar the same color as the bar so the two read as one strip.
        activity?.adjustSystemStatusBar(null, statusBackgroundColor, null)
    } else {
        setTitleColor(WwUtil.getColor(AppColor.personalModeTitle))
        setBackgroundColor(WwUtil.getColor(AppColor.personalModeBackground))
        setButton(1, AppDrawable.rightButtonIconVariant, 0)
        activity?.adjustSystemStatusBar(null, WwUtil.getColor(AppColor.personalModeBackground), null)
    }
    // The light status bar flag exists only from API 23 on. Assigning the property replaces any
    // other visibility flags set on the decor view.
    if (Build.VERSION.SDK_INT >= 23) {
        // dark status bar icons on the light background
        activity?.window?.decorView?.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
    }
}

fun TopBarView.applyCalendarWhiteStyleExclusiveRightButton(activity: SuperActivity) {
    // Passes the same color as the default argument, so the result matches a plain
    // applyCalendarWhiteStyle call with a non-null activity.
    applyCalendarWhiteStyle(activity, WwUtil.getColor(AppColor.whiteStyleBackground))
}

/**
 * The calendar settings pages' form: the white style of applyCalendarWhiteStyle with the page's
 * own top bar color.
 */
@JvmName("applyWhiteStyleWithColorTo")
fun applyWhiteStyleWithColor(topBar: TopBarView, activity: SuperActivity?, statusBackgroundColor: Int) {
    topBar.applyCalendarWhiteStyle(activity, statusBackgroundColor)
}

/**
 * Extension form of the same call. On the JVM it has the same static signature as the top-level
 * function above, which is why that one carries the JvmName rename.
 */
fun TopBarView.applyWhiteStyleWithColor(activity: SuperActivity?, statusBackgroundColor: Int) {
    applyCalendarWhiteStyle(activity, statusBackgroundColor)
}
