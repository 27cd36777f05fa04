/*
 * Shows a transparent floating guide window for smart sheet templates. createIntent wraps a
 * GetTipRsp in a Param and stores it under "param". initData reads it back before calling
 * super.initData, and falls back to an empty Param if it is missing. In initView, tapping the
 * thumbnail or the play icon hands the stored response to
 * SmartSheetTemplateViewModel.handleGuideRsp, and the close button finishes the activity. If a
 * file exists at the view model's cache path, it is shown as an animated thumbnail; otherwise the
 * static thumbnail image is shown.
 */
package com.tencent.wework.office.smartsheet

import android.content.Context
import android.content.Intent
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.widget.ImageView
import com.tencent.pb.emoji.ui.EmojiGifView
import com.tencent.wework.common.controller.CommonFloatActivity
import com.tencent.wework.qydisk.proto.QyDiskProto
import com.tencent.wework.wedoc.R
import java.io.File
import unnamed.ItemHolder
import unnamed.ParcelHelper
import unnamed.setVisibleOrGone

class SmartSheetTemplateGuideActivity : CommonFloatActivity() {

    companion object {

        const val TAG = "BookMeetingDeviceSelectActivity"

        @JvmStatic
        fun createIntent(context: Context, param: Param): Intent {
            return Intent().apply {
                setClass(context, SmartSheetTemplateGuideActivity::class.java)
                putExtra("param", param)
            }
        }
    }

    /**
     * Assigned in initData before super.initData, and read by the click handlers set up in
     * initView.
     */
    private lateinit var mParam: Param


    /**
     * A Parcelable carrier for the tip response. The constructor reading from a Parcel and
     * writeToParcel both go through ParcelHelper on the single rsp field, so they must stay in
     * step.
     */
    class Param() : Parcelable {

        /**
         * Defaults to an empty response, so a Param built without a parcel is still usable.
         */
        var rsp: QyDiskProto.GetTipRsp = QyDiskProto.GetTipRsp()

        constructor(parcel: Parcel) : this() {
            rsp = ParcelHelper.createFromParcel(parcel, QyDiskProto.GetTipRsp::class.java) as QyDiskProto.GetTipRsp
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            ParcelHelper.writeToParcel(parcel, rsp)
        }

        /**
         * The Creator that Android uses to rebuild Param from the intent extras.
         */
        companion object CREATOR : Parcelable.Creator<Param> {
            override fun createFromParcel(parcel: Parcel): Param {
                return Param(parcel)
            }

            override fun newArray(size: Int): Array<Param?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun getDecorationLayoutId(): Int {
        return R.layout.smart_sheet_template_guide_window
    }

    override fun isTransparentStyle(): Boolean {
        return true;
    }
    override fun isOverScrollEnabled(): Boolean {
        return true;
    }

    override fun initData(context: Context?, attrs: AttributeSet?) {
        // Uses the same "param" key that createIntent writes.
        val param = intent.getParcelableExtra<Param?>("param")
        // A missing extra yields an empty Param, so mParam is always initialised.
        mParam = param ?: Param()
        super.initData(context, attrs)
    }

    override fun initView() {
        super.initView()
        // One shared action, so the thumbnail and the play icon behave the same way.
        val gotoWeb = Runnable {
            SmartSheetTemplateViewModel.handleGuideRsp(this, mParam.rsp)
        }
        findViewById<EmojiGifView>(R.id.smart_sheet_template_window_video_thumb).setOnClickListener { gotoWeb.run() }
        findViewById<ImageView>(R.id.smart_sheet_template_window_video_play_icon).setOnClickListener { gotoWeb.run() }
        findViewById<ImageView>(R.id.smart_sheet_template_window_close_btn).setOnClickListener { finish() }

        // The cache path is checked for an existing file, then reused to build the emoji info.
        // Exactly one of the two thumbnail views ends up visible.
        if (File(SmartSheetTemplateViewModel.getCacheFilePath()).exists()) {
            val emojiInfo = SmartSheetTemplateViewModel.findEmojiInfo(SmartSheetTemplateViewModel.getCacheFilePath())
            findViewById<EmojiGifView>(R.id.smart_sheet_template_window_video_thumb).setEmojiInfo(emojiInfo)
            findViewById<EmojiGifView>(R.id.smart_sheet_template_window_video_thumb).setVisibleOrGone(true)
            findViewById<ImageView>(R.id.smart_sheet_template_window_video_thumb_image).setVisibleOrGone(false)
        } else {
            findViewById<EmojiGifView>(R.id.smart_sheet_template_window_video_thumb).setVisibleOrGone(false)
            findViewById<ImageView>(R.id.smart_sheet_template_window_video_thumb_image).setVisibleOrGone(true)
        }
    }

    override fun onTPFEvent(lq: ItemHolder) {
        super.onTPFEvent(lq)
    }

}
