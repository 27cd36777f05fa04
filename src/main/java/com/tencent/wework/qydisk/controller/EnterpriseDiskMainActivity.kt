/*
 * Hosts the disk home screen: a top bar with back, title, search and optional add-space buttons
 * over a ViewPager of fragments. initData reads the launch extras into fields, and the
 * QyDiskPageParams getters expose those fields. initView copies them into the bundle for
 * SpaceListFragment, builds the top bar and chooses the pages from sceneType. Search, space
 * creation and member adding open other activities with the request codes from the companion.
 * onActivityResult then either refreshes the space list, hands a selection result back to this
 * activity's caller and finishes, or adds the selected contacts as members.
 */
package com.tencent.wework.qydisk.controller

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.tencent.wework.common.controller.SuperActivity
import com.tencent.wework.common.intent.PendingMethod
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.TopBarView
import com.tencent.wework.common.views.dropdown.DropdownMenu
import com.tencent.wework.contact.api.IContactItem
import com.tencent.wework.qydisk.EnterpriseDiskSearchActivity
import com.tencent.wework.qydisk.api.QyDiskFragmentActivity_Params
import com.tencent.wework.qydisk.controller.zone.SpaceCreateActivity
import com.tencent.wework.statistics.SS
import com.tencent.weworklocal.foundation.logic.QyDiskService
import com.tencent.weworklocal.foundation.model.User
import unnamed.ContactSelectRouter
import unnamed.DiskMember
import unnamed.DrawableRes3
import unnamed.EnterpriseMgrProvider
import unnamed.LayoutRes3
import unnamed.MsgItemsCallback
import unnamed.QyDiskEngine
import unnamed.QyDiskPageParams
import unnamed.QyDiskProvider
import unnamed.ResourceIds5
import unnamed.StringRes3

class EnterpriseDiskMainActivity : SuperActivity(), QyDiskPageParams {
    private val TAG = "EnterpriseDiskMainActivity"
    private val KEY_QY_DISK_PAGER_CURRENT_ITEM = "key_qy_disk_pager_current_item"

    private lateinit var topBarView: TopBarView
    private lateinit var viewPager: ViewPager

    /**
     * Kept parallel to fragmentNameList by index; FragmentAdapter reads page i from both lists.
     */
    private val fragmentList = ArrayList<Fragment>()
    private val fragmentNameList = ArrayList<String>()

    /**
     * Stays 0 when the launch intent has no scene extra; the code below treats 1, 3, 5, 8 and 10
     * specially.
     */
    private var sceneType: Int = 0

    private var mDropdownMenu: DropdownMenu? = null
    private lateinit var spacelistBundle: Bundle
    private var localPath: String? = null
    private var msgData: ByteArray? = null
    private var innerShareFileName: String? = null
    private var futureResult: MsgItemsCallback? = null
    private var params: QyDiskFragmentActivity_Params? = null
    private lateinit var recentListFragment: Fragment
    private lateinit var spaceListFragment: SpaceListFragment

    override fun getMsgData() = this.msgData

    override fun getInnerShareFileName() = this.innerShareFileName

    override fun getFragmentParams() = this.params

    fun refresh() {
    }

    /**
     * Returns false on every path, and returns right away when flag is true. Otherwise it gives
     * every contact that has a user the root folder's level, builds DiskMember entries and opens
     * the member-add check screen with REQUEST_CODE_PERM_MODIFY.
     */
    fun addContactMembers(
        activity: Activity, flag: Boolean, showContactItem: Boolean,
        list: List<IContactItem>
    ): Boolean {
        if (flag)
            return false

        val _list = ArrayList<IContactItem>()

        for (el in list) {
            if (el.user != null) {
                _list.add(el)
            }
        }

        val users = ArrayList<User>(_list.size)

        for (el in _list) {
            users.add(el.user)
        }

        val memberList = ArrayList<DiskMember>()

        // With no root folder the level falls back to 0.
        var perm = if (QyDiskEngine.getInstance().getRootFolder() == null) {
            0
        } else {
            QyDiskEngine.getInstance().getRootFolder().getAuthLevel()
        }

        // Permission level 3 is capped to 2 for the members being added
        if (perm == 3) {
            perm = 2
        }

        // If two contacts share a remoteId, they end up as one entry. Both entries carry the same
        // level, so nothing is lost.
        val user2Perm = LinkedHashMap<Long, Int>()

        for (user in users) {
            user2Perm[user.info.remoteId] = perm
        }

        DiskMember.addFromContacts(list, user2Perm, null, memberList, false)

        startActivityForResult(
            QyDiskMemberAddCheckedActivity.buildIntent(
                this,
                QyDiskEngine.getInstance().getRootFolder(), memberList
            ), REQUEST_CODE_PERM_MODIFY
        )

        return false
    }

    /**
     * Null data is ignored. The selected array is copied into an ArrayList and passed with flag
     * false, so addContactMembers goes on to launch the check screen.
     */
    private fun handleSelectedContacts(data: Intent?) {
        if (null == data) return

        ContactSelectRouter.getInstance().getSelectedResultFromIntent(data)?.let {
            ArrayList(it.asList()).let {
                addContactMembers(this, false, false, it)
            }
        }
    }

    fun fetchSpaceList() {
        QyDiskService.getService().FetchSpaceList()
    }

    /**
     * initView copies these fields into the fragment bundle and reads sceneType, so they have to
     * be set before it runs.
     */
    override fun initData(context: Context?, attrs: AttributeSet?) {
        super.initData(context, attrs)
        sceneType = intent.getIntExtra(IntentKeys.sceneKey, sceneType)
        msgData = intent.getByteArrayExtra(IntentKeys.forwardBytesKey)
        innerShareFileName = intent.getStringExtra(IntentKeys.innerShareFileNameKey)
        localPath = intent.getStringExtra(IntentKeys.innerShareLocalPathKey)
        params = intent.getParcelableExtra(IntentKeys.paramsKey)
        // A pending method of any type other than MsgItemsCallback makes this cast throw.
        if (null != PendingMethod.getFromIntent(intent, IntentKeys.selectFutureResultKey)) {
            futureResult = PendingMethod.getFromIntent(intent, IntentKeys.selectFutureResultKey) as MsgItemsCallback
        }
    }

    override fun initLayout(inflater: LayoutInflater): View? {
        // The layout is set before super.initLayout, and super's return value is passed through.
        setContentView(LayoutRes3.enterprise_disk_main_activity)
        return super.initLayout(inflater)
    }

    fun initTopBarView() {
        // Personal-mode corps get the personal title. An internet-industry corp replaces either
        // title with share_space_title. Example: non-personal and internet industry gives
        // share_space_title, while non-personal and not internet industry gives
        // enterprise_disk_title.
        val textRes = if (EnterpriseMgrProvider.getInstance().isCurrentPersonalModeCorp) {
            StringRes3.personal_disk_title
        } else {
            StringRes3.enterprise_disk_title
        }

        val tabName = if (EnterpriseMgrProvider.getInstance().isCurrentCorpInternetIndustry) {
            StringRes3.share_space_title
        } else {
            textRes
        }

        // The button type codes 1, 2, 64 and 8 set here are the ones the click listener below
        // switches on.
        topBarView.setButton(
            1,
            DrawableRes3.top_bar_back, null
        )
        topBarView.setButton(
            2, -1,
            QyDiskProvider.getInstance().ReplaceNameWithAdministrator(tabName)
        )
        topBarView.setButton(
            64,
            DrawableRes3.top_bar_search, 0
        )

        val settingResp = QyDiskService.getService().GetEnterpriseDiskSettingResp()
        // Add is shown only outside personal mode, when opflag is above 0 and when the scene is
        // neither 8 nor 10. A missing setting response counts as opflag 1, so a non-personal corp
        // in scene 0 with no response still gets the button.
        if (!EnterpriseMgrProvider.getInstance().isCurrentPersonalModeCorp && (settingResp?.opflag
                ?: 1) > 0 && (sceneType != 8 && sceneType != 10)
        ) {
            topBarView.setButton(
                8,
                DrawableRes3.top_bar_add, 0
            )
        }

        topBarView.setOnButtonClickedListener(object : TopBarView.OnButtonClickListener {
            override fun onTopBarViewButtonClicked(
                v: View,
                buttonType: Int
            ) {
                when (buttonType) {
                    1 -> onBackClick()
                    64 -> {
                        // The search statistic is reported on every tap, before the scene decides
                        // what to open.
                        SS.report(79505456, "search_in_index", 1);

                        // Scene 5 opens inner-share search and scene 1 opens forward search, both
                        // expecting a result. Scene 3 opens file-choosing search with a result,
                        // scenes 8 and 10 open nothing, and any other scene opens plain search
                        // without a result.
                        if (sceneType == 5) {
                            startActivityForResult(
                                EnterpriseDiskSearchActivity.buildInnerShareIntent(this@EnterpriseDiskMainActivity, localPath,
                            innerShareFileName, null), REQUEST_CODE_FILE_INNER_SHARE);
                        } else if (sceneType == 1) {
                            startActivityForResult(
                                EnterpriseDiskSearchActivity.buildForwardIntent(this@EnterpriseDiskMainActivity, msgData, null),
                                REQUEST_CODE_FILE_SELECT_DIR
                            )
                        } else if(sceneType != 8 && sceneType != 10) {
                            if(sceneType == 3)
                                startActivityForResult(EnterpriseDiskSearchActivity.buildSceneIntent(), REQUEST_CODE_CHOOSE_FILES)
                            else
                                startActivity(EnterpriseDiskSearchActivity.buildDefaultIntent())
                        }
                    }
                    // No 256 button is set in this method, so this branch runs only if that button
                    // type is added elsewhere.
                    256 -> refresh()
                    8 -> {
                        // A successful result comes back to onActivityResult as
                        // REQUEST_CODE_ENTERPRISE_DISK_CREATE_SPACE.
                        startActivityForResult(
                            SpaceCreateActivity.obtainIntent(this@EnterpriseDiskMainActivity), REQUEST_CODE_ENTERPRISE_DISK_CREATE_SPACE
                        )
                    }
                }
            }
        })
    }

    override fun initView() {
        super.initView()
        // These views exist only after initLayout has set the content view.
        topBarView = findViewById(ResourceIds5.top_nav_bar)
        viewPager = findViewById(ResourceIds5.viewpager)

        // The bundle carries the same extras this activity was launched with, so SpaceListFragment
        // sees the same scene, message bytes, share path, share file name and params.
        spacelistBundle = Bundle()
        spacelistBundle.putInt(IntentKeys.sceneKey, sceneType)
        spacelistBundle.putByteArray(IntentKeys.forwardBytesKey, msgData)
        spacelistBundle.putString(
            IntentKeys.innerShareFileNameKey,
            innerShareFileName
        )
        spacelistBundle.putString(
            IntentKeys.innerShareLocalPathKey,
            localPath
        )
        spacelistBundle.putParcelable(IntentKeys.paramsKey, params)

        // Called after topBarView is found, since it sets buttons on it and reads sceneType.
        initTopBarView()

        recentListFragment = PersonalQyDiskListFragment.newInstance(true)
        spaceListFragment =
            SpaceListFragment.newInstance(spacelistBundle)

        // Scene 1 hides the tabs and shows the space list as its only page.
        if (sceneType == 1) {
            val tabLayout = findViewById<TabLayout>(ResourceIds5.tab_layout);
            tabLayout.visibility = View.GONE
            fragmentList.add(spaceListFragment);
            fragmentNameList.add(WwUtil.getString(StringRes3.share_space_title));
        } else {
            fragmentList.add(recentListFragment)
            fragmentList.add(spaceListFragment)

            fragmentNameList.add(WwUtil.getString(StringRes3.recent_browse_title))
            fragmentNameList.add(WwUtil.getString(StringRes3.share_space_title))
        }

        val adapter = FragmentAdapter(supportFragmentManager)
        viewPager.adapter = adapter
        // With two pages, index 1 opens the space list. In scene 1 there is one page, and
        // ViewPager clamps the index to 0, which is again the space list.
        viewPager.setCurrentItem(1, false);
    }


    override fun getLocalPath(): String? {
        return localPath
    }

    /**
     * A result that is not RESULT_OK returns early from the handled codes and skips
     * super.onActivityResult. Unhandled codes reach super with any result code.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            REQUEST_CODE_ENTERPRISE_DISK_CREATE_SPACE -> {
                if (resultCode != Activity.RESULT_OK) return
                // The fragment is given the current scene type after a space is created.
                spaceListFragment.setSourceType(sceneType)
            }
            REQUEST_CODE_FILE_SELECT_DIR, REQUEST_CODE_FILE_MOVE_FILES,
            REQUEST_CODE_FILE_INNER_SHARE,
            REQUEST_CODE_CHOOSE_FILES, REQUEST_CODE_THIRD_SAVE_FILES -> {
                if (resultCode != Activity.RESULT_OK) return
                // The selection data is passed unchanged to whoever started this activity, and
                // this activity then closes.
                setResult(Activity.RESULT_OK, data);
                finish()
            }
            REQUEST_CODE_ADD_MEMBER -> {
                if (resultCode != Activity.RESULT_OK) return
                handleSelectedContacts(data)
            }
        }

        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun getSceneType(): Int = sceneType

    override fun getFutureResult(): MsgItemsCallback? = futureResult

    companion object {
        const val REQUEST_CODE_ENTERPRISE_DISK_CREATE_SPACE = 257
        const val REQUEST_CODE_FILE_SELECT_DIR = 258;
        const val REQUEST_CODE_FILE_INNER_SHARE = 259;
        const val REQUEST_CODE_FILE_MOVE_FILES = 260;
        const val REQUEST_CODE_ADD_MEMBER = 261;
        const val REQUEST_CODE_CHOOSE_FILES = 262;
        const val REQUEST_CODE_OPEN_SPACE = 263;
        const val REQUEST_CODE_THIRD_SAVE_FILES = 264;
        const val REQUEST_CODE_PERM_MODIFY = 265;

        @JvmStatic
        fun createIntent(): Intent = Intent(WwUtil.appContext, EnterpriseDiskMainActivity::class.java)

        @JvmStatic
        fun createIntentWithScene(sceneType: Int, msgData: ByteArray?): Intent {
            val i = Intent(WwUtil.appContext, EnterpriseDiskMainActivity::class.java)
            i.putExtra(IntentKeys.sceneKey, sceneType)
            if (null != msgData) {
                i.putExtra(IntentKeys.forwardBytesKey, msgData)
            }
            return i
        }

    }

    private inner class FragmentAdapter(fm: FragmentManager) : FragmentStatePagerAdapter(fm) {

        /**
         * Returns the fragments built in initView rather than new instances, so pages keep their
         * fragment objects.
         */
        override fun getItem(position: Int): Fragment {
            return fragmentList[position]
        }

        override fun getCount(): Int {
            return fragmentList.size
        }

        override fun getPageTitle(position: Int): CharSequence? {
            return fragmentNameList[position]
        }

        override fun getItemPosition(`object`: Any): Int {
            // POSITION_NONE makes ViewPager drop and recreate every page whenever the adapter
            // reports a data change.
            return PagerAdapter.POSITION_NONE
        }
    }

    /**
     * The same keys are used when building launch intents, when reading them in initData and when
     * filling the fragment bundle.
     */
    object IntentKeys {
        const val sceneKey = "extra_cloud_disk_scene"
        const val forwardBytesKey = "extra_forward_bytes_data"
        const val needFinishKey = "extra_need_finish"
        const val innerShareLocalPathKey = "extra_inner_share_local_path"
        const val innerShareFileNameKey = "extra_inner_share_file_name"
        const val paramsKey = "extra_params"
        const val selectFutureResultKey = "extra_select_future_result"

    }
}
