/*
 * Reads the account id and page type from the launch intent, then adds the matching name-list
 * fragment into the container. onCreate must call initArguments first, so that both fields are set
 * before the fragment is chosen. createIntent only builds intents for the black-list page.
 */
package com.tencent.qqmail.activity.namelist

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.tencent.qqmail.fragment.base.BaseFragmentActivity
import kotlin.jvm.JvmStatic
import unnamed.ActivityTracker2
import unnamed.IdRes12

/**
*   @描述 用于呈现「黑名单」activity 页面
 */
class NameListActivity : BaseFragmentActivity() {

    private var accountid:Int = 0
    private var type: Int = 0;

    companion object {
        private const val ARG_ACCOUNTID = "accountid"
        private const val ARG_TYPE = "type"
        private const val TYPE_BLACK_LIST = 0;
        private const val TYPE_BLACK_ADD = 1;

        @JvmStatic
        fun createIntent(context: Context, accountId: Int): Intent {
            val intent = Intent(context, NameListActivity::class.java)
            // The keys and value come from the companion getters, which return the same constants
            // that initArguments reads, so the extras written here match the reads.
            intent.putExtra(argAccountIdKey, accountId)
            intent.putExtra(argTypeKey, typeBlackListValue)
            return intent
        }

        val argAccountIdKey: String
            get() = ARG_ACCOUNTID

        val argTypeKey: String
            get() = ARG_TYPE

        val typeBlackListValue: Int
            get() = TYPE_BLACK_LIST
    }

    public override fun getCurrentTrackerId(): Int {
        return ActivityTracker2.getInstance().getCurrentId()
    }

    public override fun getContainerId(): Int {
        return IdRes12.fragment_container
    }

    fun initArguments() {
        // A missing account id becomes 0, and a missing type becomes the black-list page.
        accountid = intent.getIntExtra(ARG_ACCOUNTID, 0)
        type = intent.getIntExtra(ARG_TYPE, TYPE_BLACK_LIST)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.initArguments();
        var fragment: NameListBaseFragment;
        when(this.type){
            TYPE_BLACK_LIST -> {
                //黑名单列表页面
                fragment = BlackListFragment(accountid);
            }
            TYPE_BLACK_ADD -> {
                //添加联系人至黑名单页面
                fragment = BlackListAddFragment(accountid);
            }
            else -> {
                // Any unknown type value, such as 5, shows the black-list page just as type 0
                // does.
                fragment = BlackListFragment(accountid);
            }
        }
        val ft = supportFragmentManager.beginTransaction()
        // The fragment is tagged with its class's simple name, for example "BlackListFragment".
        ft.add(
                    getContainerId(),
                    fragment,
                    fragment.javaClass.simpleName
                )
        ft.commit()
    }
}
