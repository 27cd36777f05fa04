/*
 * Builds a calendar settings screen that connects a meeting-to-calendar switch, a sync button and
 * two lists of calendar accounts to CalendarManager. initViewBinding assigns the binding that
 * every other method reads. onCreateSafely wires the listeners only once app common data is
 * loaded. Turning the switch on goes through a calendar permission check before the enabled state
 * is stored. The read list is queried and sorted on the IO dispatcher and then shown on the main
 * thread. onDestroy cancels that work and saves the read adapter's list back through
 * CalendarManager.
 */
package com.tencent.wemeet.module.settings.activity

import android.Manifest
import android.os.Bundle
import android.view.View
import android.widget.CompoundButton
import androidx.recyclerview.widget.LinearLayoutManager
import com.tencent.wemeet.sdk.base.BaseActivity
import com.tencent.wemeet.sdk.meeting.settings.calendar.CalendarAccountBean
import com.tencent.wemeet.sdk.meeting.settings.calendar.CalendarManager
import com.tencent.wemeet.sdk.util.CalendarUtil
import com.tencent.wemeet.sdk.util.PackageUtil
import com.tencent.wemeet.sdk.util.log.logInfo
import com.tencent.wemeet.sdk.view.setOnUserCheckedChangedListener
import java.util.Collections
import java.util.Comparator
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.CalendarAccountAdapter
import unnamed.CalendarAccountAdapter2
import unnamed.CalendarActivityBinding
import unnamed.LayoutIds
import unnamed.StringRes

class CalendarActivity(
    private val layoutId: Int = LayoutIds.calendarActivity
) : BaseActivity() {
    override fun getLayoutId(): Int = layoutId
    private var adapter: CalendarAccountAdapter? = null
    /**
     * Runs on the main dispatcher. onDestroy cancels it, so a load still in progress never touches
     * views after the screen is destroyed.
     */
    private val mainScope = MainScope()
    // The base's property, with the accessors this screen wrote for it.
    override var useViewBindingInflate = true
        get() = field
        set(useViewBindingInflate) {
            field = useViewBindingInflate
        }

    /**
     * Assigned in initViewBinding. Reading it before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: CalendarActivityBinding

    override fun initView() {
        super.initView()
        binding.titleBar.setDefaultAction(this)
    }

    override fun initViewBinding() {
        super.initViewBinding()
        binding = CalendarActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    fun initCalendarLayout() {
        //初始化标题
        binding.titleText.setText(StringRes.calendarTitle)

        //初始化会议到日历选择器
        binding.meetingToCalendarSwitch.setOnUserCheckedChangedListener { button, checked ->
            onCalendarSwitchChanged(button, checked)
        }

        //初始化同步按钮
        binding.syncButton.setOnClickListener { onSyncClick(it) }
    }

    /**
     * The block gets true only from onGranted and false only from onDenied. onShowRationale is
     * empty, so the block is not invoked on that path.
     */
    fun requestCalendarPermission(block: (Boolean) -> Unit) {
        requestPermission(Manifest.permission_group.CALENDAR,
            getString(StringRes.calendarPermissionRationale, PackageUtil.getAppName(this)),
            getString(StringRes.calendarPermissionSetting), object : BaseActivity.PermissionCallback {
                override fun onGranted(permission: String) {
                    block.invoke(true)
                }

                override fun onDenied(permission: String, ifAskAgain: Boolean) {
                    block.invoke(false)
                }

                override fun onShowRationale() {
                }
            })
    }

    fun setMiddleText(txt: String) {
        binding.titleBar.setMiddleText(txt)
    }

    fun setTipContent(showLayout: Boolean, title: String, desc: String) {
        binding.tipLayout.visibility = if (showLayout) View.VISIBLE else View.GONE
        binding.tipTitle.text = title
        binding.syncButton.text = desc
    }

    fun showReadCalendarList() {
        // Without calendar permission this returns at once and leaves the read list unset.
        if (!CalendarManager.checkHasCalendarPermission()) {
            return
        }
        val ma = mainScope
        ma.launch {
            // The account query and sort run off the main thread, and the resulting list is handed
            // back to the main-thread coroutine.
            val accounts: ArrayList<CalendarAccountBean> = withContext(Dispatchers.IO) {
                val accounts = CalendarUtil.getCalendarAccounts()
                Collections.sort(accounts, AccountTypeComparator)
                CalendarManager.getCalendarAccounts(accounts)
            }
            // The adapter is kept in a field so that onDestroy can save its list.
            adapter = CalendarAccountAdapter(accounts, this@CalendarActivity) {
                logInfo("click item $it")
                binding.accountSwitchView.refresh()
            }
            val manager = LinearLayoutManager(this@CalendarActivity)
            binding.readRecyclerView.apply {
                overScrollMode = View.OVER_SCROLL_NEVER
                setLayoutManager(manager)
                // The qualifier is needed because, inside apply, a bare adapter means the
                // RecyclerView's own adapter property.
                adapter = this@CalendarActivity.adapter
            }
        }
    }

    fun setReadSection(showLayout: Boolean, title: String, desc: String) {
        binding.readSectionLayout.visibility = if (showLayout) View.VISIBLE else View.GONE
        binding.readSectionTitle.visibility = if (showLayout) View.VISIBLE else View.GONE
        // The condition is inverted in form but gives the same result as the two lines above.
        binding.readSectionDesc.visibility = if (!showLayout) View.GONE else View.VISIBLE
        binding.readSectionTitle.text = title
        binding.readSectionDesc.text = desc
    }

    fun updateCalendarSwitch(enabled: Boolean) {
        val permission = CalendarManager.checkHasCalendarPermission()
        // Stores true only when permission and the request both hold. For example, enabled=true
        // without permission stores false and leaves the switch unchecked.
        CalendarManager.setCalendarEnable(permission && enabled)
        binding.meetingToCalendarSwitch.isChecked = permission && enabled
        binding.accountSwitchView.updatePermissionState(permission)
    }

    override fun onCreateSafely(savedInstanceState: Bundle?) {
        super.onCreateSafely(savedInstanceState)
        // Listeners are wired only once app common data is loaded; otherwise the screen stays
        // inert.
        if (!isAppCommonLoaded) {
            return
        }
        initCalendarLayout()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelled before the guard, so the scope is released even when app common data never
        // loaded.
        mainScope.cancel()
        if (!isAppCommonLoaded) {
            return
        }
        // Only the read-list adapter is saved, and only when both the adapter and its list are
        // non-null.
        adapter?.run { list?.let { CalendarManager.putCalendarAccounts(it) } }
    }

    override fun onPause() {
        super.onPause()
        if (!isAppCommonLoaded) {
            return
        }
    }

    override fun onStop() {
        super.onStop()
        if (!isAppCommonLoaded) {
            return
        }
    }

    fun setHeaderText(title: String, desc: String) {
        binding.headerTitle.text = title
        binding.headerDesc.text = desc
    }

    fun showSyncToCalendarList(accounts: ArrayList<CalendarAccountBean>) {
        binding.syncAccountHeader.setText(StringRes.calendarTitle)
        val manager = LinearLayoutManager(this)
        // Sorts the caller's list in place, so the caller sees the new order as well.
        Collections.sort(accounts, AccountTypeComparator)
        binding.syncRecyclerView.apply {
            overScrollMode = View.OVER_SCROLL_NEVER
            setLayoutManager(manager)
            // This adapter is not kept in a field, so onDestroy does not save this list.
            adapter =
                CalendarAccountAdapter2(accounts, this@CalendarActivity) {
                    logInfo("click item $it")
                    binding.accountSwitchView.selectAccount(it.accountIdStr)
                }
        }
        // Shows the sync section unconditionally, unlike setSyncSection, which follows its flag.
        binding.syncSectionLayout.visibility = View.VISIBLE
        binding.syncSectionTitle.visibility = View.VISIBLE
        binding.syncSectionDesc.visibility = View.VISIBLE
    }

    fun setSyncSection(showLayout: Boolean, title: String, desc: String) {
        binding.syncSectionLayout.visibility = if (showLayout) View.VISIBLE else View.GONE
        binding.syncSectionTitle.visibility = if (showLayout) View.VISIBLE else View.GONE
        binding.syncSectionDesc.visibility = if (!showLayout) View.GONE else View.VISIBLE
        binding.syncSectionTitle.text = title
        binding.syncSectionDesc.text = desc
    }

    fun setCalendarEnabled(enabled: Boolean) {
        CalendarManager.setCalendarEnable(enabled)
        binding.meetingToCalendarSwitch.isChecked = enabled
        binding.accountSwitchView.setCalendarEnabledState(enabled)
    }

    private fun onCalendarSwitchChanged(button: CompoundButton, checked: Boolean) {
        // Turning the switch off disables the feature with no permission check.
        if (checked) {
            if (CalendarManager.checkHasCalendarPermission()) {
                setCalendarEnabled(true)
            } else {
                // The permission result is passed straight through, so a denial stores false and
                // unchecks the switch.
                requestCalendarPermission { setCalendarEnabled(it) }
            }
        } else {
            setCalendarEnabled(false)
        }
    }

    fun onSyncClick(view: View) {
        binding.accountSwitchView.sync()
    }


    /**
     * Sorts ascending by rank: exchange, then google, then other types, then local last.
     */
    object AccountTypeComparator : Comparator<CalendarAccountBean> {
        override fun compare(leftBean: CalendarAccountBean, rightBean: CalendarAccountBean): Int {
            // Ranks lie in 1..4, so the difference stays within -3..3. For example, local (4)
            // against google (2) gives 2, which places local after google.
            return getAccountTypeRank(leftBean) - getAccountTypeRank(rightBean)
        }

        fun getAccountTypeRank(bean: CalendarAccountBean): Int {
            // The branches are checked in order with case-sensitive contains. A type containing
            // both "exchange" and "local" therefore ranks 1.
            return when {
                bean.accountType.contains("exchange") -> {
                    return 1
                }
                bean.accountType.contains("google") -> {
                    return 2
                }
                bean.accountType.contains("local") -> {
                    return 4
                }
                else -> {
                    return 3
                }
            }
        }
    }
}
