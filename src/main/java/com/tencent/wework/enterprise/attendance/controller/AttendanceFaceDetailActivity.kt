/*
 * Displays a user's enrolled face photo and lets them capture it again. The start intent supplies
 * a vid and an optional file id. If no file id is given, FaceViewModel fetches faces for that vid,
 * and the observer takes this vid's entry from the returned map. A capture launched with
 * REQUEST_FACE returns a new file id in its result. Every path ends in showFaceImage, which loads
 * whatever faceFileId currently holds over a default picture.
 */
package com.tencent.wework.enterprise.attendance.controller

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.tencent.wework.common.controller.SuperActivity
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.PhotoImageView
import com.tencent.wework.common.views.TopBarView
import com.tencent.wework.enterprise.attendance.view.FaceViewModel
import com.tencent.wework.login.api.IAccount
import com.tencent.wework.setting.views.CommonItemButton
import unnamed.AttendanceMessageUtil
import unnamed.ColorRes
import unnamed.DrawableRes
import unnamed.LayoutRes
import unnamed.Logger
import unnamed.StringRes
import unnamed.TPFEvent
import unnamed.ViewIds

/**
 * 用户人脸照片详情页
 */
class AttendanceFaceDetailActivity : SuperActivity(), View.OnClickListener {

    /**
     * Stays 0 when the intent has no vid extra.
     */
    private var vid: Long = 0L
    /**
     * Written by the intent, the fetch observer and the capture result; the last of these to write
     * wins.
     */
    private var faceFileId: String? = null
    /**
     * Created lazily on first use and scoped to this activity.
     */
    private val faceViewModel: FaceViewModel by lazy {
        ViewModelProviders.of(this)[FaceViewModel::class.java]
    }

    companion object {
        private const val REQUEST_FACE = 123

        private const val TAG = "AttendanceFaceDetailActivity"
        /**
         * A null or empty face makes the page fetch the photo itself.
         */
        fun start(context: Context, vid: Long, face: String?) {
            val name = AttendanceFaceDetailActivity::class.java
            val intent = Intent(context, name)
            intent.putExtra(KEY_VID, vid)
            intent.putExtra(KEY_FACE, face)
            context.startActivity(intent)
        }

        private val KEY_VID = "vid"

        private val KEY_FACE = "face"
    }

    override fun bindView() {
        super.bindView()
        setContentView(LayoutRes.attendanceFaceDetailActivity)
    }

    override fun initData(context: Context?, attrs: AttributeSet?) {
        super.initData(context, attrs)
        val intent = intent
        vid = intent.getLongExtra(KEY_VID, 0L)
        faceFileId = intent.getStringExtra(KEY_FACE)
        // initView may start the fetch before the observer below is registered; LiveData still
        // delivers the latest value once it is observed.
        initView()
        val topbar = findViewById<TopBarView>(ViewIds.topBarView)
        setupTopBar(topbar)
        // If the map has no entry for vid, faceFileId becomes null and only the default picture is
        // shown.
        faceViewModel.userFaces.observe(this, Observer<HashMap<Long, String>> { hashMap ->
            faceFileId = hashMap?.get(vid)
            Logger.log(TAG, "getFaceData,observe,url:$faceFileId , vid:$vid")
            showFaceImage()
        })
    }

    override fun initView() {
        findViewById<PhotoImageView>(ViewIds.faceImg).setOnClickListener(this)
        findViewById<CommonItemButton>(ViewIds.faceCollectBtn).setOnClickListener(this)
        requestFaceInfo()
    }

    private fun requestFaceInfo() {
        Logger.log(TAG, "requestFaceInfo,faceFileId:$faceFileId")
        // Both null and empty trigger the fetch; otherwise the given id is shown directly.
        if (faceFileId.isNullOrEmpty()) {
            faceViewModel.fetchUserFace(longArrayOf(vid), IAccount.get().corpId, true)
        } else {
            showFaceImage()
        }
    }

    override fun onTPFEvent(lq: TPFEvent) {
        super.onTPFEvent(lq)
    }

    override fun onClick(v: View?) {
        // Views are matched by reference against fresh lookups.
        when (v) {
            findViewById<CommonItemButton>(ViewIds.faceCollectBtn) -> {
                startFaceCapture()
            }
            findViewById<PhotoImageView>(ViewIds.faceImg) -> {
                faceFileId?.let {
                }
            }
        }
    }

    private fun startFaceCapture() {
        AttendanceMessageUtil.startFaceCollect(this,
                REQUEST_FACE, vid, IAccount.get().corpId, 1002)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled capture leaves the current photo; an OK result with null data sets
        // faceFileId to null.
        if (requestCode == REQUEST_FACE) {
            if (resultCode == Activity.RESULT_OK) {
                faceFileId = data?.getStringExtra("FileID")
                Logger.log(TAG, "onActivityResult,faceFileId:$faceFileId")
                showFaceImage()
            }
        }
    }

    private fun setupTopBar(topBarView: TopBarView) {
        // Button 1 is back and 2 is the title; the listener acts only on 1.
        topBarView.setButton(1, DrawableRes.topBarBack, null)
        topBarView.setButton(2, -1, WwUtil.getString(StringRes.faceDetailTitle))
        topBarView.setOnButtonClickedListener { buttonView, buttonId ->
            if (buttonId == 1) {
                onBackClick()
            }
        }
    }

    private fun showFaceImage() {
        // The placeholder is set first, so something is shown before the file load completes or
        // when faceFileId is null.
        findViewById<PhotoImageView>(ViewIds.faceImg).setImageResource(DrawableRes.faceDefault)
        findViewById<PhotoImageView>(ViewIds.faceImg).setImageByFileId(DrawableRes.faceDefault, faceFileId, 0L, null, 0, null, null, null, null, false)
        findViewById<PhotoImageView>(ViewIds.faceImg).setBackgroundColor(WwUtil.getColor(ColorRes.faceBg))
    }
}
