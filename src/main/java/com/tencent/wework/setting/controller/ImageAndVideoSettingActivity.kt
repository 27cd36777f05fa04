/*
 * Shows two switch rows that control whether images and videos are saved automatically to the
 * device's camera folder, with a top bar whose close button ends the screen. Each row starts from
 * the enterprise manager's current value. A tap asks the manager to store the opposite value, then
 * reads the value back, so the switch shows what was actually kept. When secure saving is not
 * allowed, a notice dialog appears instead and the stored value does not change.
 */
package com.tencent.wework.setting.controller

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import com.tencent.wework.common.controller.SuperActivity
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.CommonItemView
import com.tencent.wework.common.views.TopBarView
import com.tencent.wework.enterprisemgr.api.IEnterpriseMgr
import unnamed.DialogUtil
import unnamed.Drawables
import unnamed.Ids
import unnamed.Layouts
import unnamed.Strings

/**
 * 图片和视频设置
 */
class ImageAndVideoSettingActivity : SuperActivity() {

    /**
     * Each read queries the enterprise manager again with no caching, so a read right after a set
     * shows the new stored state.
     */
    val isImageAutoSaveToDcim: Boolean
        get() = IEnterpriseMgr.get().isImageAutoSaveToDCIM

    val isVideoAutoSaveToDcim: Boolean
        get() = IEnterpriseMgr.get().isVideoAutoSaveToDCIM

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(Layouts.image_and_video_setting_layout)
        // Button 1 gets the close icon and is the only button the click listener acts on; button 2
        // carries the title text.
        findViewById<TopBarView>(Ids.imageVideoTopBar).setButton(1, Drawables.close_bar_btn, 0)
        findViewById<TopBarView>(Ids.imageVideoTopBar).setButton(2, 0, WwUtil.getString(Strings.image_and_video_setting_title))
        findViewById<TopBarView>(Ids.imageVideoTopBar).setOnButtonClickedListener(object : TopBarView.OnButtonClickListener {
            override fun onTopBarViewButtonClicked(v: View, buttonId: Int) {
                if (buttonId == 1) {
                    finish()
                }
            }
        })

        findViewById<CommonItemView>(Ids.imgSetting).setBlackTitle(WwUtil.getString(Strings.image_auto_save))
        findViewById<CommonItemView>(Ids.imgSetting).setAccessoryChecked(isImageAutoSaveToDcim, View.OnClickListener {
            // The requested value is the inverse of the row's shown state. The next line resets
            // the row from the manager: tapping an unchecked row while saving is forbidden
            // requests true, shows the dialog, reads false, and the row stays unchecked.
            setImageAutoSave(!findViewById<CommonItemView>(Ids.imgSetting).isChecked)
            findViewById<CommonItemView>(Ids.imgSetting).setChecked(isImageAutoSaveToDcim)
        })
        findViewById<CommonItemView>(Ids.videoSetting).setBlackTitle(WwUtil.getString(Strings.video_auto_save))
        findViewById<CommonItemView>(Ids.videoSetting).setAccessoryChecked(isVideoAutoSaveToDcim, View.OnClickListener {
            setVideoAutoSave(!findViewById<CommonItemView>(Ids.videoSetting).isChecked)
            findViewById<CommonItemView>(Ids.videoSetting).setChecked(isVideoAutoSaveToDcim)
        })
    }

    fun setImageAutoSave(enabled: Boolean) {
        // This guard runs before any write, so a forbidden save never reaches the manager's
        // setter.
        if (!IEnterpriseMgr.get().isSecureAllowSave()) {
            // The confirm button's listener has an empty body, so dismissing the dialog changes
            // nothing.
            DialogUtil.showConfirmDialog(this, WwUtil.getString(Strings.save_forbidden_title), WwUtil.getString(Strings.save_forbidden_message), WwUtil.getString(Strings.confirm), null, DialogInterface.OnClickListener { _, _ -> })
        } else {
            IEnterpriseMgr.get().setImageAutoSave(enabled)
        }
    }

    /**
     * Works the same way as the image setter, but writes the video flag.
     */
    fun setVideoAutoSave(enabled: Boolean) {
        if (!IEnterpriseMgr.get().isSecureAllowSave()) {
            DialogUtil.showConfirmDialog(this, WwUtil.getString(Strings.save_forbidden_title), WwUtil.getString(Strings.save_forbidden_message), WwUtil.getString(Strings.confirm), null, DialogInterface.OnClickListener { _, _ -> })
        } else {
            IEnterpriseMgr.get().setVideoAutoSave(enabled)
        }
    }

}
