/*
 * Shows a configurable empty-state guide page. A caller builds a Param and passes it, with an
 * optional ActivityCallback2, through createIntent, and initData reads both back from the intent.
 * The panel is filled from the Param and hides the icon, the bottom tips and the main button when
 * their values are empty. A click on the main button goes to the callback first and otherwise
 * finishes the page. initTopBarView and initEmportPanel both read mParam, so initData must have
 * run before either of them.
 */
package com.tencent.wework.customerservice.deduplication.controller

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.tencent.wework.common.controller.SuperActivity
import com.tencent.wework.common.intent.PendingMethod
import com.tencent.wework.common.views.EmptyViewStub
import com.tencent.wework.common.views.TopBarView
import kotlin.jvm.JvmStatic
import unnamed.ActivityCallback2
import unnamed.CallbackHolder
import unnamed.IdRes6
import unnamed.ResourceIds13

class GroupDeduplicationEmptyGuildActivity : SuperActivity(), TopBarView.OnButtonClickListener {

    companion object {
        /**
         * The callback is wrapped by CallbackHolder.wrap and read back in initData with
         * PendingMethod.fromIntent under the same private key. A null callback adds no extra,
         * which leaves intentCallback null.
         */
        @JvmStatic
        fun createIntent(context: Context, param: Param, callback: ActivityCallback2?): Intent =
            Intent(context, GroupDeduplicationEmptyGuildActivity::class.java).apply {
                putExtra(EXTRA_KEY_PARAM, param)
                if (callback != null)
                    putExtra(EXTRA_KEY_INTENT_CALLBACK, CallbackHolder.wrap(callback))
            }

        const val EXTRA_KEY_PARAM = "extra_key_param"
        private const val EXTRA_KEY_INTENT_CALLBACK = "extra_key_intent_callback"
    }

    private val TAG = "GroupDeduplicationEmptyGuildActivity"

    /**
     * Parcelable carrier for the page's texts and icon. Every field defaults to empty or 0, and
     * the panel treats those defaults as hidden: the icon when its id is not above 0, and the tips
     * and button label when they are blank.
     */
    class Param() : Parcelable {
        var pageTitle = ""
        var emptyDesc: CharSequence = ""
        var emptyBottomTips: CharSequence = ""
        var mainBtnLabel: CharSequence = ""
        var emptyIconResId = 0

        /**
         * Must read the fields in exactly the order writeToParcel writes them: title, icon id,
         * description, bottom tips, button label. A null string read back becomes empty.
         */
        constructor(parcel: Parcel) : this() {
            pageTitle = parcel.readString() ?: ""
            emptyIconResId = parcel.readInt()
            emptyDesc = parcel.readString() ?: ""
            emptyBottomTips = parcel.readString() ?: ""
            mainBtnLabel = parcel.readString() ?: ""
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(pageTitle)
            dest.writeInt(emptyIconResId)
            // CharSequence fields are flattened with toString(), so any styling spans are dropped
            // and the receiver always gets plain strings.
            dest.writeString(emptyDesc.toString())
            dest.writeString(emptyBottomTips.toString())
            dest.writeString(mainBtnLabel.toString())
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Param> {
            override fun createFromParcel(parcel: Parcel): Param {
                return Param(parcel)
            }

            override fun newArray(size: Int): Array<Param?> {
                return arrayOfNulls(size)
            }
        }

    }

    var intentCallback: ActivityCallback2? = null
        private set

    private lateinit var mParam: Param

    fun initEmportPanel() {
        findViewById<EmptyViewStub>(IdRes6.empty_view_stub).apply {
            trySetLayoutResource(EmptyViewStub.EIGHTH_LAYOUT_RES)
            inflateNow()


            setImageResourceById(EmptyViewStub.IMAGE_VIEW_ID, mParam.emptyIconResId)
            // The icon is shown only when emptyIconResId is positive, so the default 0 means no
            // icon.
            setViewInvisibleOrVisible(EmptyViewStub.IMAGE_VIEW_ID, mParam.emptyIconResId > 0)
            setTextById(EmptyViewStub.TEXT_VIEW_ID, mParam.emptyDesc)
            setTextById(EmptyViewStub.ACTION_VIEW_ID, mParam.emptyBottomTips)
            setViewInvisibleOrVisible(
                EmptyViewStub.ACTION_VIEW_ID,
                mParam.emptyBottomTips.isNotBlank()
            )
            setTextById(EmptyViewStub.SUB_TEXT_VIEW_ID, mParam.mainBtnLabel)
            // Finish unless the callback has handled the click itself
            setClickListenerById(EmptyViewStub.SUB_TEXT_VIEW_ID) {
                // takeIf returns null when handle() returns false, so both a missing callback and
                // a false result reach finish(). Only a true result keeps the page open.
                intentCallback?.takeIf {
                    it.handle(this@GroupDeduplicationEmptyGuildActivity, arrayOf())
                } ?: run {
                    finish()
                }
            }
            setViewInvisibleOrVisible(
                EmptyViewStub.SUB_TEXT_VIEW_ID,
                mParam.mainBtnLabel.isNotBlank()
            )
        }
    }

    override fun initData(context: Context?, attrs: AttributeSet?) {
        super.initData(context, attrs)
        // The Param extra is required: the !! throws if the intent or the extra is missing.
        mParam = intent?.getParcelableExtra<Param>(EXTRA_KEY_PARAM)!!
        // as? leaves intentCallback null when nothing was stored under the key or the stored
        // object is not an ActivityCallback2.
        intentCallback = PendingMethod.fromIntent(intent, EXTRA_KEY_INTENT_CALLBACK) as? ActivityCallback2
    }

    override fun initLayout(inflater: LayoutInflater?): View? {
        setContentView(ResourceIds13.group_deduplication_empty_guild)
        return null
    }

    fun initTopBarView() {
        findViewById<TopBarView>(IdRes6.empty_guild_top_bar).apply {
            setDefaultStyle(mParam.pageTitle)
        }
        findViewById<TopBarView>(IdRes6.empty_guild_top_bar).setOnButtonClickedListener(this)

    }

    override fun initView() {
        super.initView()
        initEmportPanel()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initTopBarView()
    }

    override fun onTopBarViewButtonClicked(view: View?, buttonID: Int) {
        // Only button id 1 finishes the page; other ids are ignored.
        if (buttonID == 1) {
            finish()
        }
    }


}
