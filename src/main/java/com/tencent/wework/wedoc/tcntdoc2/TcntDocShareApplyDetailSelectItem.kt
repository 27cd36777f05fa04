/*
 * Builds one selectable row for a share-apply card button, showing its mobile detail name and an
 * icon. The icon comes from the button's URL when one is present, otherwise from a fixed mapping
 * of the button key string to a drawable, and unknown keys hide the icon. Enabled buttons report
 * their raw key bytes through the callback when tapped, while disabled ones are dimmed to half
 * opacity and do not react to taps.
 */
package com.tencent.wework.wedoc.tcntdoc2

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import com.tencent.wework.common.views.PhotoImageView
import com.tencent.wework.foundation.model.pb.WwRichmessage
import com.tencent.wework.wedoc.R

import unnamed.BytesUtil
import unnamed.StringUtil

class TcntDocShareApplyDetailSelectItem(
    context: Context?,
    val button: WwRichmessage.ShareApplyCard.Button,
    val callback: onClickCallBack
) : LinearLayout(context) {

    /**
     * The constructor properties are assigned before this block runs, so init can read button and
     * callback.
     */
    init {
        init()
    }

    private fun init () {
        // Inflates the row layout into this LinearLayout, which must happen before the
        // findViewById calls below.
        inflate(context, R.layout.tcnt_doc_share_apply_detail_action_item, this)
        val icon = findViewById<PhotoImageView>(R.id.icon)
        findViewById<TextView>(R.id.text).text = BytesUtil.bytesToString(button.mobileDetailName)
        val imgUrl = StringUtil.getString(button.iconUrl)
        if (!TextUtils.isEmpty(imgUrl)) {
            icon.setContact(imgUrl)
        } else {
            // The key bytes are compared as text, so only the exact strings "255", "1", "2" and
            // "4" get a drawable.
            when (BytesUtil.bytesToString(button.key)) {
                "255" -> {
                    icon.setImageResource(R.drawable.tcnt_doc_share_apply_reject)
                }
                "1" -> {
                    icon.setImageResource(R.drawable.tcnt_doc_share_apply_download)
                }
                "2" -> {
                    icon.setImageResource(R.drawable.tcnt_doc_share_apply_modify)
                }
                "4" -> {
                    icon.setImageResource(R.drawable.tcnt_doc_share_apply_broswer)
                }
                else -> {
                    icon.visibility = View.GONE
                }
            }
        }
        if (button.enable) {
            setOnClickListener {
                // The original key bytes are passed on rather than the decoded string, so the
                // receiver sees the button's raw key.
                callback.onSelect(button.key)
            }
        } else {
            isEnabled = false
            isClickable = false
            alpha = 0.5f
        }
    }

    companion object {
        private const val TAG = "TcntDocShareApplyDetailActivity"
        interface onClickCallBack {
            fun onSelect(key: ByteArray)
        }
    }
}
