/*
 * A popup activity that lists the users behind an emotion in a vertical RecyclerView, one
 * EmotionUserItem row per user. initData reads the user list from the launching intent into datas.
 * initLayout installs the layout, and initView turns datas into cells and hands them to adapter.
 * If datas is still null when initView runs, the list shows no rows. The content, touch and mask
 * views for BasePopupActivity are looked up in that layout, and start launches the popup with the
 * list passed as parcelables.
 */
package com.tencent.wework.doccommon.comment.emoji

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.doccommon.activity.BasePopupActivity
import com.tencent.wework.doccommon.comment.model.EmotionUser
import unnamed.CommentCellLayout
import unnamed.CommentViewIds
import unnamed.EmotionCommentParser
import unnamed.EmotionUserItem
import unnamed.ListAdapter2

class TcntDocEmotionUserListActivity : BasePopupActivity() {
    private var datas: ArrayList<EmotionUser>? = null
    private val adapter: ListAdapter2 = ListAdapter2()
    private val cells: ArrayList<EmotionUserItem> = ArrayList()
    /**
     * These three lookups only find views after initLayout has set CommentCellLayout.f as the
     * content.
     */
    public override fun getContentView(): View {
            return findViewById<LinearLayout>(CommentViewIds.v)
        }

    public override fun getTouchView(): View {
            return findViewById<FrameLayout>(CommentViewIds.D)
        }

    public override fun getMaskView(): View {
            return findViewById<FrameLayout>(CommentViewIds.x)
        }

    public override fun initData(context: Context?, attrs: AttributeSet?) {
        super.initData(context, attrs)
        var users: ArrayList<EmotionUser>? = null
        // A string-encoded list under KEY_LIST_STR takes precedence over the parcelable list; with
        // neither extra, users stays null.
        if (getIntent().hasExtra(KEY_LIST_STR)) {
            users = EmotionCommentParser.parseUsers(getIntent().getStringExtra(KEY_LIST_STR) ?: "").userList
        } else {
            users = getIntent().getParcelableArrayListExtra<EmotionUser>(KEY_LIST)
        }
        datas = users
    }

    public override fun initLayout(inflater: LayoutInflater?): View? {
        setContentView(CommentCellLayout.f)
        // Returns null because setContentView has already installed the layout.
        return null
    }

    public override fun initView() {
        super.initView()
        val btn: ImageView = findViewById(CommentViewIds.c)
        btn.setOnClickListener(object : View.OnClickListener {
            public override fun onClick(v: View?) {
                animateDismiss()
            }
        })
        val layoutManager = LinearLayoutManager(this)
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL)
        val rv: RecyclerView = findViewById(CommentViewIds.E)
        rv.setAdapter(adapter)
        rv.setLayoutManager(layoutManager)
        // Cleared first so that a repeated initView does not append the same users twice.
        cells.clear()
        if (datas != null) {
            for (user: EmotionUser in datas!!) {
                cells.add(EmotionUserItem(user))
            }
        }
        // Called even when no users were found, so the adapter is always given the current,
        // possibly empty, list.
        adapter.updateCells(cells)
    }

    companion object {
        private const val TAG = "TcntDocEmotionUserListActivity"
        private const val KEY_LIST = "key_list"
        private const val KEY_LIST_STR = "key_list_str"

        /**
         * Sets only the parcelable extra; the intent then goes to WwUtil.w3 with the given
         * context, which may be null.
         */
        fun start(context: Context?, userList: ArrayList<EmotionUser>) {
            val intent = Intent(context, TcntDocEmotionUserListActivity::class.java)
            intent.putParcelableArrayListExtra(KEY_LIST, userList)
            WwUtil.w3(context, intent)
        }
    }
}
