/*
 * Lists six permission groups as settings rows, each built from a PermissionState that holds the
 * permission names, a title and tip text. start opens the screen hosted inside
 * BaseContentActivity. onDataRefresh maps each group to an AppSettingsItem row. Every resume after
 * the first reloads each group's state and rebuilds the rows, so permission changes made while the
 * screen was hidden show up on return.
 */
package com.tencent.wework.setting.controller.privacy

import android.Manifest
import android.app.Activity
import com.tencent.wework.common.list.BaseContentActivity
import com.tencent.wework.common.list.CommonListFragment
import com.tencent.wework.common.list.LoadMoreDirection
import com.tencent.wework.common.utils.getStringRes
import com.tencent.wework.common.views.TopBarView
import unnamed.AppSettingsItem
import unnamed.BaseCell
import unnamed.PermissionState
import unnamed.StringRes7
import unnamed.TopBarViewUtils

class SettingPermissionManageFragment : CommonListFragment() {

    /**
     * The order here sets the row order, and related permissions share one row; for example, fine
     * and coarse location together make the first row.
     */
    private val permissionGroups: List<PermissionState> = listOf(
        PermissionState(
            arrayOf(
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ),
            getStringRes(StringRes7.permission_location_title),
            getStringRes(StringRes7.permission_location_tips)
        ),
        PermissionState(
            arrayOf(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
            ),
            getStringRes(StringRes7.permission_storage_title),
            getStringRes(StringRes7.permission_storage_tips)
        ),
        PermissionState(
            arrayOf(
                Manifest.permission.CAMERA,
            ),
            getStringRes(StringRes7.permission_camera_title),
            getStringRes(StringRes7.permission_camera_tips)
        ),
        PermissionState(
            arrayOf(
                Manifest.permission.RECORD_AUDIO
            ),
            getStringRes(StringRes7.permission_microphone_title),
            getStringRes(StringRes7.permission_microphone_tips)
        ),
        PermissionState(
            arrayOf(
                Manifest.permission.WRITE_CONTACTS,
                Manifest.permission.READ_CONTACTS
            ),
            getStringRes(StringRes7.permission_contacts_title),
            getStringRes(StringRes7.permission_contacts_tips)
        ),
        PermissionState(
            arrayOf(
                Manifest.permission.WRITE_CALENDAR,
                Manifest.permission.READ_CALENDAR
            ),
            getStringRes(StringRes7.permission_calendar_title),
            getStringRes(StringRes7.permission_calendar_tips)
        )
    )

    /**
     * Stays true until the first onResume, so that first resume triggers no reload.
     */
    private var initialResume: Boolean = true

    companion object {

        @JvmStatic
        fun start(activity: Activity) {
            // The fragment is opened inside BaseContentActivity, looked up by its class name.
            BaseContentActivity.startFragment(activity, SettingPermissionManageFragment::class.java.name)
        }
    }

    override fun initTopBar(topBarView: TopBarView) {
        super.initTopBar(topBarView)
        // Position 1 is the only button position handled, and it goes back.
        TopBarViewUtils.setBackIconWithTitle(topBarView, getString(StringRes7.setting_permission_manage)) { _, leftRightOrMiddle ->
            when (leftRightOrMiddle) {
                1 -> onBackClick()
            }
        }
    }

    override fun onLoadMore(scrollDirection: LoadMoreDirection) {

    }

    override fun onDataRefresh() {
        val cells: MutableList<BaseCell<*>> = mutableListOf()

        // Each group produces one AppSettingsItem in list order, giving six rows.
        cells += permissionGroups.map {
            AppSettingsItem(it)
        }

        adapter.setCells(cells, false)
        adapter.notifyDataSetChanged()
    }

    override fun onResume() {
        super.onResume()

        // The first resume only clears the flag.
        if (initialResume) {
            initialResume = false
        } else {
            initialResume = false
            // State is reloaded before the rebuild, so the new rows read the fresh grant state.
            permissionGroups.forEach { it.reloadState() }
            onDataRefresh()
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
