/*
 * Checks and requests calendar permission, keeps each user's per-account checked flags in default
 * SharedPreferences, and sends sync requests to a module service. Every stored key is the current
 * user_id followed by a suffix, so each signed-in user has a separate switch and account map.
 * triggerSyncCalendarAction reads the permission, sends an active sync, then starts or stops one
 * shared SystemCalenderObserver whose callback sends passive syncs. Sync calls do nothing until
 * initCalendarService has set calendarService.
 */
package com.tencent.wemeet.sdk.meeting.settings.calendar

import android.Manifest
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.text.TextUtils
import com.tencent.wemeet.sdk.app.AppGlobals
import com.tencent.wemeet.sdk.appcommon.Service
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.ModuleRuntime
import com.tencent.wemeet.sdk.base.BaseActivity
import com.tencent.wemeet.sdk.getAppSettings
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import org.json.JSONException
import org.json.JSONObject
import unnamed.SharedPreferencesProvider
import unnamed.getModuleApp

/**
 * 系统日历手动控制
 * */
object CalendarManager {
    /**
     * Appended to the user id: user "u1" gives key "u1calendar_accounts", whose value is a JSON
     * object mapping account keys to checked flags.
     */
    private val CALENDAR_ACCOUNTS = "calendar_accounts" // 日历账号存储key后缀
    private val CALENDAR_SWITCH = "calendar_switch" // 系统日历开关存储key后缀

    private val sharedPreferences: SharedPreferences =
        SharedPreferencesProvider.getDefaultSharedPreferences(AppGlobals.application)
    /**
     * Overwritten on every getUserId call and only read there.
     */
    private var userId: String? = ""

    // 日历插件服务
    private var calendarService: Service? = null

    /**
     * Created on the first triggerObserver call and reused afterwards, so registration state lives
     * in a single instance.
     */
    private var systemCalenderObserver: SystemCalenderObserver? = null

    /*
     * 校验是否有日历权限
     */
    fun checkHasCalendarPermission(): Boolean {
        // Only READ_CALENDAR is tested, although requestCalendarPermission asks for the whole
        // calendar group.
        return AppGlobals.application.packageManager.checkPermission(
            Manifest.permission.READ_CALENDAR,
            AppGlobals.application.packageName
        ) == PackageManager.PERMISSION_GRANTED
    }

    fun requestCalendarPermission(
        context: BaseActivity,
        rationaleText: String,
        settingTips: String,
        callback: ((Boolean)) -> Unit
    ) {
        // The callback gets true on grant and false on any denial whatever ifAskAgain is; showing
        // the rationale does not call it.
        context.requestPermission(
            Manifest.permission_group.CALENDAR,
            rationaleText,
            settingTips,
            object : BaseActivity.PermissionCallback {

                override fun onShowRationale() {
                    // ignore
                }

                override fun onDenied(permission: String, ifAskAgain: Boolean) {
                    callback(false)
                }

                override fun onGranted(permission: String) {
                    callback(true)
                }
            }
        )
    }

    /**
     * 触发同步系统日历动作
     * */
    fun triggerSyncCalendarAction() {
        val isGranted = checkHasCalendarPermission()
        // This sync marks itself active; syncs fired by the observer pass false instead.
        trySyncCalendarAction(isGranted, true)
        triggerObserver(isGranted)
    }

    /**
     * 注册、取消系统日历刷新
     * */
    private fun triggerObserver(isGranted: Boolean) {
        if (systemCalenderObserver == null) {
            // Permission is checked again when the callback fires, because it may have changed
            // since the observer was registered.
            systemCalenderObserver = SystemCalenderObserver {
                trySyncCalendarAction(checkHasCalendarPermission(), false)
            }
        }
        // Both calls return early when already in the requested state, so repeated triggers do not
        // register twice.
        if (isGranted) systemCalenderObserver?.startObserver() else systemCalenderObserver?.stopObserver()
    }

    /**
     * 尝试同步系统日历信息
     * */
    private fun trySyncCalendarAction(granted: Boolean, isActive: Boolean) {
        // Payload holds the permission flag, the trigger kind and the list of single-entry maps
        // built by getCheckedCalendars.
        val payload = Variant.newMap().apply {
            set("permission_granted", granted)
            set("is_active_trigger", isActive)
            set("checked_calendars", getCheckedCalendars().variant)
        }.variant
        // Sent with command id 2 and no callback; skipped by the safe call while calendarService
        // is null.
        calendarService?.call(2, payload, null)
    }

    /**
     * 初始化插件Service
     * */
    fun initCalendarService() {
        if (calendarService != null) {
            return
        }
        // Fetched once; later calls return at the null check above.
        calendarService = ModuleRuntime.getModuleApp().getService(14)
    }

    /**
     * 设置日历开关
     * */
    fun setCalendarEnable(enable: Boolean) {
        sharedPreferences.edit().putBoolean(getUserId() + CALENDAR_SWITCH, enable).apply()
    }

    /**
     * 获取存储账号
     *
     * @param list 原始数据List
     * */
    fun getCalendarAccounts(list: ArrayList<CalendarAccountBean>): ArrayList<CalendarAccountBean> {
        // Beans are changed in place and the same list is returned. The key is name plus id, so
        // "Work" with id 3 reads "Work3". A missing key sets isCheck to true. If the stored string
        // fails to parse, the flags stay as passed in.
        val accountsStr = sharedPreferences.getString(getUserId() + CALENDAR_ACCOUNTS, "")

        try {
            val accounts = if (accountsStr != null && !TextUtils.isEmpty(accountsStr)) {
                JSONObject(accountsStr)
            } else {
                JSONObject()
            }
            for (accountBean in list) {
                if (accounts.has(accountBean.accountName + accountBean.accountId)) {
                    accountBean.isCheck =
                        accounts.getBoolean(accountBean.accountName + accountBean.accountId)
                } else {
                    accountBean.isCheck = true
                }
            }
        } catch (e: JSONException) {
            LoggerHolder.log(3, LogTag.DEFAULT.name, null, e, "unknown_file", "unknown_method", 0)
        }
        return list
    }

    /**
     * 保存账号列表
     * */
    fun putCalendarAccounts(list: ArrayList<CalendarAccountBean>) {
        // The stored map is replaced by exactly this list, so accounts left out lose their saved
        // flag.
        val accountsJson = JSONObject()
        try {
            for (accountBean in list) {
                accountsJson.put(
                    accountBean.accountName + accountBean.accountId,
                    accountBean.isCheck
                )
            }
        } catch (e: JSONException) {
            LoggerHolder.log(3, LogTag.DEFAULT.name, null, e, "unknown_file", "unknown_method", 0)
        }
        sharedPreferences.edit()
            .putString(getUserId() + CALENDAR_ACCOUNTS, accountsJson.toString()).apply()
    }

    /**
     * 获取userId
     * */
    private fun getUserId(): String {
        // Read on every call, so keys follow the current user; a missing user_id gives "", leaving
        // the key as the bare suffix.
        val appSettings = AppGlobals.application.getAppSettings()
        userId = appSettings.getString("user_id", "")
        if (userId == null) {
            userId = ""
        }
        return userId!!
    }

    /**
     * Builds a list of single-entry maps from the stored object, e.g. {"Work3":false,"Home1":true}
     * becomes [{"Work3":false},{"Home1":true}] in JSONObject key order. An empty or unparseable
     * store yields an empty list.
     */
    private fun getCheckedCalendars(): Variant.List {
        val array = Variant.newList()

        val accountsStr =
            sharedPreferences.getString(getUserId() + CALENDAR_ACCOUNTS, "")

        try {
            val accounts = if (accountsStr != null && !TextUtils.isEmpty(accountsStr)) {
                JSONObject(accountsStr)
            } else {
                JSONObject()
            }

            val iterator = accounts.keys()
            while (iterator.hasNext()) {
                val key = iterator.next()
                val map = Variant.newMap()
                map.set(key, accounts.getBoolean(key))
                array.add(map)
            }
        } catch (e: JSONException) {
            LoggerHolder.log(3, LogTag.DEFAULT.name, null, e, "unknown_file", "unknown_method", 0)
        }

        return array
    }
}
