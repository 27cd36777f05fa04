/*
 * Builds the mute manager screen for one account as a scrollable column. The column holds a row
 * that opens the muted-person list and, when the account supports it, a robot mute switch row.
 * initUI lays out the views and subscribes to the view model, and refreshData asks the view model
 * to load the robot state. The first robot state that is supported creates the switch row, and
 * later states only update its check mark. Both ways of switching show a loading tip first, and
 * the switch-result observer then replaces it with a success or error tip.
 */
package com.tencent.qqmail.activity.mutemanager

import android.app.Application
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ScrollView
import com.tencent.qqmail.activity.mutemanager.person.SettingMuteManagerListFragment
import com.tencent.qqmail.fragment.base.QMBaseFragment
import com.tencent.qqmail.qmui.dialog.QMUIDialog
import com.tencent.qqmail.qmui.dialog.QMUIDialogAction
import com.tencent.qqmail.utilities.osslog.WWOssSetting
import com.tencent.qqmail.utilities.uitableview.UITableItemView
import com.tencent.qqmail.utilities.uitableview.UITableView
import com.tencent.qqmail.view.QMBaseView
import com.tencent.wework.common.utils.WwUtil
import unnamed.Account2
import unnamed.AccountManager
import unnamed.ColorResIds
import unnamed.DimenRes4
import unnamed.DimenResIds
import unnamed.OssStatHelper
import unnamed.RobotSwitchState
import unnamed.SettingInformationViewModel
import unnamed.StringRes8
import unnamed.TPFEvent

class SettingMuteManagerFragment(val accountId: Int): SettingMuteBaseFragment() {
    lateinit var personTable: UITableView
    /**
     * Both stay null until updateRobotItem gets a supported state, so a null robotItem means the
     * row is not shown.
     */
    var robotTable: UITableView? = null
    var robotItem: UITableItemView? = null
    /**
     * Filled by initDataSource; updateRobotItem reads it to decide whether the robot row applies.
     */
    lateinit var account: Account2
    lateinit var backgroundView: ScrollView
    lateinit var containerView: LinearLayout

    /**
     * Created directly on first use rather than through a ViewModelProvider, so it lives as long
     * as this fragment instance.
     */
    val viewModel: SettingInformationViewModel by lazy {
        SettingInformationViewModel(accountId, WwUtil.appContext as Application)
    }



    override fun refreshData(): Int {
        // The result arrives later through robotStateLiveData, which observeViewModel handles.
        viewModel.loadRobotState()
        return 0;
    }

    override fun createBaseView(config: QMBaseFragment.ViewHolder?): QMBaseView {
        // Stores the parent's view so that getBaseView returns the same QMBaseView that holds the
        // top bar.
        setBaseView(super.createBaseView(config))
        return getBaseView() as QMBaseView
    }

    override fun initDataSource() {
        // The !! throws if no account has this id.
        account = AccountManager.shareInstance().getAccountList().getAccountById(accountId)!!
    }

    fun observeViewModel() {
        // Observers use the fragment as lifecycle owner, so updates stop when it is destroyed.
        viewModel.robotStateLiveData.observe(this) { robotMuteSwitchResponse ->
            updateRobotItem(robotMuteSwitchResponse)
        }

        // Reports the outcome of a switchRobot call, which always follows a loading tip.
        viewModel.switchSuccessLiveData.observe(this) { success ->
            if (success) {
            getTips().showSuccess(StringRes8.operation_success);
            } else {
            getTips().showError(StringRes8.operation_failed);
            }
        }
    }

    override fun initUI(view: View?, bundle: Bundle?) {
        initTopBar()
        view?.setBackgroundColor(WwUtil.getColor(DimenResIds.background_color))
        backgroundView = ScrollView(context).apply {
            setBackgroundColor(WwUtil.getColor(DimenResIds.background_color))
        }
        containerView = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            verticalFadingEdgeLength
            setBackgroundColor(WwUtil.getColor( DimenResIds.background_color));
        }
        val layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.MATCH_PARENT,
            Gravity.TOP
        )
        // A top margin of top bar height plus spacing keeps the scroll view below the top bar.
        layoutParams.setMargins(0, resources.getDimensionPixelSize(DimenRes4.topbar_height) + resources.getDimensionPixelSize(DimenRes4.topbar_spacing), 0, 0)
        (view as QMBaseView?)?.addView(backgroundView, layoutParams);
        backgroundView.addView(containerView);
        personTable = UITableView(context).apply {
            addTextItem(StringRes8.mute_person_list)
            setClickListener(object: UITableView.OnItemClickListener {
                override fun onItemClick(i: Int, item: UITableItemView?) {
                    // Any tap on this single-row table opens the muted-person list for the same
                    // account.
                    startFragment(SettingMuteManagerListFragment(accountId))
                    OssStatHelper.reportItemByClass(WWOssSetting::class.java, WWOssSetting.Setting_page_noreminder_mylist_click.name)
                }
            })
            render()
        }
        containerView.addView(personTable)
        // Subscribing last ensures containerView exists before updateRobotItem appends the robot
        // table to it.
        observeViewModel()
    }
    fun initTopBar() {
        getTopBar().apply {
            setButton(80, 0, StringRes8.mute_manager_title)
            setButton(1, ColorResIds.icon_back, null)
            // The back button pops this fragment off the stack.
            getButton(1).setOnClickListener { view -> popBackStack() }
        }

    }
    fun updateRobotItem(robotMuteSwitchResponse: RobotSwitchState) {
        // Accounts that use the agent or cloud protocol never get the robot row.
        if (!account.isAgentProtocol() && !account.isCloudProtocol()) {
            // If the row was already added, an unsupported state leaves it as it is.
            if (!robotMuteSwitchResponse.getIsSupport()) {
                return
            } else {
                if (robotTable == null) {
                    robotTable = UITableView(context);
                }

                robotTable?.let { table ->
                    if (robotItem == null) {
                        val string = context!!.resources.getString(
                            StringRes8.mute_robot
                        )
                        robotItem = UITableItemView(context, string)
                        robotItem!!.setChecked(robotMuteSwitchResponse.getMute())
                        table.addItem(robotItem)
                        table.setClickListener(RobotSwitchClickListener(robotItem!!, table, this, robotMuteSwitchResponse))
                        table.render()
                        containerView.addView(robotTable)
                    } else {
                        // Later states only refresh the check mark, so the table is added just
                        // once.
                        robotItem?.setChecked(robotMuteSwitchResponse.getMute())
                    }
                }
            }
        }
    }

    fun showCloseDialog() {
        context?.let {
            // The dialog only opens while the row is checked, because RobotSwitchClickListener
            // calls it only in that case.
            QMUIDialog.a(it)
                .apply {
                    setMessage(StringRes8.mute_robot_close_message, false)
                    addAction(
                        QMUIDialogAction(it,
                            StringRes8.cancel, QMUIDialogAction.c_2 { dialog, _ -> dialog.dismiss() }
                        )
                    )
                    addAction(
                        QMUIDialogAction(it, StringRes8.close, object: QMUIDialogAction.c_2 {
                            override fun onClick(dialog: QMUIDialog, i: Int) {
                                OssStatHelper.reportItemByClass(WWOssSetting::class.java, WWOssSetting.Setting_page_noreminder_setclose.name)
                                dialog.dismiss();
                                getTips().showLoading("");
                                // The row is checked here, so this passes false to turn the robot
                                // off.
                                robotItem?.let { viewModel.switchRobot(!it.isChecked()) }
                            }
                        })
                    )
                }.create()
                .show()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onTPFEvent(event: TPFEvent?) {
        super.onTPFEvent(event)
    }
}
