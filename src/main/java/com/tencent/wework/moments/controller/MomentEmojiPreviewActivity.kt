/*
 * Shows an emoji image from a file path and lets the user forward it as an image message. initData
 * reads the Param and initView loads the bitmap and builds the top bar. The more button opens a
 * one-item dropdown that starts the contact selector with request code 1000. onActivityResult
 * sends an OK result with that code to forwardSelectedResult, which builds an image message from
 * the same path. mParam is lateinit, so initData must run before initView or any handler reads it.
 */
package com.tencent.wework.moments.controller

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.view.View
import android.widget.AdapterView
import com.tencent.wework.common.controller.CommonActivity
import com.tencent.wework.common.utils.FileUtil
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.PhotoImageView
import com.tencent.wework.common.views.TopBarView
import com.tencent.wework.common.views.dropdown.DropdownMenu
import unnamed.ContactSelectRouter
import unnamed.DrawableIds
import unnamed.ImageUtils
import unnamed.LayoutIds
import unnamed.Logger
import unnamed.MessageManager
import unnamed.StringIds
import unnamed.ViewIds

class MomentEmojiPreviewActivity : CommonActivity() {
    private var mDropdownMenu: DropdownMenu? = null
    /**
     * mParam is assigned once in initData and is never null after that, because a missing extra
     * falls back to an empty Param.
     */
    private lateinit var mParam: Param

    class Param : Parcelable {
        var path: String = ""

        constructor() {}

        constructor(parcel: Parcel) {
            path = parcel.readString() ?: ""
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(path)
        }

        companion object {

            @JvmField
            val CREATOR: Parcelable.Creator<Param> = object : Parcelable.Creator<Param> {

                override fun newArray(size: Int): Array<Param?> {
                    return arrayOfNulls(size)
                }

                override fun createFromParcel(parcel: Parcel): Param {
                    return Param(parcel)
                }
            }
        }
    }

    override fun baseContentLayout(): Int {
        return LayoutIds.MOMENT_EMOJI_PREVIEW
    }

    override fun initData(context: Context?, attrs: AttributeSet?) {
        super.initData(context, attrs)
        // With no extra, the path is empty, so initView loads no image and setupTopBar adds no
        // more button.
        mParam = getIntent().getParcelableExtra<Param>("extra_key_param") ?: Param()
    }

    override fun initView() {
        super.initView()
        setupTopBar()
        if (mParam.path.length > 0) {
            // If the bitmap cannot be loaded, the view is left without an image and no error is
            // shown.
            val bmp = ImageUtils.loadScaledBitmap(mParam.path, 1920f, null)
            if (bmp != null) {
                (findViewById(ViewIds.WXUI_MOMENT_EMOJI_DETAIL) as PhotoImageView).setImageBitmap(bmp)
            }
        }
    }

    private fun setupTopBar() {
        // Button 1 goes back; button 8 opens the more menu and is shown only when there is an image path
        getTopBar().setButton(2, 0, WwUtil.getStringRes(StringIds.PREVIEW_TITLE))
        getTopBar().setButton(1, DrawableIds.SMILEY_ADD, 0)
        if (mParam.path.length > 0) {
            getTopBar().setButton(8, DrawableIds.TOP_MORE, 0)
        }
        // Ids other than 1 and 8, including the title slot 2, fall through and do nothing.
        getTopBar().setOnButtonClickedListener(object : TopBarView.OnButtonClickListener {
            override fun onTopBarViewButtonClicked(v: View, viewId: Int) {
                when (viewId) {
                    1 -> goBack()
                    8 -> showMoreMenu(v)
                    else -> {
                    }
                }
            }
        })
    }

    private fun goBack() {
        onBackPressed()
    }

    private fun openForwardSelector() {
        val extra = Intent()
        // forwardSelectedResult later looks for a bundle under this same key in the returned
        // intent. If the result lacks it, nothing is forwarded.
        extra.putExtra("select_extra_key_key_saved_data", Bundle())
        // Request code 1000 must match the check in onActivityResult, or the selection is ignored.
        ContactSelectRouter.getInstance().openSelectForMsgForward(this, 1000, 1, 0L, 0L, "", "", "", extra)
    }

    private fun showMoreMenu(anchor: View) {
        val data = ArrayList<DropdownMenu.ItemData>()
        // Each press builds a fresh DropdownMenu and replaces the previous reference.
        mDropdownMenu = DropdownMenu(this)
        data.add(DropdownMenu.ItemData(0, WwUtil.getStringRes(StringIds.FORWARD), 0))
        mDropdownMenu!!.setData(data)
        mDropdownMenu!!.setOnItemClickListener(object : AdapterView.OnItemClickListener {
            override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // Only the entry with id 0, the single forward item added above, triggers the
                // selector.
                if (id.toInt() == 0) {
                    openForwardSelector()
                }
            }
        })
        mDropdownMenu!!.show(anchor)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // -1 is Activity.RESULT_OK. Cancelled results and other request codes are not forwarded,
        // but super is still called in every case.
        if (resultCode == -1) {
            if (requestCode == 1000) {
                this.forwardSelectedResult(data)
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Returns true only when the intent and its saved-data bundle exist, the file is still on
     * disk, and forwardMessageSingle reports success. onActivityResult does not use the result.
     */
    private fun forwardSelectedResult(data: Intent?): Boolean {
        var ret = false
        if (data == null) {
            return ret
        }
        val savedDatas = data.getBundleExtra("select_extra_key_key_saved_data")
        if (savedDatas == null) {
            return ret
        }
        Logger.log(TAG, "doForward", "path", mParam.path)
        // The file is checked again at forward time, so a missing file skips the forward and
        // returns false.
        if (FileUtil.fileExists(mParam.path)) {
            ret = MessageManager.getIMsg().forwardMessageSingle(this, data, MessageManager.getIMsg().buildTemp(MessageManager.getIMsg().MessageManager_buildImageMessage(mParam.path)), false, -1)
        }
        return ret
    }

    override fun logTag(): String {
        return "MomentEmojiPreviewActivity"
    }

    companion object {
        /**
         * Launches through WwUtil.startActivity with the intent obtainIntent builds for this class
         * and the given param.
         */
        @JvmStatic
        fun start(context: Context, param: Param) {
            WwUtil.startActivity(context, obtainIntent(context, MomentEmojiPreviewActivity::class.java, param))
        }
    }
}
