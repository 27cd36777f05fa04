/*
 * A debug page for checking dialogs and the top bar under a day or night theme. `onCreate` reads
 * the `is_day` extra and applies the matching local night mode before `super.onCreate`, so the
 * layout is first inflated in that mode. It then wires three buttons: one shows a message dialog,
 * one shows a bottom list dialog, and one relaunches the page with the flag flipped. Without the
 * extra, the page opens in night mode.
 */
package com.tencent.wework.setting.controller.debug

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import com.tencent.wework.common.views.TopBarView
import unnamed.BaseDialogUtil
import unnamed.DialogListItem
import unnamed.DrawableRes
import unnamed.IdRes
import unnamed.LayoutRes

class DebugNightModeActivity : AppCompatActivity(LayoutRes.activity_debug_night_mode) {

    companion object {
        private const val KEY_IS_DAY = "is_day"
    }

    override fun onCreate(savedInstanceState: Bundle?) {

        val isDay = intent.getBooleanExtra(KEY_IS_DAY, false)

        delegate.setLocalNightMode(
            if (isDay) AppCompatDelegate.MODE_NIGHT_NO else AppCompatDelegate.MODE_NIGHT_YES
        )

        // The layout passed to the constructor is set during `super.onCreate`, so the
        // `findViewById` calls below must come after it.
        super.onCreate(savedInstanceState)
        findViewById<View>(IdRes.btnShowDialog).setOnClickListener {
            BaseDialogUtil.showSimpleMessageDialog(this@DebugNightModeActivity, "", "xxxx", "ok", "cancel")
        }

        findViewById<View>(IdRes.btnShowListDialog).setOnClickListener {
            BaseDialogUtil.showBottomListDialogWithTitle(this@DebugNightModeActivity, arrayListOf<DialogListItem>(DialogListItem("item1"), DialogListItem("item2")), 3, false, "123", 3, null)
        }

        // Restarts the activity in the opposite mode
        findViewById<View>(IdRes.btnSwitchMode).setOnClickListener {
            // `finish()` runs inside `apply`, before `startActivity` is called. It only marks this
            // instance to close, so the new instance still starts, and back does not return to the
            // old mode.
            this@DebugNightModeActivity.startActivity(Intent(this, DebugNightModeActivity::class.java).apply {
                putExtra(KEY_IS_DAY, !isDay)
                finish()
            })
        }

        val topBar : TopBarView =  findViewById(IdRes.topBar)
        topBar.setButton(1, DrawableRes.back_icon_night_mode, 0)
        topBar.setButton(2, 0, "???")
    }
}
