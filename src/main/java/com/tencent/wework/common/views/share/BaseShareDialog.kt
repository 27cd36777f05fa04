/*
 * Builds a bottom-anchored share dialog whose content view holds two panels: a scene-based
 * BaseShareView and a BaseShareGridView of icon buttons. Every constructor calls initWindow first,
 * because it sets the content view that each later findViewById depends on. The IntArray
 * constructors fill the scene panel through BaseShareView.setData. The IShareDialogListener
 * constructor also turns numeric type codes into listener calls. The DialogListItem constructor
 * hides the scene panel, fills the grid and keeps the callback and list in fields that onCreate
 * reads when it wires the grid's item clicks and close button.
 */
package com.tencent.wework.common.views.share

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.AdapterView
import android.widget.FrameLayout
import android.widget.GridView
import com.tencent.wework.common.views.ConfigurableTextView
import com.tencent.wework.common.views.dialog.WwDialog
import unnamed.DialogListItem
import unnamed.LayoutIds10
import unnamed.ProgressCallback
import unnamed.ResIds5
import unnamed.ShareCallback
import unnamed.StyleIds2

class BaseShareDialog : WwDialog {
    /**
     * Only the DialogListItem constructor sets this, and onCreate's grid click handlers read it.
     */
    lateinit var picbtnCallback: ShareCallback
    /**
     * This is the same list the grid's adapter displays, so a GridView position indexes straight
     * into it.
     */
    lateinit var picbtnTypes: ArrayList<DialogListItem>

    /**
     * @param types  分享类型列表
     * @param callBack 分享类型点击和取消的回调
     * Shared dialog has two ways to init，one of them is by passing share types from
     * outside this class.
     */
    constructor(context: Context, types: IntArray, callBack: ProgressCallback) : super(
        context,
        StyleIds2.dialogStyle
    ) {
        initWindow()

        val baseShareView = findViewById<BaseShareView>(ResIds5.share_view)
        // The scene argument is left at its default of -1, so the panel opens on the single config
        // that setData builds.
        baseShareView.setData(types, callBack)
    }

    /**
     * The share entries by their type (ShareIconTextHelper's table): 1 forward, 2 to a chat,
     * 3 to customer groups, 5 to the messenger. onChatClick and onCreateScheduleClick have no type in
     * that table.
     */
    interface IShareDialogListener {
        fun onChatClick()
        fun onSendGroupClick()
        fun onSendMsgClick()
        fun onForwardClick()
        fun onWechatClick()
        fun onCreateScheduleClick()
    }

    /**
     * Adapts the listener to ProgressCallback, because BaseShareView reports a tapped share type
     * as progress. For example, type 2 arrives as onProgress(2) and calls onSendMsgClick. A code
     * other than 1, 2, 3 or 5 matches no branch, so nothing is called.
     */
    constructor(context: Context, types: IntArray, listener: IShareDialogListener) : this(
        context,
        types,
        object : ProgressCallback {
            // This is left empty, so finish events reach no listener method.
            override fun onFinished() {
            }

            override fun onProgress(progress: Int) {
                when (progress) {
                    1 -> listener.onForwardClick()
                    2 -> listener.onSendMsgClick()
                    3 -> listener.onSendGroupClick()
                    5 -> listener.onWechatClick()
                }
            }
        }
    )

    /**
     * Runs inside the constructors, so views can be found before onCreate. The translucent-status
     * flag lets the window draw under the status bar.
     */
    internal fun initWindow() {
        setContentView(LayoutIds10.share_dialog_layout)
        val window = window
        window?.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
    }

    /**
     * 在BaseShareDialog没有构造静态的Type往内传入时需要声明一个CallBack处理点击事件
     * @param types 必要分享按钮列表
     * @param callBack 分享按钮的 点击事件代理作为整个类的回调
     * Propagate buttons into this dialog
     */
    constructor(
        context: Context,
        types: ArrayList<DialogListItem>,
        callBack: ShareCallback
    ) : super(context, StyleIds2.dialogStyle) {
        initWindow()

        val baseShareView = findViewById<BaseShareView>(ResIds5.share_view)
        // Hides the scene panel so that only the grid is visible.
        baseShareView.visibility = View.GONE

        val baseShareGirdView = findViewById<BaseShareGridView>(ResIds5.pic_btn_view)
        baseShareGirdView.visibility = View.VISIBLE
        // An empty list makes setDataFromViewList return early, and the grid keeps its empty
        // adapter.
        findViewById<BaseShareGridView>(ResIds5.pic_btn_view).setDataFromViewList(types, callBack)

        picbtnCallback = callBack
        picbtnTypes = types
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Any tap that reaches the root frame dismisses the dialog without reporting a cancel.
        findViewById<FrameLayout>(ResIds5.dialog_root).setOnClickListener {
            this.dismiss()
        }

        // Both lookups use the grid's findViewCached and null-safe calls, so a view that is not
        // found simply gets no listener.
        findViewById<BaseShareGridView>(ResIds5.pic_btn_view)?.findViewCached(ResIds5.pic_btn_container)?.let { btnGridView ->
            btnGridView as GridView
            btnGridView.onItemClickListener = object : AdapterView.OnItemClickListener {
                override fun onItemClick(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    // Reports the item's type, not its position: a tap at position 0 sends
                    // picbtnTypes[0].type, and then the dialog closes.
                    picbtnCallback.onTypeSelected(picbtnTypes[position].type)
                    this@BaseShareDialog.dismiss()
                }
            }
        }

        findViewById<BaseShareGridView>(ResIds5.pic_btn_view)?.findViewCached(ResIds5.share_close)?.let {
            it as ConfigurableTextView
            it.setOnClickListener {
                // Unlike a tap on the root frame, the close button reports onCancel before it
                // dismisses the dialog.
                picbtnCallback.onCancel()
                this.dismiss()
            }
        }
    }

    override fun show() {
        super.show()
        // Runs after super.show(), so it edits the attributes of the window that is now showing.
        // The fresh LayoutParams is used only when there is no window, and in that case
        // setAttributes is skipped as well.
        val parms = this@BaseShareDialog.window?.attributes ?: WindowManager.LayoutParams()
        parms.gravity = Gravity.BOTTOM
        parms.width = ViewGroup.LayoutParams.MATCH_PARENT
        parms.height = ViewGroup.LayoutParams.MATCH_PARENT
        window?.setAttributes(parms)
    }
}
