/*
 * A debug page that puts the app's current version next to the target version from an
 * `UpGradeInfoRsp`, along with the response's CDN and local download URLs. `newIntent` serializes
 * the response into the intent extras. `initLayout` parses it back and builds the whole view tree
 * in code: a vertical root, a top bar and four key/value rows. Tapping a URL row opens that URL
 * through `ACTION_VIEW`, and long-pressing it copies the URL to the clipboard. If parsing yields
 * null, the page finishes right away.
 */
package com.tencent.wework.setting.controller.debug

import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import com.google.protobuf.nano.MessageNano
import com.tencent.wework.common.controller.SuperActivity
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.TopBarView
import com.tencent.wework.foundation.model.pb.Upgrade
import unnamed.DimenRes
import unnamed.DrawableRes
import unnamed.ItemHolder
import unnamed.LogUtil
import unnamed.StringUtils

class DebugDownloadApkActivity : SuperActivity() {

    companion object {
        private const val KEY_UPGRADEINFORSP = "KEY_UPGRADEINFORSP"

        private const val TAG = "DebugDownloadApkActivity"

        @JvmStatic
        fun newIntent(resp : Upgrade.UpGradeInfoRsp) : Intent{

            val intent = Intent(WwUtil.APPLICATION_CONTEXT, DebugDownloadApkActivity::class.java)
            // The intent is built on the application context rather than an activity, and Android
            // needs `FLAG_ACTIVITY_NEW_TASK` to start an activity from a non-activity context.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

            intent.putExtra(KEY_UPGRADEINFORSP, MessageNano.toByteArray(resp))
            return intent
        }
    }

    /**
     * Lays the key and the value side by side, since a `LinearLayout` is horizontal by default.
     * Both listeners go only on the value text, and either one may be null.
     */
    private fun createRow(key : String, value : String, v: View.OnClickListener? = null, vl : View.OnLongClickListener? = null) : LinearLayout{

        val container = LinearLayout(this)
        val keyTV = TextView(this)
        keyTV.textSize = 15.0f
        keyTV.setText(key)
        container.addView(keyTV)
        val valueTV = TextView(this)
        valueTV.textSize = 15.0f
        valueTV.setText(value)

        valueTV.setOnClickListener(v)
        valueTV.setOnLongClickListener(vl)
        container.addView(valueTV)

        return container
    }

    /**
     * The label is passed to the clipboard as the key. Returning true from the long-click handler
     * consumes the press, so releasing it does not also fire the click that opens the URL.
     */
    private fun createDownloadRow(key : String, value : String) : LinearLayout{

        return createRow(key, value, View.OnClickListener {
            val view = Intent(Intent.ACTION_VIEW)
            val uri = Uri.parse(value)
            view.data = uri
            WwUtil.startActivity(view)

            LogUtil.info(TAG, "click download url $value")
            Toast.makeText(this , "打开外部浏览器下载apk", Toast.LENGTH_LONG).show()

        }, View.OnLongClickListener {
            WwUtil.copyToClipboard(key, value)
            Toast.makeText(this, "复制成功", Toast.LENGTH_LONG).show()
            true
        })
    }

    override fun initLayout(inflater: LayoutInflater?): View {

        val rootView = LinearLayout(this)

        val layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        rootView.orientation = LinearLayout.VERTICAL
        setContentView(rootView, layoutParams)

        // Reads back the bytes that `newIntent` stored under the same key.
        val rspData = intent.getByteArrayExtra(KEY_UPGRADEINFORSP)
        val resp = Upgrade.UpGradeInfoRsp.parseFrom(rspData)
        if(resp == null){
            LogUtil.warn(TAG, "resp == null finish")
            finish()
            return rootView
        }

        val topBarView = TopBarView(this, null)
        topBarView.bindView()
        topBarView.initView()
        // Button 1 shows the back icon and finishes the page in the listener below. Button 2
        // carries only the title text.
        topBarView.setButton(1, DrawableRes.back_icon_download_apk, 0)
        topBarView.setButton(2, 0, "升级包下载")
        topBarView.setOnButtonClickedListener(object : TopBarView.OnButtonClickListener{
            override fun onTopBarViewButtonClicked(view: View?, id: Int) {
                when (id) {
                    1 -> {
                        finish()
                    }
                }
            }

        })

        val topBar = topBarView
        rootView.addView(
            topBar,
            LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                resources.getDimensionPixelOffset(DimenRes.top_bar_height)
            )
        )


        val currentVersionView = createRow("当前apk版本: ", WwUtil.getAppVersionName())
        val upgradeVersion = createRow("升级的目标版本: ", StringUtils.bytesToUtf8(resp.appversion))
        val cdnDownload = createDownloadRow("云端cdn下载地址: ", StringUtils.bytesToUtf8(resp.upgradeUrl))
        // The local URL goes through `WwUtil.toLocalUrl` before it is shown, and the same
        // converted string is what a tap opens and a long press copies.
        val localDownload = createDownloadRow("本地下载地址: ", WwUtil.toLocalUrl(StringUtils.bytesToUtf8(resp.localUpgradeUrl)))

        val linearLayoutParams = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )

        // These margins are raw pixels, not dp, so the gap between rows changes with screen
        // density.
        linearLayoutParams.topMargin = 20
        linearLayoutParams.bottomMargin = 20
        linearLayoutParams.leftMargin = 20
        linearLayoutParams.rightMargin = 20

        rootView.addView(currentVersionView, linearLayoutParams)
        rootView.addView(upgradeVersion, linearLayoutParams)
        rootView.addView(cdnDownload, linearLayoutParams)
        rootView.addView(localDownload, linearLayoutParams)

        return rootView
    }

    /**
     * Only delegates to the superclass.
     */
    override fun onTPFEvent(event: ItemHolder) {
        super.onTPFEvent(event)
    }


}
