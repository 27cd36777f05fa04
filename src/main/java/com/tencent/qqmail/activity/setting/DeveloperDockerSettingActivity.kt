/*
 * Lets a developer choose which docker the app targets, stored as a freego name in
 * QMSettingManager, either the H5 one or the exmail one depending on the docker type passed in the
 * intent. initData reads that type and asks VidCgiManager for the docker list of the default mail
 * account. Once the list arrives, showDockerList builds one checkbox table holding a no-docker
 * item followed by one item per docker. Each tap writes the stored setting, and
 * refreshCheckedState then re-syncs every checkbox against it, so only one item stays checked.
 */
package com.tencent.qqmail.activity.setting

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Pair
import androidx.lifecycle.lifecycleScope
import com.tencent.qqmail.account.VidCgiManager
import com.tencent.qqmail.activity.setting.tableactivity.BaseTableActivity
import com.tencent.qqmail.model.DockerType
import com.tencent.qqmail.model.mail.QMSettingManager
import com.tencent.qqmail.utilities.log.QMLog
import com.tencent.qqmail.utilities.uitableview.UITableView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import unnamed.BooleanCondition
import unnamed.CheckboxTableItem
import unnamed.ItemHolder
import unnamed.SettingTable
import unnamed.ToastUtil2
import unnamed.WebNavigator
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.android.schedulers.AndroidSchedulers

@SuppressLint("InValidBaseAcitivty")
class DeveloperDockerSettingActivity: BaseTableActivity() {
    companion object {
        const val DOCKER_TYPE = "DOCKER_TYPE"
        const val TAG = "DeveloperDockerSettingActivity"
        /**
         * The Int put here is read back by initData under the same DOCKER_TYPE key.
         */
        @JvmStatic
        fun buildIntent(content: Context, dockerType: Int): Intent {
            return Intent(content, DeveloperDockerSettingActivity::class.java).apply {
                putExtra(DOCKER_TYPE, dockerType)
            }
        }
    }

    private lateinit var table: SettingTable
    /**
     * Only DockerType.H5 selects the H5 setting; every other value, including this CGI default,
     * uses the exmail setting.
     */
    private var dockerType: Int = DockerType.CGI.type
    private lateinit var noUseDockerTableItem: CheckboxTableItem
    private var dockerListDisposable: Disposable? = null

    /**
     * An empty string means no docker is selected, and the no-docker item is checked for it.
     */
    private fun currentFreego(): String {
        return if (dockerType == DockerType.H5.type) QMSettingManager.sharedInstance().h5Freego
        else QMSettingManager.sharedInstance().exmailFreego
    }

    override fun initData() {
        dockerType = intent.getIntExtra(DOCKER_TYPE, DockerType.CGI.type)
        // table and noUseDockerTableItem are lateinit and assigned only in showDockerList, so
        // nothing may call refreshCheckedState before the list request has returned.
        loadDockerList()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        // Disposing stops a late result from building a table on a destroyed activity.
        dockerListDisposable?.dispose()
        super.onDestroy()
    }

    override fun onTPFEvent(itemHolder: ItemHolder?) {
        super.onTPFEvent(itemHolder)
    }

    private fun loadDockerList() {
        // The result is moved to the main thread because showDockerList creates and binds views.
        dockerListDisposable = VidCgiManager
            .getSettingsPairs(QMSettingManager.sharedInstance().defaultMailAccountID, dockerType)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                Consumer { dockerList: List<Pair<String, String>> ->
                    if (!dockerList.isEmpty()) {
                        QMLog.log(4, TAG, dockerList.toString())
                    }
                    // An empty list still builds the table, which then holds only the no-docker
                    // item.
                    showDockerList(dockerList)
                },
                Consumer { throwable: Throwable ->
                    ToastUtil2.show("Fetch docker list failed! $throwable")
                    // On failure the same table is shown with only the no-docker item, so the live
                    // environment can still be chosen.
                    showDockerList(listOf())
                }
            )
    }

    private fun refreshCheckedState() {
        val freego = currentFreego()
        // The no-docker item is also a CheckboxTableItem and passes through this loop, compared by
        // its title, so its state is set again below.
        for (item in table.tableItems) {
            if (item is CheckboxTableItem) {
                val itemFreego = item.title
                item.tableItemView.setChecked(itemFreego == freego)
                // The item's own checked state is copied from its view so the two never disagree.
                item.setChecked(item.tableItemView.isChecked)
            }
        }
        // This runs after the loop so that the no-docker item's final state depends only on
        // whether the setting is empty.
        if (freego.isEmpty()) {
            noUseDockerTableItem.tableItemView.setChecked(true)
            noUseDockerTableItem.setChecked(true)
        } else {
            noUseDockerTableItem.tableItemView.setChecked(false)
            noUseDockerTableItem.setChecked(false)
        }
    }

    private fun showDockerList(
        dockerList: List<Pair<String, String>>
    ) {
        // The setting is read once here for the initial checked states; every isReady below
        // reads the stored setting.
        val freego = currentFreego()
        // Each call creates a fresh table and adds a new table view, so it is meant to run once
        // per load.
        table = createTable("Docker")
        this.noUseDockerTableItem = CheckboxTableItem(
            "使用现网环境", 0, freego.isEmpty(),
            object : BooleanCondition {
                override fun isReady(): Boolean {
                    // Read before clearing, so the return value reflects the state before this
                    // tap.
                    val wasEmpty = currentFreego().isEmpty()
                    if (dockerType == DockerType.H5.type) {
                        QMSettingManager.sharedInstance().h5Freego = ""
                    } else {
                        QMSettingManager.sharedInstance().exmailFreego = ""
                    }
                    // The refresh is deferred 100 ms on the main thread instead of running inside
                    // isReady.
                    lifecycleScope.launch(Dispatchers.Main) {
                        kotlinx.coroutines.delay(100)
                        refreshCheckedState()
                    }
                    // Only a switch from a docker back to the live environment counts as a change
                    return !wasEmpty
                }
            }
        )
        this.table.addItem(noUseDockerTableItem)
        if (!dockerList.isEmpty()) {
            for (pair in dockerList) {
                val docker = pair.first
                table.addItem(
                    CheckboxTableItem(
                        docker, 0, freego == docker,
                        object : BooleanCondition {
                            // Example with stored freego "a": tapping "a" clears the setting and
                            // returns false, and the refresh then checks the no-docker item;
                            // tapping "b" stores "b", returns true, and the refresh checks only
                            // "b".
                            override fun isReady(): Boolean {
                                // Tapping the docker that matches the stored setting
                                // clears the setting, falling back to the live environment. Any
                                // other docker becomes the target.
                                val current = currentFreego()
                                if (docker != current) {
                                    if (dockerType == DockerType.H5.type) {
                                        QMSettingManager.sharedInstance().h5Freego = docker
                                    } else {
                                        QMSettingManager.sharedInstance().exmailFreego = docker
                                    }
                                } else {
                                    if (dockerType == DockerType.H5.type) {
                                        QMSettingManager.sharedInstance().h5Freego = ""
                                    } else {
                                        QMSettingManager.sharedInstance().exmailFreego = ""
                                    }
                                }
                                lifecycleScope.launch(Dispatchers.Main) {
                                    if (dockerType == DockerType.H5.type) {
                                        // For H5 the freego page is opened with this docker as
                                        // target_id, on both the select and the clear path.
                                        WebNavigator.getInstance().startWebActivityForCommon(
                                            this@DeveloperDockerSettingActivity, "",
                                            "https://mail-docker.example/freego/?target_id=$docker", -1
                                        )
                                    }
                                    kotlinx.coroutines.delay(100)
                                    refreshCheckedState()
                                }
                                return docker != current
                            }
                        }
                    )
                )
            }
        }
        val view = UITableView(this@DeveloperDockerSettingActivity)
        mSettingView.addTableView(view)
        // A caption resource id takes precedence, and the table name is used only when it is 0.
        if (this.table.captionResId != 0)
            view.setCaption(this.table.captionResId)
        else
            view.setCaption(this.table.name)
        // The table is bound to the view before its index is set and the view is committed, in
        // that order.
        this.table.bindTableView(view)
        val adapter = obtainTableIndex(this.table)
        this.table.setTableIndex(adapter)
        view.commit()
    }
}
