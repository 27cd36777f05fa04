/*
 * Builds a developer screen listing grouped debug actions for the office document feature: account
 * info, cookie and session clearing, offline SDK switches, and launching sample or typed document
 * URLs. initData appends DebugItem entries to debugItems in display order, and initView then
 * attaches DebugItemAdapter, which reads that same list for its count, view types and binding.
 * Each item's type selects its row: Group rows are bare header TextViews, while Switch and Normal
 * rows inflate a layout holding a CommonItemView. Taps and toggles reach the item's onClick lambda
 * through ItemClickListener or ItemSwitchListener, and that lambda carries out the action.
 */
package com.tencent.wework.office.debug

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.SharedPreferences
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tencent.smtt.sdk.CookieManager
import com.tencent.wecomponent.MK
import com.tencent.wework.common.controller.SuperActivity
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.CommonItemView
import com.tencent.wework.common.views.TopBarView
import com.tencent.wework.common.views.dialog.CustomInputDialog
import com.tencent.wework.login.api.IAccount
import com.tencent.wework.office.editor.OfficeEditorLauncher
import com.tencent.wework.office.sdk.TenOfficeSDKManager
import com.tencent.wework.wedoc.R
import unnamed.BaseDialogUtil
import unnamed.ConfigItem
import unnamed.Logger3
import unnamed.OfficeGrayConfig
import unnamed.SessionManager
import unnamed.ToastUtil2

class TenOfficeDebugActivity : SuperActivity() {
    companion object {
        private const val TAG = "TenOfficeDebugActivity"

        /* 自定义Url，给用户获取手动输入的Url */
        private var CUSTOM_URL = "https://"

        /**
         * Kept on the companion so it can be read without an instance of this activity; the
         * translucent-mask switch row below flips it.
         */
        val debugWebViewMask = ConfigItem("tencent_office_debug_webview_mask", false)

        /* 离线SDK开关SP */
        private const val OFFLINE_SDK_DEBUG_SP = "web_debug_shared_pref"
        private const val OFFLINE_SDK_KEY_ENABLE_OFFLINE = "enable_offline"
    }

    private val debugSp: SharedPreferences =
        WwUtil.APPLICATION_CONTEXT.getSharedPreferences(OFFLINE_SDK_DEBUG_SP, Context.MODE_MULTI_PROCESS)

    /**
     * Add order is display order, so each Group header must be added just before the rows it
     * heads.
     */
    override fun initData(context: Context?, attrs: AttributeSet?) {
        super.initData(context, attrs)

        debugItems.add(DebugItem("配置" , DebugItemType.Group))

        // The target activity is named by a string, so a missing class only fails when tapped,
        // with ActivityNotFoundException from startActivity.
        debugItems.add(DebugItem("Docker切换", onClick = {
            val intent = Intent().setClassName(
                this@TenOfficeDebugActivity,
                "com.tencent.wework.setting.controller.debug.DebugDockerListActivity"
            )

            startActivity(intent)
        }))

        // The dialog lists these strings in order, so the index passed as which maps straight back
        // into list when copying.
        debugItems.add(DebugItem("用户信息", onClick = {
            var list  = ArrayList<String>()
            list.add("vid: ${MK.service(IAccount::class.java).getVid()}")
            list.add("corpId: ${MK.service(IAccount::class.java).getCorpId()}")
            BaseDialogUtil.showStringChoiceDialog(this,
                "点击复制",
                list,
                false,
                object : DialogInterface.OnClickListener {
                    override fun onClick(dialog: DialogInterface?, which: Int) {
                        WwUtil.copyToClipboard("debugInfo：", list.get(which))
                        ToastUtil2.show(WwUtil.getString(R.string.has_copied), 0)
                    }
                },
                null)

        }))

        debugItems.add(DebugItem("文档使用Flutter配置(需重启)", onClick = {
            OfficeGrayConfig.showFlutterDocOptionDialog(this)
        }))

        // Cookies are removed only when the positive button is pressed; cancel or dismiss leaves
        // them.
        debugItems.add(DebugItem("清理所有cookie", onClick = {
            BaseDialogUtil.showMessageDialog(this,
                null,
                "清理后需要重新设置freego",
                WwUtil.getString(R.string.common_ok),
                WwUtil.getString(R.string.cancel),
                DialogInterface.OnClickListener { _, which ->
                    if (which == DialogInterface.BUTTON_POSITIVE) {
                        CookieManager.getInstance().removeAllCookies(null)
                    }
                }
            )
        }))

        debugItems.add(DebugItem("触发GC", onClick = {
            System.gc()
        }))

        // Clears SessionManager state at once, with no confirmation dialog.
        debugItems.add(DebugItem("测试票据", onClick = {
            SessionManager.clear()
        }))

        debugItems.add(DebugItem("离线SDK", DebugItemType.Group))

        // The switch's shown state is read once here and stored in the item's read-only isChecked,
        // so a rebind shows the value captured when the list was built.
        debugItems.add(DebugItem(
            "使用离线SDK(重启后生效, 非必要请勿关闭)",
            DebugItemType.Switch,
            TenOfficeSDKManager.instance.getUseOfflineSdkFlag().config,
            {
                // Cookies are cleared before the flag changes, and the log line runs last so it
                // records the new value.
                CookieManager.getInstance().removeAllCookies { }
                // Flips the stored flag rather than using the switch state, e.g. a stored true
                // becomes false whatever the row showed.
                TenOfficeSDKManager.instance.getUseOfflineSdkFlag().config =
                    !TenOfficeSDKManager.instance.getUseOfflineSdkFlag().config
                Logger3.log(
                    TAG,
                    "use sdk = " + TenOfficeSDKManager.instance.getUseOfflineSdkFlag().config
                )
            }
        ))

        // The success toast is shown right after clearOfflineFiles returns, without checking any
        // result.
        debugItems.add(DebugItem("清除离线SDK缓存数据", onClick = {
            TenOfficeSDKManager.instance.clearOfflineFiles()
            ToastUtil2.show("清除成功", 0)
        }))

        debugItems.add(DebugItem(
            "蒙层使用半透明色",
            DebugItemType.Switch,
            debugWebViewMask.config,
            {
                debugWebViewMask.config = !debugWebViewMask.config
            }
        ))

        debugItems.add(DebugItem("测试页", DebugItemType.Group))

        // Each test row launches a fixed URL through startWithCookie; only the path type and query
        // parameters differ.
        debugItems.add(DebugItem("测试Doc", onClick = {
            OfficeEditorLauncher.startWithCookie(this, "https://docs.example/doc/DOC_ID?scode=SHARE_CODE")
        }))

        debugItems.add(DebugItem("测试Sheet", onClick = {
            OfficeEditorLauncher.startWithCookie(this, "https://docs.example/sheet/SHEET_ID?scode=SHARE_CODE&newEmptyDoc=1&templateId=&tab=TAB_ID")
        }))

        debugItems.add(DebugItem("测试Slide", onClick = {
            OfficeEditorLauncher.startWithCookie(this, "https://docs.example/slide/SLIDE_ID?scode=SHARE_CODE&newEmptyDoc=1&templateId=29000")
        }))

        // The input is prefilled with CUSTOM_URL, which starts as the bare https prefix and
        // afterwards holds the last confirmed URL.
        debugItems.add(DebugItem("自定义url测试", onClick = {
            BaseDialogUtil.showInputDialogFull(context,
                WwUtil.toDisplayText("输入url"),
                null,
                WwUtil.getString(R.string.common_ok),
                WwUtil.getString(R.string.common_cancel),
                "",
                CUSTOM_URL,
                1,
                5,
                2048,
                false,
                object:CustomInputDialog.OnInputFinishListener{
                    override fun onInputFinish(
                        isCancelled: Boolean,
                        input: String
                    ): Boolean {
                        // A cancelled dialog changes nothing; a confirmed one stores the input on
                        // the companion, so the next prefill keeps it even for a new instance of
                        // this activity in the same process.
                        if (!isCancelled) {
                            CUSTOM_URL = input

                            OfficeEditorLauncher.startWithCookie(this@TenOfficeDebugActivity, CUSTOM_URL)
                        }
                        return true
                    }
                }
            )
        }))
    }

    /**
     * The layout is set directly with setContentView, and null is returned instead of an inflated
     * view.
     */
    override fun initLayout(inflater: LayoutInflater?): View? {
        setContentView(R.layout.activity_tencent_office_debug)

        return null
    }

    override fun initView() {
        super.initView()

        val topBarView = findViewById<TopBarView>(R.id.top_bar_view)
        // Button index 1 is the back icon and index 2 the title; the click listener relies on this
        // numbering.
        topBarView.setButton(1,R.drawable.top_bar_back_normal,0)
        topBarView.setButton(2,0,"Tencent Office Debug")
        topBarView.setOnButtonClickedListener(object : TopBarView.OnButtonClickListener {
            override fun onTopBarViewButtonClicked(v: View?, btnResult: Int) {
                when(btnResult){
                    // Only a result of 1, the back button, is handled; every other result is
                    // ignored.
                    1 -> finish()
                    else -> {}
                }

            }
        })

        // The adapter reads debugItems live, so rows added after this point appear only once the
        // adapter is notified.
        var debugList = findViewById<RecyclerView>(R.id.debug_list)
        var layoutManager = LinearLayoutManager(this)
        layoutManager.orientation = RecyclerView.VERTICAL
        debugList.layoutManager = layoutManager
        debugList.adapter = DebugItemAdapter()
    }

    /**
     * Filled only by initData; a row's adapter position equals its index here.
     */
    private val debugItems: ArrayList<DebugItem> = ArrayList()

    inner class DebugItemAdapter : RecyclerView.Adapter<DebugViewHolder>() {

        override fun getItemCount(): Int {
            return debugItems.size
        }

        // The enum ordinal serves as the view type, and onCreateViewHolder compares against the
        // same ordinal to pick the row view.
        override fun getItemViewType(position: Int): Int {
            return debugItems.get(position).type.ordinal
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DebugViewHolder {
            // Group headers are built in code: full width, wrap height, 5dp padding on every side.
            // All other types share one inflated layout.
            return if(viewType == DebugItemType.Group.ordinal){
                var view = TextView(parent.context)
                view.setBackgroundColor(WwUtil.getColor(R.color.day_night_color_6))
                var padding = WwUtil.dip2px(5.0f)
               view.setPadding(padding,padding,padding,padding)
                view.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT)
                DebugViewHolder(view)
            }else{
                DebugViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.tencent_office_debug_item_view,parent,false))
            }
        }

        override fun onBindViewHolder(holder: DebugViewHolder, position: Int) {
            var debugItem = debugItems.get(position)

            when(debugItem.type){
                // The safe cast leaves the header blank if the holder's view is not a TextView.
                DebugItemType.Group -> (holder.view as? TextView)?.text = debugItem.name
                DebugItemType.Switch -> {
                    var commonItemView = holder.view.findViewById<CommonItemView>(R.id.common_item_view)
                    // If the inflated layout lacks common_item_view, the row is left unbound
                    // rather than crashing.
                    commonItemView?.let {
                        commonItemView.setContentInfo(debugItem.name)
                        commonItemView.setChecked(debugItem.isChecked)
                        // The listener receives the view and the item, so a toggle can run the
                        // action and redraw this row.
                        commonItemView.setAccessoryChecked(debugItem.isChecked, ItemSwitchListener(commonItemView,debugItem))
                    }
                }
                DebugItemType.Normal -> {
                    holder.view.findViewById<CommonItemView>(R.id.common_item_view)?.let {
                            it.setContentInfo(debugItem.name)
                            // Normal rows react to taps on the whole CommonItemView, not to a
                            // switch.
                            it.setOnClickListener(ItemClickListener(debugItem))
                    }
                }
            }
        }
    }

    inner class ItemSwitchListener(val commonItemView: CommonItemView, val debugItem: DebugItem) : CommonItemView.onCheckedChangeListener{
        override fun onCheckedChange(isChecked: Boolean) {
            // A null onClick makes the toggle a no-op. Otherwise the action runs first and then
            // the row is re-synced to the toggled state.
            debugItem?.onClick?.run {
                this.invoke()
                commonItemView.setChecked(isChecked)
                commonItemView.setAccessoryChecked(isChecked,this@ItemSwitchListener)
            }

        }
    }
    /**
     * A null onClick makes the tap do nothing.
     */
    inner class ItemClickListener(val debugItem: DebugItem) : View.OnClickListener{
        override fun onClick(v: View?) {
            debugItem?.onClick?.run {
                this.invoke()
            }
        }
    }


    /**
     * Exposes the row view so binding can look up common_item_view or set header text.
     */
    inner class DebugViewHolder(val view: View) : RecyclerView.ViewHolder(view) {

    }
    /**
     * Defaults make a Normal, checked row with no action; onClick is the fourth parameter, so
     * Switch rows pass their lambda positionally after isChecked.
     */
    inner class DebugItem(name: String, type: DebugItemType = DebugItemType.Normal, isChecked: Boolean = true,onClick: (() -> Unit)? = null) {
        public val name = name
        public val type = type
        public val isChecked = isChecked
        public val onClick = onClick
    }

    /**
     * Group rows carry only text, Switch rows show a toggle, and Normal rows respond to taps.
     */
    enum class DebugItemType {
        Group,Switch,Normal
    }
}
